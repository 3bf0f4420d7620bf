// Stand-in for the ShanYan one-key login SDK (ShanYanCustomInterface), which no registry serves:
// click callback of a custom view added to the auth page.
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {

    void onClick(Context context, View view);
}
