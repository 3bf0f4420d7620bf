/*
 * Wires the recharge activity's annotated view fields: the constructor looks up each id in the
 * source view, casts it to the field's type and assigns it, and unbind nulls every field again.
 * The one-argument constructor searches the window's decor view, so it is only useful after the
 * content view is set. Each bound id must exist in the layout, or binding fails at once.
 */
package com.weltarix.jihua.an.mine.book_coin_recharge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class BookCoinRechargeActivity_ViewBinding implements Unbinder {
  private BookCoinRechargeActivity target;

  @UiThread
  public BookCoinRechargeActivity_ViewBinding(BookCoinRechargeActivity target) {
    // Uses the activity's whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookCoinRechargeActivity_ViewBinding(BookCoinRechargeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has the wrong type, with the quoted
    // field name in the message.
    target.mRvItemData = Utils.findRequiredViewAsType(source, R.id.rv_item_data, "field 'mRvItemData'", RecyclerView.class);
    target.publicSnsTopbarRightOther = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_other, "field 'publicSnsTopbarRightOther'", RelativeLayout.class);
    target.public_sns_topbar_right_tv = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_tv, "field 'public_sns_topbar_right_tv'", TextView.class);
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tvRemain'", TextView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", LinearLayout.class);
    target.llDesc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'llDesc'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCoinRechargeActivity target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the guard above.
    this.target = null;

    target.mRvItemData = null;
    target.publicSnsTopbarRightOther = null;
    target.public_sns_topbar_right_tv = null;
    target.tvRemain = null;
    target.rlInfo = null;
    target.llDesc = null;
  }
}
