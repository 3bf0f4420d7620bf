/*
 * Connects AuthorCommentFragment's six view fields to views found by id in the inflated layout,
 * and clears them again on unbind. The constructor fills each field from source with a
 * type-checked lookup; unbind drops the stored target first and then nulls every field.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

public class AuthorCommentFragment_ViewBinding implements Unbinder {
  private AuthorCommentFragment target;

  /**
   * Each findRequiredViewAsType call fails when the id is absent from source or the view has
   * another type; the error message names the field.
   */
  @UiThread
  public AuthorCommentFragment_ViewBinding(AuthorCommentFragment target, View source) {
    this.target = target;

    target.publicRecycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'publicRecycleview'", SCRecyclerView.class);
    target.ivNoResultBg = Utils.findRequiredViewAsType(source, R.id.iv_no_result_bg, "field 'ivNoResultBg'", ImageView.class);
    target.fragmentOptionNoresultText = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'fragmentOptionNoresultText'", TextView.class);
    target.fragmentOptionNoresult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragmentOptionNoresult'", LinearLayout.class);
    target.activity_comment_list_add_comment = Utils.findRequiredViewAsType(source, R.id.activity_comment_list_add_comment, "field 'activity_comment_list_add_comment'", EditText.class);
    target.send_comment = Utils.findRequiredViewAsType(source, R.id.send_comment, "field 'send_comment'", TextView.class);
  }

  /**
   * The first call clears target, so any later call finds null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuthorCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicRecycleview = null;
    target.ivNoResultBg = null;
    target.fragmentOptionNoresultText = null;
    target.fragmentOptionNoresult = null;
    target.activity_comment_list_add_comment = null;
    target.send_comment = null;
  }
}
