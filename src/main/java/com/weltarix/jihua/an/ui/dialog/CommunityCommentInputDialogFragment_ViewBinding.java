/*
 * Connects the comment dialog fragment's three view fields to the views in its inflated layout,
 * and clears them again. The constructor looks up each view by id, casts it to the field's type
 * and assigns it. The quoted field name goes into the error raised when a view is missing or has
 * the wrong type. unbind sets the same fields and the stored target to null.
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

public class CommunityCommentInputDialogFragment_ViewBinding implements Unbinder {
    private CommunityCommentInputDialogFragment target;

    @UiThread
    public CommunityCommentInputDialogFragment_ViewBinding(CommunityCommentInputDialogFragment communityCommentInputDialogFragment, View view) {
        this.target = communityCommentInputDialogFragment;
        communityCommentInputDialogFragment.rl_input_layout = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rl_input_layout, "field 'rl_input_layout'", RelativeLayout.class);
        communityCommentInputDialogFragment.activity_comment_list_add_comment = (EditText) Utils.findRequiredViewAsType(view, R.id.activity_comment_list_add_comment, "field 'activity_comment_list_add_comment'", EditText.class);
        communityCommentInputDialogFragment.send_comment = (TextView) Utils.findRequiredViewAsType(view, R.id.send_comment, "field 'send_comment'", TextView.class);
    }

    /**
     * Can run only once per binding: a second call finds target already null and throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        CommunityCommentInputDialogFragment communityCommentInputDialogFragment = this.target;
        if (communityCommentInputDialogFragment != null) {
            this.target = null;
            communityCommentInputDialogFragment.rl_input_layout = null;
            communityCommentInputDialogFragment.activity_comment_list_add_comment = null;
            communityCommentInputDialogFragment.send_comment = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
