/*
 * Shows the VIP membership page: the user's VIP header, a horizontal row of purchasable packages,
 * a strip of daily sign-in reward cards with descriptions, and tip text with tappable links.
 * initData sends two requests. initInfo turns a VipPayBeen JSON into the header, packages, tips
 * and VIP badge, and initFuli turns the reward response into cards and description rows. Tapping a
 * package stores its price, goods id and type in fields that the submit button later hands to the
 * payment dialog and to analytics. mIsVip and mCurrentVipType, set in initInfo, decide the submit
 * label, the badge and what tapping a claimable reward does. Pull-to-refresh and the RefreshMine
 * event both rerun initData.
 */
package com.weltarix.jihua.an.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.ralvovio.library.utils.AnimUtil;
import com.ralvovio.library.utils.JsonUtil;
import com.ralvovio.library.utils.ShareUitls;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.eventbus.VipRefashAD;
import com.weltarix.jihua.an.model.FuliBean;
import com.weltarix.jihua.an.model.PayBeen;
import com.weltarix.jihua.an.model.VipPayBeen;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.dialog.HalfScreenPayDialog;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.PublicCallBackSpan;
import com.weltarix.jihua.an.ui.view.ObservableScrollView;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;
import com.weltarix.jihua.an.utils.UpdateApp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The lifecycle overrides at the end bracket each super call with trace start and end calls
 * carrying this class's name.
 */
@Instrumented
public class VipRechargeActivity extends BaseActivity {

