package com.weltarix.jihua.an.ui.read.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

/**
 * Reads the system screen brightness and sets the reading window's own brightness. Values are on
 * the system scale 0..255.
 */
public class BrightnessUtil {
    private static final int MAX_BRIGHTNESS = 255;

    /**
     * The system brightness, or the middle of the scale when it cannot be read.
     */
    public static int getScreenBrightness(Context context) {
        try {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            return MAX_BRIGHTNESS / 2;
        }
    }

    /**
     * Sets the brightness of the activity's window only; the system setting is left alone. A
     * context that is not an activity is ignored.
     */
    public static void setBrightness(Context context, int brightness) {
        if (!(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        if (window == null) {
            return;
        }
        int value = Math.max(1, Math.min(MAX_BRIGHTNESS, brightness));
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = value / (float) MAX_BRIGHTNESS;
        window.setAttributes(params);
    }

    /**
     * Starts watching the system brightness setting. Registering the same observer again is
     * harmless: it is unregistered first.
     */
    public static void monitorBright(Context context, ContentObserver observer) {
        if (context == null || observer == null) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        resolver.unregisterContentObserver(observer);
        resolver.registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), true, observer);
    }

    public static void unMonitorBright(Context context, ContentObserver observer) {
        if (context == null || observer == null) {
            return;
        }
        context.getContentResolver().unregisterContentObserver(observer);
    }
}
