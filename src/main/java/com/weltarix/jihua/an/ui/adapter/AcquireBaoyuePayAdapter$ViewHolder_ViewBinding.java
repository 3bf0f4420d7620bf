/*
 * Binds the four views of one subscription-tier row to the holder's fields by view id, and clears
 * them again on unbind. findRequiredViewAsType fails with the quoted field name if an id is
 * missing or has the wrong type, so the layout must contain all four views.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.weltarix.jihua.an.R;

public class AcquireBaoyuePayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AcquireBaoyuePayAdapter.ViewHolder target;

  @UiThread
  public AcquireBaoyuePayAdapter$ViewHolder_ViewBinding(AcquireBaoyuePayAdapter.ViewHolder target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.item_acquire_pay_layout, "field 'layout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_acquire_pay_title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.item_acquire_pay_price, "field 'price'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.item_acquire_pay_note, "field 'note'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcquireBaoyuePayAdapter.ViewHolder target = this.target;
    // A binding can be cleared only once. A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.title = null;
    target.price = null;
    target.note = null;
  }
}
