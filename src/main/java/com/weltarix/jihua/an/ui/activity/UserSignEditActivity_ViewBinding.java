/*
 * Connects UserSignEditActivity's annotated fields to the views of its layout and sends clicks on
 * the back and save views to its onClick. The constructor looks each view up under the given root,
 * and unbind clears the fields and listeners, after which the binding cannot be used again.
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

public class UserSignEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees this and throws.
   */
  private UserSignEditActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View titlebarBackView;

  private View titlebarSaveView;

  @UiThread
  public UserSignEditActivity_ViewBinding(UserSignEditActivity target) {
    // Activity form: searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSignEditActivity_ViewBinding(final UserSignEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, putting this description in
    // the message.
    view = Utils.findRequiredView(source, R.id.titlebar_back, "field 'titlebar_back' and method 'onClick'");
    target.titlebar_back = Utils.castView(view, R.id.titlebar_back, "field 'titlebar_back'", LinearLayout.class);
    titlebarBackView = view;
    // The debouncing listener ignores a second click arriving before the first is handled, so a
    // quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.titlebar_save, "field 'titlebar_save' and method 'onClick'");
    target.titlebar_save = Utils.castView(view, R.id.titlebar_save, "field 'titlebar_save'", RelativeLayout.class);
    titlebarSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_sign_content = Utils.findRequiredViewAsType(source, R.id.et_sign_content, "field 'et_sign_content'", EditText.class);
    target.tv_sign_percentage = Utils.findRequiredViewAsType(source, R.id.tv_sign_percentage, "field 'tv_sign_percentage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSignEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar_back = null;
    target.titlebar_save = null;
    target.et_sign_content = null;
    target.tv_sign_percentage = null;

    // Removing the listeners stops the views from holding the anonymous listeners that refer to
    // the activity.
    titlebarBackView.setOnClickListener(null);
    titlebarBackView = null;
    titlebarSaveView.setOnClickListener(null);
    titlebarSaveView = null;
  }
}
