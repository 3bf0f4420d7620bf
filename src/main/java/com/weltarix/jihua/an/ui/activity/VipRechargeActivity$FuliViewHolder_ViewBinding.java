/*
 * Attaches a VipRechargeActivity.FuliViewHolder to one inflated sign-in reward card. The
 * constructor fetches six required views by id into the holder's fields, and unbind sets them back
 * to null. A lookup fails with the field's name in the message when the card layout lacks the id
 * or holds a different view type there, for example an ImageView where a TextView is expected.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class VipRechargeActivity$FuliViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It stays non-null until the first unbind.
   */
  private VipRechargeActivity.FuliViewHolder target;

  @UiThread
  public VipRechargeActivity$FuliViewHolder_ViewBinding(VipRechargeActivity.FuliViewHolder target,
      View source) {
    this.target = target;

    target.tvSignDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'tvSignDay'", TextView.class);
    target.ivSignIconBg = Utils.findRequiredViewAsType(source, R.id.iv_sign_icon_bg, "field 'ivSignIconBg'", ImageView.class);
    target.ivSignIcon = Utils.findRequiredViewAsType(source, R.id.iv_sign_icon, "field 'ivSignIcon'", ImageView.class);
    target.tvSignText = Utils.findRequiredViewAsType(source, R.id.tv_sign_text, "field 'tvSignText'", TextView.class);
    target.rlItemFuliBorder = Utils.findRequiredViewAsType(source, R.id.rl_item_fuli_border, "field 'rlItemFuliBorder'", RelativeLayout.class);
    target.rlItemFuli = Utils.findRequiredViewAsType(source, R.id.rl_item_fuli, "field 'rlItemFuli'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipRechargeActivity.FuliViewHolder target = this.target;
    // The target is read and nulled before the fields are cleared, so any later unbind throws
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignDay = null;
    target.ivSignIconBg = null;
    target.ivSignIcon = null;
    target.tvSignText = null;
    target.rlItemFuliBorder = null;
    target.rlItemFuli = null;
  }
}
