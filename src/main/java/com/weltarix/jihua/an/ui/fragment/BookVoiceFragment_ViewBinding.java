/*
 * Butter Knife binding for BookVoiceFragment: the constructor finds the list view by id and
 * assigns it to mPublicRecycleview, which unbind clears.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

public class BookVoiceFragment_ViewBinding implements Unbinder {
  private BookVoiceFragment target;

  @UiThread
  public BookVoiceFragment_ViewBinding(BookVoiceFragment target, View source) {
    this.target = target;

    target.mPublicRecycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'mPublicRecycleview'", SCRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookVoiceFragment target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPublicRecycleview = null;
  }
}
