/*
 * Contract for a banner page holder: it first builds a page view, then binds data to it.
 */
package com.weltarix.jihua.an.ui.view.banner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    /**
     * 创建View
     */
    View createView(Context context, int position);

    /**
     * 数据和View绑定
     */
    void UpdateUI(Context context, int position, T data);
}
