/*
 * Connects one chapter row of the audio catalogue to its views. The constructor fills each view
 * field of the row holder from the row layout by id, and unbind() empties those fields again. The
 * constructor must run before the holder's fields are read, and unbind() works only once.
 */
package com.weltarix.jihua.an.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class AudioBookCatalogActivity$Holder_ViewBinding implements Unbinder {
  private AudioBookCatalogActivity.Holder target;

  @UiThread
  public AudioBookCatalogActivity$Holder_ViewBinding(AudioBookCatalogActivity.Holder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes the ButterKnife
    // helper throw with the quoted field name in its message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.watch = Utils.findRequiredViewAsType(source, R.id.watch, "field 'watch'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.tv_vip_zhekou = Utils.findRequiredViewAsType(source, R.id.tv_vip_zhekou, "field 'tv_vip_zhekou'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.coin = Utils.findRequiredViewAsType(source, R.id.coin, "field 'coin'", TextView.class);
    target.moneyLl = Utils.findRequiredViewAsType(source, R.id.money_ll, "field 'moneyLl'", LinearLayout.class);
    target.audioChapter = Utils.findRequiredViewAsType(source, R.id.audio_chapter, "field 'audioChapter'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioBookCatalogActivity.Holder target = this.target;
    // Clearing target before the fields means a second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.watch = null;
    target.money = null;
    target.tv_vip_zhekou = null;
    target.time = null;
    target.coin = null;
    target.moneyLl = null;
    target.audioChapter = null;
  }
}
