/*
 * Connects the three views of the discover header to a DiscoverFragment.ViewHolder. The
 * constructor looks each view up by id inside the inflated header and stores it, cast, in the
 * holder's fields. unbind() nulls those fields and works only once.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.AdaptionGridViewNoMargin;
import com.weltarix.jihua.an.ui.view.banner.ConvenientBanner;

public class DiscoverFragment$ViewHolder_ViewBinding implements Unbinder {
  private DiscoverFragment.ViewHolder target;

  @UiThread
  public DiscoverFragment$ViewHolder_ViewBinding(DiscoverFragment.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails if the header lacks this id or holds another view class; the quoted text
    // names the field in that error.
    target.mFragmentDiscoveryBannerMale = Utils.findRequiredViewAsType(source, R.id.fragment_discovery_banner_male, "field 'mFragmentDiscoveryBannerMale'", ConvenientBanner.class);
    target.mFragmentDiscoveryContainer = Utils.findRequiredViewAsType(source, R.id.fragment_discovery_container, "field 'mFragmentDiscoveryContainer'", LinearLayout.class);
    target.store_entrance_grid_male = Utils.findRequiredViewAsType(source, R.id.store_entrance_grid_male, "field 'store_entrance_grid_male'", AdaptionGridViewNoMargin.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragmentDiscoveryBannerMale = null;
    target.mFragmentDiscoveryContainer = null;
    target.store_entrance_grid_male = null;
  }
}
