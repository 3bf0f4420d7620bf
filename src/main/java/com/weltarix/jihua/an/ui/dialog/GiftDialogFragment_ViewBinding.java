/*
 * Connects GiftDialogFragment's fields to views in the inflated dialog layout and sends clicks on
 * six of those views to its OnClick method. The constructor finds each view by id and fails if a
 * required view is missing or has the wrong type. It keeps a reference to each clickable view so
 * unbind can detach its listener. unbind clears all bound fields and listeners and works only
 * once; a second call throws IllegalStateException.
 */
package com.weltarix.jihua.an.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class GiftDialogFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private GiftDialogFragment target;

  /**
   * Kept only so unbind can remove the listener. There is one such field for each of the six
   * clickable views.
   */
  private View rlDialogClickable;

  private View ivCloseClickable;

  private View tvRechargeClickable;

  private View btnMinusClickable;

  private View btnAddClickable;

  private View btnConfirmClickable;

  /**
   * Must run on the UI thread. Each clickable view gets a DebouncingOnClickListener, which ignores
   * clicks that arrive before its re-enable step has run on the main thread. Every listener passes
   * the view to target.OnClick, which picks the action by id.
   */
  @UiThread
  public GiftDialogFragment_ViewBinding(GiftDialogFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the view is missing or can't be
    // cast.
    view = Utils.findRequiredView(source, R.id.rl_dialog, "field 'rl_dialog' and method 'OnClick'");
    target.rl_dialog = Utils.castView(view, R.id.rl_dialog, "field 'rl_dialog'", RelativeLayout.class);
    rlDialogClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'OnClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Views without click handling are found and cast in one step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rlDialogToolbar = Utils.findRequiredViewAsType(source, R.id.rl_dialog_toolbar, "field 'rlDialogToolbar'", RelativeLayout.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'OnClick'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    tvRechargeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_minus, "field 'btnMinus' and method 'OnClick'");
    target.btnMinus = Utils.castView(view, R.id.btn_minus, "field 'btnMinus'", ImageButton.class);
    btnMinusClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'OnClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", ImageButton.class);
    btnAddClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'OnClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.nscContent = Utils.findRequiredViewAsType(source, R.id.nsc_content, "field 'nscContent'", LinearLayout.class);
  }

  /**
   * Nulls the fragment's fields first, then detaches and drops each listener so the views no
   * longer hold a reference to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    GiftDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_dialog = null;
    target.ivClose = null;
    target.title = null;
    target.rlDialogToolbar = null;
    target.tvAccount = null;
    target.tvRecharge = null;
    target.tvPrice = null;
    target.btnMinus = null;
    target.etAmount = null;
    target.btnAdd = null;
    target.btnConfirm = null;
    target.nscContent = null;

    rlDialogClickable.setOnClickListener(null);
    rlDialogClickable = null;
    ivCloseClickable.setOnClickListener(null);
    ivCloseClickable = null;
    tvRechargeClickable.setOnClickListener(null);
    tvRechargeClickable = null;
    btnMinusClickable.setOnClickListener(null);
    btnMinusClickable = null;
    btnAddClickable.setOnClickListener(null);
    btnAddClickable = null;
    btnConfirmClickable.setOnClickListener(null);
    btnConfirmClickable = null;
  }
}
