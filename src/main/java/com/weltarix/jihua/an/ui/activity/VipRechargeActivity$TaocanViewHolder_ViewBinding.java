/*
 * Attaches a VipRechargeActivity.TaocanViewHolder to one inflated package card. The constructor
 * binds eleven required views by id, and unbind clears them again. Each lookup casts to the
 * declared field type. The layout must therefore supply, for example, a RelativeLayout (or
 * subclass) for ll_item_taocan_border, despite its ll prefix. The activity's card click handler
 * looks up that same id on every card to move the selection border. A missing id or wrong type
 * makes the lookup throw with the field name in the message.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class VipRechargeActivity$TaocanViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind so that repeated calls are rejected.
   */
  private VipRechargeActivity.TaocanViewHolder target;

  @UiThread
  public VipRechargeActivity$TaocanViewHolder_ViewBinding(VipRechargeActivity.TaocanViewHolder target,
      View source) {
    this.target = target;

    // Lookup order follows the holder's declaration order. It has no effect on the result, because
    // each id is resolved independently within source.
    target.ivItemTaocanVip = Utils.findRequiredViewAsType(source, R.id.iv_item_taocan_vip, "field 'ivItemTaocanVip'", ImageView.class);
    target.tvItemTaocanVip = Utils.findRequiredViewAsType(source, R.id.tv_item_taocan_vip, "field 'tvItemTaocanVip'", TextView.class);
    target.llItemTaocanTopBg = Utils.findRequiredViewAsType(source, R.id.ll_item_taocan_top_bg, "field 'llItemTaocanTopBg'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvWelfare = Utils.findRequiredViewAsType(source, R.id.tv_welfare, "field 'tvWelfare'", TextView.class);
    target.llItemTaocanBtnBg = Utils.findRequiredViewAsType(source, R.id.ll_item_taocan_btn_bg, "field 'llItemTaocanBtnBg'", LinearLayout.class);
    target.llItemTaocan = Utils.findRequiredViewAsType(source, R.id.ll_item_taocan, "field 'llItemTaocan'", LinearLayout.class);
    target.llItemTaocanBorder = Utils.findRequiredViewAsType(source, R.id.ll_item_taocan_border, "field 'llItemTaocanBorder'", RelativeLayout.class);
    target.flTips = Utils.findRequiredViewAsType(source, R.id.fl_tips, "field 'flTips'", FrameLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipRechargeActivity.TaocanViewHolder target = this.target;
    // Throws on a second unbind, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields are released, so a holder kept after unbind no longer holds references to
    // the card's views.
    target.ivItemTaocanVip = null;
    target.tvItemTaocanVip = null;
    target.llItemTaocanTopBg = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
    target.tvWelfare = null;
    target.llItemTaocanBtnBg = null;
    target.llItemTaocan = null;
    target.llItemTaocanBorder = null;
    target.flTips = null;
    target.tvTips = null;
  }
}
