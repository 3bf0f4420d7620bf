/*
 * Binds the three row views of the download-option ViewHolder by resource id when constructed, and
 * sets those fields back to null on unbind. The constructor must run on the row view before the
 * holder's fields are used, and unbind may be called only once, because a second call throws.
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

public class AudioDownOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AudioDownOptionAdapter.ViewHolder target;

  @UiThread
  public AudioDownOptionAdapter$ViewHolder_ViewBinding(AudioDownOptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at bind time if the row layout lacks the id or holds a view of a
    // different type, so a layout change surfaces here rather than as a later null field.
    target.item_comicdownoption_downstatus = Utils.findRequiredViewAsType(source, R.id.item_comicdownoption_downstatus, "field 'item_comicdownoption_downstatus'", TextView.class);
    target.item_comicdownoption_vip = Utils.findRequiredViewAsType(source, R.id.item_comicdownoption_vip, "field 'item_comicdownoption_vip'", ImageView.class);
    target.item_comicdownoption_text = Utils.findRequiredViewAsType(source, R.id.item_comicdownoption_text, "field 'item_comicdownoption_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioDownOptionAdapter.ViewHolder target = this.target;
    // target is cleared on the first unbind, so a second unbind fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_comicdownoption_downstatus = null;
    target.item_comicdownoption_vip = null;
    target.item_comicdownoption_text = null;
  }
}
