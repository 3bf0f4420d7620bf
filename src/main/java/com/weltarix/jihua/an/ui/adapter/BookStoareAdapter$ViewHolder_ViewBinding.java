/*
 * Attaches a BookStoareAdapter.ViewHolder to the views in its row layout and later lets them go.
 * The constructor finds each view by resource ID inside the source view and stores it in the
 * holder's matching field. unbind clears those same fields. The constructor must run before
 * unbind, and unbind may run only once per binding.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.GridViewForScrollView;

public class BookStoareAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null value marks the binding as already cleared.
   */
  private BookStoareAdapter.ViewHolder target;

  @UiThread
  public BookStoareAdapter$ViewHolder_ViewBinding(BookStoareAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the ID is not found inside source.
    // The typed variants also check the view's class, so a layout change that drops or retypes one
    // of these views makes holder creation fail rather than leave a null field.
    target.mItemBookStoareLableTitle = Utils.findRequiredViewAsType(source, R.id.itemBook_stoare_lable_title, "field 'mItemBookStoareLableTitle'", TextView.class);
    target.mItemBookStoareRcy = Utils.findRequiredViewAsType(source, R.id.item_Book_stoare_rcy, "field 'mItemBookStoareRcy'", GridViewForScrollView.class);
    // item_book_stoare_view and itemBook_stoare_lable_layout are kept as plain View, so only their
    // presence is checked, not their type.
    target.item_book_stoare_view = Utils.findRequiredView(source, R.id.item_book_stoare_view, "field 'item_book_stoare_view'");
    target.mItemBookStoareMoreLayout = Utils.findRequiredViewAsType(source, R.id.item_Book_stoare_more_layout, "field 'mItemBookStoareMoreLayout'", LinearLayout.class);
    target.mItemBookStoareHuanYiHuanLayout = Utils.findRequiredViewAsType(source, R.id.item_Book_stoare_huan_yi_huan_layout, "field 'mItemBookStoareHuanYiHuanLayout'", LinearLayout.class);
    target.mItemBookStoareHuanYiHuanImageView = Utils.findRequiredViewAsType(source, R.id.item_Book_stoare_huan_yi_huan_imageView, "field 'mItemBookStoareHuanYiHuanImageView'", ImageView.class);
    target.itemBook_stoare_lable_image = Utils.findRequiredViewAsType(source, R.id.itemBook_stoare_lable_image, "field 'itemBook_stoare_lable_image'", ImageView.class);
    target.mItemBookStoareRcyBottom = Utils.findRequiredViewAsType(source, R.id.item_Book_stoare_rcy_bottom, "field 'mItemBookStoareRcyBottom'", GridViewForScrollView.class);
    target.itemBook_stoare_lable_layout = Utils.findRequiredView(source, R.id.itemBook_stoare_lable_layout, "field 'itemBook_stoare_lable_layout'");
    target.list_ad_view_layout = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout, "field 'list_ad_view_layout'", FrameLayout.class);
    target.item_book_stoare_more_huanyihuan_layout = Utils.findRequiredViewAsType(source, R.id.item_book_stoare_more_huanyihuan_layout, "field 'item_book_stoare_more_huanyihuan_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookStoareAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the null check above rejects any later call, even if nulling a
    // field below were to throw.
    this.target = null;

    // Each field is set back to null, releasing the holder's references to the row's views; the
    // holder must not use these fields after unbind.
    target.mItemBookStoareLableTitle = null;
    target.mItemBookStoareRcy = null;
    target.item_book_stoare_view = null;
    target.mItemBookStoareMoreLayout = null;
    target.mItemBookStoareHuanYiHuanLayout = null;
    target.mItemBookStoareHuanYiHuanImageView = null;
    target.itemBook_stoare_lable_image = null;
    target.mItemBookStoareRcyBottom = null;
    target.itemBook_stoare_lable_layout = null;
    target.list_ad_view_layout = null;
    target.item_book_stoare_more_huanyihuan_layout = null;
  }
}
