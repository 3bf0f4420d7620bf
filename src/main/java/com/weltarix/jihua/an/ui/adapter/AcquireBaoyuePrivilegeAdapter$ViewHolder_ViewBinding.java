/*
 * Binds and releases the two views of one privilege-grid row for
 * AcquireBaoyuePrivilegeAdapter.ViewHolder. The constructor looks up the icon and the label inside
 * the row view and stores them on the holder. unbind then clears both fields and its own target,
 * so the row views are no longer referenced.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.weltarix.jihua.an.R;

public class AcquireBaoyuePrivilegeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AcquireBaoyuePrivilegeAdapter.ViewHolder target;

  @UiThread
  public AcquireBaoyuePrivilegeAdapter$ViewHolder_ViewBinding(AcquireBaoyuePrivilegeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source, so the row layout must contain both
    // views.
    target.icon = Utils.findRequiredViewAsType(source, R.id.item_acquire_privilege_icon, "field 'icon'", ImageView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.item_acquire_privilege_label, "field 'label'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcquireBaoyuePrivilegeAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.label = null;
  }
}
