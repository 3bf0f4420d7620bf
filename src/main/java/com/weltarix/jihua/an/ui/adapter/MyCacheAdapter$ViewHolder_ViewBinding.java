/*
 * Looks up each view of one cache-list row by resource ID and writes it into the matching field of
 * a MyCacheAdapter.ViewHolder, then nulls those fields again when unbound.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.RoundImageView;

/**
 * Holds the bound ViewHolder only until unbind, so a second unbind can be detected.
 */
public class MyCacheAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCacheAdapter.ViewHolder target;

  @UiThread
  public MyCacheAdapter$ViewHolder_ViewBinding(MyCacheAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the row layout or the view is not of the given
    // class; the quoted field name goes into that error message.
    target.rvCover = Utils.findRequiredViewAsType(source, R.id.rv_cover, "field 'rvCover'", RoundImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvDownDesc = Utils.findRequiredViewAsType(source, R.id.tv_down_desc, "field 'tvDownDesc'", TextView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.cbxItem = Utils.findRequiredViewAsType(source, R.id.cbx_item, "field 'cbxItem'", CheckBox.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCacheAdapter.ViewHolder target = this.target;
    // Unbinding is allowed once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCover = null;
    target.tvProductName = null;
    target.tvDownDesc = null;
    target.rlInfo = null;
    target.tvOpen = null;
    target.cbxItem = null;
    target.llItem = null;
  }
}
