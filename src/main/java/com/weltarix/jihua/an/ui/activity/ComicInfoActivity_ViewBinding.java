/*
 * Connects the comic info screen's layout views to fields on a ComicInfoActivity and routes their
 * clicks to one handler on it, target.getEvent. The constructor finds each view by id, casts it
 * where a field needs a type, and stores it on the activity. For each clickable view it also keeps
 * a private reference and attaches a debouncing listener. unbind later reverses both steps: it
 * nulls the activity's fields, removes every listener and drops the binding's own references. The
 * binding must be built after the activity's layout exists, and unbind may run only once.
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

public class ComicInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which reads null here as the already-cleared marker,
   * so a second unbind call throws instead of proceeding.
   */
  private ComicInfoActivity target;

  /**
   * Each of these eight private fields keeps a view that got a click listener, including three
   * never assigned to the activity, so unbind can still reach it to detach the listener.
   */
  private View titlebarShareImgView;

  private View titlebarDownImgView;

  private View addShelfLayoutView;

  private View addDownLayoutView;

  private View startReadView;

  private View titlebarBackView;

  private View activityBookInfoDownView;

  private View reportView;

  @UiThread
  public ComicInfoActivity_ViewBinding(ComicInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComicInfoActivity_ViewBinding(final ComicInfoActivity target, View source) {
    this.target = target;

    // Reused holder for the clickable views: each is looked up once, cast into the activity field
    // when one exists, saved privately and given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another class; the quoted text names the field in that error.
    target.book_shelf_iv = Utils.findRequiredViewAsType(source, R.id.book_shelf_iv, "field 'book_shelf_iv'", ImageView.class);
    target.publicRecycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'publicRecycleview'", SCRecyclerView.class);
    target.Book_info_titlebar_container = Utils.findRequiredViewAsType(source, R.id.Book_info_titlebar_container, "field 'Book_info_titlebar_container'", RelativeLayout.class);
    // Stored as a plain View with no cast, so any widget class under this id is accepted.
    target.Book_info_titlebar_container_shadow = Utils.findRequiredView(source, R.id.Book_info_titlebar_container_shadow, "field 'Book_info_titlebar_container_shadow'");
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.titlebar_share = Utils.findRequiredViewAsType(source, R.id.titlebar_share, "field 'titlebar_share'", LinearLayout.class);
    // Looked up before casting so one instance serves both the ImageView field and the listener;
    // the description names both uses, so a missing view reports each.
    view = Utils.findRequiredView(source, R.id.titlebar_share_img, "field 'titlebar_share_img' and method 'getEvent'");
    target.titlebar_share_img = Utils.castView(view, R.id.titlebar_share_img, "field 'titlebar_share_img'", ImageView.class);
    titlebarShareImgView = view;
    // Each handler in this constructor forwards the clicked view to target.getEvent, so that one
    // method gets clicks from all eight views and has only the view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    view = Utils.findRequiredView(source, R.id.activity_book_info_add_shelf_layout, "field 'activity_book_info_add_shelf_layout' and method 'getEvent'");
    target.activity_book_info_add_shelf_layout = Utils.castView(view, R.id.activity_book_info_add_shelf_layout, "field 'activity_book_info_add_shelf_layout'", LinearLayout.class);
    addShelfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_book_info_add_down_layout, "field 'activity_book_info_add_down_layout' and method 'getEvent'");
    target.activity_book_info_add_down_layout = Utils.castView(view, R.id.activity_book_info_add_down_layout, "field 'activity_book_info_add_down_layout'", LinearLayout.class);
    addDownLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_Book_info_start_read, "field 'activity_Book_info_start_read' and method 'getEvent'");
    target.activity_Book_info_start_read = Utils.castView(view, R.id.activity_Book_info_start_read, "field 'activity_Book_info_start_read'", TextView.class);
    startReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    // Listener only: the view is not stored on the activity, so the private field is the binding's
    // sole reference to it.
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
    reportView = view;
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
    // The target is copied to a local and cleared before any other work, so a repeated call fails
    // at the check rather than on the already-null listener fields.
    ComicInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the thirteen activity fields the constructor set; the three listener-only views have
    // none to clear.
    target.book_shelf_iv = null;
    target.publicRecycleview = null;
    target.Book_info_titlebar_container = null;
    target.Book_info_titlebar_container_shadow = null;
    target.back = null;
    target.titlebar_share = null;
    target.titlebar_share_img = null;
    target.titlebar_down_img = null;
    target.titlebar_text = null;
    target.activity_Book_info_add_shelf = null;
    target.activity_book_info_add_shelf_layout = null;
    target.activity_book_info_add_down_layout = null;
    target.activity_Book_info_start_read = null;

    // Removing each listener drops the anonymous handler, which captures the activity, so the view
    // no longer references it.
    titlebarShareImgView.setOnClickListener(null);
    titlebarShareImgView = null;
    titlebarDownImgView.setOnClickListener(null);
    titlebarDownImgView = null;
    addShelfLayoutView.setOnClickListener(null);
    addShelfLayoutView = null;
    addDownLayoutView.setOnClickListener(null);
    addDownLayoutView = null;
    startReadView.setOnClickListener(null);
    startReadView = null;
    titlebarBackView.setOnClickListener(null);
    titlebarBackView = null;
    activityBookInfoDownView.setOnClickListener(null);
    activityBookInfoDownView = null;
    reportView.setOnClickListener(null);
    reportView = null;
  }
}
