/*
 * Wires the three row views of ComicDownOptionAdapter.ViewHolder and releases them. The
 * constructor looks up each view by id in the source view and stores it on the target's fields,
 * and unbind sets those fields back to null. unbind must come after construction and may run only
 * once, since a second call finds the target already null and throws.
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

public class ComicDownOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ComicDownOptionAdapter.ViewHolder target;

  @UiThread
  public ComicDownOptionAdapter$ViewHolder_ViewBinding(ComicDownOptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the source
    // or the view found is not of the given class.
    target.item_comicdownoption_downstatus = Utils.findRequiredViewAsType(source, R.id.item_comicdownoption_downstatus, "field 'item_comicdownoption_downstatus'", TextView.class);
    target.item_comicdownoption_vip = Utils.findRequiredViewAsType(source, R.id.item_comicdownoption_vip, "field 'item_comicdownoption_vip'", ImageView.class);
    target.item_comicdownoption_text = Utils.findRequiredViewAsType(source, R.id.item_comicdownoption_text, "field 'item_comicdownoption_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicDownOptionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_comicdownoption_downstatus = null;
    target.item_comicdownoption_vip = null;
    target.item_comicdownoption_text = null;
  }
}
