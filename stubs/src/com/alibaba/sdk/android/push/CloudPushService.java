// Stand-in for the Aliyun mobile push SDK (CloudPushService), which no registry serves: only the
// members the app calls.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {

    void register(Context context, CommonCallback callback);

    String getDeviceId();
}
