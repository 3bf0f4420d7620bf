/*
 * Binds the seven view fields of the list adapter's ViewHolder to children of one row view, and
 * releases them again. The constructor looks up each id in the source view and stores the match on
 * the target. It also keeps the target so that unbind can later null every field. Each binder can
 * be unbound only once, because the stored target doubles as the "still bound" flag.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class BookStoareDateVerticalListviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; it is set to null on the first unbind, which marks the
   * bindings as cleared.
   */
  private BookStoareDateVerticalListviewAdapter.ViewHolder target;

  @UiThread
  public BookStoareDateVerticalListviewAdapter$ViewHolder_ViewBinding(
      BookStoareDateVerticalListviewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or the view has a different class,
    // so an id removed from the layout surfaces here and not as a later null field.
    target.shelfitem_img_container = Utils.findRequiredViewAsType(source, R.id.shelfitem_img_container, "field 'shelfitem_img_container'", FrameLayout.class);
    target.mItemStoreLabelMaleVerticalImg = Utils.findRequiredViewAsType(source, R.id.item_store_label_male_vertical_img, "field 'mItemStoreLabelMaleVerticalImg'", ImageView.class);
    target.mItemStoreLabelMaleVerticalText = Utils.findRequiredViewAsType(source, R.id.item_store_label_male_vertical_text, "field 'mItemStoreLabelMaleVerticalText'", TextView.class);
    target.mItemStoreLabelMaleVerticalText2 = Utils.findRequiredViewAsType(source, R.id.item_store_label_male_vertical_text2, "field 'mItemStoreLabelMaleVerticalText2'", TextView.class);
    target.mItemStoreLabelMaleVerticalLayout = Utils.findRequiredViewAsType(source, R.id.item_store_label_male_vertical_layout, "field 'mItemStoreLabelMaleVerticalLayout'", LinearLayout.class);
    target.item_store_label_comic_flag_text = Utils.findRequiredViewAsType(source, R.id.item_store_label_comic_flag_text, "field 'item_store_label_comic_flag_text'", TextView.class);
    // The flag layout field is a plain View, so it is looked up without a type cast.
    target.item_store_label_comic_flag_layout = Utils.findRequiredView(source, R.id.item_store_label_comic_flag_layout, "field 'item_store_label_comic_flag_layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BookStoareDateVerticalListviewAdapter.ViewHolder target = this.target;
    // A second unbind, or any unbind after the first, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields are cleared, so a failure partway still
    // leaves the binder marked as unbound.
    this.target = null;

    target.shelfitem_img_container = null;
    target.mItemStoreLabelMaleVerticalImg = null;
    target.mItemStoreLabelMaleVerticalText = null;
    target.mItemStoreLabelMaleVerticalText2 = null;
    target.mItemStoreLabelMaleVerticalLayout = null;
    target.item_store_label_comic_flag_text = null;
    target.item_store_label_comic_flag_layout = null;
  }
}
