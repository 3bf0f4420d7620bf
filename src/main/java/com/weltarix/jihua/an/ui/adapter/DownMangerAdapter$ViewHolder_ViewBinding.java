/*
 * Binds the eleven views of a download-manager list row onto a DownMangerAdapter.ViewHolder by
 * resource id, and clears them again later. The constructor looks up each id inside the given
 * source view and casts the result to the widget type of the holder field. unbind then nulls those
 * same fields. The two methods must list the same fields, so adding a view to the holder means
 * adding a line to each.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class DownMangerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards marks this binding as already
   * cleared.
   */
  private DownMangerAdapter.ViewHolder target;

  @UiThread
  public DownMangerAdapter$ViewHolder_ViewBinding(DownMangerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and its message names the field string, so a row layout lacking any of these ids fails at
    // bind time rather than on first use.
    target.mItemDowmmangerCover = Utils.findRequiredViewAsType(source, R.id.item_dowmmanger_cover, "field 'mItemDowmmangerCover'", ImageView.class);
    target.mItemDowmmangerName = Utils.findRequiredViewAsType(source, R.id.item_dowmmanger_name, "field 'mItemDowmmangerName'", TextView.class);
    target.mItemDowmmangerOpen = Utils.findRequiredViewAsType(source, R.id.item_dowmmanger_open, "field 'mItemDowmmangerOpen'", TextView.class);
    target.mItemDowmmangerLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.item_dowmmanger_LinearLayout2, "field 'mItemDowmmangerLinearLayout2'", LinearLayout.class);
    target.mItemDowmmangerDelete = Utils.findRequiredViewAsType(source, R.id.item_dowmmanger_delete, "field 'mItemDowmmangerDelete'", TextView.class);
    target.mItemDowmmangerLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.item_dowmmanger_LinearLayout1, "field 'mItemDowmmangerLinearLayout1'", LinearLayout.class);
    target.mItemDowmmangerHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.item_dowmmanger_HorizontalScrollView, "field 'mItemDowmmangerHorizontalScrollView'", HorizontalScrollView.class);
    target.mItemDowmmangerDownoptionTitle = Utils.findRequiredViewAsType(source, R.id.item_dowmmanger_Downoption_title, "field 'mItemDowmmangerDownoptionTitle'", TextView.class);
    target.mItemDowmmangerDownoptionDate = Utils.findRequiredViewAsType(source, R.id.item_dowmmanger_Downoption_date, "field 'mItemDowmmangerDownoptionDate'", TextView.class);
    target.mItemDowmmangerDownoptionSize = Utils.findRequiredViewAsType(source, R.id.item_dowmmanger_Downoption_size, "field 'mItemDowmmangerDownoptionSize'", TextView.class);
    target.mItemDowmmangerDownoptionYixizai = Utils.findRequiredViewAsType(source, R.id.item_dowmmanger_Downoption_yixizai, "field 'mItemDowmmangerDownoptionYixizai'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownMangerAdapter.ViewHolder target = this.target;
    // A second unbind fails fast instead of quietly running the nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row views be released even if the holder object
    // itself stays reachable.
    target.mItemDowmmangerCover = null;
    target.mItemDowmmangerName = null;
    target.mItemDowmmangerOpen = null;
    target.mItemDowmmangerLinearLayout2 = null;
    target.mItemDowmmangerDelete = null;
    target.mItemDowmmangerLinearLayout1 = null;
    target.mItemDowmmangerHorizontalScrollView = null;
    target.mItemDowmmangerDownoptionTitle = null;
    target.mItemDowmmangerDownoptionDate = null;
    target.mItemDowmmangerDownoptionSize = null;
    target.mItemDowmmangerDownoptionYixizai = null;
  }
}
