/*
 * Binds the views and click handlers of a PurchaseDialog to the dialog's fields, and releases them
 * again through the Unbinder contract. The constructor looks up each view by id in the given root
 * and assigns it straight into the dialog's fields. It also keeps the two clickable head views so
 * their listeners can be removed later. unbind() then reverses both steps, and it can run only
 * once per binding.
 */
package com.weltarix.jihua.an.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.zcw.togglebutton.ToggleButton;

public class PurchaseDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled; set to null by unbind() and used there to detect a second
   * call.
   */
  private PurchaseDialog target;

  /**
   * Kept only so unbind() can detach the click listener that was installed on this view.
   */
  private View headBackView;

  private View headListView;

  @UiThread
  public PurchaseDialog_ViewBinding(PurchaseDialog dialog) {
    // Uses the window's decor view as the root, so every lookup searches the whole dialog window
    // and not just a content subtree.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseDialog_ViewBinding(final PurchaseDialog dialog, View view) {
    this.target = dialog;

    // findRequiredViewAsType throws if the id is missing from the root or the view is not of the
    // requested class; the quoted description only feeds that error message.
    dialog.dialog_purchase_some_select_rgs = Utils.findRequiredViewAsType(view, R.id.dialog_purchase_some_select_rgs, "field 'dialog_purchase_some_select_rgs'", RadioGroup.class);
    dialog.dialog_purchase_some_remain = Utils.findRequiredViewAsType(view, R.id.dialog_purchase_some_remain, "field 'dialog_purchase_some_remain'", TextView.class);
    dialog.dialog_purchase_some_auto_buy = Utils.findRequiredViewAsType(view, R.id.dialog_purchase_some_auto_buy, "field 'dialog_purchase_some_auto_buy'", ToggleButton.class);
    dialog.dialog_purchase_some_total_price = Utils.findRequiredViewAsType(view, R.id.dialog_purchase_some_total_price, "field 'dialog_purchase_some_total_price'", TextView.class);
    dialog.dialog_purchase_some_original_price = Utils.findRequiredViewAsType(view, R.id.dialog_purchase_some_original_price, "field 'dialog_purchase_some_original_price'", TextView.class);
    dialog.dialog_purchase_some_buy = Utils.findRequiredViewAsType(view, R.id.dialog_purchase_some_buy, "field 'dialog_purchase_some_buy'", Button.class);
    dialog.dialog_purchase_some_tite = Utils.findRequiredViewAsType(view, R.id.dialog_purchase_some_tite, "field 'dialog_purchase_some_tite'", TextView.class);
    dialog.dialog_purchase_auto = Utils.findRequiredViewAsType(view, R.id.dialog_purchase_auto, "field 'dialog_purchase_auto'", RelativeLayout.class);
    dialog.dialog_purchase_HorizontalScrollView = Utils.findRequiredViewAsType(view, R.id.dialog_purchase_HorizontalScrollView, "field 'dialog_purchase_HorizontalScrollView'", HorizontalScrollView.class);
    dialog.dialog_discount_tv = Utils.findRequiredViewAsType(view, R.id.dialog_discount_tv, "field 'dialog_discount_tv'", TextView.class);
    // Both head views call the same onHeadClick, so the dialog must tell them apart by the clicked
    // view's id.
    View headBack = Utils.findRequiredView(view, R.id.dialog_purchase_head_back, "method 'onHeadClick'");
    headBackView = headBack;
    // DebouncingOnClickListener swallows rapid repeat clicks, so a double tap reaches onHeadClick
    // once.
    headBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        dialog.onHeadClick(v);
      }
    });
    // Same lookup and listener wiring as the back view, for the list view.
    View headList = Utils.findRequiredView(view, R.id.dialog_purchase_head_list, "method 'onHeadClick'");
    headListView = headList;
    headList.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        dialog.onHeadClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseDialog target = this.target;
    // Clearing target before the field resets makes any later unbind() call fail here rather than
    // touch already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the dialog from holding on to its views after unbinding.
    target.dialog_purchase_some_select_rgs = null;
    target.dialog_purchase_some_remain = null;
    target.dialog_purchase_some_auto_buy = null;
    target.dialog_purchase_some_total_price = null;
    target.dialog_purchase_some_original_price = null;
    target.dialog_purchase_some_buy = null;
    target.dialog_purchase_some_tite = null;
    target.dialog_purchase_auto = null;
    target.dialog_purchase_HorizontalScrollView = null;
    target.dialog_discount_tv = null;

    // The listeners capture the dialog, so they are removed to drop that reference from the views.
    headBackView.setOnClickListener(null);
    headBackView = null;
    headListView.setOnClickListener(null);
    headListView = null;
  }
}
