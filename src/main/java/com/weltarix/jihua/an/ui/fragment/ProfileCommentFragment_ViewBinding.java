/*
 * Finds the list, no-result and tip views in the layout and stores them in
 * ProfileCommentFragment's fields. Each lookup throws if the id is absent or the view has the
 * wrong type. unbind sets those fields back to null.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

public class ProfileCommentFragment_ViewBinding implements Unbinder {
  private ProfileCommentFragment target;

  @UiThread
  public ProfileCommentFragment_ViewBinding(ProfileCommentFragment target, View source) {
    this.target = target;

    target.publicRecycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'publicRecycleview'", SCRecyclerView.class);
    target.fragment_option_noresult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragment_option_noresult'", LinearLayout.class);
    target.rl_show_all_tips = Utils.findRequiredViewAsType(source, R.id.rl_show_all_tips, "field 'rl_show_all_tips'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileCommentFragment target = this.target;
    // Only one unbind is allowed, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicRecycleview = null;
    target.fragment_option_noresult = null;
    target.rl_show_all_tips = null;
  }
}
