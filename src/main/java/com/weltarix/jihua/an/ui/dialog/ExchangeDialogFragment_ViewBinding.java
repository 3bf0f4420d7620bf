/*
 * Connects an ExchangeDialogFragment to the views of its inflated layout: the constructor looks up
 * each id under source, stores the views in the fragment's fields and attaches click handlers, and
 * unbind reverses this. Six views (close icon, dialog container, minus and add buttons,
 * max-exchange text and confirm button) share one kind of handler that forwards to the fragment's
 * OnClick, so that method must tell them apart by the view it receives. The binder keeps its own
 * references to those six views so unbind can detach their listeners, and unbind may run only
 * once.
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

public class ExchangeDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null target marks the bindings as cleared.
   */
  private ExchangeDialogFragment target;

  /**
   * Held apart from the fragment's field so unbind can still reach this view to remove its
   * listener after the field has been nulled.
   */
  private View ivCloseView;

  private View rlDialogView;

  private View btnMinusView;

  private View btnAddView;

  private View tvMaxExchangeView;

  private View btnConfirmView;

  @UiThread
  public ExchangeDialogFragment_ViewBinding(final ExchangeDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description string is the
    // text that appears in that error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'OnClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The container itself is clickable and goes to the same OnClick as the buttons.
    view = Utils.findRequiredView(source, R.id.rl_dialog, "field 'rl_dialog' and method 'OnClick'");
    target.rl_dialog = Utils.castView(view, R.id.rl_dialog, "field 'rl_dialog'", RelativeLayout.class);
    rlDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Bound as a plain View, with no type cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvExchangeRadio = Utils.findRequiredViewAsType(source, R.id.tv_exchange_radio, "field 'tvExchangeRadio'", TextView.class);
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tvRemain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_minus, "field 'btnMinus' and method 'OnClick'");
    target.btnMinus = Utils.castView(view, R.id.btn_minus, "field 'btnMinus'", ImageButton.class);
    btnMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'OnClick'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", ImageButton.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvExchangeInfo = Utils.findRequiredViewAsType(source, R.id.tv_exchange_info, "field 'tvExchangeInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_max_exchange, "field 'tvMaxExchange' and method 'OnClick'");
    target.tvMaxExchange = Utils.castView(view, R.id.tv_max_exchange, "field 'tvMaxExchange'", TextView.class);
    tvMaxExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'OnClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // castView throws if the layout's nsc_content is not a LinearLayout.
    target.nscContent = Utils.findRequiredViewAsType(source, R.id.nsc_content, "field 'nscContent'", LinearLayout.class);
    target.iv_yuan = Utils.findRequiredViewAsType(source, R.id.iv_yuan, "field 'iv_yuan'", ImageView.class);
    target.iv_coin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'iv_coin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is nulled.
    ExchangeDialogFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.title = null;
    target.rl_dialog = null;
    target.line = null;
    target.tvExchangeRadio = null;
    target.tvRemain = null;
    target.btnMinus = null;
    target.etAmount = null;
    target.btnAdd = null;
    target.tvExchangeInfo = null;
    target.tvMaxExchange = null;
    target.btnConfirm = null;
    target.nscContent = null;
    target.iv_yuan = null;
    target.iv_coin = null;

    // Listeners are removed too, because each one references the fragment and would keep it
    // reachable from the views.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    rlDialogView.setOnClickListener(null);
    rlDialogView = null;
    btnMinusView.setOnClickListener(null);
    btnMinusView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    tvMaxExchangeView.setOnClickListener(null);
    tvMaxExchangeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
