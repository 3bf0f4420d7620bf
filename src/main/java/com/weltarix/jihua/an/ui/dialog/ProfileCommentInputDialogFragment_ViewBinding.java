/*
 * Fills the fragment's three view fields from the inflated layout and clears them on unbind. The
 * constructor looks up each id and fails if a view is missing or of the wrong type. unbind drops
 * the target reference first, so a second call finds it null and throws.
 */
package com.weltarix.jihua.an.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class ProfileCommentInputDialogFragment_ViewBinding implements Unbinder {
  private ProfileCommentInputDialogFragment target;

  @UiThread
  public ProfileCommentInputDialogFragment_ViewBinding(ProfileCommentInputDialogFragment target,
      View source) {
    this.target = target;

    // The quoted field names appear only in the error message, which names the field whose view
    // could not be found or cast.
    target.rl_input_layout = Utils.findRequiredViewAsType(source, R.id.rl_input_layout, "field 'rl_input_layout'", RelativeLayout.class);
    target.activity_comment_list_add_comment = Utils.findRequiredViewAsType(source, R.id.activity_comment_list_add_comment, "field 'activity_comment_list_add_comment'", EditText.class);
    target.send_comment = Utils.findRequiredViewAsType(source, R.id.send_comment, "field 'send_comment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileCommentInputDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_input_layout = null;
    target.activity_comment_list_add_comment = null;
    target.send_comment = null;
  }
}
