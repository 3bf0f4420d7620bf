/*
 * Wires the nine view fields of FeaturedAdapter.ViewHolder to views found by id inside one
 * inflated item view, and later releases them. The constructor fills every field once. Unbind
 * clears the same fields and works only once per binding, because it forgets the holder before
 * clearing.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.AdaptionGridViewNoMargin;

public class FeaturedAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. Unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private FeaturedAdapter.ViewHolder target;

  /**
   * Must run on the main thread, since it reads the view tree of the item view passed as source.
   */
  @UiThread
  public FeaturedAdapter$ViewHolder_ViewBinding(FeaturedAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. The quoted
    // text names the field in the exception raised when the view is missing or has another type,
    // so a layout that lacks any of these ids fails here rather than on first use.
    target.fragmentStoreGridview3Text = Utils.findRequiredViewAsType(source, R.id.fragment_store_gridview3_text, "field 'fragmentStoreGridview3Text'", TextView.class);
    target.fragment_store_HorizontalListView = Utils.findRequiredViewAsType(source, R.id.fragment_store_HorizontalListView, "field 'fragment_store_HorizontalListView'", RecyclerView.class);
    target.fragmentStoreGridview3Subtitle = Utils.findRequiredViewAsType(source, R.id.fragment_store_gridview3_subtitle, "field 'fragmentStoreGridview3Subtitle'", TextView.class);
    target.fragmentStoreGridview3Right = Utils.findRequiredViewAsType(source, R.id.fragment_store_gridview3_right, "field 'fragmentStoreGridview3Right'", TextView.class);
    target.fragmentStoreGridview3GridviewFore = Utils.findRequiredViewAsType(source, R.id.fragment_store_gridview3_gridview_fore, "field 'fragmentStoreGridview3GridviewFore'", AdaptionGridViewNoMargin.class);
    target.fragmentStoreGridview3GridviewFirst = Utils.findRequiredViewAsType(source, R.id.fragment_store_gridview3_gridview_first, "field 'fragmentStoreGridview3GridviewFirst'", AdaptionGridViewNoMargin.class);
    target.fragmentStoreGridview1More = Utils.findRequiredViewAsType(source, R.id.fragment_store_gridview1_more, "field 'fragmentStoreGridview1More'", RelativeLayout.class);
    target.itemBook_stoare_lable_image = Utils.findRequiredViewAsType(source, R.id.itemBook_stoare_lable_image, "field 'itemBook_stoare_lable_image'", ImageView.class);
    target.item_featured_layout = Utils.findRequiredViewAsType(source, R.id.item_featured_layout, "field 'item_featured_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedAdapter.ViewHolder target = this.target;
    // A second call finds null here and throws, so unbinding is one-shot for each binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be garbage collected even while the holder object
    // itself stays reachable.
    target.fragmentStoreGridview3Text = null;
    target.fragment_store_HorizontalListView = null;
    target.fragmentStoreGridview3Subtitle = null;
    target.fragmentStoreGridview3Right = null;
    target.fragmentStoreGridview3GridviewFore = null;
    target.fragmentStoreGridview3GridviewFirst = null;
    target.fragmentStoreGridview1More = null;
    target.itemBook_stoare_lable_image = null;
    target.item_featured_layout = null;
  }
}
