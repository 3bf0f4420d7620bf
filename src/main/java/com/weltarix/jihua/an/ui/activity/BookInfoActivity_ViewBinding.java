/*
 * Attaches views from the book-info screen's window to fields of a BookInfoActivity and sends
 * clicks on eight of those views to the activity's getEvent method. The constructor looks up each
 * required view by id under a root view and casts it to the widget type the field expects. For
 * each clickable view it keeps a private reference in this object so the listener can be removed
 * later. Bind on the UI thread before the activity touches these fields. unbind may run once;
 * afterwards the fields are null and the listeners are detached.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

public class BookInfoActivity_ViewBinding implements Unbinder {
  private BookInfoActivity target;

  /**
   * These private references exist only so unbind can detach click listeners. titlebar_back,
   * activity_Book_info_down and iv_report have no target field, so this object is their only
   * holder.
   */
  private View titlebarShareImgView;

  private View titlebarDownImgView;

  private View activityBookInfoAddShelfLayoutView;

  private View activityBookInfoAddDownLayoutView;

  private View activityBookInfoStartReadView;

  private View titlebarBackView;

  private View activityBookInfoDownView;

  private View ivReportView;

  @UiThread
  public BookInfoActivity_ViewBinding(BookInfoActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookInfoActivity_ViewBinding(final BookInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different class. The
    // quoted string names the field in that error, so a layout change that drops or retypes one of
    // these views fails here, at bind time.
    target.titlebarAudioImg = Utils.findRequiredViewAsType(source, R.id.titlebar_audio_img, "field 'titlebarAudioImg'", ImageView.class);
    target.change = Utils.findRequiredViewAsType(source, R.id.change, "field 'change'", TextView.class);
    target.publicRecycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'publicRecycleview'", SCRecyclerView.class);
    target.Book_info_titlebar_container = Utils.findRequiredViewAsType(source, R.id.Book_info_titlebar_container, "field 'Book_info_titlebar_container'", RelativeLayout.class);
    // The shadow is bound as a plain View, with no cast, so any view type with that id is
    // accepted.
    target.Book_info_titlebar_container_shadow = Utils.findRequiredView(source, R.id.Book_info_titlebar_container_shadow, "field 'Book_info_titlebar_container_shadow'");
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.titlebar_share = Utils.findRequiredViewAsType(source, R.id.titlebar_share, "field 'titlebar_share'", LinearLayout.class);
    // One local is reused for each clickable view, and each binding below follows the same
    // pattern: find, optionally cast into the field, remember, attach a listener.
    View view;
    // Lookup and cast are split so the same object is both assigned to the field and kept for
    // unbinding. The description mentions the method too, so a missing view also reports the lost
    // click binding.
    view = Utils.findRequiredView(source, R.id.titlebar_share_img, "field 'titlebar_share_img' and method 'getEvent'");
    target.titlebar_share_img = Utils.castView(view, R.id.titlebar_share_img, "field 'titlebar_share_img'", ImageView.class);
    titlebarShareImgView = view;
    // Butter Knife's debouncing listener ignores further clicks on any debounced view until the
    // main thread re-enables them, so a rapid double tap reaches getEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler passes the clicked View, so getEvent must tell the sources apart by the
        // view's id.
        target.getEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.titlebar_down_img, "field 'titlebar_down_img' and method 'getEvent'");
    target.titlebar_down_img = Utils.castView(view, R.id.titlebar_down_img, "field 'titlebar_down_img'", ImageView.class);
    titlebarDownImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    target.titlebar_text = Utils.findRequiredViewAsType(source, R.id.titlebar_text, "field 'titlebar_text'", TextView.class);
    target.activity_Book_info_add_shelf = Utils.findRequiredViewAsType(source, R.id.activity_Book_info_add_shelf, "field 'activity_Book_info_add_shelf'", TextView.class);
    target.book_shelf_iv = Utils.findRequiredViewAsType(source, R.id.book_shelf_iv, "field 'book_shelf_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_book_info_add_shelf_layout, "field 'activity_book_info_add_shelf_layout' and method 'getEvent'");
    target.activity_book_info_add_shelf_layout = Utils.castView(view, R.id.activity_book_info_add_shelf_layout, "field 'activity_book_info_add_shelf_layout'", LinearLayout.class);
    activityBookInfoAddShelfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_book_info_add_down_layout, "field 'activity_book_info_add_down_layout' and method 'getEvent'");
    target.activity_book_info_add_down_layout = Utils.castView(view, R.id.activity_book_info_add_down_layout, "field 'activity_book_info_add_down_layout'", LinearLayout.class);
    activityBookInfoAddDownLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_Book_info_start_read, "field 'activity_Book_info_start_read' and method 'getEvent'");
    target.activity_Book_info_start_read = Utils.castView(view, R.id.activity_Book_info_start_read, "field 'activity_Book_info_start_read'", TextView.class);
    activityBookInfoStartReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    // This view is bound only for its click, with no activity field assigned.
    view = Utils.findRequiredView(source, R.id.titlebar_back, "method 'getEvent'");
    titlebarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_Book_info_down, "method 'getEvent'");
    activityBookInfoDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report, "method 'getEvent'");
    ivReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookInfoActivity target = this.target;
    // A second unbind throws instead of touching already cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before anything else, so any later call hits the guard above.
    this.target = null;

    // Nulling the fields lets the activity drop its hold on views from the layout once bindings
    // are released.
    target.titlebarAudioImg = null;
    target.change = null;
    target.publicRecycleview = null;
    target.Book_info_titlebar_container = null;
    target.Book_info_titlebar_container_shadow = null;
    target.back = null;
    target.titlebar_share = null;
    target.titlebar_share_img = null;
    target.titlebar_down_img = null;
    target.titlebar_text = null;
    target.activity_Book_info_add_shelf = null;
    target.book_shelf_iv = null;
    target.activity_book_info_add_shelf_layout = null;
    target.activity_book_info_add_down_layout = null;
    target.activity_Book_info_start_read = null;

    // Each anonymous listener captures the activity. Removing it stops the view from keeping the
    // activity reachable, and each reference is nulled right after.
    titlebarShareImgView.setOnClickListener(null);
    titlebarShareImgView = null;
    titlebarDownImgView.setOnClickListener(null);
    titlebarDownImgView = null;
    activityBookInfoAddShelfLayoutView.setOnClickListener(null);
    activityBookInfoAddShelfLayoutView = null;
    activityBookInfoAddDownLayoutView.setOnClickListener(null);
    activityBookInfoAddDownLayoutView = null;
    activityBookInfoStartReadView.setOnClickListener(null);
    activityBookInfoStartReadView = null;
    titlebarBackView.setOnClickListener(null);
    titlebarBackView = null;
    activityBookInfoDownView.setOnClickListener(null);
    activityBookInfoDownView = null;
    ivReportView.setOnClickListener(null);
    ivReportView = null;
  }
}
