/*
 * Connects a MineFragment.ViewHolder to the views of its inflated header. The constructor looks up
 * each view by id under source and assigns it to the matching holder field, checking its type.
 * Eight of the views also get a debounced click listener that calls target.onClick. Those
 * clickable views are kept in this object's own fields, so unbind can remove their listeners after
 * the holder's fields have been cleared. The constructor runs once per binding, and unbind may run
 * only once; a second call throws.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.view.MyListView;

public class MineFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it stays set until unbind, and a null value means the bindings were
   * already cleared, which is the state unbind checks before doing anything.
   */
  private MineFragment.ViewHolder target;

  /**
   * Each of these View fields keeps one clickable view so unbind can detach its listener even
   * after the matching holder field has been set to null.
   */
  private View fragmentMineUserInfoNologinView;

  private View mineMoneyCoinsView;

  private View mineWelfareCenterView;

  private View mineTicketView;

  private View mineLoginLinearLayoutView;

  private View mineRoseView;

  private View minePointsView;

  /**
   * ll_mine_follow has no field in the holder, so this is the only reference to that view after
   * construction.
   */
  private View llMineFollowView;

  /**
   * Must run on the UI thread, as the annotation states, because it touches views and sets their
   * listeners.
   */
  @UiThread
  public MineFragment$ViewHolder_ViewBinding(MineFragment.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.mine_avatar = Utils.findRequiredViewAsType(source, R.id.mine_avatar, "field 'mine_avatar'", ImageView.class);
    target.mine_login_registe = Utils.findRequiredViewAsType(source, R.id.mine_login_registe, "field 'mine_login_registe'", TextView.class);
    target.mine_login = Utils.findRequiredViewAsType(source, R.id.mine_login, "field 'mine_login'", LinearLayout.class);
    target.mine_vip_icon = Utils.findRequiredViewAsType(source, R.id.mine_vip_icon, "field 'mine_vip_icon'", ImageView.class);
    target.mine_shubi = Utils.findRequiredViewAsType(source, R.id.mine_shubi, "field 'mine_shubi'", TextView.class);
    target.mine_fuli = Utils.findRequiredViewAsType(source, R.id.mine_fuli, "field 'mine_fuli'", TextView.class);
    target.mine_shuquan = Utils.findRequiredViewAsType(source, R.id.mine_shuquan, "field 'mine_shuquan'", TextView.class);
    // Looked up without a cast because the holder declares this field as a plain View.
    target.mine_login_LinearLayout_layout = Utils.findRequiredView(source, R.id.mine_login_LinearLayout_layout, "field 'mine_login_LinearLayout_layout'");
    target.tv_mine_follow = Utils.findRequiredViewAsType(source, R.id.tv_mine_follow, "field 'tv_mine_follow'", TextView.class);
    // Stored twice, in the holder and in fragmentMineUserInfoNologinView, so the listener can
    // still be removed after the holder field is nulled.
    view = Utils.findRequiredView(source, R.id.fragment_mine_user_info_nologin, "field 'fragment_mine_user_info_nologin' and method 'onClick'");
    target.fragment_mine_user_info_nologin = view;
    fragmentMineUserInfoNologinView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances.
    // After a click it ignores further clicks on any of these views until a posted runnable
    // re-enables it, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mine_shubi_text = Utils.findRequiredViewAsType(source, R.id.mine_shubi_text, "field 'mine_shubi_text'", TextView.class);
    target.fragment_mine_user_info_id = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_info_id, "field 'fragment_mine_user_info_id'", TextView.class);
    // Found first as a plain View, which is kept for unbind, then cast separately to LinearLayout
    // for the typed holder field.
    view = Utils.findRequiredView(source, R.id.mine_money_coins, "field 'mine_money_coins' and method 'onClick'");
    target.mine_money_coins = Utils.castView(view, R.id.mine_money_coins, "field 'mine_money_coins'", LinearLayout.class);
    mineMoneyCoinsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_welfare_center, "field 'mine_welfare_center' and method 'onClick'");
    target.mine_welfare_center = Utils.castView(view, R.id.mine_welfare_center, "field 'mine_welfare_center'", LinearLayout.class);
    mineWelfareCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ticket, "field 'mine_ticket' and method 'onClick'");
    target.mine_ticket = Utils.castView(view, R.id.mine_ticket, "field 'mine_ticket'", LinearLayout.class);
    mineTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mine_list = Utils.findRequiredViewAsType(source, R.id.mine_list, "field 'mine_list'", MyListView.class);
    target.fragment_mine_head_money = Utils.findRequiredView(source, R.id.fragment_mine_head_money, "field 'fragment_mine_head_money'");
    view = Utils.findRequiredView(source, R.id.mine_login_LinearLayout, "field 'mine_login_LinearLayout' and method 'onClick'");
    target.mine_login_LinearLayout = Utils.castView(view, R.id.mine_login_LinearLayout, "field 'mine_login_LinearLayout'", LinearLayout.class);
    mineLoginLinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fragment_mine_user_info_coin_tip_title_layout = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_info_coin_tip_title_layout, "field 'fragment_mine_user_info_coin_tip_title_layout'", RelativeLayout.class);
    target.fragment_mine_user_info_coin_tip_title = Utils.findRequiredViewAsType(source, R.id.fragment_mine_user_info_coin_tip_title, "field 'fragment_mine_user_info_coin_tip_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_rose, "field 'mine_rose' and method 'onClick'");
    target.mine_rose = Utils.castView(view, R.id.mine_rose, "field 'mine_rose'", LinearLayout.class);
    mineRoseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_points, "field 'mine_points' and method 'onClick'");
    target.mine_points = Utils.castView(view, R.id.mine_points, "field 'mine_points'", LinearLayout.class);
    minePointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_rose = Utils.findRequiredViewAsType(source, R.id.tv_rose, "field 'tv_rose'", TextView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
    // The lookup text mentions only the method because no holder field receives this view.
    view = Utils.findRequiredView(source, R.id.ll_mine_follow, "method 'onClick'");
    llMineFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and set to null before anything else, so a second unbind
    // finds null and throws IllegalStateException.
    MineFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the holder's references to the views lets the header be released once nothing else
    // holds it.
    target.mine_avatar = null;
    target.mine_login_registe = null;
    target.mine_login = null;
    target.mine_vip_icon = null;
    target.mine_shubi = null;
    target.mine_fuli = null;
    target.mine_shuquan = null;
    target.mine_login_LinearLayout_layout = null;
    target.tv_mine_follow = null;
    target.fragment_mine_user_info_nologin = null;
    target.mine_shubi_text = null;
    target.fragment_mine_user_info_id = null;
    target.mine_money_coins = null;
    target.mine_welfare_center = null;
    target.mine_ticket = null;
    target.mine_list = null;
    target.fragment_mine_head_money = null;
    target.mine_login_LinearLayout = null;
    target.fragment_mine_user_info_coin_tip_title_layout = null;
    target.fragment_mine_user_info_coin_tip_title = null;
    target.mine_rose = null;
    target.mine_points = null;
    target.tv_rose = null;
    target.tv_points = null;

    // Listeners are removed through this object's own copies, because the holder fields were
    // already set to null above.
    fragmentMineUserInfoNologinView.setOnClickListener(null);
    fragmentMineUserInfoNologinView = null;
    mineMoneyCoinsView.setOnClickListener(null);
    mineMoneyCoinsView = null;
    mineWelfareCenterView.setOnClickListener(null);
    mineWelfareCenterView = null;
    mineTicketView.setOnClickListener(null);
    mineTicketView = null;
    mineLoginLinearLayoutView.setOnClickListener(null);
    mineLoginLinearLayoutView = null;
    mineRoseView.setOnClickListener(null);
    mineRoseView = null;
    minePointsView.setOnClickListener(null);
    minePointsView = null;
    llMineFollowView.setOnClickListener(null);
    llMineFollowView = null;
  }
}
