/*
 * Looks up the list view, the no-result text and the no-result container by id and assigns them to
 * the fragment's fields. unbind sets those fields back to null. It works only once; a second call
 * throws IllegalStateException.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class RankIndexFragment_ViewBinding implements Unbinder {
  private RankIndexFragment target;

  @UiThread
  public RankIndexFragment_ViewBinding(RankIndexFragment target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing from source or the view has another type.
    target.mFragmentRankindexListview = Utils.findRequiredViewAsType(source, R.id.fragment_rankindex_listview, "field 'mFragmentRankindexListview'", ListView.class);
    target.mFragmentOptionNoresultText = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'mFragmentOptionNoresultText'", TextView.class);
    target.mFragmentOptionNoresult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'mFragmentOptionNoresult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released, so a second unbind is caught by the
    // check above.
    this.target = null;

    target.mFragmentRankindexListview = null;
    target.mFragmentOptionNoresultText = null;
    target.mFragmentOptionNoresult = null;
  }
}
