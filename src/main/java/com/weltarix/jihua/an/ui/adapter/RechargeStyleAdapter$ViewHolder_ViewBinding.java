/*
 * Binding class for RechargeStyleAdapter.ViewHolder in the ButterKnife pattern. The constructor
 * finds the title text and the check image in the row. unbind nulls them and allows only one call.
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

public class RechargeStyleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RechargeStyleAdapter.ViewHolder target;

  @UiThread
  public RechargeStyleAdapter$ViewHolder_ViewBinding(RechargeStyleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming field 'title', when the row has no view with this id or it is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.item_recharge_style_title, "field 'title'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.item_recharge_style_check, "field 'check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeStyleAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.check = null;
  }
}
