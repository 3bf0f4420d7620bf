/*
 * Wires the views of one OptionRecyclerViewAdapterUpdate card to its ViewHolder, and later clears
 * them. The ViewHolder constructor passes itself and the inflated item view here. The constructor
 * copies each required view into a holder field, and unbind nulls the same fields so the holder no
 * longer references the views.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.MyTextView;

public class OptionRecyclerViewAdapterUpdate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private OptionRecyclerViewAdapterUpdate.ViewHolder target;

  @UiThread
  public OptionRecyclerViewAdapterUpdate$ViewHolder_ViewBinding(
      OptionRecyclerViewAdapterUpdate.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source by ID and casts the view to the given class. A missing view or a
    // wrong type makes ButterKnife throw, with the quoted field description in the message, so the
    // item layout must contain all eight IDs.
    target.item_store_label_male_vertical_layout = Utils.findRequiredViewAsType(source, R.id.item_store_label_male_vertical_layout, "field 'item_store_label_male_vertical_layout'", LinearLayout.class);
    target.item_store_label_male_horizontal_img = Utils.findRequiredViewAsType(source, R.id.item_store_label_male_horizontal_img, "field 'item_store_label_male_horizontal_img'", ImageView.class);
    target.item_store_label_male_horizontal_name = Utils.findRequiredViewAsType(source, R.id.item_store_label_male_horizontal_name, "field 'item_store_label_male_horizontal_name'", TextView.class);
    target.item_store_label_male_horizontal_flag = Utils.findRequiredViewAsType(source, R.id.item_store_label_male_horizontal_flag, "field 'item_store_label_male_horizontal_flag'", MyTextView.class);
    target.item_store_label_male_horizontal_description = Utils.findRequiredViewAsType(source, R.id.item_store_label_male_horizontal_description, "field 'item_store_label_male_horizontal_description'", TextView.class);
    target.item_store_label_male_horizontal_author = Utils.findRequiredViewAsType(source, R.id.item_store_label_male_horizontal_author, "field 'item_store_label_male_horizontal_author'", TextView.class);
    target.tvTagOne = Utils.findRequiredViewAsType(source, R.id.tv_tag_one, "field 'tvTagOne'", TextView.class);
    target.tvTagTwo = Utils.findRequiredViewAsType(source, R.id.tv_tag_two, "field 'tvTagTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionRecyclerViewAdapterUpdate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeat call fails the check above.
    this.target = null;

    target.item_store_label_male_vertical_layout = null;
    target.item_store_label_male_horizontal_img = null;
    target.item_store_label_male_horizontal_name = null;
    target.item_store_label_male_horizontal_flag = null;
    target.item_store_label_male_horizontal_description = null;
    target.item_store_label_male_horizontal_author = null;
    target.tvTagOne = null;
    target.tvTagTwo = null;
  }
}
