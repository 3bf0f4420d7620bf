/*
 * Binds and releases the five views of one download-manager row for
 * DownMangerAudioAdapter.ViewHolder: cover, name, progress text, and the open and delete buttons.
 * The constructor finds each by id in the row view and casts it, and unbind clears them all
 * together with the target.
 */
package com.weltarix.jihua.an.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.weltarix.jihua.an.R;

public class DownMangerAudioAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownMangerAudioAdapter.ViewHolder target;

  @UiThread
  public DownMangerAudioAdapter$ViewHolder_ViewBinding(DownMangerAudioAdapter.ViewHolder target, View source) {
    this.target = target;

    // The open and delete buttons are bound as TextView, so those ids must be text views in the
    // row layout.
    target.cover = Utils.findRequiredViewAsType(source, R.id.item_downmanger_product_cover, "field 'cover'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_downmanger_product_name, "field 'name'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.item_downmanger_product_progress, "field 'progress'", TextView.class);
    target.open = Utils.findRequiredViewAsType(source, R.id.item_downmanger_product_open, "field 'open'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.item_downmanger_product_delete, "field 'delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownMangerAudioAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws; the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.name = null;
    target.progress = null;
    target.open = null;
    target.delete = null;
  }
}
