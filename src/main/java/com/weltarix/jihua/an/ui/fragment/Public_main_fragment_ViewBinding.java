/*
 * Wires the fragment's annotated views and its click handler. The constructor looks up each
 * required view in source, stores it in the matching field of the fragment, and gives each of the
 * three image buttons a debouncing listener that forwards to onClick. The three click views are
 * also kept here, so unbind can detach their listeners after clearing the fragment's fields.
 * unbind works once; a second call throws IllegalStateException.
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

public class Public_main_fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private Public_main_fragment target;

  private View fuliClickView;

  private View readHistoryClickView;

  private View searchClickView;

  @UiThread
  public Public_main_fragment_ViewBinding(final Public_main_fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // description names the field in that error.
    target.fragmentPubicMainViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_pubic_main_ViewPager, "field 'fragmentPubicMainViewPager'", ViewPager.class);
    target.fragment_store_XTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_XTabLayout, "field 'fragment_store_XTabLayout'", SmartTabLayout.class);
    // The view is looked up once and serves both the field assignment and the click listener.
    view = Utils.findRequiredView(source, R.id.fragment_store_search_fuli, "field 'fragment_store_search_fuli' and method 'onClick'");
    target.fragment_store_search_fuli = Utils.castView(view, R.id.fragment_store_search_fuli, "field 'fragment_store_search_fuli'", ImageView.class);
    fuliClickView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so quick repeat taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_store_search_readHistory, "field 'fragment_store_search_readHistory' and method 'onClick'");
    target.fragment_store_search_readHistory = Utils.castView(view, R.id.fragment_store_search_readHistory, "field 'fragment_store_search_readHistory'", ImageView.class);
    readHistoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_store_search_img1, "field 'fragment_store_search_img' and method 'onClick'");
    target.fragment_store_search_img = Utils.castView(view, R.id.fragment_store_search_img1, "field 'fragment_store_search_img'", ImageView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Public_main_fragment target = this.target;
    // Reading target into a local before nulling the field lets the fields below still be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentPubicMainViewPager = null;
    target.fragment_store_XTabLayout = null;
    target.fragment_store_search_fuli = null;
    target.fragment_store_search_readHistory = null;
    target.fragment_store_search_img = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which capture
    // the fragment.
    fuliClickView.setOnClickListener(null);
    fuliClickView = null;
    readHistoryClickView.setOnClickListener(null);
    readHistoryClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
