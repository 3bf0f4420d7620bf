/*
 * Binds and releases the six views of one "Mine" menu row for MineListAdapter.ViewHolder: the
 * group gap, icon, title, subtitle, unread badge and red dot. The constructor finds each by id in
 * the row view, and unbind clears all six and the target.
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

public class MineListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineListAdapter.ViewHolder target;

  @UiThread
  public MineListAdapter$ViewHolder_ViewBinding(MineListAdapter.ViewHolder target, View source) {
    this.target = target;

    // gap and dot are looked up as plain View with no cast, so any view class is accepted for
    // those two ids.
    target.gap = Utils.findRequiredView(source, R.id.item_mine_list_gap, "field 'gap'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.item_mine_list_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_mine_list_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.item_mine_list_subtitle, "field 'subTitle'", TextView.class);
    target.badge = Utils.findRequiredViewAsType(source, R.id.item_mine_list_badge, "field 'badge'", TextView.class);
    target.dot = Utils.findRequiredView(source, R.id.item_mine_list_dot, "field 'dot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gap = null;
    target.icon = null;
    target.title = null;
    target.subTitle = null;
    target.badge = null;
    target.dot = null;
  }
}
