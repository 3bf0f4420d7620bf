// Stand-in for the Aliyun push OPPO channel (OppoRegister), which no registry serves: no vendor
// channel is registered.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class OppoRegister {

    public static void register(Context context, String appKey, String appSecret) {
    }
}
