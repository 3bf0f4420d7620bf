/*
 * Binds the five views of the privacy popup layout into a GetDialog.HolderSign: the constructor,
 * reached through ButterKnife.bind in HolderSign's constructor, looks each id up under source and
 * writes the holder's fields, and unbind clears them once. No click listeners are attached here,
 * because GetDialog sets them itself after creating the holder.
 */
package com.weltarix.jihua.an.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class GetDialog$HolderSign_ViewBinding implements Unbinder {
  private GetDialog.HolderSign target;

  @UiThread
  public GetDialog$HolderSign_ViewBinding(GetDialog.HolderSign target, View source) {
    this.target = target;

    target.dialogPrivteTitle = Utils.findRequiredViewAsType(source, R.id.dialog_privte_title, "field 'dialogPrivteTitle'", TextView.class);
    target.dialogPrivteContent = Utils.findRequiredViewAsType(source, R.id.dialog_privte_content, "field 'dialogPrivteContent'", TextView.class);
    target.dialogPrivteOk = Utils.findRequiredViewAsType(source, R.id.dialog_privte_ok, "field 'dialogPrivteOk'", TextView.class);
    // Layout and cancel are bound as plain Views, with no type cast.
    target.dialog_privte_layout = Utils.findRequiredView(source, R.id.dialog_privte_layout, "field 'dialog_privte_layout'");
    target.dialog_privte_cancle = Utils.findRequiredView(source, R.id.dialog_privte_cancle, "field 'dialog_privte_cancle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GetDialog.HolderSign target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogPrivteTitle = null;
    target.dialogPrivteContent = null;
    target.dialogPrivteOk = null;
    target.dialog_privte_layout = null;
    target.dialog_privte_cancle = null;
  }
}
