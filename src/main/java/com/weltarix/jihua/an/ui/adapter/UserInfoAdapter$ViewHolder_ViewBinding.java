/*
 * Binds the seven row views of a UserInfoAdapter.ViewHolder and later releases them. The
 * constructor finds each view in the row by its resource id and stores it in the matching holder
 * field. unbind sets every field back to null. The holder reference lives only between the two
 * calls, so each binding can be unbound only once.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class UserInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserInfoAdapter.ViewHolder target;

  @UiThread
  public UserInfoAdapter$ViewHolder_ViewBinding(UserInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Typed lookups throw an exception naming the field when the id is absent from the row or the
    // view's class does not match the field.
    target.mUserInfoAvatar = Utils.findRequiredViewAsType(source, R.id.user_info_avatar, "field 'mUserInfoAvatar'", ImageView.class);
    target.mUserInfoDisplay = Utils.findRequiredViewAsType(source, R.id.user_info_display, "field 'mUserInfoDisplay'", TextView.class);
    target.mUserInfoAvatarContainer = Utils.findRequiredViewAsType(source, R.id.user_info_avatar_container, "field 'mUserInfoAvatarContainer'", RelativeLayout.class);
    target.user_info_title = Utils.findRequiredViewAsType(source, R.id.user_info_title, "field 'user_info_title'", TextView.class);
    target.jiaobiao = Utils.findRequiredViewAsType(source, R.id.jiaobiao, "field 'jiaobiao'", ImageView.class);
    // mine_top_line and bottom_view are plain View fields, so their lookups check only that the id
    // exists, not the view's type.
    target.mine_top_line = Utils.findRequiredView(source, R.id.mine_top_line, "field 'mine_top_line'");
    target.bottom_view = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottom_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind call fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserInfoAvatar = null;
    target.mUserInfoDisplay = null;
    target.mUserInfoAvatarContainer = null;
    target.user_info_title = null;
    target.jiaobiao = null;
    target.mine_top_line = null;
    target.bottom_view = null;
  }
}
