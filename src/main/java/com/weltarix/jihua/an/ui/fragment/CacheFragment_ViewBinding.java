/*
 * Connects CacheFragment's annotated fields to views in the fragment's layout and routes clicks on
 * the select-all, delete and cancel views to onViewClicked. The constructor looks up each view by
 * id in source and assigns it to the fragment. It also keeps the three clickable views in its own
 * fields so unbind can detach their listeners. unbind nulls the fragment's view fields and those
 * listeners, and it may run only once per binding.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

public class CacheFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null value marks the binding as released.
   */
  private CacheFragment target;

  private View fragmentNovelAllChooseView;
  private View shelfBookDeleteDelView;
  private View fragmentNovelCancelView;

  @UiThread
  public CacheFragment_ViewBinding(final CacheFragment fragment, View source) {
    target = fragment;

    // The required-view lookups throw when an id is missing from source or the view has the wrong
    // type, and the message names the field.
    fragment.scRecyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'scRecyclerView'", SCRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_novel_allchoose, "field 'fragmentNovelAllChoose' and method 'onViewClicked'");
    fragment.fragmentNovelAllChoose = Utils.castView(view, R.id.fragment_novel_allchoose, "field 'fragmentNovelAllChoose'", TextView.class);
    fragmentNovelAllChooseView = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread's
    // next pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shelf_Book_delete_del, "field 'shelfBookDeleteDel' and method 'onViewClicked'");
    fragment.shelfBookDeleteDel = Utils.castView(view, R.id.shelf_Book_delete_del, "field 'shelfBookDeleteDel'", TextView.class);
    shelfBookDeleteDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_novel_cancle, "field 'fragmentNovelCancel' and method 'onViewClicked'");
    fragment.fragmentNovelCancel = Utils.castView(view, R.id.fragment_novel_cancle, "field 'fragmentNovelCancel'", TextView.class);
    fragmentNovelCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    fragment.llDeleteBtn = Utils.findRequiredViewAsType(source, R.id.shelf_Book_delete_btn, "field 'llDeleteBtn'", LinearLayout.class);
    fragment.fragment_option_noresult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragment_option_noresult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CacheFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scRecyclerView = null;
    target.fragmentNovelAllChoose = null;
    target.shelfBookDeleteDel = null;
    target.fragmentNovelCancel = null;
    target.llDeleteBtn = null;
    target.fragment_option_noresult = null;

    // Listeners are detached so these views no longer call back into the released fragment.
    fragmentNovelAllChooseView.setOnClickListener(null);
    fragmentNovelAllChooseView = null;
    shelfBookDeleteDelView.setOnClickListener(null);
    shelfBookDeleteDelView = null;
    fragmentNovelCancelView.setOnClickListener(null);
    fragmentNovelCancelView = null;
  }
}
