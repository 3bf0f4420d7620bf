/*
 * Connects the feedback-posting screen's fields to views in its layout and routes taps on the
 * submit container to the activity's onClick. The constructor looks up each view by id under a
 * root view and stores it on the target. It throws IllegalStateException if a view is missing or
 * has the wrong type. unbind later clears those fields and detaches the one click listener, and it
 * may run only once per binding.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.GridViewForScrollView;

public class FeedBakcPostActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private FeedBakcPostActivity target;

  /**
   * Kept only so unbind can remove the click listener installed here; the activity's own field for
   * this view is cleared separately.
   */
  private View viewFeedBackSubmit;

  @UiThread
  public FeedBakcPostActivity_ViewBinding(FeedBakcPostActivity target) {
    // Searches under the window's decor view, so the activity's content view must already be set,
    // otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBakcPostActivity_ViewBinding(final FeedBakcPostActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is absent under
    // source or the view is not of the requested class, so layout edits must keep these ids and
    // types.
    target.publicSnsTopbarRightTv = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_tv, "field 'publicSnsTopbarRightTv'", TextView.class);
    target.publicSnsTopbarRightImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_img, "field 'publicSnsTopbarRightImg'", ImageView.class);
    target.publicSnsTopbarRightOther = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_other, "field 'publicSnsTopbarRightOther'", RelativeLayout.class);
    target.fragmentComicinfoMuluXu = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_xu, "field 'fragmentComicinfoMuluXu'", TextView.class);
    target.fragmentComicinfoMuluXuImg = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_xu_img, "field 'fragmentComicinfoMuluXuImg'", ImageView.class);
    target.fragmentComicinfoMuluLayout = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_layout, "field 'fragmentComicinfoMuluLayout'", RelativeLayout.class);
    target.publicSnsTopbarRight = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right, "field 'publicSnsTopbarRight'", LinearLayout.class);
    target.publicSnsTopbarBackImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'publicSnsTopbarBackImg'", ImageView.class);
    target.publicSnsTopbarBack = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back, "field 'publicSnsTopbarBack'", RelativeLayout.class);
    target.publicSnsTopbarTitle = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_title, "field 'publicSnsTopbarTitle'", TextView.class);
    target.publicSnsTopbarLayout = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_layout, "field 'publicSnsTopbarLayout'", RelativeLayout.class);
    target.activityFeedbackContent = Utils.findRequiredViewAsType(source, R.id.activity_feedback_content, "field 'activityFeedbackContent'", EditText.class);
    target.activityFeedbackPhoto = Utils.findRequiredViewAsType(source, R.id.activity_feedback_photo, "field 'activityFeedbackPhoto'", GridViewForScrollView.class);
    target.activityEditPhotoNumber = Utils.findRequiredViewAsType(source, R.id.activity_edit_photoNumber, "field 'activityEditPhotoNumber'", EditText.class);
    // activitySubmit is only looked up; taps on it are not wired here, unlike
    // activity_feed_back_submit below.
    target.activitySubmit = Utils.findRequiredViewAsType(source, R.id.activitySubmit, "field 'activitySubmit'", TextView.class);
    // Found as a plain View first so the same reference can be cast into the field and also
    // receive the listener; the message names both the field and the method, so a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.activity_feed_back_submit, "field 'activityFeedBackSubmit' and method 'onClick'");
    target.activityFeedBackSubmit = Utils.castView(view, R.id.activity_feed_back_submit, "field 'activityFeedBackSubmit'", RelativeLayout.class);
    viewFeedBackSubmit = view;
    // DebouncingOnClickListener suppresses a second click delivered in quick succession, so a
    // rapid double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view itself, so onClick can check its id.
        target.onClick(v);
      }
    });
    target.activity_feedback_percentage = Utils.findRequiredViewAsType(source, R.id.activity_feedback_percentage, "field 'activity_feedback_percentage'", TextView.class);
    // The radio group and its three buttons are only bound; selection changes are not observed
    // here.
    target.rg_contact = Utils.findRequiredViewAsType(source, R.id.rg_contact, "field 'rg_contact'", RadioGroup.class);
    target.rb_qq = Utils.findRequiredViewAsType(source, R.id.rb_qq, "field 'rb_qq'", RadioButton.class);
    target.rb_wx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'rb_wx'", RadioButton.class);
    target.rb_phone = Utils.findRequiredViewAsType(source, R.id.rb_phone, "field 'rb_phone'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBakcPostActivity target = this.target;
    // Reading and clearing target first makes a second call fail at once instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any use of the bound fields by the activity sees null.
    target.publicSnsTopbarRightTv = null;
    target.publicSnsTopbarRightImg = null;
    target.publicSnsTopbarRightOther = null;
    target.fragmentComicinfoMuluXu = null;
    target.fragmentComicinfoMuluXuImg = null;
    target.fragmentComicinfoMuluLayout = null;
    target.publicSnsTopbarRight = null;
    target.publicSnsTopbarBackImg = null;
    target.publicSnsTopbarBack = null;
    target.publicSnsTopbarTitle = null;
    target.publicSnsTopbarLayout = null;
    target.activityFeedbackContent = null;
    target.activityFeedbackPhoto = null;
    target.activityEditPhotoNumber = null;
    target.activitySubmit = null;
    target.activityFeedBackSubmit = null;
    target.activity_feedback_percentage = null;
    target.rg_contact = null;
    target.rb_qq = null;
    target.rb_wx = null;
    target.rb_phone = null;

    // Removing the listener drops the reference the anonymous listener holds to the activity.
    viewFeedBackSubmit.setOnClickListener(null);
    viewFeedBackSubmit = null;
  }
}
