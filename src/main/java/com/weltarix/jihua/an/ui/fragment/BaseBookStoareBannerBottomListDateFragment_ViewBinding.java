/*
 * Butter Knife binding for BaseBookStoareBannerBottomListDateFragment. The constructor looks up
 * three views in source by id and assigns them to the fragment's fields, and unbind sets those
 * fields back to null.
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

/**
 * Binds the list, the empty view and its text of the fragment's @BindView fields (the generated
 * binding was not among the sources).
 */
public class BaseBookStoareBannerBottomListDateFragment_ViewBinding implements Unbinder {
  private BaseBookStoareBannerBottomListDateFragment target;

  @UiThread
  public BaseBookStoareBannerBottomListDateFragment_ViewBinding(BaseBookStoareBannerBottomListDateFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field given here, when the id is missing or the view has
    // another type.
    target.fragment_option_noresult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragment_option_noresult'", LinearLayout.class);
    target.fragment_option_noresult_text = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'fragment_option_noresult_text'", TextView.class);
    target.public_recycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'public_recycleview'", SCRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseBookStoareBannerBottomListDateFragment target = this.target;
    // unbind works once; the second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_option_noresult = null;
    target.fragment_option_noresult_text = null;
    target.public_recycleview = null;
  }
}
