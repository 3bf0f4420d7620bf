/*
 * Binds the seven views of a row holder in OptionRecyclerViewAdapterB by looking each one up by id
 * in the row view and casting it to the holder field's type, then clears them again on unbind. The
 * binding keeps a reference to its holder until unbind, which may run only once per binding.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.RoundImageView;

public class OptionRecyclerViewAdapterB$ViewHolder_ViewBinding implements Unbinder {
  private OptionRecyclerViewAdapterB.ViewHolder target;

  @UiThread
  public OptionRecyclerViewAdapterB$ViewHolder_ViewBinding(OptionRecyclerViewAdapterB.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, with a message naming the quoted field, if the id is absent
    // from the row view or the view is not of the requested type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_fenleipaihang_img, "field 'imageView'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_fenleipaihang_name, "field 'name'", TextView.class);
    target.item_fenleipaihang_tag = Utils.findRequiredViewAsType(source, R.id.item_fenleipaihang_tag, "field 'item_fenleipaihang_tag'", TextView.class);
    target.item_fenleipaihang_righttop_paihang = Utils.findRequiredViewAsType(source, R.id.item_fenleipaihang_righttop_paihang, "field 'item_fenleipaihang_righttop_paihang'", TextView.class);
    target.item_fenleipaihang_righttop_fenglei = Utils.findRequiredViewAsType(source, R.id.item_fenleipaihang_righttop_fenglei, "field 'item_fenleipaihang_righttop_fenglei'", TextView.class);
    target.item_fenleipaihang_hot = Utils.findRequiredViewAsType(source, R.id.item_fenleipaihang_hot, "field 'item_fenleipaihang_hot'", TextView.class);
    target.item_layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionRecyclerViewAdapterB.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped before the holder fields are nulled, so the guard
    // above trips on any later call.
    this.target = null;

    target.imageView = null;
    target.name = null;
    target.item_fenleipaihang_tag = null;
    target.item_fenleipaihang_righttop_paihang = null;
    target.item_fenleipaihang_righttop_fenglei = null;
    target.item_fenleipaihang_hot = null;
    target.item_layout = null;
  }
}
