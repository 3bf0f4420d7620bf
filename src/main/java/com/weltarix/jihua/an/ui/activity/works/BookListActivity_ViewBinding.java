/*
 * Binds BookListActivity's four view fields and the new-works click handler from a root view, and
 * unbind undoes both.
 */
package com.weltarix.jihua.an.ui.activity.works;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

public class BookListActivity_ViewBinding implements Unbinder {
  private BookListActivity target;

  private View btnNewWorksView;

  @UiThread
  public BookListActivity_ViewBinding(BookListActivity target) {
    // Given only the activity, its window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookListActivity_ViewBinding(final BookListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout change
    // fails at bind time.
    target.scBookClass = Utils.findRequiredViewAsType(source, R.id.sc_book_list, "field 'scBookClass'", SCRecyclerView.class);
    target.ll_no_result = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'll_no_result'", LinearLayout.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_other, "field 'rlRight'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_tv, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_new_works, "method 'onClick'");
    // Kept so unbind can still detach the listener after the target's fields are cleared.
    btnNewWorksView = view;
    // The debouncing listener drops a click that arrives right after one already handled, so a
    // double tap opens only one screen.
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
    BookListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scBookClass = null;
    target.ll_no_result = null;
    target.rlRight = null;
    target.tvRight = null;

    btnNewWorksView.setOnClickListener(null);
    btnNewWorksView = null;
  }
}
