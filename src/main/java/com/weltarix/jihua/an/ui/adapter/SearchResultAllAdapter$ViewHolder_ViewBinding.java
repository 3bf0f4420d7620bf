/*
 * Wires the views of one search result section row into SearchResultAllAdapter.ViewHolder and
 * routes taps on the "more" row to the holder's OnClick through a debouncing listener. The
 * constructor binds the views and unbind clears them again. Unbind may run only once per binding.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class SearchResultAllAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchResultAllAdapter.ViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View view7f0804e5;

  @UiThread
  public SearchResultAllAdapter$ViewHolder_ViewBinding(final SearchResultAllAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_result = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rv_result'", RecyclerView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    // Looked up once as a plain View so that one reference both fills rl_more and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rl_more' and method 'OnClick'");
    target.rl_more = Utils.castView(view, R.id.rl_more, "field 'rl_more'", RelativeLayout.class);
    view7f0804e5 = view;
    // DebouncingOnClickListener filters out repeated rapid taps, so a burst of taps posts a single
    // tab-open event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAllAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_result = null;
    target.tv_more = null;
    target.rl_more = null;

    view7f0804e5.setOnClickListener(null);
    view7f0804e5 = null;
  }
}
