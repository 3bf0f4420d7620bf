/*
 * Shows the monthly-subscription purchase screen: it requests "/pay/baoyue-center", fills the
 * header, price tiers, payment channels and tip text from the reply in initInfo, and starts a
 * payment when the buy button is tapped. initView creates the two backing lists and their
 * adapters, so it has to run before initData, which clears one of them; onCreate calls them in
 * that order. The chosen tier's price and goods id and the selected channel are kept in fields and
 * in each bean's choose flag, and the click listeners and onClick all share them. A RefreshMine
 * event on the main thread reloads the data, and the lifecycle overrides only wrap the superclass
 * calls in tracing hooks.
 */
package com.weltarix.jihua.an.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ralvovio.library.utils.JsonUtil;
import com.ralvovio.library.utils.ShareUitls;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.alipay.AlipayGoPay;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.constant.Constant;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.eventbus.VipRefashAD;
import com.weltarix.jihua.an.model.AcquirePrivilegeItem;
import com.weltarix.jihua.an.model.PayBeen;
import com.weltarix.jihua.an.model.VipPayBeen;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.AcquireBaoyuePayAdapter;
import com.weltarix.jihua.an.ui.adapter.AcquireBaoyuePrivilegeAdapter;
import com.weltarix.jihua.an.ui.adapter.RechargeStyleAdapter;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.PublicCallBackSpan;
import com.weltarix.jihua.an.ui.utils.PublicStaticMethod;
import com.weltarix.jihua.an.ui.utils.ThirdLoginUtils;
import com.weltarix.jihua.an.ui.view.AdaptionGridViewNoMargin;
import com.weltarix.jihua.an.ui.view.GridViewForScrollView;
import com.weltarix.jihua.an.ui.view.NestedListView;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.UpdateApp;
import com.weltarix.jihua.an.wxpay.WXGoPay;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 获取包月活动
 **/
@Instrumented
public class AcquireBaoyueActivity extends BaseActivity {

    /**
     * Subscription state from the reply; only the value 1 switches to the VIP icon and stores both
     * reader ad flags as false. It is written only in the logged-in branch, so a logged-out reload
     * keeps its last value.
     */
    int baoyueStatus;
    /**
     * Price string of the chosen tier; shown on the buy button and parsed with Float.parseFloat in
     * onClick, so it must be numeric there.
     */
    private String                        mPrice;
    /**
     * Goods id of the chosen tier, sent with every payment order request and web payment page.
     */
    private String                        mGoodsId;
    /**
     * Channels of the chosen tier; refilled in place from that tier's pal_channel list whenever
     * the tier changes, and read by position in the channel click listener.
     */
    List<PayBeen.ItemsBean.PalChannelBean> payChannels;
    /**
     * Price tiers from the reply; the bean with choose set is the one whose price and id are held
     * in mPrice and mGoodsId.
     */
    List<PayBeen.ItemsBean>                payItems;
    AcquireBaoyuePayAdapter                payAdapter;
    RechargeStyleAdapter                   rechargeAdapter;
    /**
     * Channel that onClick dispatches on; null until a tier with at least one channel has loaded,
     * and in that case the buy button only sets the recharge constants.
     */
    PayBeen.ItemsBean.PalChannelBean       selectedChannel;

