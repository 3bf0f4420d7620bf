/*
 * Butter Knife binding for AuthorProductFragment. The constructor looks up four views in source by
 * id and assigns them to the fragment's fields; unbind clears the same fields so the fragment no
 * longer refers to its views.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

/**
 * Binds the works list and its empty view of the fragment's @BindView fields (the generated
 * binding was not among the sources).
 */
public class AuthorProductFragment_ViewBinding implements Unbinder {
  private AuthorProductFragment target;

  @UiThread
  public AuthorProductFragment_ViewBinding(AuthorProductFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type; the string names the field in that error.
    target.publicRecycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'publicRecycleview'", SCRecyclerView.class);
    target.ivNoResultBg = Utils.findRequiredViewAsType(source, R.id.iv_no_result_bg, "field 'ivNoResultBg'", ImageView.class);
    target.fragmentOptionNoresultText = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'fragmentOptionNoresultText'", TextView.class);
    target.fragmentOptionNoresult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragmentOptionNoresult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorProductFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicRecycleview = null;
    target.ivNoResultBg = null;
    target.fragmentOptionNoresultText = null;
    target.fragmentOptionNoresult = null;
  }
}
