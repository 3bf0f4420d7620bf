/*
 * Binds the five banner widgets of ShelfFragment.ViewHolder from a header view and releases them
 * again. The constructor looks up each widget by id in the source view and casts it to its widget
 * type. unbind then sets those same fields to null, and it may run only once for each binding.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class ShelfFragment$ViewHolder_ViewBinding implements Unbinder {
    private ShelfFragment.ViewHolder target;

    @UiThread
    public ShelfFragment$ViewHolder_ViewBinding(ShelfFragment.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from the source view, and its error
        // names the quoted field.
        target.item_BookShelfBannerHolderView_img = Utils.findRequiredViewAsType(source, R.id.item_BookShelfBannerHolderView_img, "field 'item_BookShelfBannerHolderView_img'", ImageView.class);
        target.item_BookShelfBannerHolderView_title = Utils.findRequiredViewAsType(source, R.id.item_BookShelfBannerHolderView_title, "field 'item_BookShelfBannerHolderView_title'", TextView.class);
        target.item_BookShelfBannerHolderView_des = Utils.findRequiredViewAsType(source, R.id.item_BookShelfBannerHolderView_des, "field 'item_BookShelfBannerHolderView_des'", TextView.class);
        target.recommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", TextView.class);
        target.fragmentShelfBannerLayout = Utils.findRequiredViewAsType(source, R.id.shelffragment_banner, "field 'fragmentShelfBannerLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShelfFragment.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so the fields are cleared exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_BookShelfBannerHolderView_img = null;
        target.item_BookShelfBannerHolderView_title = null;
        target.item_BookShelfBannerHolderView_des = null;
        target.recommend = null;
        target.fragmentShelfBannerLayout = null;
    }
}
