/*
 * Fills the four @BindView fields of FeedBackListActivity by looking up each id under a root view
 * and checking its type, then clears them again in unbind.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

public class FeedBackListActivity_ViewBinding implements Unbinder {
  private FeedBackListActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public FeedBackListActivity_ViewBinding(FeedBackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackListActivity_ViewBinding(FeedBackListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has the wrong type, and names the
    // quoted field in its message.
    target.activityMyFeedBack = Utils.findRequiredViewAsType(source, R.id.activity_my_feed_back, "field 'activityMyFeedBack'", SCRecyclerView.class);
    target.fragment_option_noresult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragment_option_noresult'", LinearLayout.class);
    target.activity_my_feed_back_layout = Utils.findRequiredViewAsType(source, R.id.activity_my_feed_back_layout, "field 'activity_my_feed_back_layout'", LinearLayout.class);
    target.fragment_option_noresult_text = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'fragment_option_noresult_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before the fields are cleared, so a second unbind throws
    // IllegalStateException.
    FeedBackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityMyFeedBack = null;
    target.fragment_option_noresult = null;
    target.activity_my_feed_back_layout = null;
    target.fragment_option_noresult_text = null;
  }
}
