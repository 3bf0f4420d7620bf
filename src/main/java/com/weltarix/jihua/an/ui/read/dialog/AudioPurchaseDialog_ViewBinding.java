/*
 * Copies the purchase dialog's views into the dialog's fields, and clears them again on unbind.
 * The one-argument constructor searches under the dialog window's decor view. The two-argument
 * constructor looks up each view by resource id under the given source. Each lookup fails with the
 * quoted field description if the id is absent or the view has the wrong class. unbind works once:
 * target doubles as the "still bound" marker, so a second call throws.
 */
package com.weltarix.jihua.an.ui.read.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.zcw.togglebutton.ToggleButton;

public class AudioPurchaseDialog_ViewBinding implements Unbinder {
  private AudioPurchaseDialog target;

  @UiThread
  public AudioPurchaseDialog_ViewBinding(AudioPurchaseDialog target) {
    // Views are searched from the decor view, so the dialog's content must already be set or each
    // required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioPurchaseDialog_ViewBinding(AudioPurchaseDialog target, View source) {
    this.target = target;

    // Each field gets the view with the matching id, cast to the class passed as the last
    // argument.
    target.dialog_purchase_some_select_rgs = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_select_rgs, "field 'dialog_purchase_some_select_rgs'", RadioGroup.class);
    target.dialog_purchase_some_remain = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_remain, "field 'dialog_purchase_some_remain'", TextView.class);
    target.dialog_purchase_some_auto_buy = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_auto_buy, "field 'dialog_purchase_some_auto_buy'", ToggleButton.class);
    target.dialog_purchase_some_total_price = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_total_price, "field 'dialog_purchase_some_total_price'", TextView.class);
    target.dialog_purchase_some_original_price = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_original_price, "field 'dialog_purchase_some_original_price'", TextView.class);
    target.dialog_purchase_some_buy = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_buy, "field 'dialog_purchase_some_buy'", Button.class);
    target.dialog_purchase_some_tite = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_some_tite, "field 'dialog_purchase_some_tite'", TextView.class);
    target.dialog_purchase_auto = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_auto, "field 'dialog_purchase_auto'", RelativeLayout.class);
    target.dialog_purchase_HorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.dialog_purchase_HorizontalScrollView, "field 'dialog_purchase_HorizontalScrollView'", HorizontalScrollView.class);
    target.dialog_discount_tv = Utils.findRequiredViewAsType(source, R.id.dialog_discount_tv, "field 'dialog_discount_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioPurchaseDialog target = this.target;
    // A null target means unbind already ran, so repeated calls fail fast instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding keeps no hold on the
    // dialog afterward.
    this.target = null;

    // Nulls every field the constructor assigned, so the dialog stops referencing the bound views.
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
  }
}
