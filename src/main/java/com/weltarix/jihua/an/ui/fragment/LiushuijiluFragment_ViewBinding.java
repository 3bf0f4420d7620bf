/*
 * Copies three views from a fragment's inflated layout into fields of LiushuijiluFragment and
 * later clears them again. The constructor looks up the recycler view, the empty-state text and
 * the empty-state container by id. Butter Knife's findRequiredViewAsType throws if an id is absent
 * or the view has another type, so the layout must hold all three. unbind works only once: it
 * nulls its own target before clearing the fields, so a second call throws "Bindings already
 * cleared."
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

public class LiushuijiluFragment_ViewBinding implements Unbinder {
  private LiushuijiluFragment target;

  @UiThread
  public LiushuijiluFragment_ViewBinding(LiushuijiluFragment target, View source) {
    this.target = target;

    target.mPublicRecycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'mPublicRecycleview'", SCRecyclerView.class);
    target.mFragmentOptionNoresultText = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'mFragmentOptionNoresultText'", TextView.class);
    target.mFragmentOptionNoresult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'mFragmentOptionNoresult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiushuijiluFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPublicRecycleview = null;
    target.mFragmentOptionNoresultText = null;
    target.mFragmentOptionNoresult = null;
  }
}
