/*
 * Connects a BookChapterAdapter.ViewHolder to the five views of a chapter catalog row: the row
 * layout, title, price or tag text, price tip and lock icon. The constructor looks each one up by
 * id and type and throws, naming the field, if one is missing. unbind clears all five so the
 * holder no longer refers to the views.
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

public class BookChapterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookChapterAdapter.ViewHolder target;

  @UiThread
  public BookChapterAdapter$ViewHolder_ViewBinding(BookChapterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.catalogLinearLayout = Utils.findRequiredViewAsType(source, R.id.item_chapter_catalog_linearLayout, "field 'catalogLinearLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_chapter_catalog_title, "field 'title'", TextView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.item_chapter_catalog_vip, "field 'vip'", TextView.class);
    target.vipTips = Utils.findRequiredViewAsType(source, R.id.item_chapter_catalog_vip_tips, "field 'vipTips'", TextView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.item_chapter_catalog_lock, "field 'ivLock'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookChapterAdapter.ViewHolder target = this.target;
    // unbind can run once only, because a second call sees no target and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catalogLinearLayout = null;
    target.title = null;
    target.vip = null;
    target.vipTips = null;
    target.ivLock = null;
  }
}
