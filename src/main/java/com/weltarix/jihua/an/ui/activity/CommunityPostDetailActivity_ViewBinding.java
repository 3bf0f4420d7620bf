/*
 * Binds the post-detail screen. This covers the list container and its SCRecyclerView, a comment
 * input row with editor and send label, and a title bar with back, author, title, and a follow
 * frame and label. It also covers a report icon and an empty-result layout. Only the follow frame
 * and the report icon get listeners, both forwarding to the activity's onClick. This class sets no
 * listener on back or send_comment, binding them as plain fields. unbind nulls the thirteen fields
 * and removes the two listeners, once.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

public class CommunityPostDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private CommunityPostDetailActivity target;

  private View view2131296450;

  private View view2131296563;

  @UiThread
  public CommunityPostDetailActivity_ViewBinding(CommunityPostDetailActivity target) {
    // Looks up every id from the decor view, so the layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityPostDetailActivity_ViewBinding(final CommunityPostDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or wrong view class throws an IllegalStateException here, naming the field in
    // quotes.
    target.rl_recyclerview = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview, "field 'rl_recyclerview'", RelativeLayout.class);
    target.publicRecycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'publicRecycleview'", SCRecyclerView.class);
    target.rl_input_layout = Utils.findRequiredViewAsType(source, R.id.rl_input_layout, "field 'rl_input_layout'", RelativeLayout.class);
    target.activity_comment_list_add_comment = Utils.findRequiredViewAsType(source, R.id.activity_comment_list_add_comment, "field 'activity_comment_list_add_comment'", EditText.class);
    target.send_comment = Utils.findRequiredViewAsType(source, R.id.send_comment, "field 'send_comment'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The id is follow_fl but the field is topFollowFl; the error text quotes the field name, not
    // the id.
    view = Utils.findRequiredView(source, R.id.follow_fl, "field 'topFollowFl' and method 'onClick'");
    target.topFollowFl = Utils.castView(view, R.id.follow_fl, "field 'topFollowFl'", FrameLayout.class);
    view2131296450 = view;
    // The debounced listener passes the clicked view, so onClick must tell the follow frame from
    // the report icon by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.followTv = Utils.findRequiredViewAsType(source, R.id.follow_tv, "field 'followTv'", TextView.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", ConstraintLayout.class);
    // Found untyped so the same view can be cast into iv_report and also given a listener.
    view = Utils.findRequiredView(source, R.id.iv_report, "field 'iv_report' and method 'onClick'");
    target.iv_report = Utils.castView(view, R.id.iv_report, "field 'iv_report'", ImageView.class);
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fragment_option_noresult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragment_option_noresult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityPostDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call fails at the check above.
    this.target = null;

    target.rl_recyclerview = null;
    target.publicRecycleview = null;
    target.rl_input_layout = null;
    target.activity_comment_list_add_comment = null;
    target.send_comment = null;
    target.back = null;
    target.author = null;
    target.title = null;
    target.topFollowFl = null;
    target.followTv = null;
    target.title_bar = null;
    target.iv_report = null;
    target.fragment_option_noresult = null;

    // Removing both listeners frees the activity captured by the anonymous classes; the saved
    // views serve only this step.
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
  }
}
