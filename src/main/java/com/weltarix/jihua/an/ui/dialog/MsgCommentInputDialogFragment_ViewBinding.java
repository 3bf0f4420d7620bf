/*
 * Connects the comment sheet's three view fields to views in its inflated layout and clears them
 * again. The constructor looks up each id under the given root and fails with an error naming the
 * field if a view is missing or of another type. unbind sets the fields to null and throws
 * IllegalStateException if it is called a second time.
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

public class MsgCommentInputDialogFragment_ViewBinding implements Unbinder {
  private MsgCommentInputDialogFragment target;

  @UiThread
  public MsgCommentInputDialogFragment_ViewBinding(MsgCommentInputDialogFragment target,
      View source) {
    this.target = target;

    target.rl_input = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rl_input'", RelativeLayout.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCommentInputDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_input = null;
    target.et_input = null;
    target.tv_send = null;
  }
}
