/*
 * Binds the grid field of SearchFragmentAudio by looking it up by id in the given root view, and
 * unbind clears both that field and the stored target.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.AdaptionGridViewNoMargin;

public class SearchFragmentAudio_ViewBinding implements Unbinder {
  private SearchFragmentAudio target;

  @UiThread
  public SearchFragmentAudio_ViewBinding(SearchFragmentAudio target, View source) {
    this.target = target;

    target.activity_search_book_grid = Utils.findRequiredViewAsType(source, R.id.activity_search_book_grid, "field 'activity_search_book_grid'", AdaptionGridViewNoMargin.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragmentAudio target = this.target;
    // Because target is nulled below, a second unbind call ends here with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_search_book_grid = null;
  }
}
