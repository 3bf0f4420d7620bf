/*
 * Keeps the reader settings in one shared instance. createConfig attaches the SharedPreferences
 * and reads each saved key, using the field's current value as the default. Each setter updates
 * its field first and then writes through save or edit. Those writes do nothing while preferences
 * is still null, so a value set before createConfig lives only in memory and is replaced by any
 * saved value when createConfig runs. Writes use apply, which returns before the data reaches
 * disk.
 */
package com.weltarix.jihua.an.ui.read;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.tencent.qcloudtts.VoiceSpeed;
import com.tencent.qcloudtts.VoiceType;
import com.weltarix.jihua.an.R;

/**
 * Reader settings (font size in px, background, page-turn mode, line spacing, night mode,
 * brightness, listen voice and speed), kept in the "reading_config" preferences. getInstance
 * works before createConfig and then holds the defaults; createConfig loads the saved values,
 * and every setter saves from then on. The listen timer (delayMs) is not saved.
 */
public class ReadingConfig {

    private static final String PREF_NAME = "reading_config";
    private static final String KEY_FONT_SIZE = "font_size";
    private static final String KEY_BOOK_BG = "book_bg";
    private static final String KEY_PAGE_MODE = "page_mode";
    private static final String KEY_LINE_SPACING = "line_spacing";
    private static final String KEY_NIGHT = "night";
    private static final String KEY_FOLLOW_SYS_BRIGHTNESS = "follow_sys_brightness";
    private static final String KEY_BRIGHTNESS = "brightness";
    private static final String KEY_VOICE_TYPE_VALUE = "voice_type_value";
    private static final String KEY_VOICE_TYPE_RES = "voice_type_res";
    private static final String KEY_VOICE_SPEED_VALUE = "voice_speed_value";
    private static final String KEY_VOICE_SPEED_RES = "voice_speed_res";

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static ReadingConfig config;

    private SharedPreferences preferences;

    /**
     * Has no default in code, so it stays 0 until createConfig reads the saved size or the
     * dimension resource.
     */
    private float fontSize;
    /**
     * 0-4 are light backgrounds, 7 and 8 dark ones (8 is also the night background).
     */
    private int bookBgType = 0;
    /**
     * See SettingDialog.PAGE_MODE_*; 4 scrolls.
     */
    private int pageMode = 0;
    /**
     * 1 small, 2 medium, 3 big.
     */
    private int lineSpacingMode = 2;
    /**
     * Starts in day mode; getDayOrNight returns true for night.
     */
    private boolean dayOrNight = false;
    private boolean followSysBrightness = true;
    /**
     * Window brightness, 1-255.
     */
    private int brightnessValue = 128;
    /**
     * The default voice and speed come from the TTS SDK enums and are saved as their int numbers.
     * Each is paired with a view id that is saved alongside it.
     */
    private int voiceTypeValue = VoiceType.VOICE_TYPE_AFFNITY_FEMALE.getNum();
    private int voiceTypeResId = R.id.tv_voice_1;
    private int voiceSpeedValue = VoiceSpeed.VOICE_SPEED_NORMAL.getNum();
    private int voiceSpeedResId = R.id.tv_speed_3;
    /**
     * Listen timer: 0 none, -1 stop at the end of the chapter, otherwise milliseconds.
     */
    private long delayMs = 0;

    private ReadingConfig() {
    }

    /**
     * Synchronized, like createConfig, so two threads cannot each create an instance.
     */
    public static synchronized ReadingConfig getInstance() {
        if (config == null) {
            config = new ReadingConfig();
        }
        return config;
    }

    /**
     * Loads the saved settings; the default font size comes from R.dimen.reading_default_text_size.
     */
    public static synchronized void createConfig(Context context) {
        ReadingConfig c = getInstance();
        // Falls back to the given context when getApplicationContext returns null, so preferences
        // can still be opened.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        c.preferences = app.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences p = c.preferences;
        // getDimension returns pixels, so the first-run font size is already in pixels, like the
        // saved value.
        c.fontSize = p.getFloat(KEY_FONT_SIZE, app.getResources().getDimension(R.dimen.reading_default_text_size));
        // The field's current value is the default for a missing key, so on first run
        // lineSpacingMode stays 2 and brightnessValue stays 128.
        c.bookBgType = p.getInt(KEY_BOOK_BG, c.bookBgType);
        c.pageMode = p.getInt(KEY_PAGE_MODE, c.pageMode);
        c.lineSpacingMode = p.getInt(KEY_LINE_SPACING, c.lineSpacingMode);
        c.dayOrNight = p.getBoolean(KEY_NIGHT, c.dayOrNight);
        c.followSysBrightness = p.getBoolean(KEY_FOLLOW_SYS_BRIGHTNESS, c.followSysBrightness);
        c.brightnessValue = p.getInt(KEY_BRIGHTNESS, c.brightnessValue);
        c.voiceTypeValue = p.getInt(KEY_VOICE_TYPE_VALUE, c.voiceTypeValue);
        c.voiceTypeResId = p.getInt(KEY_VOICE_TYPE_RES, c.voiceTypeResId);
        c.voiceSpeedValue = p.getInt(KEY_VOICE_SPEED_VALUE, c.voiceSpeedValue);
        c.voiceSpeedResId = p.getInt(KEY_VOICE_SPEED_RES, c.voiceSpeedResId);
    }

