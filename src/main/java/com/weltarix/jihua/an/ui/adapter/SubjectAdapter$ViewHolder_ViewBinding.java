/*
 * Binds the six row views of a SubjectAdapter.ViewHolder and later releases them. The constructor
 * looks up each view in the row by its resource id, casts it and stores it in the holder's field.
 * unbind sets those fields back to null. The holder reference is kept only between the two calls,
 * so each binding can be unbound once.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.RoundImageView;

public class SubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubjectAdapter.ViewHolder target;

  @UiThread
  public SubjectAdapter$ViewHolder_ViewBinding(SubjectAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field when the id is missing from the row or
    // the view has another type. A changed row layout therefore fails at bind time instead of
    // leaving a null field.
    target.item_subject_img = Utils.findRequiredViewAsType(source, R.id.item_subject_img, "field 'item_subject_img'", RoundImageView.class);
    target.item_subject_title = Utils.findRequiredViewAsType(source, R.id.item_subject_title, "field 'item_subject_title'", TextView.class);
    target.item_subject_content = Utils.findRequiredViewAsType(source, R.id.item_subject_content, "field 'item_subject_content'", TextView.class);
    target.item_subject_author = Utils.findRequiredViewAsType(source, R.id.item_subject_author, "field 'item_subject_author'", TextView.class);
    target.item_subject_tag = Utils.findRequiredViewAsType(source, R.id.item_subject_tag, "field 'item_subject_tag'", TextView.class);
    target.item_subject_layout = Utils.findRequiredViewAsType(source, R.id.item_subject_layout, "field 'item_subject_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call hit the exception above.
    this.target = null;

    target.item_subject_img = null;
    target.item_subject_title = null;
    target.item_subject_content = null;
    target.item_subject_author = null;
    target.item_subject_tag = null;
    target.item_subject_layout = null;
  }
}
