/*
 * Binds the product card's four views into BookComicViewHolder and releases them again. It sets no
 * click listeners, so unbinding only has to null the holder's fields.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.RoundImageView;

public class SearchResultAllItemAdapter$BookComicViewHolder_ViewBinding implements Unbinder {
  private SearchResultAllItemAdapter.BookComicViewHolder target;

  /**
   * Every id must exist in source as the named class; otherwise the lookup throws while the holder
   * is being built, rather than leaving a null field.
   */
  @UiThread
  public SearchResultAllItemAdapter$BookComicViewHolder_ViewBinding(
      SearchResultAllItemAdapter.BookComicViewHolder target, View source) {
    this.target = target;

    target.iv_product_cover = Utils.findRequiredViewAsType(source, R.id.iv_product_cover, "field 'iv_product_cover'", RoundImageView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_desc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tv_product_desc'", TextView.class);
    target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", ConstraintLayout.class);
  }

  /**
   * Takes target and nulls it before clearing the fields, so a second call throws
   * IllegalStateException instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchResultAllItemAdapter.BookComicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_product_cover = null;
    target.tv_product_name = null;
    target.tv_product_desc = null;
    target.cl_item = null;
  }
}
