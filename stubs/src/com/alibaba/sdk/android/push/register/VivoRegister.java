// Stand-in for the Aliyun push vivo channel (VivoRegister), which no registry serves: no vendor
// channel is registered.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class VivoRegister {

    public static void register(Context context) {
    }
}
