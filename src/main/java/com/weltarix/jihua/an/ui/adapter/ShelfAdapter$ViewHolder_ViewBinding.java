/*
 * Holds the generated ButterKnife binding for the shelf ViewHolder. The constructor looks up each
 * view of an inflated shelf item by its resource id and stores it into the holder's
 * package-private fields. unbind() later detaches the holder and sets those same fields back to
 * null. The binding must be constructed before unbind(), and unbind() can succeed only once,
 * because the first call clears the stored target.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.RoundImageView;

public class ShelfAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShelfAdapter.ViewHolder target;

  @UiThread
  public ShelfAdapter$ViewHolder_ViewBinding(ShelfAdapter.ViewHolder target, View source) {
    // The target is kept so that unbind() can reach the same holder later. The lookups below each
    // fail with an exception if the id is missing from the source view or the view has a different
    // type, and the quoted field name is used in that error message.
    this.target = target;

    target.shelfitem_check = Utils.findRequiredViewAsType(source, R.id.shelfitem_check, "field 'shelfitem_check'", CheckBox.class);
    target.shelfitem_img = Utils.findRequiredViewAsType(source, R.id.shelfitem_img, "field 'shelfitem_img'", RoundImageView.class);
    target.shelfitem_top_newchapter = Utils.findRequiredViewAsType(source, R.id.shelfitem_top_newchapter, "field 'shelfitem_top_newchapter'", TextView.class);
    target.shelfitem_check_container = Utils.findRequiredViewAsType(source, R.id.shelfitem_check_container, "field 'shelfitem_check_container'", RelativeLayout.class);
    target.listview_item_nover_add_image = Utils.findRequiredViewAsType(source, R.id.listview_item_nover_add_image, "field 'listview_item_nover_add_image'", ImageView.class);
    target.listview_item_nover_add_layout = Utils.findRequiredViewAsType(source, R.id.listview_item_nover_add_layout, "field 'listview_item_nover_add_layout'", RelativeLayout.class);
    // The view id item_book_name fills the field shelfitem_title, so the id and the field name
    // differ here.
    target.shelfitem_title = Utils.findRequiredViewAsType(source, R.id.item_book_name, "field 'shelfitem_title'", TextView.class);
    target.item_chapter_time = Utils.findRequiredViewAsType(source, R.id.item_chapter_time, "field 'item_chapter_time'", TextView.class);
    target.item_chapter_title = Utils.findRequiredViewAsType(source, R.id.item_chapter_title, "field 'item_chapter_title'", TextView.class);
    target.item_new_shelf_layout = Utils.findRequiredViewAsType(source, R.id.item_new_shelf_layout, "field 'item_new_shelf_layout'", LinearLayout.class);
    target.item_new_shelf_tv = Utils.findRequiredViewAsType(source, R.id.item_new_shelf_tv, "field 'item_new_shelf_tv'", TextView.class);
    target.update = Utils.findRequiredViewAsType(source, R.id.update, "field 'update'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local and nulling the member before clearing the fields makes a
    // second call hit the null check and throw instead of silently clearing again.
    ShelfAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shelfitem_check = null;
    target.shelfitem_img = null;
    target.shelfitem_top_newchapter = null;
    target.shelfitem_check_container = null;
    target.listview_item_nover_add_image = null;
    target.listview_item_nover_add_layout = null;
    target.shelfitem_title = null;
    target.item_chapter_time = null;
    target.item_chapter_title = null;
    target.item_new_shelf_layout = null;
    target.item_new_shelf_tv = null;
    target.update = null;
  }
}
