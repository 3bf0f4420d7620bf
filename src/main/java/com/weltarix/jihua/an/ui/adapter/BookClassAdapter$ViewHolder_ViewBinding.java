/*
 * Connects a category row to BookClassAdapter.ViewHolder. It stores the tv_class text view on the
 * holder and puts a click listener on item_layout that calls the holder's OnClick. unbind clears
 * the field, removes that listener and drops both references, and a second call throws.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class BookClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookClassAdapter.ViewHolder target;

  private View itemLayoutView;

  @UiThread
  public BookClassAdapter$ViewHolder_ViewBinding(final BookClassAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_layout, "method 'OnClick'");
    itemLayoutView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookClassAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_class = null;

    itemLayoutView.setOnClickListener(null);
    itemLayoutView = null;
  }
}
