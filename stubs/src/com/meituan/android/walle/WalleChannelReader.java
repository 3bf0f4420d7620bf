// Stand-in for Walle (com.meituan.android.walle), which no registry serves: the real reader takes
// the channel from the APK signing block; this build writes none, so there is no channel.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    /** Always null: the package carries no channel information. */
    public static String getChannel(Context context) {
        return null;
    }
}
