/*
 * Callback contract that reports a clicked banner item by its position.
 */
package com.weltarix.jihua.an.ui.view.banner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
