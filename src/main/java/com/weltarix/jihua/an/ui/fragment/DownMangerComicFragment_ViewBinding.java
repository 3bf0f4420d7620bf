/*
 * Connects three views from a fragment's inflated layout to that fragment's fields, and later
 * releases them. The constructor looks up each id under the source view with Butter Knife's
 * findRequiredViewAsType, which throws if a view is absent or of another class. unbind drops the
 * stored target before nulling the fields, so it works only once.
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

public class DownMangerComicFragment_ViewBinding implements Unbinder {
  private DownMangerComicFragment target;

  @UiThread
  public DownMangerComicFragment_ViewBinding(DownMangerComicFragment target, View source) {
    this.target = target;

    target.mFragmentBookshelfGoShelf = Utils.findRequiredViewAsType(source, R.id.fragment_Bookshelf_go_shelf, "field 'mFragmentBookshelfGoShelf'", Button.class);
    target.mFragmentBookshelfNoresult = Utils.findRequiredViewAsType(source, R.id.mFragmentBookshelfNoresult, "field 'mFragmentBookshelfNoresult'", LinearLayout.class);
    target.mActivityDownmangerList = Utils.findRequiredViewAsType(source, R.id.mActivityDownmangerList, "field 'mActivityDownmangerList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownMangerComicFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragmentBookshelfGoShelf = null;
    target.mFragmentBookshelfNoresult = null;
    target.mActivityDownmangerList = null;
  }
}