    private SharedPreferences.Editor edit() {
        // Returns null until createConfig has run; both save overloads and setFontSize check for
        // this.
        return preferences == null ? null : preferences.edit();
    }

    private void save(String key, int value) {
        SharedPreferences.Editor editor = edit();
        if (editor != null) {
            // apply writes in the background, so a setter can be called on the main thread without
            // blocking.
            editor.putInt(key, value).apply();
        }
    }

    private void save(String key, boolean value) {
        SharedPreferences.Editor editor = edit();
        if (editor != null) {
            editor.putBoolean(key, value).apply();
        }
    }

    public Typeface getTypeface() {
        // Always returns the platform default typeface; no setting here changes it.
        return Typeface.DEFAULT;
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
        SharedPreferences.Editor editor = edit();
        if (editor != null) {
            // The font size is a float, and save has only int and boolean overloads, so it is
            // written directly here.
            editor.putFloat(KEY_FONT_SIZE, fontSize).apply();
        }
    }

    public int getBookBgType() {
        return bookBgType;
    }

    public void setBookBgType(int bookBgType) {
        this.bookBgType = bookBgType;
        save(KEY_BOOK_BG, bookBgType);
    }

    public int getPageMode() {
        return pageMode;
    }

    public void setPageMode(int pageMode) {
        this.pageMode = pageMode;
        save(KEY_PAGE_MODE, pageMode);
    }

    public int getLineSpacingMode() {
        return lineSpacingMode;
    }

    public void setLineSpacingMode(int lineSpacingMode) {
        this.lineSpacingMode = lineSpacingMode;
        save(KEY_LINE_SPACING, lineSpacingMode);
    }

    /**
     * true is night mode.
     */
    public boolean getDayOrNight() {
        return dayOrNight;
    }

    public void setDayOrNight(boolean dayOrNight) {
        this.dayOrNight = dayOrNight;
        save(KEY_NIGHT, dayOrNight);
    }

    public boolean isFollowSysBrightness() {
        return followSysBrightness;
    }

    public void setFollowSysBrightness(boolean followSysBrightness) {
        this.followSysBrightness = followSysBrightness;
        save(KEY_FOLLOW_SYS_BRIGHTNESS, followSysBrightness);
    }

    public int getBrightnessValue() {
        return brightnessValue;
    }

    public void setBrightnessValue(int brightnessValue) {
        this.brightnessValue = brightnessValue;
        save(KEY_BRIGHTNESS, brightnessValue);
    }

    public int getVoiceTypeValue() {
        return voiceTypeValue;
    }

    public void setVoiceTypeValue(int voiceTypeValue) {
        this.voiceTypeValue = voiceTypeValue;
        save(KEY_VOICE_TYPE_VALUE, voiceTypeValue);
    }

    public int getVoiceTypeResId() {
        return voiceTypeResId;
    }

    public void setVoiceTypeResId(int voiceTypeResId) {
        this.voiceTypeResId = voiceTypeResId;
        save(KEY_VOICE_TYPE_RES, voiceTypeResId);
    }

    public int getVoiceSpeedValue() {
        return voiceSpeedValue;
    }

    public void setVoiceSpeedValue(int voiceSpeedValue) {
        this.voiceSpeedValue = voiceSpeedValue;
        save(KEY_VOICE_SPEED_VALUE, voiceSpeedValue);
    }

    public int getVoiceSpeedResId() {
        return voiceSpeedResId;
    }

    public void setVoiceSpeedResId(int voiceSpeedResId) {
        this.voiceSpeedResId = voiceSpeedResId;
        save(KEY_VOICE_SPEED_RES, voiceSpeedResId);
    }

    public long getDelayMs() {
        return delayMs;
    }

    public void setDelayMs(long delayMs) {
        // Only the field changes; the timer is not written to preferences and is back to 0 after a
        // process restart.
        this.delayMs = delayMs;
    }
}
