/*
 * Binding class for SearchArrayAdapter.ViewHolder in the ButterKnife pattern. It assigns the row's
 * text view to the holder and clears it once on unbind.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.weltarix.jihua.an.R;

public class SearchArrayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchArrayAdapter.ViewHolder target;

  @UiThread
  public SearchArrayAdapter$ViewHolder_ViewBinding(SearchArrayAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming field 'text', when item_search_array_text is missing or is not a TextView.
    target.text = Utils.findRequiredViewAsType(source, R.id.item_search_array_text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchArrayAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
