/*
 * Drives the account screen, which is built from a header view inflated into an SCRecyclerView.
 * The header holds the user summary widgets and a MyListView of menu entries backed by
 * displayModels. initData posts a request to the user-center path, and initInfo parses a
 * UserInfoItem JSON, stores units, VIP and binding flags in UserUtils and Constant, rebuilds the
 * list as server entries followed by nine local entries, and fills or resets the header. Several
 * methods read the local entries by fixed position (0 for notices, 4 for VIP recharge, 7 for help
 * and feedback), so the order set in initMineModelsLocal must be kept. EventBus handlers refresh
 * the header, badges and logout state on the main thread, and clicks open activities or web pages
 * after a login check.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.gyf.immersionbar.ImmersionBar;
import com.ralvovio.library.net.UrlConstants;
import com.ralvovio.library.utils.CollectionUtil;
import com.ralvovio.library.utils.ShareUitls;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BWNApplication;
import com.weltarix.jihua.an.base.BaseFragment;
import com.weltarix.jihua.an.base.BaseRecAdapter;
import com.weltarix.jihua.an.base.BaseRecViewHolder;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.constant.Constant;
import com.weltarix.jihua.an.eventbus.ForceLogoutMsg;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.eventbus.RefreshMsg;
import com.weltarix.jihua.an.eventbus.RefreshNewAwardEvent;
import com.weltarix.jihua.an.eventbus.RefreshOutLogin;
import com.weltarix.jihua.an.mine.book_coin_recharge.BookCoinRechargeActivity;
import com.weltarix.jihua.an.model.MineModel;
import com.weltarix.jihua.an.model.UserInfoItem;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.BaseOptionActivity;
import com.weltarix.jihua.an.ui.activity.FeedBackActivity;
import com.weltarix.jihua.an.ui.activity.FollowActivity;
import com.weltarix.jihua.an.ui.activity.LoginActivity;
import com.weltarix.jihua.an.ui.activity.MessageNoticeActivity;
import com.weltarix.jihua.an.ui.activity.MyCacheActivity;
import com.weltarix.jihua.an.ui.activity.ProfileActivity;
import com.weltarix.jihua.an.ui.activity.SettingActivity;
import com.weltarix.jihua.an.ui.activity.TaskCenterActivity;
import com.weltarix.jihua.an.ui.activity.VipRechargeActivity;
import com.weltarix.jihua.an.ui.activity.WebViewActivity;
import com.weltarix.jihua.an.ui.activity.works.BookListActivity;
import com.weltarix.jihua.an.ui.adapter.MineListAdapter;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.utils.ThirdLoginUtils;
import com.weltarix.jihua.an.ui.view.MyListView;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Instrumented
public class MineFragment extends BaseFragment {
    /**
     * Rows shown by the header list: server entrances first, then every local entry. It is cleared
     * and refilled in place in initView and initInfo, never reassigned, so it stays the list
     * handed to MineListAdapter.
     */
    List<MineModel> displayModels = new ArrayList<>();
    /**
     * The nine fixed entries. displayModels holds these same objects, so a badge or subtitle
     * change made through localModels shows up in the list after notifyDataSetChanged.
     */
    List<MineModel> localModels = new ArrayList<>();
    @BindView(R.id.public_recycleview)
    SCRecyclerView public_recycleview;
    MineListAdapter listAdapter;
    public UserInfoItem userInfoItem;
    ViewHolder viewHolder;
    /**
     * Token appended to local entry URLs when they are opened. It stays empty until initInfo reads
     * it for a logged-in user.
     */
    String token = "";
    /**
     * Last avatar URL drawn, reused by forceLogout to redraw the avatar after the session is
     * cleared.
     */
    String avatarUrl = "";
    private boolean isAdd = false;
    private String createUrl;

    @SuppressLint("HandlerLeak")
    Handler layoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // getRight() returns 0 until layout has measured the view, so the handler retries
            // every second until the value is nonzero.
            if (viewHolder.mine_shubi.getRight() != 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.fragment_mine_user_info_coin_tip_title_layout.getLayoutParams();
                // Example: a mine_shubi right edge at 240 px gives a left margin of 120 px plus 5
                // dp converted to pixels.
                layoutParams.leftMargin = viewHolder.mine_shubi.getRight() / 2 + ImageUtil.dp2px(5);
                viewHolder.fragment_mine_user_info_coin_tip_title_layout.setLayoutParams(layoutParams);
                // The margin is set first and the layout is then set GONE, so after this step the
                // tip stays hidden whatever text initInfo gave it.
                viewHolder.fragment_mine_user_info_coin_tip_title_layout.setVisibility(View.GONE);
            } else {
                layoutHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    /**
     * Rebuilds localModels in this fixed order: 0 notices, 1 read history, 2 cache, 3 coin
     * recharge, 4 VIP recharge, 5 author center, 6 wallet, 7 help and feedback, 8 settings.
     * Clearing first keeps the count at nine across repeated calls.
     */
    private void initMineModelsLocal() {
        localModels.clear();
        localModels.add(new MineModel(R.mipmap.n_2, true, getString(R.string.mine_notice), "", true, new Intent(activity, MessageNoticeActivity.class)));//消息通知
        // Read history opens BaseOptionActivity with OPTION 7 and the novel product type value.
        localModels.add(new MineModel(R.mipmap.n_1, true, getString(R.string.mine_read_history), "", false, new Intent(activity, BaseOptionActivity.class).putExtra("title", LanguageUtil.getString(activity, R.string.noverfragment_yuedulishi)).putExtra("OPTION", 7).putExtra("PRODUCT", ProductType.NOVEL.typeVal)));
        localModels.add(new MineModel(R.mipmap.n_10, false, getString(R.string.mine_cache), "", false, new Intent(activity, MyCacheActivity.class)));
        localModels.add(new MineModel(R.mipmap.n_8, true, getString(R.string.mine_book_ticket_recharge), "", false, new Intent(activity, BookCoinRechargeActivity.class)));//书币充值
        String titleDesc;
        // The subtitle uses the VIP flag as it stands now; initInfo calls this before it updates
        // that flag, and updateVipRechargeDesc later rewrites entry 4 to match.
        if (UserUtils.isIs_vip()) {
            titleDesc = getResources().getString(R.string.vip_recharge_desc_yes);
        } else {
            titleDesc = getResources().getString(R.string.vip_recharge_desc_no);
        }
        localModels.add(new MineModel(R.mipmap.n_6, true, getString(R.string.mine_vip_recharge), titleDesc, false, new Intent(activity, VipRechargeActivity.class)));
        // Goes to a web page when there is no user info, no author record, or contract_status is
        // 2. Any other contract status opens BookListActivity instead.
        if (userInfoItem == null || userInfoItem.getIs_author() == null || userInfoItem.getIs_author().getContract_status() == 2) {
            MineModel model = new MineModel(R.mipmap.n_9, true, getResources().getString(R.string.mine_author_center), "", false, new Intent(activity, WebViewActivity.class).putExtra("title", getResources().getString(R.string.mine_author_center)).putExtra("flag", "splash"));
            // With no user info the URL is the empty string, so opening this entry while logged in
            // passes a url extra that is just the token.
            localModels.add(model.setUrl(userInfoItem == null ? "" : userInfoItem.creator_center_url));
        } else {
            localModels.add(new MineModel(R.mipmap.n_9, true, getResources().getString(R.string.mine_author_center), "", false, new Intent(activity, BookListActivity.class)));
        }
        // The URL ends in an empty token parameter that onItemClick completes, e.g. URL_HOST +
        // "/candy/index?type=2&token=" + token.
        localModels.add(new MineModel(R.mipmap.n_7, true, getString(R.string.mine_wallet), "", true, new Intent(activity, WebViewActivity.class).putExtra("title", getString(R.string.mine_wallet))).setUrl(UrlConstants.URL_HOST+"/candy/index?type=2&token="));//钱包
        localModels.add(new MineModel(R.mipmap.n_4, getString(R.string.mine_help_feedback), "", true, new Intent(activity, FeedBackActivity.class).putExtra("title", LanguageUtil.getString(activity, R.string.mine_newfragment_shuping))));
        localModels.add(new MineModel(R.mipmap.n_5, LanguageUtil.getString(activity, R.string.mine_newfragment_set), "", false, new Intent(activity, SettingActivity.class)));

    }


    /**
     * Resets the header to its logged-out look: default avatar, a login prompt, "- -" in every
     * counter, and a hidden login row, VIP icon and coin tip. It also clears the stored VIP flag.
     */
    private void noLogin() {
        viewHolder.mine_avatar.setImageResource(R.mipmap.icon_def_head);
        viewHolder.mine_login_registe.setText(LanguageUtil.getString(activity, R.string.user_login));
        viewHolder.mine_shubi.setText("- -");
        viewHolder.mine_fuli.setText("- -");
        viewHolder.mine_shuquan.setText("- -");
        viewHolder.tv_mine_follow.setText("- -");
        viewHolder.tv_rose.setText("- -");
        viewHolder.tv_points.setText("- -");
        viewHolder.mine_login.setVisibility(View.GONE);
        viewHolder.mine_vip_icon.setVisibility(View.GONE);
        viewHolder.fragment_mine_user_info_coin_tip_title_layout.setVisibility(View.GONE);
        UserUtils.setIs_vip(false);
    }

    @Override
    public int initContentView() {
        eventBusRegistered = true;
        return R.layout.public_recycleview;
    }

    /**
     * Wraps the inflated fragment_mine_head layout. ButterKnife.bind fills its fields through
     * MineFragment$ViewHolder_ViewBinding and routes clicks on eight ids to onClick. As an inner
     * class it reads the fragment's activity and userInfoItem directly.
     */
    class ViewHolder {

        @BindView(R.id.mine_avatar)
        ImageView mine_avatar;
        @BindView(R.id.mine_login_registe)
        TextView mine_login_registe;
        @BindView(R.id.mine_login)
        LinearLayout mine_login;
        @BindView(R.id.mine_vip_icon)
        ImageView mine_vip_icon;
        @BindView(R.id.mine_shubi)
        TextView mine_shubi;
        @BindView(R.id.mine_fuli)
        TextView mine_fuli;
        @BindView(R.id.mine_shuquan)
        TextView mine_shuquan;
        @BindView(R.id.mine_login_LinearLayout_layout)
        View mine_login_LinearLayout_layout;
        @BindView(R.id.tv_mine_follow)
        TextView tv_mine_follow;
        @BindView(R.id.fragment_mine_user_info_nologin)
        View fragment_mine_user_info_nologin;
        @BindView(R.id.mine_shubi_text)
        TextView mine_shubi_text;
        @BindView(R.id.fragment_mine_user_info_id)
        TextView fragment_mine_user_info_id;
        @BindView(R.id.mine_money_coins)
        LinearLayout mine_money_coins;
        @BindView(R.id.mine_welfare_center)
        LinearLayout mine_welfare_center;
        @BindView(R.id.mine_ticket)
        LinearLayout mine_ticket;
        @BindView(R.id.mine_list)
        MyListView mine_list;
        @BindView(R.id.fragment_mine_head_money)
        View fragment_mine_head_money;
        @BindView(R.id.mine_login_LinearLayout)
        LinearLayout mine_login_LinearLayout;
        @BindView(R.id.fragment_mine_user_info_coin_tip_title_layout)
        public RelativeLayout fragment_mine_user_info_coin_tip_title_layout;
        @BindView(R.id.fragment_mine_user_info_coin_tip_title)
        public TextView fragment_mine_user_info_coin_tip_title;
        @BindView(R.id.mine_rose)
        LinearLayout mine_rose;
        @BindView(R.id.mine_points)
        LinearLayout mine_points;
        @BindView(R.id.tv_rose)
        TextView tv_rose;
        @BindView(R.id.tv_points)
        TextView tv_points;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Every branch runs only when ThirdLoginUtils.goToLogin(activity) returns true. Otherwise
         * just the LoginAndRegisterNumber event is tracked and nothing opens.
         */
        @OnClick({R.id.mine_login_LinearLayout, R.id.fragment_mine_user_info_nologin, R.id.mine_money_coins, R.id.mine_welfare_center, R.id.mine_ticket, R.id.ll_mine_follow, R.id.mine_points, R.id.mine_rose})
        public void onClick(View view) {
            if (ThirdLoginUtils.goToLogin(activity)) {
                switch (view.getId()) {
                    case R.id.mine_money_coins: {//书币点击
                        // Wallet, welfare, points and rose all open the same candy page with type
                        // 2, 3, 4 or 5. Unlike the wallet entry in the list, these URLs get no
                        // token appended.
                        Intent intent = new Intent(activity, WebViewActivity.class).putExtra("url", UrlConstants.URL_HOST + "/candy/index?type=2")
                                .putExtra("title", LanguageUtil.getString(activity, R.string.mine_wallet));
                        startActivity(intent);
                        GIOAPI.track("MyMenuCoinClick");
                        break;
                    }
                    case R.id.mine_welfare_center: {//福利中心
                        startActivity(new Intent(activity, WebViewActivity.class).putExtra("url", UrlConstants.URL_HOST + "/candy/index?type=3").putExtra("title", LanguageUtil.getString(activity, R.string.my_cash)));
                        break;
                    }
                    case R.id.mine_rose: {//玫瑰
                        Intent intent = new Intent(activity, WebViewActivity.class).putExtra("url", UrlConstants.URL_HOST + "/candy/index?type=5")
                                .putExtra("title", LanguageUtil.getString(activity, R.string.mine_wallet));
                        startActivity(intent);
                        break;
                    }
                    case R.id.mine_points: {//积分
                        Intent intent = new Intent(activity, WebViewActivity.class).putExtra("url", UrlConstants.URL_HOST + "/candy/index?type=4")
                                .putExtra("title", LanguageUtil.getString(activity, R.string.mine_wallet));
                        startActivity(intent);
                        break;
                    }
                    case R.id.ll_mine_follow: {//关注
                        startActivity(new Intent(activity, FollowActivity.class));
                        GIOAPI.track("MyFllowClick");
                        GIOAPI.track("MyMenuFollowClick");
                        break;
                    }
                    case R.id.fragment_mine_user_info_nologin:
                        // Copies the invite code to the clipboard and shows a toast; without user
                        // info or an invite code the click does nothing.
                        if (userInfoItem != null && userInfoItem.inviteCode != null) {
                            ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboardManager.setText(userInfoItem.inviteCode);
                            MyToast.ToastSuccess(activity, getString(R.string.copy_redpack_code_msg));
                        }
                        break;
                    case R.id.mine_login_LinearLayout:
                        // Opens the profile with uid and nickname; before any user info has been
                        // parsed, this click does nothing.
                        if (userInfoItem != null) {
                            Intent intent = new Intent(activity, ProfileActivity.class);
                            intent.putExtra("uid", userInfoItem.getUid());
                            intent.putExtra("author_name", userInfoItem.getNickname());
                            startActivity(intent);
                            GIOAPI.track("MyMenuPersonalDataClick");
                        }
                        break;
                }
            }else {
                GIOAPI.track("LoginAndRegisterNumber");
            }
        }
    }

    @Override
    public void initData() {
        // Creates fresh request params and the shared HttpUtils, then posts the generated JSON
        // params to "/user/center" with the inherited responseListener.
        params = new ReaderParams(activity);
        httpUtils = HttpUtils.getInstance(activity);
        String url = "/user/center";
        httpUtils.sendRequestRequestParams(url, params.generateParamsJson(), true, responseListener);
    }

    @SuppressLint("SetTexti8n")
    @Override
    public void initInfo(String json) {
        try {

            // The steps below run in order and stop at the first exception, which the catch at the
            // end ignores; changes made before that point remain in place.
            userInfoItem = gson.fromJson(json, UserInfoItem.class);
            // Stores whether comments are shown (comment_setting equal to 1) under a key that
            // includes the current token, so each login keeps its own value.
            ShareUitls.putSetBoolean(activity, "SHOW_COMMENT" + UserUtils.getToken(BWNApplication.applicationContext), userInfoItem.getComment_setting() == 1);
            displayModels.clear();
            // Server entrances are flagged isonLine so that onItemClick handles them by action and
            // content rather than by a stored intent.
            if (userInfoItem.entrances != null && !userInfoItem.entrances.isEmpty()) {
                for (MineModel mineModel : userInfoItem.entrances) {
                    mineModel.isonLine = true;
                }
                displayModels.addAll(userInfoItem.entrances);//增加线上模块
            }
            // Posted before the uid check, so subscribers hear about the new-user award on both
            // logged-in and logged-out replies.
            EventBus.getDefault().post(new RefreshNewAwardEvent(userInfoItem.has_new_user_award));

            //单位重新赋值
            Constant.currencyUnit = userInfoItem.getUnit();
            // Unit names are kept both in Constant and in shared preferences under "currencyUnit"
            // and "subUnit".
            Constant.subUnit = userInfoItem.getSubUnit();
            ShareUitls.putString(this.activity, "currencyUnit", Constant.currencyUnit);
            ShareUitls.putString(this.activity, "subUnit", Constant.subUnit);

            // The local entries are rebuilt as new objects and appended after the server entries,
            // so they always follow them. Their badges are set below on these new objects.
            initMineModelsLocal();
            displayModels.addAll(localModels);
            UserUtils.setVip_text(userInfoItem.getVip_text());
            // A null uid marks a logged-out reply: the stored token and uid are cleared, VIP state
            // is reset, the header is reset, and RefreshOutLogin is posted.
            if (userInfoItem.getUid() == null) {
                UserUtils.putToken(activity, null);
                UserUtils.putUID(activity, null);
                UserUtils.setIs_vip(false);
                UserUtils.setVip_type(0);
                noLogin();
                EventBus.getDefault().post(new RefreshOutLogin());
            } else {
                viewHolder.mine_login.setVisibility(View.VISIBLE);
                token = UserUtils.getToken(activity);
                userInfoItem.message_noread_num = userInfoItem.getSysMsg();
                // Notice badge text: a count of 3 gives "3", and a count of 0 gives null.
                if (userInfoItem.message_noread_num != 0) {
                    localModels.get(0).message_noread_num = "" + userInfoItem.message_noread_num;
                } else {
                    localModels.get(0).message_noread_num = null;
                }
                viewHolder.mine_vip_icon.setVisibility(View.VISIBLE);
                if (userInfoItem.getIs_vip() == 1) {
                    UserUtils.setIs_vip(true);
                    // vip_type values other than 1 and 2 clear the icon.
                    if (userInfoItem.getVip_type() == 1) {
                        viewHolder.mine_vip_icon.setImageResource(R.mipmap.icon_isvip);
                    } else if (userInfoItem.getVip_type() == 2) { //月卡显示
                        viewHolder.mine_vip_icon.setImageResource(R.mipmap.iv_vip_month);


                    } else {
                        viewHolder.mine_vip_icon.setImageDrawable(null);
                    }
                } else {
                    viewHolder.mine_vip_icon.setImageResource(R.mipmap.icon_novip);
                    UserUtils.setIs_vip(false);

                }

                // VIP type is stored whatever is_vip is, so a non-VIP reply can still leave a
                // nonzero type.
                UserUtils.setVip_type(userInfoItem.getVip_type());
                Constant.FEEDBACK_MSG_COUNT = userInfoItem.getFeedBackMsg();
                Constant.SYS_MSG_COUNT = userInfoItem.getSysMsg();
                // Index 7 is used whether or not creator_center_url is empty.
                // onRefreshMsg repeats the same choice.
                if (!TextUtils.isEmpty(userInfoItem.creator_center_url)) {
                    localModels.get(7).setHasFeedBackMsg(userInfoItem.getFeedBackMsg() > 0);
                } else {
                    localModels.get(7).setHasFeedBackMsg(userInfoItem.getFeedBackMsg() > 0);
                }
                localModels.get(0).setHasSysMsg(userInfoItem.getSysMsg() > 0);
                // Entries 0 and 7 get the same counts that this event carries; onRefreshMsg
                // applies the same rule when a RefreshMsg arrives.
                EventBus.getDefault().post(new RefreshMsg(Constant.SYS_MSG_COUNT, Constant.FEEDBACK_MSG_COUNT));

                MyGlide.GlideImageHeadNoSize(activity, userInfoItem.getAvatar(), viewHolder.mine_avatar);
                avatarUrl = userInfoItem.getAvatar();
                viewHolder.mine_login.setVisibility(View.VISIBLE);
                viewHolder.mine_login_registe.setText(userInfoItem.getNickname());
                viewHolder.mine_shubi.setText(userInfoItem.remain + "");
                viewHolder.mine_fuli.setText(userInfoItem.getScore());
                viewHolder.mine_shuquan.setText(userInfoItem.today_read_duration);
                // A null followNum shows "0"; any other value is shown through its string form.
                viewHolder.tv_mine_follow.setText(String.format("%s", userInfoItem.followNum == null ? "0" : userInfoItem.followNum));
                if (!TextUtils.isEmpty(userInfoItem.inviteCode)) {
                    viewHolder.fragment_mine_user_info_id.setText(userInfoItem.inviteCode);
                }
                // The tip is placed only when coin_tip_title is non-empty. Posting to the view
                // queues the handler message after the work already waiting on that view.
                if (null != userInfoItem.coin_tip_title && userInfoItem.coin_tip_title.length() > 0) {
                    viewHolder.fragment_mine_user_info_coin_tip_title.setText(LanguageUtil.formatStringI18N(activity, userInfoItem.coin_tip_title));
                    viewHolder.fragment_mine_user_info_coin_tip_title_layout.post(new Runnable() {
                        @Override
                        public void run() {
                            layoutHandler.sendEmptyMessage(0);
                        }
                    });
                }
                viewHolder.tv_points.setText(userInfoItem.getScoreRemain());//积分剩余
                viewHolder.tv_rose.setText(userInfoItem.getGiftRemain()); //礼包剩余
            }
            // Rewrites entry 4's subtitle from the VIP flag just set, because initMineModelsLocal
            // built it from the flag as it was before this reply.
            updateVipRechargeDesc();
            // Called once, after all model edits above, so the list redraws with the server
            // entries, badges and subtitle together.
            listAdapter.notifyDataSetChanged();
            List<UserInfoItem.BindListBean> bindListBeans = userInfoItem.getBind_list();
            if (!CollectionUtil.isEmpty(bindListBeans)) {
                // The bind list is read by position: entry 0 sets phone binding and entry 1 WeChat
                // binding, with status 1 meaning bound.
                UserUtils.setBindPhone(bindListBeans.get(0).getStatus() == 1);
                UserUtils.setBindWechat(bindListBeans.get(1).getStatus() == 1);
            }
            UserUtils.setMode(userInfoItem.getMode());
        } catch (Exception e) {
        }
    }

    @Override
    public void initView() {
        //列表
        setupRecyclerView(public_recycleview, LinearLayoutManager.VERTICAL, 0);
        // Paging is off because all the content sits in the header view.
        public_recycleview.setLoadingMoreEnabled(false);
        //头部
        View view = XMLParseInstrumentation.inflate(LayoutInflater.from(activity),
                R.layout.fragment_mine_head, null);
        viewHolder = new ViewHolder(view);
        //头部宽度
        ViewGroup.LayoutParams layoutParams = viewHolder.mine_login_LinearLayout_layout.getLayoutParams();
        // Forces the header row to the full screen width in pixels.
        layoutParams.width = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        viewHolder.mine_login_LinearLayout_layout.setLayoutParams(layoutParams);
        //货币名称
        viewHolder.mine_shubi_text.setText(LanguageUtil.formatStringI18N(activity,
                Constant.getCurrencyUnit(activity)));
        // Gives the coin tip an outlined background built by MyShape from 40 dp, 0.2 dp and the
        // main colour.
        viewHolder.fragment_mine_user_info_coin_tip_title_layout.setBackground(MyShape.setMyshapeStroke(activity, ImageUtil.dp2px(40), ImageUtil.dp2px(0.2f), ContextCompat.getColor(activity, R.color.maincolor)));
        //头部刘海屏高度适配
        int notchH = notchHeight;
        //刘海屏属性开关
        if (notchHeight == 0) {
            // Without a notch height, the top padding is the status bar height plus 10 dp. For
            // example, 72 px plus 30 px gives 102 px on a density-3 screen.
            notchH = ImmersionBar.getStatusBarHeight(this) + ImageUtil.dp2px(activity, 10);
        }
        viewHolder.mine_login_LinearLayout.setPadding(0, notchH, 0, 0);

        public_recycleview.addHeaderView(view);

        // Shows only the local entries until initInfo rebuilds the list.
        initMineModelsLocal();
        displayModels.clear();
        displayModels.addAll(localModels);
        listAdapter = new MineListAdapter(activity, displayModels);
        viewHolder.mine_list.setAdapter(listAdapter);
        viewHolder.mine_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Titles are compared with string resources only to choose an analytics event;
                // where the click leads is decided below by the model's own fields.
                MineModel model = displayModels.get(position);
                if (getString(R.string.mine_help_feedback).equals(model.getTitle())) { //帮助反馈
                    GIOAPI.track("HelpAndFeedbackClick");
                } else  if(getString(R.string.mine_notice).equals(model.getTitle())) {  //消息通知
                    GIOAPI.track("MyMenuMessageNotificationClick");
                } else  if(getString(R.string.mine_book_ticket_recharge).equals(model.getTitle())) { //书币充值
                    GIOAPI.track("MyMenuCoinChargeClick");
                }else  if(getString(R.string.mine_vip_recharge).equals(model.getTitle())) { //会员充值
                    GIOAPI.track("MyMenuVIPChargeClick");
                }else  if(getString(R.string.mine_wallet).equals(model.getTitle())) { //钱包
                    GIOAPI.track("MyMenuWalletClick");
                }else  if(getString(R.string.mine_book_ticket_cash).equals(model.getTitle())) { //书币提现
                    GIOAPI.track("MyMenuCoinWithdrawClick");
                }else  if(getString(R.string.mine_newfragment_set).equals(model.getTitle())) { //设置
                    GIOAPI.track("MyMenuSetClick");
                } else  if(getString(R.string.mine_read_history).equals(model.getTitle())) { //阅读历史
                    GIOAPI.track("MyMenuReadHistoryClick");
                }else  if(getString(R.string.mine_cache).equals(model.getTitle())) { //我的缓存
                     GIOAPI.track("my_download_click");
                }
                // For local entries, those with needLogin must pass Gotologin first, get the token
                // appended to any URL, and lose their unread badge once opened. The rest open
                // their intent directly.
                if (!model.isonLine) {
                    if (model.needLogin) {
                        if (MainHttpTask.getInstance().Gotologin(activity)) {
                            Intent intent = displayModels.get(position).intent;
                            if (model.url != null) {
                                // The model's stored Intent is reused on every click, so putExtra
                                // replaces the previous url extra; e.g. the wallet entry gets its
                                // URL ending "token=" followed by the current token.
                                intent.putExtra("url", model.url + token);
                                if (model.url.contains("/candy/extract-view")) {
                                    GIOAPI.track("CoinWithdrawClick");//书币提现
                                    GIOAPI.track("MyMenuCoinWithdrawClick");//我的书币-书币提现
                                }
                            }
                            //创作中心
                            if (getString(R.string.mine_author_center).equals(model.title)) {
                                GIOAPI.track("WritingCenterClick");
                            }
                            startActivity(intent);
                            // Clears the badge on the shared model object and redraws the list, so
                            // the badge count does not come back until the next refresh.
                            if (model.message_noread_num != null) {
                                model.message_noread_num = null;
                                listAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        startActivity(displayModels.get(position).intent);
                    }
                } else {
                    // For server entries, action "2" maps content to an in-app screen, and action
                    // "3" opens content as a web URL titled by label. Any other action opens
                    // nothing.
                    if (MainHttpTask.getInstance().Gotologin(activity)) {
                        try {
                            if (model.action.equals("2")) {
                                Intent intent = new Intent();
                                switch (model.content) {
                                    case "feedback":
                                        intent.setClass(activity, FeedBackActivity.class);
                                        break;
                                    case "recharge":
                                        intent.setClass(activity, BookCoinRechargeActivity.class);
                                        break;
                                    case "vip":
                                        intent.setClass(activity, BaseOptionActivity.class);
                                        // The "vip" content opens BaseOptionActivity with OPTION 4
                                        // and the monthly subscription title.
                                        intent.putExtra("OPTION", 4);
                                        intent.putExtra("title", LanguageUtil.getString(activity,R.string.baoyue_title));
                                        break;
                                    case "task":
                                    case "sigin":
                                        intent.setClass(activity, TaskCenterActivity.class);
                                        break;
                                    case "setting":
                                        intent.setClass(activity, SettingActivity.class);
                                        break;
                                    case "login":
                                        intent.setClass(activity, LoginActivity.class);
                                        break;
                                }
                                startActivity(intent);

                            } else if (model.action.equals("3")) {
                                startActivity(new Intent(activity, WebViewActivity.class)
                                        .putExtra("url", model.content)
                                        .putExtra("title", model.label));
                            }
                        } catch (Exception e) {
                        }
                    }
                }

            }
        });

        // This adapter binds no item views itself; the visible content is the header added above.
        public_recycleview.setAdapter(new BaseRecAdapter() {
            @Override
            public BaseRecViewHolder onCreateHolder() {
                return null;
            }

            @Override
            public void onHolder(BaseRecViewHolder holder, Object o, int position) {

            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            }

        });
    }


    /**
     * Logged out: resets the header and the VIP subtitle locally without a request. Logged in:
     * shows the login row and fetches fresh data.
     */
    public void refreshData() {
        if (!UserUtils.isLogin(activity)) {
            noLogin();
            updateVipRechargeDesc();
        } else {
            viewHolder.mine_login.setVisibility(View.VISIBLE);
            initData();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine event) {
        refreshData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMsg(RefreshMsg event) {
        try {
            // Handles every RefreshMsg, including the one initInfo posts, applying its counts to
            // entries 0 and 7. It then sets the notice badge text the same way initInfo does and
            // redraws the list.
            MineModel mineModel = localModels.get(0);
            mineModel.setHasSysMsg(event.getSysMsg() > 0);
            if (!TextUtils.isEmpty(userInfoItem.creator_center_url)) {
                localModels.get(7).setHasFeedBackMsg(event.getFeedBackMsg() > 0);
            } else {
                localModels.get(7).setHasFeedBackMsg(event.getFeedBackMsg() > 0);
            }
            userInfoItem.message_noread_num = event.getSysMsg();
            if (userInfoItem.message_noread_num != 0) {
                localModels.get(0).message_noread_num = "" + userInfoItem.message_noread_num;
            } else {
                localModels.get(0).message_noread_num = null;
            }
            listAdapter.notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }

    private void updateVipRechargeDesc() {
        // getResources on a fragment that is not attached throws, so the subtitle is left
        // unchanged until the fragment is added.
        if (!this.isAdded()) {
            return;
        }
        String vip_desc = "";
        if (UserUtils.isIs_vip()) {
            vip_desc = getResources().getString(R.string.vip_recharge_desc_yes);
        } else {
            vip_desc = getResources().getString(R.string.vip_recharge_desc_no);
        }
        // Entry 4 is VIP recharge in the order built by initMineModelsLocal.
        localModels.get(4).setSubTitle(vip_desc);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void forceLogout(ForceLogoutMsg netMsg) {
        // Clears the session through SettingActivity.exitUser. Then, 500 ms later on a new
        // main-thread Handler, it redraws the saved avatar and replaces the name with the ban
        // notice.
        SettingActivity.exitUser(getActivity());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (avatarUrl != null && avatarUrl.length() > 0) {
                    MyGlide.GlideImageHeadNoSize(activity, avatarUrl, viewHolder.mine_avatar);
                }
                // Checked because getResources needs the fragment attached; the avatar step above
                // runs either way.
                if (MineFragment.this.isAdded()) {
                    viewHolder.mine_login_registe.setText(getResources().getString(R.string.user_ban_tips));
                }
            }
        }, 500);

    }
}
