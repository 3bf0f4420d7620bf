/*
 * Connects each view field of TaskCenterPoPwindow.HolderSign to its view inside an inflated sign
 * dialog layout, and clears those fields again on unbind. ButterKnife.bind in the HolderSign
 * constructor finds this class by its name and runs the constructor, which looks up nine ids under
 * the given root view; unbind nulls the same nine fields and may run only once.
 */
package com.weltarix.jihua.an.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class TaskCenterPoPwindow$HolderSign_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; unbind sets this reference to null, which is how a repeated
   * unbind is detected.
   */
  private TaskCenterPoPwindow.HolderSign target;

  @UiThread
  public TaskCenterPoPwindow$HolderSign_ViewBinding(TaskCenterPoPwindow.HolderSign target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or if the view is not of the
    // requested class, and the quoted field name is put into that error message; one failing
    // lookup stops the constructor, leaving later fields unset.
    target.popwindow_sign_golds = Utils.findRequiredViewAsType(source, R.id.popwindow_sign_golds, "field 'popwindow_sign_golds'", TextView.class);
    target.popwindow_sign_golds_tomorrow = Utils.findRequiredViewAsType(source, R.id.popwindow_sign_golds_tomorrow, "field 'popwindow_sign_golds_tomorrow'", TextView.class);
    target.popwindow_sign_layout = Utils.findRequiredViewAsType(source, R.id.popwindow_sign_layout, "field 'popwindow_sign_layout'", FrameLayout.class);
    target.popwindow_sign_book_havebook = Utils.findRequiredViewAsType(source, R.id.popwindow_sign_book_havebook, "field 'popwindow_sign_book_havebook'", LinearLayout.class);
    target.popwindow_sign_book_GridView = Utils.findRequiredViewAsType(source, R.id.popwindow_sign_book_GridView, "field 'popwindow_sign_book_GridView'", GridView.class);
    target.popwindow_layout = Utils.findRequiredViewAsType(source, R.id.popwindow_layout, "field 'popwindow_layout'", LinearLayout.class);
    target.popwindow_sign_no = Utils.findRequiredViewAsType(source, R.id.popwindow_sign_no, "field 'popwindow_sign_no'", TextView.class);
    target.popwindow_sign_alladd = Utils.findRequiredViewAsType(source, R.id.popwindow_sign_alladd, "field 'popwindow_sign_alladd'", TextView.class);
    target.popwindow_sign_nobook = Utils.findRequiredViewAsType(source, R.id.popwindow_sign_nobook, "field 'popwindow_sign_nobook'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCenterPoPwindow.HolderSign target = this.target;
    // Calling unbind a second time fails here rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the nine fields set in the constructor, so the holder no longer holds
    // references to the dialog's views.
    target.popwindow_sign_golds = null;
    target.popwindow_sign_golds_tomorrow = null;
    target.popwindow_sign_layout = null;
    target.popwindow_sign_book_havebook = null;
    target.popwindow_sign_book_GridView = null;
    target.popwindow_layout = null;
    target.popwindow_sign_no = null;
    target.popwindow_sign_alladd = null;
    target.popwindow_sign_nobook = null;
  }
}
