/*
 * Attaches the views of a CommunityCircleActivity layout to that activity's fields and sends
 * clicks on six of them to its onViewClicked method. The constructor finds each view by id under a
 * source view, casts it to the field's type, and stores it on the target. For the six clickable
 * views it also keeps its own reference, so unbind can still remove their listeners after the
 * target's fields are cleared. unbind is one-shot: it nulls every bound field and listener, and a
 * second call throws IllegalStateException.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.weltarix.jihua.an.R;

public class CommunityCircleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that the
   * bindings were already released.
   */
  private CommunityCircleActivity target;

  /**
   * The six fields below hold the same views as the matching target fields. They are kept here so
   * unbind can remove listeners independently of the activity's fields.
   */
  private View flFollowView;

  private View ivBackView;

  private View flFollowTopView;

  private View ivCircleBookView;

  private View ivMoreView;

  private View ivAddPostView;

  @UiThread
  public CommunityCircleActivity_ViewBinding(CommunityCircleActivity activity) {
    // Looks views up under the decor view, so the whole window is searched. The content view
    // therefore has to be set before this runs, because a required id that is not found makes the
    // lookup throw.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CommunityCircleActivity_ViewBinding(final CommunityCircleActivity target, View source) {
    this.target = target;

    // Each text argument appears only in the exception message when the id is missing or the view
    // has the wrong type. It names the field, and also the method for clickable views, that could
    // not be bound.
    target.ctl_bar = Utils.findRequiredViewAsType(source, R.id.ctl_bar, "field 'ctl_bar'", CollapsingToolbarLayout.class);
    target.tb_toolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'tb_toolbar'", Toolbar.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    View view;
    // Clickable views are found and cast in two steps so the raw view can get a click listener and
    // be remembered for unbind.
    view = Utils.findRequiredView(source, R.id.fl_follow, "field 'flFollow' and method 'onViewClicked'");
    target.flFollow = Utils.castView(view, R.id.fl_follow, "field 'flFollow'", FrameLayout.class);
    flFollowView = view;
    // DebouncingOnClickListener suppresses a repeat click that arrives right after one it has just
    // handled. All six listeners call the same onViewClicked, so the activity tells them apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });;
    target.iv_circle_icon = Utils.findRequiredViewAsType(source, R.id.iv_circle_icon, "field 'iv_circle_icon'", ImageView.class);
    target.tv_circle_name = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tv_circle_name'", TextView.class);
    target.tv_circle_name_top = Utils.findRequiredViewAsType(source, R.id.tv_circle_name_top, "field 'tv_circle_name_top'", TextView.class);
    target.iv_circle_view_count = Utils.findRequiredViewAsType(source, R.id.iv_circle_view_count, "field 'iv_circle_view_count'", ImageView.class);
    target.tv_circle_view_count = Utils.findRequiredViewAsType(source, R.id.tv_circle_view_count, "field 'tv_circle_view_count'", TextView.class);
    target.tv_circle_desc = Utils.findRequiredViewAsType(source, R.id.tv_circle_desc, "field 'tv_circle_desc'", TextView.class);
    target.tvFollowTop = Utils.findRequiredViewAsType(source, R.id.tv_follow_top, "field 'tvFollowTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_follow_top, "field 'flFollowTop' and method 'onViewClicked'");
    target.flFollowTop = Utils.castView(view, R.id.fl_follow_top, "field 'flFollowTop'", FrameLayout.class);
    flFollowTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });;
    view = Utils.findRequiredView(source, R.id.iv_circle_book, "field 'iv_circle_book' and method 'onViewClicked'");
    target.iv_circle_book = Utils.castView(view, R.id.iv_circle_book, "field 'iv_circle_book'", ImageView.class);
    ivCircleBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });;
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onViewClicked'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });;
    // Plain views with no click handling are bound in one step and are not tracked for unbind.
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.vpTab = Utils.findRequiredViewAsType(source, R.id.vp_tab, "field 'vpTab'", ViewPager.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.abl_bar = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'abl_bar'", AppBarLayout.class);
    target.cl_circle_info = Utils.findRequiredViewAsType(source, R.id.cl_circle_info, "field 'cl_circle_info'", ConstraintLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_post, "field 'iv_add_post' and method 'onViewClicked'");
    target.iv_add_post = Utils.castView(view, R.id.iv_add_post, "field 'iv_add_post'", ImageView.class);
    ivAddPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });;
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first because this.target is nulled before the remaining steps run.
    CommunityCircleActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail when it reaches the
    // already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the views be released along with the layout instead of being
    // held by the activity.
    target.ctl_bar = null;
    target.tb_toolbar = null;
    target.tvFollow = null;
    target.flFollow = null;
    target.ivBack = null;
    target.iv_circle_icon = null;
    target.tv_circle_name = null;
    target.tv_circle_name_top = null;
    target.iv_circle_view_count = null;
    target.tv_circle_view_count = null;
    target.tv_circle_desc = null;
    target.tvFollowTop = null;
    target.flFollowTop = null;
    target.iv_circle_book = null;
    target.iv_more = null;
    target.tlTab = null;
    target.vpTab = null;
    target.mainContent = null;
    target.abl_bar = null;
    target.cl_circle_info = null;
    target.iv_bg = null;
    target.iv_add_post = null;

    // Each listener's inner class holds the target activity, so removing it ends the view's
    // reference to the activity.
    flFollowView.setOnClickListener(null);
    flFollowView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    flFollowTopView.setOnClickListener(null);
    flFollowTopView = null;
    ivCircleBookView.setOnClickListener(null);
    ivCircleBookView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivAddPostView.setOnClickListener(null);
    ivAddPostView = null;
  }
}
