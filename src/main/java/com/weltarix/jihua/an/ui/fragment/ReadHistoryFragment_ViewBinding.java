/*
 * ButterKnife binding for ReadHistoryFragment. The constructor looks up four views by id in the
 * given root and assigns them to the fragment's @BindView fields. findRequiredViewAsType throws if
 * a view is missing or has the wrong type. unbind nulls the same fields and releases the target.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

public class ReadHistoryFragment_ViewBinding implements Unbinder {
  private ReadHistoryFragment target;

  @UiThread
  public ReadHistoryFragment_ViewBinding(ReadHistoryFragment target, View source) {
    this.target = target;

    target.mFragmentReadhistoryReadhistory = Utils.findRequiredViewAsType(source, R.id.fragment_readhistory_readhistory, "field 'mFragmentReadhistoryReadhistory'", SCRecyclerView.class);
    target.mFragmentBookshelfText = Utils.findRequiredViewAsType(source, R.id.fragment_Bookshelf_text, "field 'mFragmentBookshelfText'", TextView.class);
    target.mFragmentBookshelfGoShelf = Utils.findRequiredViewAsType(source, R.id.fragment_Bookshelf_go_shelf, "field 'mFragmentBookshelfGoShelf'", Button.class);
    target.mFragmentReadhistoryPop = Utils.findRequiredViewAsType(source, R.id.fragment_readhistory_pop, "field 'mFragmentReadhistoryPop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadHistoryFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragmentReadhistoryReadhistory = null;
    target.mFragmentBookshelfText = null;
    target.mFragmentBookshelfGoShelf = null;
    target.mFragmentReadhistoryPop = null;
  }
}
