/*
 * Binds the seven view fields of BookStoareDateHorizontalListViewAdapter.ViewHolder from a row
 * view by id, and clears them again on unbind. All the lookups happen in the constructor, and
 * unbind works only once before it throws.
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

public class BookStoareDateHorizontalListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; set to null once unbind has run.
   */
  private BookStoareDateHorizontalListViewAdapter.ViewHolder target;

  @UiThread
  public BookStoareDateHorizontalListViewAdapter$ViewHolder_ViewBinding(
      BookStoareDateHorizontalListViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so the row layout
    // must define all seven ids.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_store_label_male_horizontal_img, "field 'imageView'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_store_label_male_horizontal_name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.item_store_label_male_horizontal_description, "field 'description'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.item_store_label_male_horizontal_author, "field 'author'", TextView.class);
    target.item_store_label_male_horizontal_tag = Utils.findRequiredViewAsType(source, R.id.item_store_label_male_horizontal_tag, "field 'item_store_label_male_horizontal_tag'", TextView.class);
    target.item_store_label_male_vertical_layout = Utils.findRequiredViewAsType(source, R.id.item_store_label_male_vertical_layout, "field 'item_store_label_male_vertical_layout'", LinearLayout.class);
    target.item_layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target field is nulled before the views are cleared, so a second unbind fails the check
    // instead of clearing twice.
    BookStoareDateHorizontalListViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.name = null;
    target.description = null;
    target.author = null;
    target.item_store_label_male_horizontal_tag = null;
    target.item_store_label_male_vertical_layout = null;
    target.item_layout = null;
  }
}
