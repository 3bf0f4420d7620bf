/*
 * Binds the view fields of a ComicSexAdapter.ViewHolder to the views inside one row's layout, and
 * clears them again. The constructor looks up each view by resource id under the given source view
 * and assigns it to the holder's field of the same role. The constructor must run first, and
 * unbind may then be called once: it drops the stored holder and sets every bound field back to
 * null.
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
import com.weltarix.jihua.an.ui.view.AdaptionGridViewNoMargin;
import com.weltarix.jihua.an.ui.view.GridViewForScrollView;

public class ComicSexAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder from construction until unbind. It is null afterwards, which is how a
   * repeated unbind is detected.
   */
  private ComicSexAdapter.ViewHolder target;

  @UiThread
  public ComicSexAdapter$ViewHolder_ViewBinding(ComicSexAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mItemBookStoareLableTitle = Utils.findRequiredViewAsType(source, R.id.itemBook_stoare_lable_title, "field 'mItemBookStoareLableTitle'", TextView.class);
    target.mItemBookStoareRcy = Utils.findRequiredViewAsType(source, R.id.item_Book_stoare_rcy, "field 'mItemBookStoareRcy'", GridViewForScrollView.class);
    // Uses the untyped lookup because this field, like the title and label layout fields, is
    // declared as a plain View.
    target.item_book_stoare_view = Utils.findRequiredView(source, R.id.item_book_stoare_view, "field 'item_book_stoare_view'");
    target.mItemBookStoareMoreLayout = Utils.findRequiredViewAsType(source, R.id.item_Book_stoare_more_layout, "field 'mItemBookStoareMoreLayout'", LinearLayout.class);
    target.mItemBookStoareHuanYiHuanLayout = Utils.findRequiredViewAsType(source, R.id.item_Book_stoare_huan_yi_huan_layout, "field 'mItemBookStoareHuanYiHuanLayout'", LinearLayout.class);
    target.mItemBookStoareHuanYiHuanImageView = Utils.findRequiredViewAsType(source, R.id.item_Book_stoare_huan_yi_huan_imageView, "field 'mItemBookStoareHuanYiHuanImageView'", ImageView.class);
    target.itemBook_stoare_lable_image = Utils.findRequiredViewAsType(source, R.id.itemBook_stoare_lable_image, "field 'itemBook_stoare_lable_image'", ImageView.class);
    target.mItemBookStoareRcyBottom = Utils.findRequiredViewAsType(source, R.id.item_Book_stoare_rcy_bottom, "field 'mItemBookStoareRcyBottom'", GridViewForScrollView.class);
    target.fragment_store_gridview3_gridview_fore = Utils.findRequiredViewAsType(source, R.id.fragment_store_gridview3_gridview_fore, "field 'fragment_store_gridview3_gridview_fore'", AdaptionGridViewNoMargin.class);
    target.itemBook_stoare_lable_layout = Utils.findRequiredView(source, R.id.itemBook_stoare_lable_layout, "field 'itemBook_stoare_lable_layout'");
    target.itemBook_store_title = Utils.findRequiredView(source, R.id.itemBook_store_title, "field 'itemBook_store_title'");
    target.list_ad_view_layout = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout, "field 'list_ad_view_layout'", FrameLayout.class);
    target.item_book_stoare_more_huanyihuan_layout = Utils.findRequiredViewAsType(source, R.id.item_book_stoare_more_huanyihuan_layout, "field 'item_book_stoare_more_huanyihuan_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicSexAdapter.ViewHolder target = this.target;
    // A second call finds the reference already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a failure partway through still
    // counts as unbound.
    this.target = null;

    // Nulling every field releases the row's views even while the holder object itself stays
    // reachable.
    target.mItemBookStoareLableTitle = null;
    target.mItemBookStoareRcy = null;
    target.item_book_stoare_view = null;
    target.mItemBookStoareMoreLayout = null;
    target.mItemBookStoareHuanYiHuanLayout = null;
    target.mItemBookStoareHuanYiHuanImageView = null;
    target.itemBook_stoare_lable_image = null;
    target.mItemBookStoareRcyBottom = null;
    target.fragment_store_gridview3_gridview_fore = null;
    target.itemBook_stoare_lable_layout = null;
    target.itemBook_store_title = null;
    target.list_ad_view_layout = null;
    target.item_book_stoare_more_huanyihuan_layout = null;
  }
}
