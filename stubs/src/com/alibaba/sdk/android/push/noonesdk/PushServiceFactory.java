// Stand-in for the Aliyun mobile push SDK (PushServiceFactory), which no registry serves: there is
// no push server to register with, so register() reports a failure and no device id exists.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public class PushServiceFactory {

    private static final CloudPushService SERVICE = new CloudPushService() {
        @Override
        public void register(Context context, final CommonCallback callback) {
            if (callback == null) {
                return;
            }
            // Reported later on the main thread, as the real SDK answers asynchronously.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailed("UNAVAILABLE", "push service not available in this build");
                }
            });
        }

        @Override
        public String getDeviceId() {
            return null;
        }
    };

    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
