/*
 * Connects the seven view fields of a discovery section holder to views found by id in the item
 * layout, then clears them again. Six fields are looked up and cast to their declared types. The
 * label container is fetched as a plain View, since its field is declared as View. unbind nulls
 * the stored holder first and then every field, so calling it twice throws.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.GridViewForScrollView;

public class DisCoverAdatper$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; a null value means unbind has already run.
   */
  private DisCoverAdatper.ViewHolder target;

  @UiThread
  public DisCoverAdatper$ViewHolder_ViewBinding(DisCoverAdatper.ViewHolder target, View source) {
    this.target = target;

    target.mItemBookStoareLableTitle = Utils.findRequiredViewAsType(source, R.id.itemBook_stoare_lable_title, "field 'mItemBookStoareLableTitle'", TextView.class);
    target.mItemBookStoareRcy = Utils.findRequiredViewAsType(source, R.id.item_Book_stoare_rcy, "field 'mItemBookStoareRcy'", GridViewForScrollView.class);
    target.mItemBookStoareMoreLayout = Utils.findRequiredViewAsType(source, R.id.item_Book_stoare_more_layout, "field 'mItemBookStoareMoreLayout'", LinearLayout.class);
    target.mItemBookStoareHuanYiHuanLayout = Utils.findRequiredViewAsType(source, R.id.item_Book_stoare_huan_yi_huan_layout, "field 'mItemBookStoareHuanYiHuanLayout'", LinearLayout.class);
    target.mItemBookStoareRcyBottom = Utils.findRequiredViewAsType(source, R.id.item_Book_stoare_rcy_bottom, "field 'mItemBookStoareRcyBottom'", GridViewForScrollView.class);
    // Fetched without a type argument because the field is a plain View.
    target.itemBook_stoare_lable_layout = Utils.findRequiredView(source, R.id.itemBook_stoare_lable_layout, "field 'itemBook_stoare_lable_layout'");
    target.list_ad_view_layout = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout, "field 'list_ad_view_layout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisCoverAdatper.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemBookStoareLableTitle = null;
    target.mItemBookStoareRcy = null;
    target.mItemBookStoareMoreLayout = null;
    target.mItemBookStoareHuanYiHuanLayout = null;
    target.mItemBookStoareRcyBottom = null;
    target.itemBook_stoare_lable_layout = null;
    target.list_ad_view_layout = null;
  }
}
