/*
 * Binds FeedBackActivity's views by id to its fields and sends clicks on the two feedback rows to
 * the activity's onClick. The constructor looks up each required view and installs debouncing
 * click listeners, keeping the two clickable views so that unbind can remove those listeners.
 * unbind clears the activity's fields and the listeners, and may be called only once.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.BadgeTextView;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Held only so unbind can detach the listener from this view.
   */
  private View activityYijianFeedbackLayoutView;

  private View activityMyFeedBackLayoutView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout or the view has another type, naming the field
    // in the message.
    target.mPublicSnsTopbarRightTv = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_tv, "field 'mPublicSnsTopbarRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_yijian_feedback_layout, "field 'activity_yijian_feedback_layout' and method 'onClick'");
    target.activity_yijian_feedback_layout = Utils.castView(view, R.id.activity_yijian_feedback_layout, "field 'activity_yijian_feedback_layout'", RelativeLayout.class);
    activityYijianFeedbackLayoutView = view;
    // The debouncing listener lets only the first of several rapid taps reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_my_feed_back_layout, "field 'activity_my_feed_back_layout' and method 'onClick'");
    target.activity_my_feed_back_layout = Utils.castView(view, R.id.activity_my_feed_back_layout, "field 'activity_my_feed_back_layout'", RelativeLayout.class);
    activityMyFeedBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activity_feed_back_view = Utils.findRequiredViewAsType(source, R.id.activity_feed_back_view, "field 'activity_feed_back_view'", ListView.class);
    target.activity_my_feed_back = Utils.findRequiredViewAsType(source, R.id.activity_my_feed_back, "field 'activity_my_feed_back'", BadgeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPublicSnsTopbarRightTv = null;
    target.activity_yijian_feedback_layout = null;
    target.activity_my_feed_back_layout = null;
    target.activity_feed_back_view = null;
    target.activity_my_feed_back = null;

    // Removing the listeners stops the views from holding callbacks that refer to the activity.
    activityYijianFeedbackLayoutView.setOnClickListener(null);
    activityYijianFeedbackLayoutView = null;
    activityMyFeedBackLayoutView.setOnClickListener(null);
    activityMyFeedBackLayoutView = null;
  }
}
