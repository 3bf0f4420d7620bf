/*
 * Binds BottomMenuDialogSelf's reply, delete, cancel and content text views from its inflated
 * layout and sends clicks on the first three to its OnClick. The listeners are debounced and the
 * clicked views kept, so that unbind, which may run once, can null the target's fields and detach
 * them.
 */
package com.weltarix.jihua.an.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class BottomMenuDialogSelf_ViewBinding implements Unbinder {
  private BottomMenuDialogSelf target;

  private View viewTvReply;

  /**
   * Kept so unbind can detach the delete listener after target is cleared.
   */
  private View viewTvDelete;

  private View viewTvCancel;

  @UiThread
  public BottomMenuDialogSelf_ViewBinding(final BottomMenuDialogSelf target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tv_reply' and method 'OnClick'");
    target.tv_reply = Utils.castView(view, R.id.tv_reply, "field 'tv_reply'", TextView.class);
    viewTvReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Throws if tv_delete is absent from source, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'OnClick'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    viewTvDelete = view;
    // Debouncing stops a double tap from calling OnClick twice, which for delete would send two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'OnClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The content view only displays text, so it gets a typed lookup and no listener.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomMenuDialogSelf target = this.target;
    // A repeated unbind fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_reply = null;
    target.tv_delete = null;
    target.tv_cancel = null;
    target.tv_content = null;

    viewTvReply.setOnClickListener(null);
    viewTvReply = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
