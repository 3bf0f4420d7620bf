/*
 * Connects a chapter row's views to the ChapterViewHolder fields and later releases them. The
 * constructor looks up six views in the row by id, checks each against its expected type and
 * stores it on the holder. unbind clears those fields and the held target. ButterKnife.bind in
 * ChapterViewHolder's constructor creates this binding, and each instance can be unbound only
 * once.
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

public class BookChapterExtAdapter$ChapterViewHolder_ViewBinding implements Unbinder {
  private BookChapterExtAdapter.ChapterViewHolder target;

  @UiThread
  public BookChapterExtAdapter$ChapterViewHolder_ViewBinding(BookChapterExtAdapter.ChapterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent from the row
    // or the view has another type, so a mismatched layout fails here at binding instead of later
    // in onBindChildViewHolder.
    target.catalogLinearLayout = Utils.findRequiredViewAsType(source, R.id.item_chapter_catalog_linearLayout, "field 'catalogLinearLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_chapter_catalog_title, "field 'title'", TextView.class);
    target.vip = Utils.findRequiredViewAsType(source, R.id.item_chapter_catalog_vip, "field 'vip'", TextView.class);
    target.vipTips = Utils.findRequiredViewAsType(source, R.id.item_chapter_catalog_vip_tips, "field 'vipTips'", TextView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.item_chapter_catalog_lock, "field 'ivLock'", ImageView.class);
    target.ll_vip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'll_vip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookChapterExtAdapter.ChapterViewHolder target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catalogLinearLayout = null;
    target.title = null;
    target.vip = null;
    target.vipTips = null;
    target.ivLock = null;
    target.ll_vip = null;
  }
}
