package com.weltarix.jihua.an.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

/**
 * Links the dialog's fields and click handlers to the inflated view. unbind clears both.
 */
public class BottomMenuDialogAddPost_ViewBinding implements Unbinder {
  private BottomMenuDialogAddPost target;

  private View viewAddPostComplex;

  private View viewAddPostArticle;

  private View viewClose;

  @UiThread
  public BottomMenuDialogAddPost_ViewBinding(BottomMenuDialogAddPost target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout. The message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.ll_add_post_complex, "field 'llAddPostComplex' and method 'onClick'");
    target.llAddPostComplex = Utils.castView(view, R.id.ll_add_post_complex, "field 'llAddPostComplex'", LinearLayout.class);
    viewAddPostComplex = view;
    // Debouncing drops a second tap that arrives before the first is handled, so one tap opens one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_post_article, "field 'llAddPostArticle' and method 'onClick'");
    target.llAddPostArticle = Utils.castView(view, R.id.ll_add_post_article, "field 'llAddPostArticle'", LinearLayout.class);
    viewAddPostArticle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_close gets a field but no listener, while iv_close gets a listener but no field.
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomMenuDialogAddPost target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAddPostComplex = null;
    target.llAddPostArticle = null;
    target.llClose = null;

    viewAddPostComplex.setOnClickListener(null);
    viewAddPostComplex = null;
    viewAddPostArticle.setOnClickListener(null);
    viewAddPostArticle = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
