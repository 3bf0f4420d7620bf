/*
 * Binds the five views of one chapter-strip item to a CatalogHolder by id, and clears them again
 * on unbind. The constructor needs an item view that holds every id. unbind may run only once.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class ComicInfoActivity$CatalogHolder_ViewBinding implements Unbinder {
  private ComicInfoActivity.CatalogHolder target;

  @UiThread
  public ComicInfoActivity$CatalogHolder_ViewBinding(ComicInfoActivity.CatalogHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent or the view has another class, so a
    // layout change fails when the holder is created.
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", LinearLayout.class);
    target.catalog_iv = Utils.findRequiredViewAsType(source, R.id.catalog_iv, "field 'catalog_iv'", ImageView.class);
    target.catalog_bg = Utils.findRequiredViewAsType(source, R.id.catalog_bg, "field 'catalog_bg'", ImageView.class);
    target.catalog_tv = Utils.findRequiredViewAsType(source, R.id.catalog_tv, "field 'catalog_tv'", TextView.class);
    target.yetread = Utils.findRequiredView(source, R.id.yetread, "field 'yetread'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicInfoActivity.CatalogHolder target = this.target;
    // A second unbind finds target already null and throws, so a binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.category = null;
    target.catalog_iv = null;
    target.catalog_bg = null;
    target.catalog_tv = null;
    target.yetread = null;
  }
}
