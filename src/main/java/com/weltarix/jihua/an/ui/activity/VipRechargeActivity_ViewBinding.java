/*
 * Binds VipRechargeActivity's fields to the views of its layout, from the toolbar and user header
 * through the scrolling content to the bottom submit bar and refresh container. Only the back
 * image and the submit button get click listeners, and both call the activity's onViewClicked with
 * the tapped view, so that method must tell them apart by id. unbind reverses all of this once; a
 * second call throws.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.ObservableScrollView;

public class VipRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null value marks the binding as spent.
   */
  private VipRechargeActivity target;

  /**
   * Kept only so unbind can detach the back image's listener.
   */
  private View backImgView;

  /**
   * Kept only so unbind can detach the submit button's listener.
   */
  private View submitView;

  @UiThread
  public VipRechargeActivity_ViewBinding(VipRechargeActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipRechargeActivity_ViewBinding(final VipRechargeActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method; ButterKnife puts it in the exception
    // thrown when the id is not found.
    view = Utils.findRequiredView(source, R.id.iv_back_img, "field 'ivBackImg' and method 'onViewClicked'");
    target.ivBackImg = Utils.castView(view, R.id.iv_back_img, "field 'ivBackImg'", ImageView.class);
    backImgView = view;
    // Clicks pass through DebouncingOnClickListener, which ignores a second click arriving before
    // the first is handled, and then reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lookups from here bind plain fields with no listeners; findRequiredViewAsType finds the
    // view and casts it to the given class, failing if either step does not match.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivIsvip = Utils.findRequiredViewAsType(source, R.id.iv_isvip, "field 'ivIsvip'", ImageView.class);
    target.tvVipInfo = Utils.findRequiredViewAsType(source, R.id.tv_vip_info, "field 'tvVipInfo'", TextView.class);
    target.rlVipTop = Utils.findRequiredViewAsType(source, R.id.rl_vip_top, "field 'rlVipTop'", RelativeLayout.class);
    target.llTaocanTitle = Utils.findRequiredViewAsType(source, R.id.ll_taocan_title, "field 'llTaocanTitle'", LinearLayout.class);
    target.llTaocanContainer = Utils.findRequiredViewAsType(source, R.id.ll_taocan_container, "field 'llTaocanContainer'", LinearLayout.class);
    target.hsvTaocan = Utils.findRequiredViewAsType(source, R.id.hsv_taocan, "field 'hsvTaocan'", HorizontalScrollView.class);
    target.llFuliTitle = Utils.findRequiredViewAsType(source, R.id.ll_fuli_title, "field 'llFuliTitle'", LinearLayout.class);
    target.llFuliContainer = Utils.findRequiredViewAsType(source, R.id.ll_fuli_container, "field 'llFuliContainer'", LinearLayout.class);
    target.hsvFuli = Utils.findRequiredViewAsType(source, R.id.hsv_fuli, "field 'hsvFuli'", HorizontalScrollView.class);
    target.llFulishuomingTitle = Utils.findRequiredViewAsType(source, R.id.ll_fulishuoming_title, "field 'llFulishuomingTitle'", LinearLayout.class);
    target.tvFuliTitle = Utils.findRequiredViewAsType(source, R.id.tv_fuli_title, "field 'tvFuliTitle'", TextView.class);
    target.llFuliDesc = Utils.findRequiredViewAsType(source, R.id.ll_fuli_desc, "field 'llFuliDesc'", LinearLayout.class);
    target.llRechargeTips = Utils.findRequiredViewAsType(source, R.id.ll_recharge_tips, "field 'llRechargeTips'", LinearLayout.class);
    target.llCzsm = Utils.findRequiredViewAsType(source, R.id.ll_czsm, "field 'llCzsm'", LinearLayout.class);
    // The submit button shares onViewClicked with the back image; the view passed in tells them
    // apart.
    view = Utils.findRequiredView(source, R.id.tv_btn_submit, "field 'tvBtnSubmit' and method 'onViewClicked'");
    target.tvBtnSubmit = Utils.castView(view, R.id.tv_btn_submit, "field 'tvBtnSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    // These two are cast to the project's ObservableScrollView and AndroidX SwipeRefreshLayout, so
    // the layout must declare those exact classes or the cast fails.
    target.osv_content = Utils.findRequiredViewAsType(source, R.id.osv_content, "field 'osv_content'", ObservableScrollView.class);
    target.list_swipe_refresh = Utils.findRequiredViewAsType(source, R.id.list_swipe_refresh, "field 'list_swipe_refresh'", SwipeRefreshLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.rl_notice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rl_notice'", RelativeLayout.class);
    target.tv_activity_title = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tv_activity_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipRechargeActivity target = this.target;
    // Guards against a second unbind, when the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity holds no view references after unbinding.
    target.ivBackImg = null;
    target.tvToolbarTitle = null;
    target.rlToolbar = null;
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.ivIsvip = null;
    target.tvVipInfo = null;
    target.rlVipTop = null;
    target.llTaocanTitle = null;
    target.llTaocanContainer = null;
    target.hsvTaocan = null;
    target.llFuliTitle = null;
    target.llFuliContainer = null;
    target.hsvFuli = null;
    target.llFulishuomingTitle = null;
    target.tvFuliTitle = null;
    target.llFuliDesc = null;
    target.llRechargeTips = null;
    target.llCzsm = null;
    target.tvBtnSubmit = null;
    target.rlBottom = null;
    target.osv_content = null;
    target.list_swipe_refresh = null;
    target.rl_content = null;
    target.rl_notice = null;
    target.tv_activity_title = null;

    // Listeners are removed before the cached views are dropped; these two are the only views
    // given listeners in the constructor.
    backImgView.setOnClickListener(null);
    backImgView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
