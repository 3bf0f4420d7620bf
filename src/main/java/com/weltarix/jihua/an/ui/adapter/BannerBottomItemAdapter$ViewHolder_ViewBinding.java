/*
 * Connects a BannerBottomItemAdapter.ViewHolder to its row's image and text views, and releases
 * them again. The constructor finds each view by id with findRequiredViewAsType, which throws with
 * the field name if the view is missing or has the wrong type. unbind nulls both fields.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class BannerBottomItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BannerBottomItemAdapter.ViewHolder target;

  @UiThread
  public BannerBottomItemAdapter$ViewHolder_ViewBinding(BannerBottomItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mItemStoreBannerBottomImg = Utils.findRequiredViewAsType(source, R.id.item_store_banner_bottom_img, "field 'mItemStoreBannerBottomImg'", ImageView.class);
    target.mItemStoreBannerBottomText = Utils.findRequiredViewAsType(source, R.id.item_store_banner_bottom_text, "field 'mItemStoreBannerBottomText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerBottomItemAdapter.ViewHolder target = this.target;
    // unbind works only once, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemStoreBannerBottomImg = null;
    target.mItemStoreBannerBottomText = null;
  }
}