    @BindView(R.id.ll_czsm)
    LinearLayout llCzsm;
    @BindView(R.id.tv_btn_submit)
    TextView tvBtnSubmit;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.iv_back_img)
    ImageView ivBackImg;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rl_notice)
    RelativeLayout rl_notice;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.list_swipe_refresh)
    SwipeRefreshLayout list_swipe_refresh;
    @BindView(R.id.osv_content)
    ObservableScrollView osv_content;
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_isvip)
    ImageView ivIsvip;
    @BindView(R.id.tv_vip_info)
    TextView tvVipInfo;
    @BindView(R.id.rl_vip_top)
    RelativeLayout rlVipTop;
    @BindView(R.id.tv_fuli_title)
    TextView tvFuliTitle;
    @BindView(R.id.ll_fuli_container)
    LinearLayout llFuliContainer;
    @BindView(R.id.hsv_fuli)
    HorizontalScrollView hsvFuli;
    @BindView(R.id.ll_fuli_title)
    LinearLayout llFuliTitle;
    @BindView(R.id.ll_taocan_title)
    LinearLayout llTaocanTitle;
    @BindView(R.id.ll_taocan_container)
    LinearLayout llTaocanContainer;
    @BindView(R.id.hsv_taocan)
    HorizontalScrollView hsvTaocan;
    @BindView(R.id.ll_fuli_desc)
    LinearLayout llFuliDesc;
    @BindView(R.id.ll_recharge_tips)
    LinearLayout llRechargeTips;
    @BindView(R.id.ll_fulishuoming_title)
    LinearLayout llFulishuomingTitle;

    /**
     * Packages from the latest parsed response. initInfo clears and refills it just before
     * initTaocan rebuilds the cards, and its first entry is the preselected one.
     */
    private List<PayBeen.ItemsBean> mTaocanList = new ArrayList<>();
    /**
     * Price and goods id of the selected package, passed to HalfScreenPayDialog on submit.
     * initTaocan sets them to the first package, and a tap on a card with a non-null price
     * replaces them.
     */
    private String mSelectPrice;
    private String mGoodsId;
    /**
     * vip_type from the user bean. Values 1 and 2 pick the VIP badge, and 1 also makes a claimable
     * reward show a toast instead of sending a sign request.
     */
    private int mCurrentVipType;
    /**
     * Type of the tapped package, used only for the submit analytics: 1 Year, 2 Month, 3
     * ThreeMonth. It stays 0 until a card is tapped, and with 0 submit tracks nothing.
     */
    private int mChooseVipType;
    /**
     * baoyue_status from the user bean, where 1 means VIP. It is only written for logged-in users,
     * so for a logged-out user it keeps its earlier value, 0 on a first load.
     */
    private int mIsVip;

    @Override
    public int initContentView() {
        // The page opens for logged-out users too. The sign request in addSign checks login
        // itself.
        isFullScreen = true;
        isLoginRequired = false;
        return R.layout.activity_vip_recharge;
    }

    @Override
    public void initData() {
        // Both requests start together, whether or not the user is logged in.
        initTaocanData();
        requestFuliData();
    }

    /**
     * Parses a VipPayBeen JSON and fills the page. Any Exception or Error, such as a null user
     * bean or list, is caught and printed. The steps before the failure stay applied and the later
     * ones are skipped.
     */
    @Override
    public void initInfo(String response) {
        try {
            VipPayBeen vipPayBeen = JsonUtil.fromJson(response, VipPayBeen.class);
            VipPayBeen.UserBean userBean = vipPayBeen.getUser();
            initActivityView(vipPayBeen.getActivity());

            // VIP state is read here so that initVipIcon, at the end of this method, sees this
            // response's values.
            if (UserUtils.isLogin(this)) {
                mIsVip = userBean.getBaoyue_status();
                mCurrentVipType = userBean.getVip_type();
                tvUserName.setText(userBean.getNickname());
                tvVipInfo.setText(userBean.getExpiry_date());
                // An empty avatar URL falls back to the placeholder image instead of loading
                // nothing.
                if (!userBean.getAvatar().isEmpty()) {
                    MyGlide.GlideImageHeadNoSize(this, userBean.getAvatar(),
                            ivUserAvatar);
                } else {
                    ivUserAvatar.setImageResource(R.mipmap.hold_user_avatar);
                }
            } else {
                // Logged-out users get the placeholder avatar and fixed strings in place of user
                // bean data.
                ivUserAvatar.setImageResource(R.mipmap.hold_user_avatar);
                tvUserName.setText(LanguageUtil.getString(this, R.string.mine_newfragment_nologin));
                tvVipInfo.setText(LanguageUtil.getString(this, R.string.baoyue_mianfei));
            }

            // Clearing before addAll keeps repeated refreshes from duplicating packages.
            // initTaocan rebuilds every card from this list.
            mTaocanList.clear();
            mTaocanList.addAll(vipPayBeen.getList());
            initTaocan();
            initRechargeTips(vipPayBeen);
            // Runs last so that the badge and submit label reflect the VIP values just read.
            initVipIcon();
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initView() {
        // The status bar starts black with light icons, matching the toolbar's dark state before
        // any scroll.
        ImmersionBar.with(this).statusBarColor(R.color.black).statusBarDarkFont(false).fitsSystemWindows(true).init();
        osv_content.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Past 118dp of vertical scroll the toolbar, status bar and back icon switch to a
                // light style, and at or below it they return to dark. At density 3 the threshold
                // is 354px, so y = 360 gives the light style. Both branches reinitialize
                // ImmersionBar on every scroll event, not only when the threshold is crossed.
                if (y > ImageUtil.dp2px(118)) {
                    ImmersionBar.with(VipRechargeActivity.this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
                    rlToolbar.setBackgroundColor(Color.WHITE);
                    tvToolbarTitle.setTextColor(Color.BLACK);
                    ivBackImg.setImageResource(R.mipmap.iv_back_dark);
                } else {
                    ImmersionBar.with(VipRechargeActivity.this).statusBarColor(R.color.black).statusBarDarkFont(false).fitsSystemWindows(true).init();
                    rlToolbar.setBackgroundColor(Color.BLACK);
                    tvToolbarTitle.setTextColor(Color.WHITE);
                    ivBackImg.setImageResource(R.mipmap.iv_back_white);
                }
            }
        });
        list_swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resends both requests. The spinner is hidden after 300ms whether or not the
                // responses have arrived.
                initData();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        list_swipe_refresh.setRefreshing(false);
                    }
                }, 300);
            }
        });
    }

    /**
     * Shows or hides the promotional notice bar and shifts rl_content to match. A -12dp top margin
     * pulls the content up when the notice is hidden, and 24dp leaves room below it when it is
     * shown.
     */
    private void initActivityView(VipPayBeen.ActivityBean activity) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_content.getLayoutParams();
        // A null activity or an empty link hides the notice, so notice text without a link is
        // never displayed.
        if (activity == null || TextUtils.isEmpty(activity.getLink_url())) {
            rl_notice.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rl_notice, View.GONE);
            layoutParams.topMargin = -ImageUtil.dp2px(12);
        } else {
            tv_activity_title.setText(activity.getText());
            rl_notice.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rl_notice, View.VISIBLE);
            layoutParams.topMargin = ImageUtil.dp2px(24);
            // The listener captures this call's activity bean, so each refresh installs a new
            // listener that uses the newest link.
            rl_notice.setOnClickListener(new View.OnClickListener() {
                @Override
                @com.growingio.android.sdk.instrumentation.Instrumented
                public void onClick(View view) {
                    MethodInfo.onClickEventEnter(view, VipRechargeActivity.class);
                    VdsAgent.onClick(this, view);
                    // Opens the link in WebViewActivity with a fixed title and sharing turned on,
                    // then records the tap under vip_door_click_number.
                    startActivity(new Intent(context, WebViewActivity.class)
                            .putExtra("url", activity.getLink_url())
                            .putExtra("title", getString(R.string.activity_detail))
                            .putExtra("showShare", "1"));
                    GIOAPI.track("vip_door_click_number");
                    MethodInfo.onClickEventEnd();
                }
            });
        }
        // The params object is set again so the changed margin takes effect at the next layout.
        rl_content.setLayoutParams(layoutParams);
    }


    /**
     * Requests the package-center data, whose response goes to baoyueCenterListener.
     */
    private void initTaocanData() {
        // readerParams is a shared field that each request method replaces. The JSON body is
        // generated on the next line, so a later request's replacement cannot change this one.
        readerParams = new ReaderParams(VipRechargeActivity.this);
        httpUtils.sendRequestRequestParams("/pay/baoyue-center", readerParams.generateParamsJson(),
                true, baoyueCenterListener);
    }

    /**
     * Sets the VIP badge and the submit button label from mIsVip and mCurrentVipType.
     */
    private void initVipIcon() {
        // For VIP users, the two reader ad flags are set to false in shared preferences and
        // VipRefashAD is posted so subscribers can react. This happens on every initInfo while the
        // user is VIP.
        if (mIsVip == 1) {
            if (mCurrentVipType == 1) {
                ivIsvip.setImageResource(R.mipmap.icon_isvip);
            } else if (mCurrentVipType == 2) {
                ivIsvip.setImageResource(R.mipmap.iv_vip_month);
            }
            ShareUitls.putBoolean(this, "USE_AD_READBUTTOM", false);
            ShareUitls.putBoolean(this, "USE_AD_READCENDET", false);
            EventBus.getDefault().post(new VipRefashAD());
            tvBtnSubmit.setText(R.string.baoyue_xufei);
        } else {
            ivIsvip.setImageResource(R.mipmap.icon_novip);
            tvBtnSubmit.setText(R.string.baoyue_kaitong);
        }
    }

    /**
     * Holds the views of one inflated package card. ButterKnife binds the annotated fields in the
     * constructor.
     */
    static class TaocanViewHolder {
        @BindView(R.id.iv_item_taocan_vip)
        ImageView ivItemTaocanVip;
        @BindView(R.id.tv_item_taocan_vip)
        TextView tvItemTaocanVip;
        @BindView(R.id.ll_item_taocan_top_bg)
        LinearLayout llItemTaocanTopBg;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_original_price)
        TextView tvOriginalPrice;
        @BindView(R.id.tv_welfare)
        TextView tvWelfare;
        @BindView(R.id.ll_item_taocan_btn_bg)
        LinearLayout llItemTaocanBtnBg;
        @BindView(R.id.ll_item_taocan)
        LinearLayout llItemTaocan;
        @BindView(R.id.ll_item_taocan_border)
        RelativeLayout llItemTaocanBorder;
        @BindView(R.id.fl_tips)
        FrameLayout flTips;
        @BindView(R.id.tv_tips)
        TextView tvTips;

        TaocanViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of one sign-in reward card, bound by ButterKnife in the constructor.
     */
    static class FuliViewHolder {
        @BindView(R.id.tv_sign_day)
        TextView tvSignDay;
        @BindView(R.id.iv_sign_icon_bg)
        ImageView ivSignIconBg;
        @BindView(R.id.iv_sign_icon)
        ImageView ivSignIcon;
        @BindView(R.id.tv_sign_text)
        TextView tvSignText;
        @BindView(R.id.rl_item_fuli_border)
        RelativeLayout rlItemFuliBorder;
        @BindView(R.id.rl_item_fuli)
        RelativeLayout rlItemFuli;

        FuliViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Rebuilds every package card from mTaocanList, wires its tap handler and preselects the first
     * card.
     */
    private void initTaocan() {
        llTaocanContainer.removeAllViews();
        int itemWidth = 0;
        // With up to two packages each card gets half of (screen width - 24dp). With more it gets
        // that width / 2.3, so a further card shows at the edge. Example: a 1080px screen with
        // 24dp = 72px gives 1008 / 2 = 504px, or 1008 / 2.3 = 438px.
        if (mTaocanList.size() <= 2) {
            itemWidth = (ScreenSizeUtils.getInstance(this).getScreenWidth() - ImageUtil.dp2px(24)) / 2;
        } else {
            itemWidth = (int) ((ScreenSizeUtils.getInstance(this).getScreenWidth() - ImageUtil.dp2px(24)) / 2.3f);
        }
        for (PayBeen.ItemsBean items : mTaocanList) {
            RelativeLayout.LayoutParams lp;
            // Year packages (vip_type 1) are wider whatever the count: 1008 / 1.4 = 720px in the
            // same example.
            if (items.getVip_type() == 1) {
                int year_itemWidth = (int) ((ScreenSizeUtils.getInstance(this).getScreenWidth() - ImageUtil.dp2px(24)) / 1.4f);
                lp = new RelativeLayout.LayoutParams(year_itemWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
            } else {
                lp = new RelativeLayout.LayoutParams(itemWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
            }
            lp.setMargins(0, 0, 0, 0);
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_recharge_taocan, null)
                    : XMLParseInstrumentation.inflate(inflater, R.layout.item_recharge_taocan, null);
            TaocanViewHolder holder = new TaocanViewHolder(view);
            holder.tvPrice.setText(items.getPrice());
            // The original price is prefixed with ¥ and struck through. When it is empty, the
            // TextView keeps the layout's default text.
            if (!TextUtils.isEmpty(items.getOriginal_price())) {
                SpannableStringBuilder ss = new SpannableStringBuilder("￥" + items.getOriginal_price());
                ss.setSpan(new StrikethroughSpan(), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvOriginalPrice.setText(ss);
            }
            holder.tvItemTaocanVip.setText(items.getVip_name());
            holder.tvWelfare.setText(items.getWelfare());
            // vip_type 1 gets the second icon and background set, and every other type gets the
            // first. The welfare text color is the same in both branches.
            if (items.getVip_type() == 1) {
                holder.ivItemTaocanVip.setImageResource(R.mipmap.iv_vip_taocan_2);
                holder.llItemTaocan.setBackgroundResource(R.drawable.shape_vip_taocan_content_bg2);
                holder.llItemTaocanTopBg.setBackgroundResource(R.drawable.shape_vip_taocan_top_bg2);
                holder.llItemTaocanBtnBg.setBackgroundResource(R.drawable.shape_vip_taocan_btn_bg2);
                holder.tvItemTaocanVip.setTextColor(Color.parseColor("#FFB4400E"));
                holder.tvWelfare.setTextColor(Color.parseColor("#FF854F13"));
            } else {
                holder.ivItemTaocanVip.setImageResource(R.mipmap.iv_vip_taocan_1);
                holder.llItemTaocan.setBackgroundResource(R.drawable.shape_vip_taocan_content_bg1);
                holder.llItemTaocanTopBg.setBackgroundResource(R.drawable.shape_vip_taocan_top_bg1);
                holder.llItemTaocanBtnBg.setBackgroundResource(R.drawable.shape_vip_taocan_btn_bg1);
                holder.tvItemTaocanVip.setTextColor(Color.parseColor("#FFB46C0E"));
                holder.tvWelfare.setTextColor(Color.parseColor("#FF854F13"));
            }
            // The tip badge is shown only when the package has text.
            if (TextUtils.isEmpty(items.getText())) {
                holder.flTips.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.flTips, View.GONE);
            } else {
                holder.flTips.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.flTips, View.VISIBLE);
                holder.tvTips.setText(items.getText());
            }
            view.setLayoutParams(lp);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @com.growingio.android.sdk.instrumentation.Instrumented
                public void onClick(View view) {
                    MethodInfo.onClickEventEnter(view, VipRechargeActivity.class);
                    VdsAgent.onClick(this, view);
                    // Clears the selection border on every card in the container, then sets it on
                    // the tapped card, so exactly one card looks selected.
                    for (int i = 0; i < llTaocanContainer.getChildCount(); i++) {
                        llTaocanContainer.getChildAt(i).findViewById(R.id.ll_item_taocan_border).setBackground(null);
                    }
                    view.findViewById(R.id.ll_item_taocan_border).setBackgroundResource(R.drawable.shape_vip_taocan_content_bg_select);
                    // A null price leaves the previous package's price, goods id and type in
                    // place, even though the border has moved.
                    if (items.getPrice() != null) {
                        mSelectPrice = items.getPrice();
                        mGoodsId = items.getGoods_id();
                        mChooseVipType = items.getVip_type();
                        // A name containing 季 overrides the type with 3, which submit tracks as
                        // ThreeMonth.
                        if (items.getVip_name().contains("季")) {
                            mChooseVipType = 3;
                        }
                    }
                    // Year packages hide the reward title, the reward strip, the description title
                    // and the descriptions, while other packages show all four.
                    if (items.getVip_type() == 1) {
                        llFuliTitle.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(llFuliTitle, View.GONE);
                        hsvFuli.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(hsvFuli, View.GONE);
                        llFulishuomingTitle.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(llFulishuomingTitle, View.GONE);
                        llFuliDesc.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(llFuliDesc, View.GONE);
                    } else {
                        llFuliTitle.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(llFuliTitle, View.VISIBLE);
                        hsvFuli.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(hsvFuli, View.VISIBLE);
                        llFulishuomingTitle.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(llFulishuomingTitle, View.VISIBLE);
                        llFuliDesc.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(llFuliDesc, View.VISIBLE);
                    }
                    // Scrolls the tapped card into view. If its left side is clipped, it scrolls
                    // back by the clipped amount. If its right side is clipped, it scrolls forward
                    // by its width minus localRect.right.
                    Rect localRect = new Rect();
                    view.getLocalVisibleRect(localRect);
                    int scrollX = 0;
                    // Example: a visible left of 40 gives scrollX -40. A measured width of 500
                    // with a visible right of 300 gives 200. A fully visible card gives 0.
                    if (localRect.left > 0) {
                        scrollX = -localRect.left;
                    } else if (view.getMeasuredWidth() != localRect.right) {
                        scrollX = view.getMeasuredWidth() - localRect.right;
                    } else {
                        scrollX = 0;
                    }
                    hsvTaocan.smoothScrollBy(scrollX, 0);
                    MethodInfo.onClickEventEnd();
                }
            });
            llTaocanContainer.addView(view);
            llTaocanContainer.invalidate();
        }
        // The first card gets the selection border, and its type sets the reward sections'
        // visibility the same way a tap on it does.
        llTaocanContainer.getChildAt(0).findViewById(R.id.ll_item_taocan_border).setBackgroundResource(R.drawable.shape_vip_taocan_content_bg_select);
        if (mTaocanList.get(0).getVip_type() == 1) {
            llFuliTitle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llFuliTitle, View.GONE);
            hsvFuli.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(hsvFuli, View.GONE);
            llFulishuomingTitle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llFulishuomingTitle, View.GONE);
            llFuliDesc.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llFuliDesc, View.GONE);
        } else {
            llFuliTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llFuliTitle, View.VISIBLE);
            hsvFuli.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(hsvFuli, View.VISIBLE);
            llFulishuomingTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llFulishuomingTitle, View.VISIBLE);
            llFuliDesc.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llFuliDesc, View.VISIBLE);
        }
        // Price and goods id default to the first package, so submit works without any tap.
        mSelectPrice = mTaocanList.get(0).getPrice();
        mGoodsId = mTaocanList.get(0).getGoods_id();
    }

    /**
     * Requests the sign-in reward data. Errors are ignored, so a failed request leaves the current
     * cards as they are.
     */
    private void requestFuliData() {
        readerParams = new ReaderParams(VipRechargeActivity.this);
        httpUtils.sendRequestRequestParams("/pay/vip-sign", readerParams.generateParamsJson(),
                true, new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String errorMsg) {

                    }

                    @Override
                    public void onResponse(String response) {
                        initFuli(response);
                    }
                });
    }


    /**
     * Parses the reward response with the shared gson and builds one 56x70dp card per sign entry.
     * It then scrolls the strip toward the claimable card and rebuilds the descriptions from the
     * same response.
     */
    private void initFuli(String response) {
        // Cards are removed before parsing, so a null parse result leaves the strip empty and
        // skips initFuliDesc, which keeps the previous descriptions.
        llFuliContainer.removeAllViews();
        FuliBean fuliBean = (FuliBean) (!(gson instanceof Gson) ? gson.fromJson(response, FuliBean.class)
                : GsonInstrumentation.fromJson(gson, response, FuliBean.class));
        if (fuliBean == null) return;
        FuliBean.BaseInfoBean baseInfo = fuliBean.getBase_info();
        List<FuliBean.SignBean> itemList = fuliBean.getList();
        int scroll_position = 0;
        int width = ImageUtil.dp2px(56);
        int height = ImageUtil.dp2px(70);
        for (FuliBean.SignBean sign : itemList) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
            lp.gravity = Gravity.CENTER;
            // 4dp margins on each side leave 8dp between neighbouring cards.
            lp.setMargins(ImageUtil.dp2px(4), 0, ImageUtil.dp2px(4), 0);
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_recharge_fuli, null)
                    : XMLParseInstrumentation.inflate(inflater, R.layout.item_recharge_fuli, null);
            FuliViewHolder holder = new FuliViewHolder(view);
            holder.tvSignDay.setText(sign.getDay());
            holder.tvSignText.setText(sign.getGold());
            // Status selects the icon, backgrounds and text colors. A status outside 0 to 3 keeps
            // the layout defaults and gets no click listener.
            switch (sign.getStatus()) {
                case 0://待领取
                    holder.ivSignIcon.setImageResource(R.mipmap.iv_sign_keling);
                    holder.ivSignIconBg.setVisibility(View.GONE);
                    holder.rlItemFuliBorder.setBackground(null);
                    holder.rlItemFuli.setBackgroundResource(R.drawable.shape_vip_fuli_bg_dailing);
                    holder.tvSignDay.setTextColor(Color.parseColor("#A0B46C0E"));
                    holder.tvSignText.setTextColor(Color.parseColor("#FFB46C0E"));
                    break;
                case 1://已领取
                    holder.ivSignIcon.setImageResource(R.mipmap.iv_sign_yiling);
                    holder.ivSignIconBg.setVisibility(View.GONE);
                    holder.rlItemFuliBorder.setBackground(null);
                    holder.rlItemFuli.setBackgroundResource(R.drawable.shape_vip_fuli_bg_yiling);
                    holder.tvSignDay.setTextColor(Color.parseColor("#A0B46C0E"));
                    holder.tvSignText.setTextColor(Color.parseColor("#FFB46C0E"));
                    break;
                case 2://已过期
                    holder.ivSignIcon.setImageResource(R.mipmap.iv_sign_guoqi);
                    holder.ivSignIconBg.setVisibility(View.GONE);
                    holder.rlItemFuliBorder.setBackground(null);
                    holder.rlItemFuli.setBackgroundResource(R.drawable.shape_vip_fuli_bg_guoqi);
                    holder.tvSignDay.setTextColor(Color.parseColor("#4CB46C0E"));
                    holder.tvSignText.setTextColor(Color.parseColor("#7AB46C0E"));
                    break;
                // Only status 3 cards show the halo image, which gets an endless rotation from
                // AnimUtil with 3000ms passed in, and only they get a click handler.
                case 3://可领取
                    holder.ivSignIcon.setImageResource(R.mipmap.iv_sign_keling);
                    holder.ivSignIconBg.setVisibility(View.VISIBLE);
                    holder.rlItemFuliBorder.setBackgroundResource(R.drawable.shape_vip_fuli_bg_select);
                    holder.rlItemFuli.setBackgroundResource(R.drawable.shape_vip_fuli_bg_keling);
                    holder.tvSignDay.setTextColor(Color.parseColor("#A0B46C0E"));
                    holder.tvSignText.setTextColor(Color.parseColor("#FFB46C0E"));
                    AnimUtil.rotateInfinite(holder.ivSignIconBg, 3000L);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @com.growingio.android.sdk.instrumentation.Instrumented
                        public void onClick(View view) {
                            MethodInfo.onClickEventEnter(view, VipRechargeActivity.class);
                            VdsAgent.onClick(this, view);
                            // Non-VIP users get the vip_keling toast, and year VIPs (type 1) get
                            // the vip_year_noneed toast. All other VIPs send the sign request for
                            // this card's sign_id and start_date.
                            if (mIsVip == 1) {
                                if (mCurrentVipType == 1) {
                                    MyToast.Toast(VipRechargeActivity.this, getResources().getString(R.string.vip_year_noneed), Gravity.CENTER);
                                } else {
                                    addSign(sign.getSign_id(), sign.getStart_date());
                                }
                            } else {
                                MyToast.Toast(VipRechargeActivity.this, getResources().getString(R.string.vip_keling), Gravity.CENTER);
                            }
                            MethodInfo.onClickEventEnd();
                        }
                    });
                    // Records this claimable card's index for the scroll below. When several are
                    // claimable, the last one in the loop sets the value.
                    scroll_position = itemList.indexOf(sign);
                    break;
            }
            view.setLayoutParams(lp);
            llFuliContainer.addView(view);
            llFuliContainer.invalidate();
        }
        // With no claimable card the position stays 0. If that card reports a visible rect, the
        // strip scrolls to 56dp minus its visible right edge. Otherwise it scrolls 60dp per
        // earlier card, so index 3 gives 180dp.
        Rect localRect = new Rect();
        if (llFuliContainer.getChildCount() > 0) {
            if (llFuliContainer.getChildAt(scroll_position).getLocalVisibleRect(localRect)) {
                hsvFuli.smoothScrollTo(width - localRect.right, 0);
            } else {
                hsvFuli.smoothScrollTo(scroll_position * ImageUtil.dp2px(60), 0);
            }
        }
        // Descriptions come from the same response's base_info, built after the cards.
        initFuliDesc(baseInfo);
    }

    /**
     * Holds the views of one reward description row, bound by ButterKnife in the constructor.
     */
    static class FuliDescViewHolder {
        @BindView(R.id.tv_fuli_item_title)
        TextView tvFuliItemTitle;
        @BindView(R.id.tv_fuli_item_desc_1)
        TextView tvFuliItemDesc1;
        @BindView(R.id.tv_fuli_item_desc_2)
        TextView tvFuliItemDesc2;
        @BindView(R.id.ll_fuli_item)
        LinearLayout llFuliItem;
        @BindView(R.id.iv_fuli_icon)
        ImageView ivFuliIcon;

        FuliDescViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Rebuilds the reward description rows. Views are removed first, so a null base_info or
     * description list leaves the area empty.
     */
    private void initFuliDesc(FuliBean.BaseInfoBean baseInfo) {
        llFuliDesc.removeAllViews();
        if(baseInfo == null) return;
        List<FuliBean.BaseInfoBean.DescriptionBean> descriptionBeans = baseInfo.getDescription();
        if(descriptionBeans == null) return;
        for (int i = 0; i < descriptionBeans.size(); i++) {
            FuliBean.BaseInfoBean.DescriptionBean descriptionBean = descriptionBeans.get(i);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            lp.setMargins(ImageUtil.dp2px(4), 0, ImageUtil.dp2px(4), ImageUtil.dp2px(8));
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.item_recharge_fuli_desc, null)
                    : XMLParseInstrumentation.inflate(inflater, R.layout.item_recharge_fuli_desc, null);
            FuliDescViewHolder holder = new FuliDescViewHolder(view);
            // Icons alternate by index: rows 0, 2, 4 get the first icon and rows 1, 3, 5 the
            // second.
            if (i % 2 == 0) {
                holder.ivFuliIcon.setImageResource(R.mipmap.iv_vip_shuoming_1);
            } else {
                holder.ivFuliIcon.setImageResource(R.mipmap.iv_vip_shuoming_2);
            }
            // A non-null rule list fills the first line from rule 0 and, if present, the second
            // from rule 1; further rules are not shown. Both lines get a BulletSpan with a 4dp gap
            // over their first character. With a null list, both lines keep the layout's text.
            if (descriptionBean.getRule() != null) {
                BulletSpan bulletSpan = new BulletSpan(ImageUtil.dp2px(4),Color.parseColor("#FFC3C2CC"));
                SpannableStringBuilder builder = new SpannableStringBuilder(descriptionBean.getRule().get(0));
                builder.setSpan(bulletSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvFuliItemDesc1.setText(builder);
                if (descriptionBean.getRule().size() >= 2) {
                    SpannableStringBuilder builder2 = new SpannableStringBuilder(descriptionBean.getRule().get(1));
                    builder2.setSpan(bulletSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tvFuliItemDesc2.setText(builder2);
                }
            }
            holder.tvFuliItemTitle.setText(descriptionBean.getTitle());
            view.setLayoutParams(lp);
            llFuliDesc.addView(view);
        }
    }


    /**
     * Adds one 12dp gray TextView per tip with clickable links. An empty about list leaves the
     * container empty after the removal.
     */
    private void initRechargeTips(VipPayBeen vipPayBeen) {
        llRechargeTips.removeAllViews();
        if(vipPayBeen.getAbout().size() > 0){
            // 5dp is used both as extra line spacing and, doubled to 10dp, as each tip's top
            // margin.
            int lineSpace = ImageUtil.dp2px(this,5);
            for (String tip: vipPayBeen.getAbout()) {
                TextView textView = new TextView(this);
                textView.setLineSpacing(lineSpace,1);
                textView.setTextColor(ContextCompat.getColor(this,R.color.graytext));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(tip);
                // Scans every character, pairing it with the next one. At the last index next
                // stays '1', so none of the checks below match there.
                for (int i = 0; i < tip.length(); i++) {
                    char value = tip.charAt(i);
                    char next = '1';
                    if(i + 1 < tip.length()){
                        next = tip.charAt(i+1);
                    }
                    // 《 followed by 用 starts a 6-character link whose PublicCallBackSpan gets code
                    // 1. 隐 or 隱 gives code 2, 会 or 會 an 8-character link with code 4, and 【
                    // followed by 意 code 3. Each link also gets the same blue color span.
                    if(String.valueOf(value).equals("《") && String.valueOf(next).equals("用")){
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF5080CB"));
                        PublicCallBackSpan clickableSpan = new PublicCallBackSpan(this,1);
                        builder.setSpan(clickableSpan, i, i + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        builder.setSpan(colorSpan, i, i + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if(String.valueOf(value).equals("《") && (String.valueOf(next).equals("隐") || String.valueOf(next).equals("隱"))){
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF5080CB"));
                        PublicCallBackSpan clickableSpan = new PublicCallBackSpan(this,2);
                        builder.setSpan(clickableSpan, i, i + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        builder.setSpan(colorSpan, i, i + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if(String.valueOf(value).equals("《") && (String.valueOf(next).equals("会") || String.valueOf(next).equals("會"))){
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF5080CB"));
                        PublicCallBackSpan clickableSpan = new PublicCallBackSpan(this,4);
                        builder.setSpan(colorSpan, i, i + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(clickableSpan, i, i + 8, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    if(String.valueOf(value).equals("【") && (String.valueOf(next).equals("意") || String.valueOf(next).equals("意"))){
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF5080CB"));
                        PublicCallBackSpan clickableSpan = new PublicCallBackSpan(this,3);
                        builder.setSpan(clickableSpan, i, i + 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        builder.setSpan(colorSpan, i, i + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                // LinkMovementMethod is what lets the clickable spans receive taps in the
                // TextView.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setText(builder);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.topMargin = lineSpace*2;
                llRechargeTips.addView(textView, lp);
            }
        }
    }


    /**
     * Sends a claim for one reward day with its sign_id and start_date. When the user is logged
     * out nothing is sent and no message is shown.
     */
    private void addSign(String sign_id, String start_date) {
        readerParams = new ReaderParams(VipRechargeActivity.this);
        readerParams.putExtraParams("sign_id", sign_id);
        readerParams.putExtraParams("start_date", start_date);
        if (UserUtils.isLogin(context)) {
            httpUtils.sendRequestRequestParams("/pay/add-vip-sign", readerParams.generateParamsJson(),
                    true, new HttpUtils.ResponseListener() {
                        @Override
                        public void onErrorResponse(String errorMsg) {
                            // The server's error message is shown as is.
                            MyToast.Toast(VipRechargeActivity.this, errorMsg);
                        }

                        @Override
                        public void onResponse(String response) {
                            MyToast.Toast(VipRechargeActivity.this, getResources().getString(R.string.vip_sign_success));
                            // On success the reward data is requested again, so the claimed card's
                            // status is refreshed from the server.
                            requestFuliData();
                        }
                    });
        }
    }


    /**
     * Handles the back button, which finishes the activity, and the submit button.
     */
    @OnClick({R.id.iv_back_img, R.id.tv_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_submit:
                // The payment dialog opens when isBindWechat or isBindPhone is true, or when
                // UserUtils.getMode() is anything but "1". Only in mode "1" with neither binding
                // does the bind dialog appear instead.
                if (UserUtils.isBindWechat() || UserUtils.isBindPhone() || !"1".equals(UserUtils.getMode())) {
                    HalfScreenPayDialog.show(VipRechargeActivity.this,mSelectPrice,mGoodsId);
                    // The analytics label follows mChooseVipType, and 0 (no card tapped yet)
                    // tracks nothing.
                    if(mChooseVipType == 1){
                        GIOAPI.track("VIPClickNumber", "VIPType", "Year");
                    }else if(mChooseVipType == 2){
                        GIOAPI.track("VIPClickNumber", "VIPType", "Month");
                    }else if(mChooseVipType == 3){
                        GIOAPI.track("VIPClickNumber", "VIPType", "ThreeMonth");
                    }
                } else {
                    showBindDialog();
                }
                break;
            case R.id.iv_back_img:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a centered dialog with a transparent background and 48dp side padding. It has a close
     * button and a button that opens UserInfoActivity.
     */
    private void showBindDialog() {
        LayoutInflater inflater = LayoutInflater.from(VipRechargeActivity.this);
        View view = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.dialog_bind_require, null)
                : XMLParseInstrumentation.inflate(inflater, R.layout.dialog_bind_require, null);
        Dialog dialog = new AlertDialog.Builder(VipRechargeActivity.this).create();
        // show() runs before setContentView because AlertDialog installs its own layout when first
        // shown, which would replace content set earlier.
        dialog.show();
        VdsAgent.showDialog(dialog);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        dialog.getWindow().getDecorView().setPadding(ImageUtil.dp2px(48), 0, ImageUtil.dp2px(48), 0);
        View btnClose = view.findViewById(R.id.iv_close);
        View btnGoBind = view.findViewById(R.id.tv_go_bind);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, VipRechargeActivity.class);
                VdsAgent.onClick(this, v);
                dialog.dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
        btnGoBind.setOnClickListener(new View.OnClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, VipRechargeActivity.class);
                VdsAgent.onClick(this, v);
                // Opens UserInfoActivity and then closes the dialog, so returning leaves the page
                // without it.
                Intent intent = new Intent(v.getContext(), UserInfoActivity.class);
                startActivity(intent);
                dialog.dismiss();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    //EventBus定义公共接受
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine event) {
        // Reruns both requests. When userInfoItem is set it also runs an update check, and any
        // exception from that is ignored.
        initData();
        if (event.userInfoItem != null)
            try {
                new UpdateApp(this).getRequestData(false, null);
            } catch (Exception e) {
            }
    }

    /**
     * TraceActivity
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The trace start and end bracket super.onCreate, initView and initData, so all three
        // count toward this activity's creation trace.
        com.bonree.sdk.agent.engine.external.ActivityInfo.startTraceActivity(VipRechargeActivity.class.getName());
        super.onCreate(savedInstanceState);
        initView();
        initData();
        com.bonree.sdk.agent.engine.external.ActivityInfo.endTraceActivity(VipRechargeActivity.class.getName());
    }

    @Override
    public void finish() {
        super.finish();
        // The finish is traced after super.finish() has run.
        com.bonree.sdk.agent.engine.external.ActivityInfo.finishActivity(VipRechargeActivity.class.getName());
    }

    @Override
    public void onPause() {
        // Pause, restart, resume and start all follow the same pattern, with the trace opened
        // before the super call and closed after it.
        com.bonree.sdk.agent.engine.external.ActivityInfo.pauseActivity(VipRechargeActivity.class.getName());
        super.onPause();
        com.bonree.sdk.agent.engine.external.ActivityInfo.endPauseActivity(VipRechargeActivity.class.getName());
    }

    @Override
    public void onRestart() {
        com.bonree.sdk.agent.engine.external.ActivityInfo.onReStartTrace(VipRechargeActivity.class.getName());
        super.onRestart();
        com.bonree.sdk.agent.engine.external.ActivityInfo.endReStartTrace(VipRechargeActivity.class.getName());
    }

    @Override
    public void onResume() {
        com.bonree.sdk.agent.engine.external.ActivityInfo.resumeActivity(VipRechargeActivity.class.getName());
        super.onResume();
        com.bonree.sdk.agent.engine.external.ActivityInfo.endResumeTrace(VipRechargeActivity.class.getName());
    }

    @Override
    public void onStart() {
        com.bonree.sdk.agent.engine.external.ActivityInfo.onStartTrace(VipRechargeActivity.class.getName());
        super.onStart();
        com.bonree.sdk.agent.engine.external.ActivityInfo.endStartTrace(VipRechargeActivity.class.getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stop is recorded after super.onStop, without a class name.
        com.bonree.sdk.agent.engine.external.ActivityInfo.stopActivity();
    }

}
