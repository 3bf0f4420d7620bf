/*
 * Connects a shelf fragment to its inflated view. It stores ten views in the fragment's fields and
 * gives six of them a debouncing click listener, and each listener forwards the tap to the
 * fragment's onViewClicked. Each clickable view is also kept in a private field of this binding,
 * so unbind can detach exactly those listeners after nulling the fragment fields. The constructor
 * runs on the UI thread once the view exists, and unbind may follow only once.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

public class ShelfFragment_ViewBinding implements Unbinder {
  private ShelfFragment target;

  /**
   * This and the five fields below are held only so unbind can remove the listeners. They are set
   * in the constructor and cleared in unbind.
   */
  private View viewAllChoose;

  private View viewDeleteDel;

  private View viewCancle;

  private View viewSearchFuli;

  private View viewReadHistory;

  private View viewSearchImg;

  @UiThread
  public ShelfFragment_ViewBinding(final ShelfFragment target, View source) {
    this.target = target;

    // The variable is reused for each clickable lookup. findRequiredView fetches the raw view,
    // castView checks its type and puts the field name in any error, and that same view then
    // receives the listener.
    View view;
    target.publicRecycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'publicRecycleview'", SCRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_novel_allchoose, "field 'fragmentNovelAllchoose' and method 'onViewClicked'");
    target.fragmentNovelAllchoose = Utils.castView(view, R.id.fragment_novel_allchoose, "field 'fragmentNovelAllchoose'", TextView.class);
    viewAllChoose = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // handled, then calls doClick. All six listeners pass the tapped view, so onViewClicked can
    // tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shelf_Book_delete_del, "field 'shelfBookDeleteDel' and method 'onViewClicked'");
    target.shelfBookDeleteDel = Utils.castView(view, R.id.shelf_Book_delete_del, "field 'shelfBookDeleteDel'", TextView.class);
    viewDeleteDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_novel_cancle, "field 'fragmentNovelCancle' and method 'onViewClicked'");
    target.fragmentNovelCancle = Utils.castView(view, R.id.fragment_novel_cancle, "field 'fragmentNovelCancle'", TextView.class);
    viewCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The delete-button row and the header are bound without listeners, so taps on them never
    // reach onViewClicked.
    target.shelfBookDeleteBtn = Utils.findRequiredViewAsType(source, R.id.shelf_Book_delete_btn, "field 'shelfBookDeleteBtn'", LinearLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_store_search_fuli, "field 'fragment_store_search_fuli' and method 'onViewClicked'");
    target.fragment_store_search_fuli = Utils.castView(view, R.id.fragment_store_search_fuli, "field 'fragment_store_search_fuli'", ImageView.class);
    viewSearchFuli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_store_search_readHistory, "field 'fragment_store_search_readHistory' and method 'onViewClicked'");
    target.fragment_store_search_readHistory = Utils.castView(view, R.id.fragment_store_search_readHistory, "field 'fragment_store_search_readHistory'", ImageView.class);
    viewReadHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view is kept as a plain View with no cast, so any view type under this id is accepted.
    target.fragment_store_manorwoman = Utils.findRequiredView(source, R.id.fragment_store_manorwoman, "field 'fragment_store_manorwoman'");
    // The id ends in 1 but the field name does not. The lookup uses the id, and the error text
    // uses the field name.
    view = Utils.findRequiredView(source, R.id.fragment_store_search_img1, "field 'fragment_store_search_img' and method 'onViewClicked'");
    target.fragment_store_search_img = Utils.castView(view, R.id.fragment_store_search_img1, "field 'fragment_store_search_img'", ImageView.class);
    viewSearchImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfFragment target = this.target;
    // Clearing target first makes a second call throw here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicRecycleview = null;
    target.fragmentNovelAllchoose = null;
    target.shelfBookDeleteDel = null;
    target.fragmentNovelCancle = null;
    target.shelfBookDeleteBtn = null;
    target.head = null;
    target.fragment_store_search_fuli = null;
    target.fragment_store_search_readHistory = null;
    target.fragment_store_manorwoman = null;
    target.fragment_store_search_img = null;

    // Each listener captures the fragment, so detaching the listeners stops these views from
    // calling into it after unbind.
    viewAllChoose.setOnClickListener(null);
    viewAllChoose = null;
    viewDeleteDel.setOnClickListener(null);
    viewDeleteDel = null;
    viewCancle.setOnClickListener(null);
    viewCancle = null;
    viewSearchFuli.setOnClickListener(null);
    viewSearchFuli = null;
    viewReadHistory.setOnClickListener(null);
    viewReadHistory = null;
    viewSearchImg.setOnClickListener(null);
    viewSearchImg = null;
  }
}