    @BindView(R.id.activity_acquire_avatar_viptitle)
    TextView mActivityAcquireAvatarViptitle;
    @BindView(R.id.activity_acquire_avatar)
    ImageView mActivityAcquireAvatar;
    @BindView(R.id.activity_acquire_avatar_name)
    TextView mActivityAcquireAvatarName;
    @BindView(R.id.fee_title)
    TextView fee_title;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.price_desc)
    TextView price_desc;
    @BindView(R.id.fragment_mine_user_info_isvip)
    ImageView mFragmentMineUserInfoIsvip;
    @BindView(R.id.activity_acquire_privilege_gridview)
    AdaptionGridViewNoMargin mActivityAcquirePrivilegeGridview;
    @BindView(R.id.activity_acquire_pay_gridview)
    GridViewForScrollView mActivityAcquirePayGridview;
    @BindView(R.id.activity_acquire_pay_gridview_bg)
    RelativeLayout mActivityAcquirePayGridviewBg;
    @BindView(R.id.alipay_pay)
    NestedListView mAlipayPay;
    @BindView(R.id.activity_acquire_avatar_tips)
    LinearLayout mActivityAcquireAvatarTips;
    /**
     * Shows mPrice, the chosen tier's raw price.
     */
    @BindView(R.id.fragment_comicinfo_current_chaptername)
    TextView mFragmentComicinfoCurrentChaptername;
    /**
     * Buy button; its click reaches onClick through the generated binding.
     */
    @BindView(R.id.fragment_comicinfo_current_goonread)
    RelativeLayout mFragmentComicinfoCurrentGoonread;
    @BindView(R.id.activity_main_vitualkey)
    FrameLayout mActivityMainVitualkey;

    /**
     * Hides the base activity's title bar and returns this screen's layout.
     */
    @Override
    public int initContentView() {
        hideTitleBar = true;
        return R.layout.activity_acquire;
    }

    @Override
    public void initData() {
        // payChannels must already exist here, so initView has to have run first.
        payChannels.clear();
        readerParams = new ReaderParams(this);
        httpClient.sendRequestRequestParams("/pay/baoyue-center", readerParams.generateParamsJson(), true, callback);
        if (UserUtils.isLogin(context)) {
            payChannels.clear();
            httpClient.sendRequestRequestParams("/pay/baoyue-center", readerParams.generateParamsJson(), true, callback);
        }
    }

    /**
     * Parses the reply and rebuilds the screen. The header shows the first tier, the user block
     * depends on login, the tier list is replaced with its first item chosen, which also loads
     * that tier's channels and selects the first one, and finally the tip lines are rebuilt and
     * the VIP icon is set from baoyueStatus.
     */
    @Override
    public void initInfo(String result) {


        try {
            // An empty tier list makes get(0) below throw, so the catch at the end stops the
            // update before the tier and tip sections run.
            VipPayBeen payBeen = JsonUtil.fromJson(result, VipPayBeen.class);
            VipPayBeen.UserBean user = payBeen.getUser();
            fee_title.setText(payBeen.getList().get(0).getTitle());
            // The price gets the 元 suffix, e.g. "30" becomes "30元".
            price.setText(payBeen.getList().get(0).getPrice() + "元");
            price_desc.setText(payBeen.getList().get(0).getNote());
            if (UserUtils.isLogin(AcquireBaoyueActivity.this)) {
                baoyueStatus = user.getBaoyue_status();
                mActivityAcquireAvatarName.setText(user.getNickname());
                mActivityAcquireAvatarViptitle.setText(user.getExpiry_date());

                // An empty avatar string falls back to the bundled placeholder instead of loading
                // an image.
                if (!user.getAvatar().isEmpty()) {

                    MyGlide.GlideImageHeadNoSize(AcquireBaoyueActivity.this, user.getAvatar(), mActivityAcquireAvatar);
                } else {

                    mActivityAcquireAvatar.setImageResource(R.mipmap.hold_user_avatar);
                }
            } else {

                // Logged-out users get the placeholder avatar and localized strings in place of
                // the nickname and expiry date.
                mActivityAcquireAvatar.setImageResource(R.mipmap.hold_user_avatar);
                mActivityAcquireAvatarName.setText(LanguageUtil.getString(AcquireBaoyueActivity.this, R.string.mine_newfragment_nologin));
                mActivityAcquireAvatarViptitle.setText(LanguageUtil.getString(AcquireBaoyueActivity.this, R.string.baoyue_mianfei));
            }


            //获取充值档位的list
            payItems.clear();
            // addAll copies references, so setting choose on payItems.get(0) below marks the same
            // bean that came from the reply.
            payItems.addAll(payBeen.getList());
            payAdapter.notifyDataSetChanged();


            //清空说明文字
            mActivityAcquireAvatarTips.removeAllViews();

            // The first tier becomes the default choice, doing the same work as the tier click
            // listener does on a tap.
            if (!payItems.isEmpty()) {
                //默认选中第一个档位
                PayBeen.ItemsBean itemsBean = payItems.get(0);
                itemsBean.choose = true;
                mPrice = itemsBean.getPrice();
                mGoodsId = itemsBean.getGoods_id();

                // The buy button shows the raw price, without the 元 suffix used in the header.
                mFragmentComicinfoCurrentChaptername.setText(mPrice);
                //从档位中拿支付渠道list
                payChannels.clear();
                // A tier without channels leaves payChannels empty and selectedChannel at its
                // previous value.
                if (itemsBean.getPal_channel() != null && !itemsBean.getPal_channel().isEmpty()) {
                    payChannels.addAll(itemsBean.getPal_channel());
                    selectedChannel = payChannels.get(0);
                    selectedChannel.choose = true;
                    rechargeAdapter.notifyDataSetChanged();
                }
            } else {
                // With no tiers the whole tier area is hidden; the next line reports the same
                // change to VdsAgent.
                mActivityAcquirePayGridviewBg.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mActivityAcquirePayGridviewBg, View.GONE);
            }


            // Builds one TextView per about string, with 5dp line spacing, 12dp gray text and a
            // 10dp top margin (span * 2).
            if (payBeen.getAbout().size() > 0) {
                int span = ImageUtil.dp2px(this, 5);
                for (String about : payBeen.getAbout()) {


                    TextView sonTxv = new TextView(AcquireBaoyueActivity.this);
                    sonTxv.setLineSpacing(span, 1);
                    sonTxv.setTextColor(ContextCompat.getColor(AcquireBaoyueActivity.this, R.color.graytext));
                    sonTxv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

                    SpannableStringBuilder string = new SpannableStringBuilder();
                    string.append(about);

                    // Scans each character together with its successor; on the last character b
                    // stays '1', so no pattern can match there. Each match of an opening bracket
                    // followed by a listed character gets a main-color span and a clickable
                    // PublicCallBackSpan, whose int selects what the tap opens, over a fixed
                    // length counted from the bracket.
                    for (int i = 0; i < about.length(); i++) {
                        char a = about.charAt(i);
                        char b = '1';
                        if ((i+1) < about.length()) {
                            b = about.charAt((i+1));

                        }
                        // Type 1 covers 6 chars from the bracket, e.g. for 《用ABCD》 at i = 0 the
                        // spans run from 0 to 6, both brackets included.
                        if (String.valueOf(a).equals("《")&&String.valueOf(b).equals("用")) {


                            ForegroundColorSpan forceSpan=new ForegroundColorSpan(ContextCompat.getColor(AcquireBaoyueActivity.this, R.color.maincolor));
                            PublicCallBackSpan clickableSpan = new PublicCallBackSpan(AcquireBaoyueActivity.this, 1);
                            string.setSpan(clickableSpan, i,  (i+6),SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
                            string.setSpan(forceSpan, i,  (i+6),SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }


                        // Type 2 also covers 6 chars; both the simplified and the traditional form
                        // of the second character match.
                        if (String.valueOf(a).equals("《") && (String.valueOf(b).equals("隐")||String.valueOf(b).equals("隱"))) {
                            ForegroundColorSpan forceSpan=new ForegroundColorSpan(ContextCompat.getColor(AcquireBaoyueActivity.this, R.color.maincolor));


                            PublicCallBackSpan clickableSpan = new PublicCallBackSpan(AcquireBaoyueActivity.this, 2);
                            string.setSpan(clickableSpan, i,  (i+6),SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
                            string.setSpan(forceSpan, i,  (i+6),SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);


                        }

                        // Type 4 covers 8 chars, two more than the other cases.
                        if (String.valueOf(a).equals("《") && (String.valueOf(b).equals("会")||String.valueOf(b).equals("會"))) {
                            ForegroundColorSpan forceSpan=new ForegroundColorSpan(ContextCompat.getColor(AcquireBaoyueActivity.this, R.color.maincolor));
                            PublicCallBackSpan clickableSpan = new PublicCallBackSpan(AcquireBaoyueActivity.this, 4);
                            string.setSpan(forceSpan, i,  (i+8),SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                            string.setSpan(clickableSpan, i,  (i+8),SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);

                        }

                        // Type 3 starts at a 【 bracket instead of 《 and covers 6 chars.
                        if (String.valueOf(a).equals("【")&&(String.valueOf(b).equals("意")||String.valueOf(b).equals("意"))) {


                            ForegroundColorSpan forceSpan=new ForegroundColorSpan(ContextCompat.getColor(AcquireBaoyueActivity.this, R.color.maincolor));
                            PublicCallBackSpan clickableSpan = new PublicCallBackSpan(AcquireBaoyueActivity.this, 3);
                            string.setSpan(clickableSpan, i,  (i+6),SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
                            string.setSpan(forceSpan, i,  (i+6),SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

                        }
                    }
                    // LinkMovementMethod lets taps reach the clickable spans; without it they
                    // would only be colored.
                    sonTxv.setMovementMethod(LinkMovementMethod.getInstance());

                    sonTxv.setText(string);
                    LinearLayout.LayoutParams tParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Gap of 10dp between tip lines.
                    tParams.topMargin = span * 2;
                    mActivityAcquireAvatarTips.addView(sonTxv, tParams);
                }
            }

            // For a subscriber, both reader ad flags are stored as false and VipRefashAD is posted
            // so that subscribers to that event can refresh their ads.
            if (baoyueStatus==1) {
                //设置显示VIP icon
                mFragmentMineUserInfoIsvip.setImageResource(R.mipmap.icon_isvip);
                ShareUitls.putBoolean(AcquireBaoyueActivity.this,"USE_AD_READBUTTOM",false);
                ShareUitls.putBoolean(AcquireBaoyueActivity.this,"USE_AD_READCENDET",false);
                EventBus.getDefault().post(new VipRefashAD());
            } else {
                //设置不显示VIP icon
                mFragmentMineUserInfoIsvip.setImageResource(R.mipmap.icon_novip);

            }

        } catch (Exception |Error e) {
            // Any Exception or Error stops the update where it happened; views already filled keep
            // their new values.
            e.printStackTrace();
        }

    }

    public void initInfo(VipPayBeen vipPayBeen) {

    }


    /**
     * Creates the lists before the adapters built over them, fills the privilege grid from
     * PublicStaticMethod's data, and installs the two click listeners.
     */
    @Override
    public void initView() {
        payChannels = new ArrayList<>();
        payItems=new ArrayList<>();
        List<AcquirePrivilegeItem> acquirePrivilegeItemList = PublicStaticMethod.getAcquirePrivilegeDate(AcquireBaoyueActivity.this);

        payAdapter=new AcquireBaoyuePayAdapter(AcquireBaoyueActivity.this,payItems);
        mActivityAcquirePayGridview.setAdapter(payAdapter);
        rechargeAdapter = new RechargeStyleAdapter(AcquireBaoyueActivity.this, payChannels);
        mAlipayPay.setAdapter(rechargeAdapter);
        AcquireBaoyuePrivilegeAdapter acquirePrivilegeAdapter = new AcquireBaoyuePrivilegeAdapter(AcquireBaoyueActivity.this, acquirePrivilegeItemList);
        mActivityAcquirePrivilegeGridview.setAdapter(acquirePrivilegeAdapter);

        // 档位的点击事件，主要用于改变标题的价格，并且更新支付方式的渠道数据
        mActivityAcquirePayGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onItemClick(AdapterView<?> parent, final View view, int position,long id) {
                MethodInfo.onItemClickEnter(parent, position, AcquireBaoyueActivity.class);
                VdsAgent.onItemClick(this, parent, view, position, id);
                PayBeen.ItemsBean payItem  = payItems.get(position);
                for (int i = 0; i < payItems.size(); i++) {
                    if (i != position) {
                        payItems.get(i).choose = false;
                    } else {
                        payItems.get(i).choose = true;
                    }
                }
                payAdapter.notifyDataSetChanged();

                mPrice = payItem.getPrice();
                mGoodsId=payItem.getGoods_id();
                mFragmentComicinfoCurrentChaptername.setText(mPrice);
                //更新支付方式数据源
                payChannels.clear();
                // Channel beans belong to their tier and keep choose flags from earlier taps, so
                // every flag is cleared before the first channel is selected.
                if (!payItem.getPal_channel().isEmpty()) {
                    payChannels.addAll(payItem.getPal_channel());
                    List<PayBeen.ItemsBean.PalChannelBean> palChannel = payItem.getPal_channel();
                    //初始化所有item
                    for (PayBeen.ItemsBean.PalChannelBean palChannel1 : palChannel) {
                        palChannel1.choose = false;
                    }
                    selectedChannel = payChannels.get(0);
                    selectedChannel.choose = true;
                }
                // The rechargeAdapter field now holds this new adapter, which is the one the
                // channel click listener notifies.
                rechargeAdapter = new RechargeStyleAdapter(AcquireBaoyueActivity.this, payChannels);
                /** 更新支付方式适配器*/
                mAlipayPay.setAdapter(rechargeAdapter);

                //改变充值档位的title的标题
                fee_title.setText(payItem.getTitle());
                price.setText(mPrice+"元");
                price_desc.setText(payItem.getNote());
                MethodInfo.onItemClickEnd();

            }
        });


        //支付方式列表的点击事件
        mAlipayPay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MethodInfo.onItemClickEnter(parent, position, AcquireBaoyueActivity.class);
                VdsAgent.onItemClick(this, parent, view, position, id);
                selectedChannel = payChannels.get(position);
                selectedChannel.choose = true;
                for (int i = 0; i < payChannels.size(); i++) {
                    if (position != i) {
                        payChannels.get(i).choose = false;
                    }
                }
                rechargeAdapter.notifyDataSetChanged();
                MethodInfo.onItemClickEnd();


            }
        });

    }


    /**
     * Acts only when goToLogin returns true. Records the price truncated to int, e.g. "29.9"
     * becomes 29, and sets IS_JINBIZHONGZHI. It then dispatches on the channel's pay_type: 1
     * requests an order through WXGoPay when channel_id is 1 and through AlipayGoPay otherwise, 2
     * opens the gateway in WebViewActivity, and any other value does nothing.
     */
    @OnClick({R.id.fragment_comicinfo_current_goonread})
    @com.growingio.android.sdk.instrumentation.Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.fragment_comicinfo_current_goonread:
                if (ThirdLoginUtils.goToLogin(AcquireBaoyueActivity.this)) {
                    Constant.INBIZHONGZHI_money = (int)Float.parseFloat(mPrice) ;
                    Constant.IS_JINBIZHONGZHI = true;
                    if (selectedChannel != null) {
                        int payType = selectedChannel.getPay_type();
                        switch (payType) {
                            case 1:
                                if (selectedChannel.getChannel_id()==1) {
                                    //微信支付
                                    new WXGoPay(AcquireBaoyueActivity.this).requestPayOrder("/pay/wxpay",mGoodsId);
                                } else {
                                    //支付宝支付
                                    new AlipayGoPay(AcquireBaoyueActivity.this).requestPayOrder("/pay/alipay",mGoodsId);
                                }

                                break;
                            case 2:
                                // The token is appended with & when the gateway already has a
                                // query string and with ? otherwise, e.g. gateway pay?a=1 becomes
                                // pay?a=1&token=T.
                                if (selectedChannel.getGateway().contains("?")) {
                                    startActivity(new Intent(this, WebViewActivity.class)
                                            .putExtra("title", selectedChannel.getTitle())
                                            .putExtra("goods_id",mGoodsId)
                                            .putExtra("url", selectedChannel.getGateway() + "&token=" + UserUtils.getToken(this)));


                                } else {
                                    startActivity(new Intent(this, WebViewActivity.class)
                                            .putExtra("title", selectedChannel.getTitle())
                                            .putExtra("goods_id",mGoodsId)
                                            .putExtra("url", selectedChannel.getGateway() + "?token=" + UserUtils.getToken(AcquireBaoyueActivity.this)));


                                }
                                // Debug log only.
                                MyToast.Log("palChannelBean","22");
                                break;
                        }
                    }


                }
                break;
            default:
                break;

        }
    }




    /**
     * Reloads the screen on a RefreshMine event on the main thread. When the event carries
     * userInfoItem, it also asks UpdateApp for data and drops any exception from that call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine refreshMine) {
        initData();
        if (refreshMine.userInfoItem!=null) {
            try {
                new UpdateApp(this).getRequestData(false, null);
            } catch (Exception exception) {

            }
        }
    }
    /**
     * initView must come before initData because initData clears the list that initView creates;
     * both run between the tracing start and end calls.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(AcquireBaoyueActivity.class.getName());
        super.onCreate(savedInstanceState);
        initView();
        initData();
        ActivityInfo.endTraceActivity(AcquireBaoyueActivity.class.getName());
    }

    /**
     * These overrides only wrap the superclass calls with ActivityInfo tracing. finish and onStop
     * report after the superclass has run; the others report both before and after.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(AcquireBaoyueActivity.class.getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(AcquireBaoyueActivity.class.getName());
        super.onPause();
        ActivityInfo.endPauseActivity(AcquireBaoyueActivity.class.getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(AcquireBaoyueActivity.class.getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(AcquireBaoyueActivity.class.getName());
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(AcquireBaoyueActivity.class.getName());
        super.onResume();
        ActivityInfo.endResumeTrace(AcquireBaoyueActivity.class.getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(AcquireBaoyueActivity.class.getName());
        super.onStart();
        ActivityInfo.endStartTrace(AcquireBaoyueActivity.class.getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
