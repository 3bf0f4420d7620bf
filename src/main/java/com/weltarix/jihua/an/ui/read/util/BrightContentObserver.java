package com.weltarix.jihua.an.ui.read.util;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

import com.weltarix.jihua.an.eventbus.BrightnessChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts a BrightnessChangeEvent with the new system brightness whenever the system setting
 * changes, on the main thread.
 */
public class BrightContentObserver extends ContentObserver {
    private final Context mContext;

    public BrightContentObserver(Context context) {
        super(new Handler(Looper.getMainLooper()));
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        EventBus.getDefault().post(new BrightnessChangeEvent(BrightnessUtil.getScreenBrightness(mContext)));
    }
}
