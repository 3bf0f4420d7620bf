/*
 * Connects a volume header row's views to the VolumeViewHolder fields and releases them again. The
 * constructor looks up the row layout, the title text and the arrow image by id, checks their
 * types and stores them on the holder. unbind nulls those fields and the target, and throws if it
 * is called a second time.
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

public class BookChapterExtAdapter$VolumeViewHolder_ViewBinding implements Unbinder {
  private BookChapterExtAdapter.VolumeViewHolder target;

  @UiThread
  public BookChapterExtAdapter$VolumeViewHolder_ViewBinding(BookChapterExtAdapter.VolumeViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the header layout or the view has another
    // type, and the message names the field.
    target.item_chapter_catalog_linearLayout = Utils.findRequiredViewAsType(source, R.id.item_chapter_catalog_linearLayout, "field 'item_chapter_catalog_linearLayout'", LinearLayout.class);
    target.tv_group_title = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'tv_group_title'", TextView.class);
    target.iv_group = Utils.findRequiredViewAsType(source, R.id.iv_group, "field 'iv_group'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookChapterExtAdapter.VolumeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_chapter_catalog_linearLayout = null;
    target.tv_group_title = null;
    target.iv_group = null;
  }
}
