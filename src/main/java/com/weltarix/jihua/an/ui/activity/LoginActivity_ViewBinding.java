/*
 * Connects LoginActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each required view in a source view and casts it into the target's field.
 * Clickable views also get a debounced listener that forwards to target.onClick, and those views
 * are kept in private fields. unbind must be called at most once: it nulls the target's fields and
 * removes each listener it set.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the bindings have already been released.
   */
  private LoginActivity target;

  /**
   * Holds the clickable views so that unbind can remove their listeners. The three for the bound
   * fields are still needed after those fields are cleared, and the four login buttons are never
   * stored on the target.
   */
  private View closeView;
  private View clearView;
  private View touristView;
  private View loginView;
  private View getVerifyView;
  private View countryView;
  private View qqView;
  private View fbView;
  private View wxView;
  private View twView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id must be in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    // A debounced listener ignores rapid repeat taps, and each one forwards the tapped view so
    // that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tourist, "field 'tourist' and method 'onClick'");
    target.tourist = Utils.castView(view, R.id.tourist, "field 'tourist'", TextView.class);
    touristView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in one call, and no reference is kept for
    // unbind.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.verify = Utils.findRequiredViewAsType(source, R.id.verify, "field 'verify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_verify, "field 'get_verify' and method 'onClick'");
    target.get_verify = Utils.castView(view, R.id.get_verify, "field 'get_verify'", TextView.class);
    getVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.country, "field 'country' and method 'onClick'");
    target.country = Utils.castView(view, R.id.country, "field 'country'", TextView.class);
    countryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.protocol = Utils.findRequiredViewAsType(source, R.id.protocol, "field 'protocol'", TextView.class);
    target.verify_rl = Utils.findRequiredViewAsType(source, R.id.verify_rl, "field 'verify_rl'", RelativeLayout.class);
    target.phone_rl = Utils.findRequiredViewAsType(source, R.id.phone_rl, "field 'phone_rl'", RelativeLayout.class);
    target.agreement_check = Utils.findRequiredViewAsType(source, R.id.agreement_check, "field 'agreement_check'", CheckBox.class);
    // These four buttons have no field on the target; they are bound only to route clicks to
    // onClick.
    view = Utils.findRequiredView(source, R.id.login_qq, "method 'onClick'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_fb, "method 'onClick'");
    fbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wx, "method 'onClick'");
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tw, "method 'onClick'");
    twView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws instead of running into nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the target's fields so that the guard above catches later calls.
    this.target = null;

    target.close = null;
    target.clear = null;
    target.tourist = null;
    target.login = null;
    target.phone = null;
    target.verify = null;
    target.get_verify = null;
    target.country = null;
    target.protocol = null;
    target.verify_rl = null;
    target.phone_rl = null;
    target.agreement_check = null;

    // Each stored view has its listener removed before the reference is dropped, so the view no
    // longer holds a listener that refers to the target.
    closeView.setOnClickListener(null);
    closeView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    touristView.setOnClickListener(null);
    touristView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    getVerifyView.setOnClickListener(null);
    getVerifyView = null;
    countryView.setOnClickListener(null);
    countryView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    fbView.setOnClickListener(null);
    fbView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    twView.setOnClickListener(null);
    twView = null;
  }
}
