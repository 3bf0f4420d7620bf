/*
 * Attaches the two header views of StoreFragment.ViewHolder from a source view and detaches them
 * later. The constructor looks up each view by id and casts it to its widget class, failing if
 * either is absent. unbind is meant to run once, after binding.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.AdaptionGridViewNoMargin;
import com.weltarix.jihua.an.ui.view.banner.ConvenientBanner;

public class StoreFragment$ViewHolder_ViewBinding implements Unbinder {
  private StoreFragment.ViewHolder target;

  @UiThread
  public StoreFragment$ViewHolder_ViewBinding(StoreFragment.ViewHolder target, View source) {
    this.target = target;

    target.mStoreBannerMale = Utils.findRequiredViewAsType(source, R.id.store_banner_male, "field 'mStoreBannerMale'", ConvenientBanner.class);
    target.mStoreEntranceGridMale = Utils.findRequiredViewAsType(source, R.id.store_entrance_grid_male, "field 'mStoreEntranceGridMale'", AdaptionGridViewNoMargin.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreFragment.ViewHolder target = this.target;
    // A second unbind call finds the target already null and throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStoreBannerMale = null;
    target.mStoreEntranceGridMale = null;
  }
}
