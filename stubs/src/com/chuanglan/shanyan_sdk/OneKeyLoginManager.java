// Stand-in for the ShanYan one-key login SDK (OneKeyLoginManager), which no registry serves.
// There is no carrier service here: opening the auth page always fails and is reported to the
// OpenLoginAuthListener (on the main thread); nobody is ever signed in.
package com.chuanglan.shanyan_sdk;

import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {

    /** Code reported when the auth page cannot be opened. */
    public static final int CODE_UNAVAILABLE = 1023;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private ShanYanUIConfig uiConfig;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        this.uiConfig = config;
    }

    public void openLoginAuth(boolean isFinish, final OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (openListener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                openListener.getOpenLoginAuthStatus(CODE_UNAVAILABLE,
                        "{\"innerCode\":" + CODE_UNAVAILABLE + ",\"innerDesc\":\"one-key login not available\"}");
            }
        });
    }

    /** No auth page is open, so there is nothing to close. */
    public void finishAuthActivity() {
    }
}
