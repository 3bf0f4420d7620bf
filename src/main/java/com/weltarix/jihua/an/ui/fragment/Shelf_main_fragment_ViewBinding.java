/*
 * Binds Shelf_main_fragment to its inflated view. The pager and tab strip are looked up and
 * type-checked, and the three header icons also get debouncing listeners that forward taps to the
 * fragment's onClick, where the view id picks the action. The icons are kept in this binding's own
 * fields so unbind can detach their listeners. Unbind nulls the fragment fields first and works
 * only once.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class Shelf_main_fragment_ViewBinding implements Unbinder {
  private Shelf_main_fragment target;

  /**
   * This and the two fields below are held only for unbind. Each references a view that received a
   * listener in the constructor.
   */
  private View viewSearchFuli;

  private View viewReadHistory;

  private View viewSearchImg;

  @UiThread
  public Shelf_main_fragment_ViewBinding(final Shelf_main_fragment target, View source) {
    this.target = target;

    View view;
    // The pager and tab strip are looked up before the icons. A missing or wrongly typed view
    // throws, naming the field in the message.
    target.fragmentPubicMainViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_pubic_main_ViewPager, "field 'fragmentPubicMainViewPager'", ViewPager.class);
    target.fragment_store_XTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_XTabLayout, "field 'fragment_store_XTabLayout'", SmartTabLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_store_search_fuli, "field 'fragment_store_search_fuli' and method 'onClick'");
    target.fragment_store_search_fuli = Utils.castView(view, R.id.fragment_store_search_fuli, "field 'fragment_store_search_fuli'", ImageView.class);
    viewSearchFuli = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, and passes the tapped view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_store_search_readHistory, "field 'fragment_store_search_readHistory' and method 'onClick'");
    target.fragment_store_search_readHistory = Utils.castView(view, R.id.fragment_store_search_readHistory, "field 'fragment_store_search_readHistory'", ImageView.class);
    viewReadHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The lookup uses the id ending in 1 while the field name lacks it, and onClick switches on
    // that same id.
    view = Utils.findRequiredView(source, R.id.fragment_store_search_img1, "field 'fragment_store_search_img' and method 'onClick'");
    target.fragment_store_search_img = Utils.castView(view, R.id.fragment_store_search_img1, "field 'fragment_store_search_img'", ImageView.class);
    viewSearchImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Shelf_main_fragment target = this.target;
    // A repeated unbind throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentPubicMainViewPager = null;
    target.fragment_store_XTabLayout = null;
    target.fragment_store_search_fuli = null;
    target.fragment_store_search_readHistory = null;
    target.fragment_store_search_img = null;

    // Removing the listeners drops the reference to the fragment that each one captured.
    viewSearchFuli.setOnClickListener(null);
    viewSearchFuli = null;
    viewReadHistory.setOnClickListener(null);
    viewReadHistory = null;
    viewSearchImg.setOnClickListener(null);
    viewSearchImg = null;
  }
}
