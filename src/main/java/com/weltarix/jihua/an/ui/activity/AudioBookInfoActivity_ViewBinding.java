/*
 * Wires AudioBookInfoActivity's title bar, list and action views to its fields, and sends clicks
 * on seven views to its one getEvent(View) handler. Five of those clickable views are also stored
 * in activity fields. titlebar_back and activity_Book_info_down get only a listener, so getEvent
 * must tell them apart by the View it receives. Every clickable view is kept in a private field
 * here, so unbind can remove its listener after nulling the activity fields.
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

public class AudioBookInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is what makes a second unbind throw.
   */
  private AudioBookInfoActivity target;

  /**
   * This field and the six like it hold the views that received listeners, including the two with
   * no activity field.
   */
  private View shareImgClickView;

  private View downImgClickView;

  private View addShelfClickView;

  private View addDownClickView;

  private View startReadClickView;

  private View titlebarBackClickView;

  private View downClickView;

  @UiThread
  public AudioBookInfoActivity_ViewBinding(AudioBookInfoActivity target) {
    // The decor view serves as the root, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioBookInfoActivity_ViewBinding(final AudioBookInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarBookImg = Utils.findRequiredViewAsType(source, R.id.titlebar_book_img, "field 'titlebarBookImg'", ImageView.class);
    target.change = Utils.findRequiredViewAsType(source, R.id.change, "field 'change'", TextView.class);
    target.publicRecycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'publicRecycleview'", SCRecyclerView.class);
    target.Book_info_titlebar_container = Utils.findRequiredViewAsType(source, R.id.Book_info_titlebar_container, "field 'Book_info_titlebar_container'", RelativeLayout.class);
    // The shadow is looked up without a class, so it is bound as a plain View with no type check.
    target.Book_info_titlebar_container_shadow = Utils.findRequiredView(source, R.id.Book_info_titlebar_container_shadow, "field 'Book_info_titlebar_container_shadow'");
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.titlebar_share = Utils.findRequiredViewAsType(source, R.id.titlebar_share, "field 'titlebar_share'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.titlebar_share_img, "field 'titlebar_share_img' and method 'getEvent'");
    target.titlebar_share_img = Utils.castView(view, R.id.titlebar_share_img, "field 'titlebar_share_img'", ImageView.class);
    shareImgClickView = view;
    // Each listener passes the clicked view to getEvent after DebouncingOnClickListener has
    // filtered out rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.titlebar_down_img, "field 'titlebar_down_img' and method 'getEvent'");
    target.titlebar_down_img = Utils.castView(view, R.id.titlebar_down_img, "field 'titlebar_down_img'", ImageView.class);
    downImgClickView = view;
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
    addShelfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_book_info_add_down_layout, "field 'activity_book_info_add_down_layout' and method 'getEvent'");
    target.activity_book_info_add_down_layout = Utils.castView(view, R.id.activity_book_info_add_down_layout, "field 'activity_book_info_add_down_layout'", LinearLayout.class);
    addDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    // The start-read control is a TextView, yet it shares getEvent with the image and layout
    // buttons.
    view = Utils.findRequiredView(source, R.id.activity_Book_info_start_read, "field 'activity_Book_info_start_read' and method 'getEvent'");
    target.activity_Book_info_start_read = Utils.castView(view, R.id.activity_Book_info_start_read, "field 'activity_Book_info_start_read'", TextView.class);
    startReadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    // Only the handler is named for titlebar_back, so a missing id produces an error naming method
    // 'getEvent'. No activity field receives this view.
    view = Utils.findRequiredView(source, R.id.titlebar_back, "method 'getEvent'");
    titlebarBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEvent(v);
      }
    });
    // Like titlebar_back, activity_Book_info_down is bound only for its click and is reachable
    // only through the View passed to getEvent.
    view = Utils.findRequiredView(source, R.id.activity_Book_info_down, "method 'getEvent'");
    downClickView = view;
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
    AudioBookInfoActivity target = this.target;
    // unbind may run at most once; the nulled target makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fifteen assignments clear every activity field set in the constructor. The two
    // listener-only views have no field to clear.
    target.titlebarBookImg = null;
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

    // Removing each of the seven listeners, then dropping the stored view, leaves no path from the
    // views back to the activity.
    shareImgClickView.setOnClickListener(null);
    shareImgClickView = null;
    downImgClickView.setOnClickListener(null);
    downImgClickView = null;
    addShelfClickView.setOnClickListener(null);
    addShelfClickView = null;
    addDownClickView.setOnClickListener(null);
    addDownClickView = null;
    startReadClickView.setOnClickListener(null);
    startReadClickView = null;
    titlebarBackClickView.setOnClickListener(null);
    titlebarBackClickView = null;
    downClickView.setOnClickListener(null);
    downClickView = null;
  }
}
