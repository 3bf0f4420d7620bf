/*
 * Connects UserInfoActivity to its layout. The constructors look up user_info_list in the given
 * root, or in the activity's decor view, and store it in mUserInfoList. unbind clears that field
 * and the target, so a second unbind throws IllegalStateException.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    target.mUserInfoList = Utils.findRequiredViewAsType(source, R.id.user_info_list, "field 'mUserInfoList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserInfoList = null;
  }
}
