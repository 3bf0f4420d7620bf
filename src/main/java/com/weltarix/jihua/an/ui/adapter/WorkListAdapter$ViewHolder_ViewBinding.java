/*
 * Wires a WorkListAdapter.ViewHolder to the views of its book row and later undoes that wiring.
 * The constructor finds each required child of source, stores it on the holder, and sends clicks
 * on the preview button, the update button and the whole row to the holder's single OnClick.
 * unbind nulls all of those fields and detaches the three listeners, so the row views stop
 * pointing back at the holder. A binding can be unbound once; a repeat call throws.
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
import com.weltarix.jihua.an.ui.view.RoundImageView;

public class WorkListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private WorkListAdapter.ViewHolder target;

  /**
   * This field and the two below keep the three clickable views so unbind can remove their
   * listeners after the holder's fields are nulled.
   */
  private View view7f080164;

  private View view7f080165;

  private View view7f080303;

  @UiThread
  public WorkListAdapter$ViewHolder_ViewBinding(
      final WorkListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Fails naming the quoted field if the layout lacks this id or the view is not a
    // RoundImageView, so a layout change that drops a view fails when the holder is built.
    target.ivBookCover = Utils.findRequiredViewAsType(source, R.id.iv_book_cover, "field 'ivBookCover'", RoundImageView.class);
    target.audioIcon = Utils.findRequiredViewAsType(source, R.id.audio_icon, "field 'audioIcon'", ImageView.class);
    target.tvBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_book_title, "field 'tvBookTitle'", TextView.class);
    target.tvBookStatus = Utils.findRequiredViewAsType(source, R.id.tv_book_status, "field 'tvBookStatus'", TextView.class);
    target.tvBookClass = Utils.findRequiredViewAsType(source, R.id.tv_book_class, "field 'tvBookClass'", TextView.class);
    target.tvBookWordsCount = Utils.findRequiredViewAsType(source, R.id.tv_book_words_count, "field 'tvBookWordsCount'", TextView.class);
    target.llOffShelf = Utils.findRequiredViewAsType(source, R.id.ll_off_shelf, "field 'llOffShelf'", LinearLayout.class);
    // The field name has an underscore, unlike its neighbours, and the description string must
    // match it exactly as written.
    target.iv_off_shelf = Utils.findRequiredViewAsType(source, R.id.iv_off_shelf, "field 'iv_off_shelf'", ImageView.class);
    // The view is looked up once and then used both as the holder's button field and as the click
    // target, and the description names both uses.
    view = Utils.findRequiredView(source, R.id.btn_preview, "field 'btnPreview' and method 'OnClick'");
    target.btnPreview = Utils.castView(view, R.id.btn_preview, "field 'btnPreview'", Button.class);
    view7f080164 = view;
    // The debouncing listener drops rapid repeat taps before they reach OnClick, which for this
    // button starts a new screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Same pattern as the preview button; OnClick tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'OnClick'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    view7f080165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The whole row is also clickable, so a tap outside the two buttons still reaches OnClick with
    // the row view.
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
    WorkListAdapter.ViewHolder target = this.target;
    // Checking before clearing gives a clear error on a second unbind instead of a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBookCover = null;
    target.audioIcon = null;
    target.tvBookTitle = null;
    target.tvBookStatus = null;
    target.tvBookClass = null;
    target.tvBookWordsCount = null;
    target.llOffShelf = null;
    target.iv_off_shelf = null;
    target.btnPreview = null;
    target.btnUpdate = null;
    target.itemLayout = null;

    // Detaching listeners through the saved views works even though the holder's button fields are
    // already null.
    view7f080164.setOnClickListener(null);
    view7f080164 = null;
    view7f080165.setOnClickListener(null);
    view7f080165 = null;
    view7f080303.setOnClickListener(null);
    view7f080303 = null;
  }
}
