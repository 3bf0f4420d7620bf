/*
 * Wires a WorkChapterListAdapter.ViewHolder to the views of its row and later undoes that wiring.
 * The constructor looks up each required child of source, stores it on the holder, and routes
 * clicks on the delete button and on the whole row to the holder's OnClick. unbind nulls every one
 * of those fields and removes both click listeners, so the row views no longer point back at the
 * holder. A binding may be unbound once; a second call throws.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class WorkChapterListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so null here means the bindings are already cleared and any further
   * unbind is refused.
   */
  private WorkChapterListAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove the delete button's listener after target.btnDelete has been
   * nulled.
   */
  private View view7f080160;

  private View view7f080303;

  @UiThread
  public WorkChapterListAdapter$ViewHolder_ViewBinding(
      final WorkChapterListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field description if the row layout lacks this id or holds a view of
    // another type, so a layout mismatch shows up as soon as the holder is built.
    target.tvChapterTitle = Utils.findRequiredViewAsType(source, R.id.tv_chapter_title, "field 'tvChapterTitle'", TextView.class);
    target.tvChapterUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_chapter_update_time, "field 'tvChapterUpdateTime'", TextView.class);
    target.tvChapterWordsCount = Utils.findRequiredViewAsType(source, R.id.tv_chapter_words_count, "field 'tvChapterWordsCount'", TextView.class);
    target.ivEditChapter = Utils.findRequiredViewAsType(source, R.id.iv_edit_chapter, "field 'ivEditChapter'", ImageView.class);
    target.llEditChapter = Utils.findRequiredViewAsType(source, R.id.ll_edit_chapter, "field 'llEditChapter'", LinearLayout.class);
    target.tvChapterStatus = Utils.findRequiredViewAsType(source, R.id.tv_chapter_status, "field 'tvChapterStatus'", TextView.class);
    // Looked up as a plain View first because the same view is both stored on the holder and given
    // a listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'OnClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    view7f080160 = view;
    // A debouncing listener drops rapid repeat taps, so one burst of taps reaches OnClick once and
    // passes the clicked view through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_layout, "field 'itemLayout' and method 'OnClick'");
    target.itemLayout = Utils.castView(view, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
    view7f080303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkChapterListAdapter.ViewHolder target = this.target;
    // Checking before nulling turns a double unbind into a clear error instead of a
    // NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChapterTitle = null;
    target.tvChapterUpdateTime = null;
    target.tvChapterWordsCount = null;
    target.ivEditChapter = null;
    target.llEditChapter = null;
    target.tvChapterStatus = null;
    target.btnDelete = null;
    target.itemLayout = null;

    // Listeners are removed through the saved view fields because the holder's own fields were
    // already nulled above.
    view7f080160.setOnClickListener(null);
    view7f080160 = null;
    view7f080303.setOnClickListener(null);
    view7f080303 = null;
  }
}
