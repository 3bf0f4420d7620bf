/*
 * Fills the five view fields of BookCatalogActivity from its view tree and clears them again on
 * unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws when the id is
 * missing or the view has another type, so binding has to happen after the layout is set.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class BookCatalogActivity_ViewBinding implements Unbinder {
  private BookCatalogActivity target;

  @UiThread
  public BookCatalogActivity_ViewBinding(BookCatalogActivity target) {
    // The one-argument form searches from the window's decor view, covering the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookCatalogActivity_ViewBinding(BookCatalogActivity target, View source) {
    this.target = target;

    target.public_sns_topbar_right_other = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_other, "field 'public_sns_topbar_right_other'", RelativeLayout.class);
    target.public_sns_topbar_right_img = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_img, "field 'public_sns_topbar_right_img'", ImageView.class);
    target.public_sns_topbar_title = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_title, "field 'public_sns_topbar_title'", TextView.class);
    target.publicRecycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'publicRecycleview'", RecyclerView.class);
    target.public_sns_topbar_img_tv = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_img_tv, "field 'public_sns_topbar_img_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCatalogActivity target = this.target;
    // unbind works once; a second call throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields are nulled; the views themselves are left untouched.
    target.public_sns_topbar_right_other = null;
    target.public_sns_topbar_right_img = null;
    target.public_sns_topbar_title = null;
    target.publicRecycleview = null;
    target.public_sns_topbar_img_tv = null;
  }
}
