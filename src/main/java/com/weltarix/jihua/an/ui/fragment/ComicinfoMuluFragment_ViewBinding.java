/*
 * ButterKnife binding for ComicinfoMuluFragment. The constructor finds four views by id in the
 * given root view and assigns them to the fragment's fields. unbind clears those fields and may be
 * called only once per binding.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

public class ComicinfoMuluFragment_ViewBinding implements Unbinder {
  private ComicinfoMuluFragment target;

  @UiThread
  public ComicinfoMuluFragment_ViewBinding(ComicinfoMuluFragment target, View source) {
    this.target = target;

    // If a view is missing or has a different type, the lookup throws, and the quoted field
    // description names it in the message.
    target.fragment_comicinfo_mulu_xu = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_xu, "field 'fragment_comicinfo_mulu_xu'", TextView.class);
    target.fragment_comicinfo_mulu_xu_img = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_xu_img, "field 'fragment_comicinfo_mulu_xu_img'", ImageView.class);
    target.fragment_comicinfo_mulu_list = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_list, "field 'fragment_comicinfo_mulu_list'", SCRecyclerView.class);
    target.fragment_comicinfo_mulu_layout = Utils.findRequiredViewAsType(source, R.id.fragment_comicinfo_mulu_layout, "field 'fragment_comicinfo_mulu_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicinfoMuluFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the fragment.
    this.target = null;

    target.fragment_comicinfo_mulu_xu = null;
    target.fragment_comicinfo_mulu_xu_img = null;
    target.fragment_comicinfo_mulu_list = null;
    target.fragment_comicinfo_mulu_layout = null;
  }
}
