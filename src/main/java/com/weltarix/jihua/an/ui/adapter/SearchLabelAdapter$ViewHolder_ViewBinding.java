/*
 * Binding class for SearchLabelAdapter.ViewHolder in the ButterKnife pattern. It assigns the
 * result text view to the holder and clears it once on unbind.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.weltarix.jihua.an.R;

public class SearchLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchLabelAdapter.ViewHolder target;

  @UiThread
  public SearchLabelAdapter$ViewHolder_ViewBinding(SearchLabelAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming field 'text', when item_search_label_result_text is missing or is not a
    // TextView.
    target.text = Utils.findRequiredViewAsType(source, R.id.item_search_label_result_text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLabelAdapter.ViewHolder target = this.target;
    // A second call to unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
