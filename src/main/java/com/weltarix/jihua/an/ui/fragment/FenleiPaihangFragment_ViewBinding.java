/*
 * Attaches six views from the inflated layout to a fragment's public fields, and nulls them again
 * on unbind. The constructor resolves each id under the source view with Butter Knife's
 * findRequiredViewAsType, which throws when a view is missing or is not of the expected class.
 * unbind clears its own target reference first, then each field. Only one unbind is allowed per
 * binding.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

public class FenleiPaihangFragment_ViewBinding implements Unbinder {
  private FenleiPaihangFragment target;

  @UiThread
  public FenleiPaihangFragment_ViewBinding(FenleiPaihangFragment target, View source) {
    this.target = target;

    target.fragment_option_noresult = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'fragment_option_noresult'", LinearLayout.class);
    target.fragment_fenglei_left = Utils.findRequiredViewAsType(source, R.id.fragment_fenglei_left, "field 'fragment_fenglei_left'", ListView.class);
    target.fragment_fenglei_right_head = Utils.findRequiredViewAsType(source, R.id.fragment_fenglei_right_head, "field 'fragment_fenglei_right_head'", RelativeLayout.class);
    target.fragment_fenglei_right_head_tips = Utils.findRequiredViewAsType(source, R.id.fragment_fenglei_right_head_tips, "field 'fragment_fenglei_right_head_tips'", TextView.class);
    target.fragment_fenglei_right_head_time = Utils.findRequiredViewAsType(source, R.id.fragment_fenglei_right_head_time, "field 'fragment_fenglei_right_head_time'", TextView.class);
    // The field name differs from its id: fragment_option_listview is bound to the view with id
    // fragment_fenglei_right.
    target.fragment_option_listview = Utils.findRequiredViewAsType(source, R.id.fragment_fenglei_right, "field 'fragment_option_listview'", SCRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenleiPaihangFragment target = this.target;
    // Calling unbind again finds target already null and throws rather than clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_option_noresult = null;
    target.fragment_fenglei_left = null;
    target.fragment_fenglei_right_head = null;
    target.fragment_fenglei_right_head_tips = null;
    target.fragment_fenglei_right_head_time = null;
    target.fragment_option_listview = null;
  }
}
