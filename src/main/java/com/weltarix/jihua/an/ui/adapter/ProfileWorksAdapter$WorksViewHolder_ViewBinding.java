/*
 * Wires the views of one ProfileWorksAdapter card to its WorksViewHolder and routes taps on the
 * card to the holder's OnViewClick. The constructor fills four holder fields by ID and attaches a
 * click listener. unbind nulls those fields and removes the listener.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.RoundImageView;

public class ProfileWorksAdapter$WorksViewHolder_ViewBinding implements Unbinder {
  private ProfileWorksAdapter.WorksViewHolder target;

  /**
   * Kept so that unbind can detach the listener from the same view after the holder's clItem field
   * is cleared.
   */
  private View clItemClickView;

  @UiThread
  public ProfileWorksAdapter$WorksViewHolder_ViewBinding(
      final ProfileWorksAdapter.WorksViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivProductCover = Utils.findRequiredViewAsType(source, R.id.iv_product_cover, "field 'ivProductCover'", RoundImageView.class);
    target.audio_icon = Utils.findRequiredViewAsType(source, R.id.audio_icon, "field 'audio_icon'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_item, "field 'clItem' and method 'OnViewClick'");
    target.clItem = Utils.castView(view, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
    clItemClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before its reset runs back on the main
    // thread, which limits rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileWorksAdapter.WorksViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductCover = null;
    target.audio_icon = null;
    target.tvProductName = null;
    target.clItem = null;

    clItemClickView.setOnClickListener(null);
    clItemClickView = null;
  }
}
