/*
 * Looks up each of the ten child views of a read-history list row by resource id and stores it in
 * the matching field of a ReadHistoryBookAdapter.ViewHolder, then sets those fields back to null
 * in unbind. The constructor saves the holder that unbind later clears, and a second unbind call
 * throws instead of running again.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class ReadHistoryBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set to null by unbind so that a repeated unbind can be
   * detected.
   */
  private ReadHistoryBookAdapter.ViewHolder target;

  @UiThread
  public ReadHistoryBookAdapter$ViewHolder_ViewBinding(ReadHistoryBookAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException if the id is not found under source
    // or the view has the wrong class, and the quoted field name is used in that message, so a
    // layout change breaks binding at once.
    target.mRecyclerviewItemReadhistoryImg = Utils.findRequiredViewAsType(source, R.id.recyclerview_item_readhistory_img, "field 'mRecyclerviewItemReadhistoryImg'", ImageView.class);
    target.mRecyclerviewItemReadhistoryName = Utils.findRequiredViewAsType(source, R.id.recyclerview_item_readhistory_name, "field 'mRecyclerviewItemReadhistoryName'", TextView.class);
    target.mRecyclerviewItemReadhistoryDes = Utils.findRequiredViewAsType(source, R.id.recyclerview_item_readhistory_des, "field 'mRecyclerviewItemReadhistoryDes'", TextView.class);
    target.mRecyclerviewItemReadhistoryTime = Utils.findRequiredViewAsType(source, R.id.recyclerview_item_readhistory_time, "field 'mRecyclerviewItemReadhistoryTime'", TextView.class);
    target.mRecyclerviewItemReadhistoryGoon = Utils.findRequiredViewAsType(source, R.id.recyclerview_item_readhistory_goon, "field 'mRecyclerviewItemReadhistoryGoon'", TextView.class);
    target.mRecyclerviewItemReadhistoryBook = Utils.findRequiredViewAsType(source, R.id.recyclerview_item_readhistory_book, "field 'mRecyclerviewItemReadhistoryBook'", LinearLayout.class);
    target.mRecyclerviewItemReadhistoryDel = Utils.findRequiredViewAsType(source, R.id.recyclerview_item_readhistory_del, "field 'mRecyclerviewItemReadhistoryDel'", TextView.class);
    target.mRecyclerviewItemReadhistoryHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.recyclerview_item_readhistory_HorizontalScrollView, "field 'mRecyclerviewItemReadhistoryHorizontalScrollView'", HorizontalScrollView.class);
    target.mListAdViewImg = Utils.findRequiredViewAsType(source, R.id.list_ad_view_img, "field 'mListAdViewImg'", ImageView.class);
    target.mListAdViewLayout = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout, "field 'mListAdViewLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled, so a
    // second call finds null and throws.
    ReadHistoryBookAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbind has run, the holder no longer refers to any view of the row.
    target.mRecyclerviewItemReadhistoryImg = null;
    target.mRecyclerviewItemReadhistoryName = null;
    target.mRecyclerviewItemReadhistoryDes = null;
    target.mRecyclerviewItemReadhistoryTime = null;
    target.mRecyclerviewItemReadhistoryGoon = null;
    target.mRecyclerviewItemReadhistoryBook = null;
    target.mRecyclerviewItemReadhistoryDel = null;
    target.mRecyclerviewItemReadhistoryHorizontalScrollView = null;
    target.mListAdViewImg = null;
    target.mListAdViewLayout = null;
  }
}
