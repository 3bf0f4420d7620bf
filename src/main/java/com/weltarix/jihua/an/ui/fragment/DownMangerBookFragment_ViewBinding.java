/*
 * Binds DownMangerBookFragment's go-to-shelf button, empty-result container and download list from
 * its root view. unbind() releases them, and it may run only once after construction.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class DownMangerBookFragment_ViewBinding implements Unbinder {
  private DownMangerBookFragment target;

  @UiThread
  public DownMangerBookFragment_ViewBinding(DownMangerBookFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when a required id is absent or the view
    // has another class.
    target.mFragmentBookshelfGoShelf = Utils.findRequiredViewAsType(source, R.id.fragment_Bookshelf_go_shelf, "field 'mFragmentBookshelfGoShelf'", Button.class);
    target.mFragmentBookshelfNoresult = Utils.findRequiredViewAsType(source, R.id.mFragmentBookshelfNoresult, "field 'mFragmentBookshelfNoresult'", LinearLayout.class);
    target.mActivityDownmangerList = Utils.findRequiredViewAsType(source, R.id.mActivityDownmangerList, "field 'mActivityDownmangerList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownMangerBookFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragmentBookshelfGoShelf = null;
    target.mFragmentBookshelfNoresult = null;
    target.mActivityDownmangerList = null;
  }
}
