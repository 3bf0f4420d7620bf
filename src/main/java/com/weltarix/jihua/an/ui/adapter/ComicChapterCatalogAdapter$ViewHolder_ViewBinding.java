/*
 * Binds and releases the five views of one chapter-catalog row for
 * ComicChapterCatalogAdapter.ViewHolder: the tappable layout, cover, title, update time and lock
 * icon. The constructor finds each one by id in the row view and stores it on the holder. unbind
 * clears all five and the target reference.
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

public class ComicChapterCatalogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ComicChapterCatalogAdapter.ViewHolder target;

  @UiThread
  public ComicChapterCatalogAdapter$ViewHolder_ViewBinding(ComicChapterCatalogAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required and typed, so the row layout must contain each id with a matching
    // view class, or construction throws.
    target.layout = Utils.findRequiredViewAsType(source, R.id.item_comic_chapter_catalog_layout, "field 'layout'", LinearLayout.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.item_comic_chapter_catalog_cover, "field 'cover'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_comic_chapter_catalog_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_comic_chapter_catalog_time, "field 'time'", TextView.class);
    target.lock = Utils.findRequiredViewAsType(source, R.id.item_comic_chapter_catalog_lock, "field 'lock'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicChapterCatalogAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind fails here rather
    // than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.cover = null;
    target.title = null;
    target.time = null;
    target.lock = null;
  }
}
