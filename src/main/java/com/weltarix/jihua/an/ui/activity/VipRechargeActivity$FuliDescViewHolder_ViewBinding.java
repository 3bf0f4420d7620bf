/*
 * Attaches a VipRechargeActivity.FuliDescViewHolder to one inflated reward-description row. The
 * constructor looks up five required views by id and stores them in the holder's fields. unbind
 * later clears those fields so the holder no longer refers to the row's views.
 * Utils.findRequiredViewAsType fails with an exception naming the field if the id is absent from
 * the row or the view has another type.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class VipRechargeActivity$FuliDescViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null by the first unbind, which is what makes a second
   * unbind detectable.
   */
  private VipRechargeActivity.FuliDescViewHolder target;

  @UiThread
  public VipRechargeActivity$FuliDescViewHolder_ViewBinding(
      VipRechargeActivity.FuliDescViewHolder target, View source) {
    this.target = target;

    target.tvFuliItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_fuli_item_title, "field 'tvFuliItemTitle'", TextView.class);
    target.tvFuliItemDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_fuli_item_desc_1, "field 'tvFuliItemDesc1'", TextView.class);
    target.tvFuliItemDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_fuli_item_desc_2, "field 'tvFuliItemDesc2'", TextView.class);
    target.llFuliItem = Utils.findRequiredViewAsType(source, R.id.ll_fuli_item, "field 'llFuliItem'", LinearLayout.class);
    target.ivFuliIcon = Utils.findRequiredViewAsType(source, R.id.iv_fuli_icon, "field 'ivFuliIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipRechargeActivity.FuliDescViewHolder target = this.target;
    // A second unbind call throws instead of silently clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFuliItemTitle = null;
    target.tvFuliItemDesc1 = null;
    target.tvFuliItemDesc2 = null;
    target.llFuliItem = null;
    target.ivFuliIcon = null;
  }
}
