/*
 * Attaches the fragment's SCRecyclerView from the root view to fragment_update_book_listview,
 * failing if the id is missing or has another type. unbind clears that field and the stored
 * target, and a second unbind call throws because the target is already null.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

public class UpdateFragment_ViewBinding implements Unbinder {
  private UpdateFragment target;

  @UiThread
  public UpdateFragment_ViewBinding(UpdateFragment target, View source) {
    this.target = target;

    target.fragment_update_book_listview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'fragment_update_book_listview'", SCRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's list field is null, so it must not be used until the next
    // binding.
    target.fragment_update_book_listview = null;
  }
}
