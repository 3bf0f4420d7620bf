/*
 * Binding class for RankAdapter.ViewHolder in the ButterKnife pattern. The constructor finds the
 * name, description and three cover views in the row and stores them in the holder. unbind clears
 * them, and it may be called only once.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.weltarix.jihua.an.R;

public class RankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RankAdapter.ViewHolder target;

  @UiThread
  public RankAdapter$ViewHolder_ViewBinding(RankAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // message names the field, here 'name'.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_rank_name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.item_rank_description, "field 'description'", TextView.class);
    target.cover1 = Utils.findRequiredViewAsType(source, R.id.item_rank_cover1, "field 'cover1'", ImageView.class);
    target.cover2 = Utils.findRequiredViewAsType(source, R.id.item_rank_cover2, "field 'cover2'", ImageView.class);
    target.cover3 = Utils.findRequiredViewAsType(source, R.id.item_rank_cover3, "field 'cover3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the holder is released even though its own
    // fields are nulled afterwards.
    this.target = null;

    target.name = null;
    target.description = null;
    target.cover1 = null;
    target.cover2 = null;
    target.cover3 = null;
  }
}
