/*
 * Turns millisecond values into display strings. Durations become mm:ss or HH:mm:ss, using append0
 * to pad each field to two digits. Absolute instants go through either the shared formatter SDF or
 * a fresh SimpleDateFormat. getChatTime and intervalTime build labels relative to the current
 * system clock, and intervalTime falls back to getFormatDate for old values.
 */
package com.ralvovio.library.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
	
	public final static String FORMAT_DATE_CN = "yyyy年MM月dd日";
	public final static String FORMAT_DAY_CN = "HH时mm分ss秒";
	public final static String FORMAT_TIME_CN = "yyyy-MM-dd HH:mm:ss";
	public final static String FORMAT_TIME_CN_2 = "yyyy年MM月dd HH时mm分";
	public final static String FORMAT_DAY_CN_2 = "HH时mm分";
	public final static String FORMAT_DATE_EN = "yyyy-MM-dd";
	public final static String FORMAT_DAY_EN = "HH:mm:ss";
	public final static String FORMAT_TIME_EN = "yyyy-MM-dd HH:mm:ss";
	public final static String FORMAT_DAY_EN_2 = "HH:mm";
	public final static String FORMAT_DAY_EN_3 = "mm:ss";
	public final static String FORMAT_TIME_EN_2 = "yyyy-MM-dd HH:mm";
	
	/**
	 * Shared by format() with pattern yyyy-MM-dd HH:mm:ss and an English locale.
	 */
	private static final SimpleDateFormat SDF = new SimpleDateFormat(
			FORMAT_TIME_CN, new Locale("en"));

	/**
	 * 给0-9的数字前面补0
	 */
	private static String append0(long time) {

		String strTime = "";

		// Only 0 to 9 get a leading zero, so 7 gives "07"; negatives and values of 10 or more
		// print unchanged.
		if (time >= 0 && time < 10) {
			strTime = "0" + time;
		} else {
			strTime = "" + time;
		}

		return strTime;
	}

	/**
	 * 毫秒转成mm:ss格式
	 */
	public static String msToMinute(long time) {
		
		StringBuilder strTime = new StringBuilder();
		
		// Integer division drops leftover milliseconds, and minutes are not wrapped at 60:
		// 3,725,000 ms gives 3725 s, m = 62, s = 5, "62:05".
		long totalSeconds = time / 1000;

		long m = totalSeconds / 60;
		long s = totalSeconds - m * 60;

		return strTime.append(append0(m)).append(":").append(append0(s)).toString();
		
	}

	/**
	 * 毫秒转成mm:ss格式，满一小时时转成HH:mm:ss格式
	 */
	public static String cutHHIf0(long time) {

		StringBuilder strTime = new StringBuilder("");

		long totalSeconds = time / 1000;

		long m = totalSeconds / 60;
		long s = totalSeconds - m * 60;
		long h = 0;

		// From an hour up, minutes are split out: 3,725,000 ms gives m = 62, so h = 1, m = 2, s =
		// 3725 - 3600 - 120 = 5, "01:02:05". Below an hour h stays 0 and the mm:ss form is used.
		if (m >= 60) {
			h = m / 60;
			m -= 60 * h;
			s = totalSeconds - 60 * h * 60 - 60 * m;
		}

		if (h == 0) {
			strTime.append(append0(m));
			strTime.append(":");
			strTime.append(append0(s));

		} else if (h > 0) {
			strTime.append(append0(h));
			strTime.append(":");
			strTime.append(append0(m));
			strTime.append(":");
			strTime.append(append0(s));

		}
		return strTime.toString();

	}

	public static String format(long time) {
		return SDF.format(time);
	}

    public static String getChatTime(long timestamp) {

        String result = "";
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String[] week_of_days = { "Sun", "Mon", "Tues", "Wed", "Thurs", "Fri", "Sat" };

        // Each day is reduced to the key year*1000 + dayOfYear so that days in the same year
        // compare as plain integers.
        Calendar c = Calendar.getInstance(Locale.ENGLISH);
        c.setTimeInMillis(System.currentTimeMillis());

        // Today's year and day of year are read before the same calendar is moved to the message time.
        int today_d = c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR);
        c.setTimeInMillis(timestamp);
        int msg_d = c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR);

        if (msg_d == today_d) { // 当天
            result = sdf.format(timestamp);
        } else if (msg_d == today_d - 1) { // 昨天
            result = "Yesterday "+ sdf.format(timestamp);
        } else if (msg_d < today_d - 1 && msg_d > today_d - 5) { // 最近1周内
            result = week_of_days[c.get(Calendar.DAY_OF_WEEK) - 1] + " " + sdf.format(timestamp);
        } else {
            sdf = new SimpleDateFormat("MM-dd HH:mm");

            result = sdf.format(timestamp);
        }
        return result;
    }

	/**
	 * Builds a new English-locale formatter on every call and formats month, day, hour and minute.
	 */
	public static String getFormatDate(long date) {
		Locale locale = new Locale("en");
		return new SimpleDateFormat("MM-dd HH:mm", locale).format(new
				Date(date));
	}

	public static String intervalTime(long lastUpdateTime) {
		
		String time = "";
		
		// Elapsed whole seconds since lastUpdateTime; a timestamp in the future makes this
		// negative, and then the empty string is returned.
		long s = (System.currentTimeMillis() - lastUpdateTime) / 1000;
		
		if (s >= 0) {

		if (s <= 60) {
			time = "1 min";
		} else if (s < 3600) {
			time = (s / 60 == 0 ? 1 : s / 60) + " min";
		} else if (s < 86400) {
			// For 3600 ≤ s < 86400 the left test is never zero, so this yields s / 3600 hours:
			// 7200 s gives "2 h".
			time = (s / 60) * (60) == 0 ? 1 + " h" : (s / 3600)
					+ " h";
		} else if (s < 86400 * 30) {
			// Exactly one whole day reads "Yesterday": 90000 s / 86400 = 1. Two or more give a
			// count such as "3 days".
			time = s / (24 * 60 * 60) == 1 ? "Yesterday" : s
					/ (24 * 60 * 60) + " days";
		} else {
			Date updateDate = new Date();
			updateDate.setTime(lastUpdateTime);
			time = TimeUtil.getFormatDate(lastUpdateTime);
		}
		
		}

		return time;
	}
}
