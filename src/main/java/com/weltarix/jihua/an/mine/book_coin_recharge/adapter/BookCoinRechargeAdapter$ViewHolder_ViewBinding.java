/*
 * Binds the ten view fields of BookCoinRechargeAdapter.ViewHolder to child views of an inflated
 * row, looked up by id, and clears them again. The constructor fills the fields on the UI thread
 * from the given source view. unbind may run only once and sets every field back to null.
 */
package com.weltarix.jihua.an.mine.book_coin_recharge.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;

public class BookCoinRechargeAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; it is set to null by unbind, which marks the binding as
     * cleared.
     */
    private BookCoinRechargeAdapter.ViewHolder target;

    @UiThread
    public BookCoinRechargeAdapter$ViewHolder_ViewBinding(BookCoinRechargeAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has the wrong type; the
        // quoted string names the field in that error.
        target.tvCoinCount = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tvCoinCount'", TextView.class);
        target.tvCoinUnit = Utils.findRequiredViewAsType(source, R.id.tv_coin_unit, "field 'tvCoinUnit'", TextView.class);
        target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
        target.llBonus = Utils.findRequiredViewAsType(source, R.id.ll_bonus, "field 'llBonus'", LinearLayout.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.flTips = Utils.findRequiredViewAsType(source, R.id.fl_tips, "field 'flTips'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookCoinRechargeAdapter.ViewHolder target = this.target;
        // A second unbind throws here rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so this binding no longer holds
        // the holder.
        this.target = null;

        target.tvCoinCount = null;
        target.tvCoinUnit = null;
        target.tvBonus = null;
        target.llBonus = null;
        target.tvMoney = null;
        target.llMoney = null;
        target.llItem = null;
        target.rlContent = null;
        target.tvTips = null;
        target.flTips = null;
    }
}
