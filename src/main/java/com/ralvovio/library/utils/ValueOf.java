/*
 * Provides lenient conversions that turn any object into a String, number or boolean through its
 * toString() text. On null or a failed parse the requested default comes back instead of an
 * exception. Each single-argument overload delegates with 0 or false as its default.
 */
package com.ralvovio.library.utils;

public class ValueOf {

	public static String toString(Object obj) {
		String result = "";
		try {
			// A null obj throws here; the catch swallows it and returns "".
			result = obj.toString();
		} catch (Exception e) {}
		return result;
	}

	public static int toInt(Object obj) {
		return toInt(obj,0);
	}

	public static int toInt(Object obj, int defaultValue) {
		int result = defaultValue;
		if(obj==null){
            return defaultValue;
        }
		try {
			String str = obj.toString().trim();
			// Decimal text is cut at the last dot, so "12.7" gives 12. "1.2.3" leaves "1.2", which
			// fails to parse and returns the default.
			if (str.contains(".")) {
				result = Integer.valueOf(str.substring(0, str.lastIndexOf(".")));
			} else {
				// Non-numeric or out-of-range text throws NumberFormatException, caught below,
				// leaving defaultValue.
				result = Integer.valueOf(str);
			}
		} catch (Exception e) {
		}

		return result;
	}

	public static long toLong(Object obj) {
		return toLong(obj,0);
	}

	public static long toLong(Object obj, long defaultValue) {
		long result = defaultValue;
        if(obj==null){
            return defaultValue;
        }

		try {
			String str = obj.toString().trim();
			if(str.contains(".")){
				result = Long.valueOf(str.substring(0, str.lastIndexOf(".")));
			}else{
				result = Long.valueOf(str);
			}
		} catch (Exception e) {
		}
		return result;
	}

	public static float toFloat(Object obj) {
		return toFloat(obj,0);
	}

	public static float toFloat(Object obj, long defaultValue) {
		float result = defaultValue;
		if(obj==null){
            return defaultValue;
        }
		try {
			result = Float.valueOf(obj.toString().trim());
		} catch (Exception e) {
		}

		return result;
	}

	public static double toDouble(Object obj) {
		return toDouble(obj,0);
	}

	public static double toDouble(Object obj, int defaultValue) {
		double result = defaultValue;
        if(obj==null){
            return defaultValue;
        }
		try {
			result = Double.valueOf(obj.toString().trim());
		} catch (Exception e) {
		}

		return result;
	}

	public static boolean toBoolean(Object obj) {
		return toBoolean(obj,false);
	}

	public static boolean toBoolean(Object obj, boolean defaultValue) {
		boolean result = defaultValue;
        if(obj==null){
            return defaultValue;
        }
		try {
			// Only the exact, case-sensitive text "false" yields false; "0", "no" or "FALSE" all
			// give true.
			result = !"false".equals(obj.toString().trim().trim());
		} catch (Exception e) {
		}
		return result;
	}
	
	public static <T>T to(Object obj,T def){
		if(obj==null){
			return def;
		}
		// Unchecked cast erased at runtime; a wrong type surfaces as ClassCastException where the
		// caller uses the result.
		return (T) obj;
	}

}
