/*
 * Binds DownMangerAudioFragment's go-to-shelf button, empty-result container and download list
 * from its root view by id. unbind() drops those references. It clears its own target first, so a
 * second call throws.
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

public class DownMangerAudioFragment_ViewBinding implements Unbinder {
  private DownMangerAudioFragment target;

  @UiThread
  public DownMangerAudioFragment_ViewBinding(DownMangerAudioFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails the binding with a
    // message naming the field.
    target.mFragmentBookshelfGoShelf = Utils.findRequiredViewAsType(source, R.id.fragment_Bookshelf_go_shelf, "field 'mFragmentBookshelfGoShelf'", Button.class);
    target.mFragmentBookshelfNoresult = Utils.findRequiredViewAsType(source, R.id.mFragmentBookshelfNoresult, "field 'mFragmentBookshelfNoresult'", LinearLayout.class);
    target.mActivityDownmangerList = Utils.findRequiredViewAsType(source, R.id.mActivityDownmangerList, "field 'mActivityDownmangerList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownMangerAudioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed views be collected while the fragment object lives on.
    target.mFragmentBookshelfGoShelf = null;
    target.mFragmentBookshelfNoresult = null;
    target.mActivityDownmangerList = null;
  }
}
