/*
 * Binds ReadActivity's view fields and click handlers to its layout in the Butter Knife style. The
 * constructor looks up each id under the given root, casts it where the field has a specific type,
 * and stores it in the activity. It attaches a debouncing listener to the clickable views, and
 * every listener forwards to the single target.onClick. It also keeps its own reference to each
 * clickable view, so that unbind can detach the listeners after nulling the activity's fields.
 * unbind may run only once per instance.
 */
package com.weltarix.jihua.an.ui.read;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.read.view.PageWidget;
import com.weltarix.jihua.an.ui.view.BorderTextView;
import com.weltarix.jihua.an.ui.view.RingProgressView;
import com.weltarix.jihua.an.ui.view.RoundImageView;

public class ReadActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private ReadActivity target;

  /**
   * These raw View references exist only so unbind can remove listeners, including for views that
   * have no field on the activity.
   */
  private View bookpopBottomView;

  private View tvCommentView;

  private View activityReadBottomViewView;

  private View activityReadChangeDayNightView;

  private View flTvVoiceView;

  private View titlebarShareView;

  private View titlebarDownView;

  private View tvDayNightView;

  private View llBookInfoView;

  private View tvBrightnessView;

  private View activityReadTopBackView;

  private View tvDirectoryView;

  private View tvSettingView;

  private View titlebarReportView;

  @UiThread
  public ReadActivity_ViewBinding(ReadActivity target) {
    // Searches from the window's decor view, so any id in the activity's layout is found;
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadActivity_ViewBinding(final ReadActivity target, View source) {
    this.target = target;

    // A missing id makes findRequiredViewAsType throw IllegalStateException, naming the
    // description string, and so does a view of the wrong class. The layout therefore has to
    // contain every id bound below.
    target.bookpage = Utils.findRequiredViewAsType(source, R.id.bookpage, "field 'bookpage'", PageWidget.class);
    target.book_bg = Utils.findRequiredViewAsType(source, R.id.book_bg, "field 'book_bg'", FrameLayout.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    // Bound as a plain View, so any view class under this id is accepted.
    target.bookpage_layout = Utils.findRequiredView(source, R.id.bookpage_layout, "field 'bookpage_layout'");
    target.none_ll = Utils.findRequiredViewAsType(source, R.id.none_ll, "field 'none_ll'", LinearLayout.class);
    target.activity_read_top_menu = Utils.findRequiredView(source, R.id.activity_read_top_menu, "field 'activity_read_top_menu'");
    // Reused for each clickable lookup, so the raw view can be kept for the listener after the
    // field is filled.
    View view;
    // The description names both the field and the method, so a missing id reports both uses; no
    // cast is needed because the field is a plain View.
    view = Utils.findRequiredView(source, R.id.bookpop_bottom, "field 'bookpop_bottom' and method 'onClick'");
    target.bookpop_bottom = view;
    bookpopBottomView = view;
    // Butter Knife's debouncing flag is shared by all its listeners, so after one tap, taps on any
    // of these views are ignored until the flag resets on the next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click lands in this one method, so ReadActivity has to tell the views apart,
        // for example by p0.getId().
        target.onClick(p0);
      }
    });
    target.activity_read_top_bookname = Utils.findRequiredViewAsType(source, R.id.activity_read_top_bookname, "field 'activity_read_top_bookname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onClick'");
    // The view is found first and cast second, so the uncast reference stays available for the
    // listener and for unbind.
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_read_bottom_view, "field 'activity_read_bottom_view' and method 'onClick'");
    target.activity_read_bottom_view = Utils.castView(view, R.id.activity_read_bottom_view, "field 'activity_read_bottom_view'", RelativeLayout.class);
    activityReadBottomViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_read_change_day_night, "field 'activity_read_change_day_night' and method 'onClick'");
    target.activity_read_change_day_night = Utils.castView(view, R.id.activity_read_change_day_night, "field 'activity_read_change_day_night'", ImageView.class);
    activityReadChangeDayNightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_tv_voice, "field 'fl_tv_voice' and method 'onClick'");
    target.fl_tv_voice = Utils.castView(view, R.id.fl_tv_voice, "field 'fl_tv_voice'", TextView.class);
    flTvVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titlebar_share, "field 'titlebar_share' and method 'onClick'");
    target.titlebar_share = Utils.castView(view, R.id.titlebar_share, "field 'titlebar_share'", RelativeLayout.class);
    titlebarShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titlebar_down, "field 'titlebar_down' and method 'onClick'");
    target.titlebar_down = Utils.castView(view, R.id.titlebar_down, "field 'titlebar_down'", RelativeLayout.class);
    titlebarDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activity_read_firstread = Utils.findRequiredViewAsType(source, R.id.activity_read_firstread, "field 'activity_read_firstread'", LinearLayout.class);
    target.auto_read_progress_bar = Utils.findRequiredViewAsType(source, R.id.auto_read_progress_bar, "field 'auto_read_progress_bar'", ProgressBar.class);
    // The field name does not match its id; this field is filled from R.id.list_ad_view_layout, so
    // renaming that id affects insert_todayone2.
    target.insert_todayone2 = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout, "field 'insert_todayone2'", FrameLayout.class);
    target.activity_read_buttom_ad_layout = Utils.findRequiredViewAsType(source, R.id.activity_read_buttom_ad_layout, "field 'activity_read_buttom_ad_layout'", FrameLayout.class);
    target.activity_read_purchase_layout = Utils.findRequiredView(source, R.id.activity_read_purchase_layout, "field 'activity_read_purchase_layout'");
    target.activityReadLineLeft = Utils.findRequiredView(source, R.id.activity_read_line_left, "field 'activityReadLineLeft'");
    target.activityReadSupport = Utils.findRequiredViewAsType(source, R.id.activity_read_support, "field 'activityReadSupport'", TextView.class);
    target.activityReadLineRight = Utils.findRequiredView(source, R.id.activity_read_line_right, "field 'activityReadLineRight'");
    target.activityReadPurchaseVip = Utils.findRequiredViewAsType(source, R.id.activity_read_purchase_vip, "field 'activityReadPurchaseVip'", BorderTextView.class);
    target.activityReadPurchaseOne = Utils.findRequiredViewAsType(source, R.id.activity_read_purchase_one, "field 'activityReadPurchaseOne'", BorderTextView.class);
    target.activityReadPurchaseSome = Utils.findRequiredViewAsType(source, R.id.activity_read_purchase_some, "field 'activityReadPurchaseSome'", BorderTextView.class);
    // The container stays a plain View, while read_ringProgress below is cast to RingProgressView.
    target.read_ringProgress_view = Utils.findRequiredView(source, R.id.read_ringProgress_view, "field 'read_ringProgress_view'");
    target.read_ringProgress = Utils.findRequiredViewAsType(source, R.id.read_ringProgress, "field 'read_ringProgress'", RingProgressView.class);
    target.tv_noad = Utils.findRequiredView(source, R.id.tv_noad, "field 'tv_noad'");
    target.tv_noad_text = Utils.findRequiredView(source, R.id.tv_noad_text, "field 'tv_noad_text'");
    target.publicRecycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'publicRecycleview'", RecyclerView.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_day_night, "field 'tv_day_night' and method 'onClick'");
    target.tv_day_night = Utils.castView(view, R.id.tv_day_night, "field 'tv_day_night'", TextView.class);
    tvDayNightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fl_bg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'fl_bg'", RelativeLayout.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", RoundImageView.class);
    target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_book_info, "field 'll_book_info' and method 'onClick'");
    target.ll_book_info = Utils.castView(view, R.id.ll_book_info, "field 'll_book_info'", LinearLayout.class);
    llBookInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activity_read_comment_layout = Utils.findRequiredView(source, R.id.activity_read_comment_layout, "field 'activity_read_comment_layout'");
    target.activity_read_author_say_layout = Utils.findRequiredView(source, R.id.activity_read_author_say_layout, "field 'activity_read_author_say_layout'");
    // This view gets only a click listener and no activity field; the same holds for the four
    // lookups that follow.
    view = Utils.findRequiredView(source, R.id.tv_brightness, "method 'onClick'");
    tvBrightnessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_read_top_back_view, "method 'onClick'");
    activityReadTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_directory, "method 'onClick'");
    tvDirectoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titlebar_report, "method 'onClick'");
    titlebarReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding counts as released even if a later
    // step throws.
    this.target = null;

    // After this, any ReadActivity code that touches these fields gets null, so view access must
    // stop before unbinding.
    target.bookpage = null;
    target.book_bg = null;
    target.drawer = null;
    target.bookpage_layout = null;
    target.none_ll = null;
    target.activity_read_top_menu = null;
    target.bookpop_bottom = null;
    target.activity_read_top_bookname = null;
    target.tv_comment = null;
    target.activity_read_bottom_view = null;
    target.activity_read_change_day_night = null;
    target.fl_tv_voice = null;
    target.titlebar_share = null;
    target.titlebar_down = null;
    target.activity_read_firstread = null;
    target.auto_read_progress_bar = null;
    target.insert_todayone2 = null;
    target.activity_read_buttom_ad_layout = null;
    target.activity_read_purchase_layout = null;
    target.activityReadLineLeft = null;
    target.activityReadSupport = null;
    target.activityReadLineRight = null;
    target.activityReadPurchaseVip = null;
    target.activityReadPurchaseOne = null;
    target.activityReadPurchaseSome = null;
    target.read_ringProgress_view = null;
    target.read_ringProgress = null;
    target.tv_noad = null;
    target.tv_noad_text = null;
    target.publicRecycleview = null;
    target.order = null;
    target.tv_day_night = null;
    target.fl_bg = null;
    target.iv_cover = null;
    target.tv_book_name = null;
    target.tv_author = null;
    target.tv_status = null;
    target.ll_book_info = null;
    target.activity_read_comment_layout = null;
    target.activity_read_author_say_layout = null;

    // The listeners capture target, so removing them ensures these views no longer reach the
    // activity through this binding.
    bookpopBottomView.setOnClickListener(null);
    bookpopBottomView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    activityReadBottomViewView.setOnClickListener(null);
    activityReadBottomViewView = null;
    activityReadChangeDayNightView.setOnClickListener(null);
    activityReadChangeDayNightView = null;
    flTvVoiceView.setOnClickListener(null);
    flTvVoiceView = null;
    titlebarShareView.setOnClickListener(null);
    titlebarShareView = null;
    titlebarDownView.setOnClickListener(null);
    titlebarDownView = null;
    tvDayNightView.setOnClickListener(null);
    tvDayNightView = null;
    llBookInfoView.setOnClickListener(null);
    llBookInfoView = null;
    tvBrightnessView.setOnClickListener(null);
    tvBrightnessView = null;
    activityReadTopBackView.setOnClickListener(null);
    activityReadTopBackView = null;
    tvDirectoryView.setOnClickListener(null);
    tvDirectoryView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    titlebarReportView.setOnClickListener(null);
    titlebarReportView = null;
  }
}
