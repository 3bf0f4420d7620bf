/*
 * Binds the three text fields of LiushuijiluRecyclerViewAdapter.ViewHolder to views in an item
 * view and clears them again on unbind. The constructor does the binding. unbind may run only once
 * per instance.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class LiushuijiluRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiushuijiluRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public LiushuijiluRecyclerViewAdapter$ViewHolder_ViewBinding(LiushuijiluRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The quoted
    // field name goes into that error message.
    target.mItemPayGoldDetailArticle = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_article, "field 'mItemPayGoldDetailArticle'", TextView.class);
    target.mItemPayGoldDetailDate = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_date, "field 'mItemPayGoldDetailDate'", TextView.class);
    target.mItemPayGoldDetailDetail = Utils.findRequiredViewAsType(source, R.id.item_pay_gold_detail_detail, "field 'mItemPayGoldDetailDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiushuijiluRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the holder's references to the views.
    target.mItemPayGoldDetailArticle = null;
    target.mItemPayGoldDetailDate = null;
    target.mItemPayGoldDetailDetail = null;
  }
}
