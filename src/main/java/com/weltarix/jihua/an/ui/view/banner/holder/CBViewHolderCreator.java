/*
 * Factory contract that produces a new holder object of the given type on each call.
 */
package com.weltarix.jihua.an.ui.view.banner.holder;

public interface CBViewHolderCreator<Holder> {
    /**
     * 创建ViewHolder
     */
    Holder createHolder();
}
