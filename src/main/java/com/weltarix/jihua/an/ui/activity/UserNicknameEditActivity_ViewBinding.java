/*
 * Wires UserNicknameEditActivity to its layout. The constructor looks up five views by id, stores
 * them in the activity's fields and sends clicks on the back and save bars to its onClick. unbind
 * undoes all of this exactly once. A missing or wrongly typed view makes the lookup fail during
 * construction.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class UserNicknameEditActivity_ViewBinding implements Unbinder {
  private UserNicknameEditActivity target;

  /**
   * Held only so unbind can remove the listeners set on these two views.
   */
  private View titlebarBackClick;
  private View titlebarSaveClick;

  @UiThread
  public UserNicknameEditActivity_ViewBinding(UserNicknameEditActivity target) {
    // Searches the whole window through the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserNicknameEditActivity_ViewBinding(final UserNicknameEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titlebar_back, "field 'titlebar_back' and method 'onClick'");
    target.titlebar_back = Utils.castView(view, R.id.titlebar_back, "field 'titlebar_back'", LinearLayout.class);
    titlebarBackClick = view;
    // The debouncing listener ignores a repeat click that arrives before the first one is handled,
    // so a double tap on save does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.titlebar_save, "field 'titlebar_save' and method 'onClick'");
    target.titlebar_save = Utils.castView(view, R.id.titlebar_save, "field 'titlebar_save'", RelativeLayout.class);
    titlebarSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.et_nickname_content = Utils.findRequiredViewAsType(source, R.id.et_nickname_content, "field 'et_nickname_content'", EditText.class);
    target.tv_nickname_percentage = Utils.findRequiredViewAsType(source, R.id.tv_nickname_percentage, "field 'tv_nickname_percentage'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserNicknameEditActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, and code that still touches them fails with
    // a NullPointerException.
    target.titlebar_back = null;
    target.titlebar_save = null;
    target.et_nickname_content = null;
    target.tv_nickname_percentage = null;
    target.tv_save = null;

    titlebarBackClick.setOnClickListener(null);
    titlebarBackClick = null;
    titlebarSaveClick.setOnClickListener(null);
    titlebarSaveClick = null;
  }
}
