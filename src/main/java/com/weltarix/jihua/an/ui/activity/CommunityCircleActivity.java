/*
 * Shows one community circle: a collapsing header with its icon, blurred background, view count
 * and description, two pager tabs of post lists, and follow, add-post, related-book and share
 * actions. onCreate binds views, sets up the toolbar and pager using the circle id from the
 * intent, then fetches circle info 200 ms later. handleData fills the header and stores
 * circleInfo, circleId, circleTitle and subscribeStatus, which the click handlers read afterwards.
 * Following goes through followClick, which asks for confirmation before an unfollow; follow then
 * sends the change and, on success, repaints both follow buttons and posts an EventBus event. An
 * app bar offset listener swaps the expanded header for a compact title and follow button once the
 * header is scrolled past 120 dp.
 */
package com.weltarix.jihua.an.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.ralvovio.library.net.UrlConstants;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.eventbus.CircleClick;
import com.weltarix.jihua.an.eventbus.RefreshCommunityFollowCircle;
import com.weltarix.jihua.an.model.CircleFollowItem;
import com.weltarix.jihua.an.model.CircleItem;
import com.weltarix.jihua.an.model.ShareBean;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.MyFragmentPagerAdapter;
import com.weltarix.jihua.an.ui.dialog.BottomMenuDialogAddPost;
import com.weltarix.jihua.an.ui.dialog.ShareCommunityDialog;
import com.weltarix.jihua.an.ui.fragment.CommunityActiveListFragment;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.UIHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 圈子页
 */
@Instrumented
public class CommunityCircleActivity extends FloatActivity {

    @BindView(R.id.ctl_bar)
    CollapsingToolbarLayout ctl_bar;
    @BindView(R.id.abl_bar)
    AppBarLayout abl_bar;
    @BindView(R.id.vp_tab)
    ViewPager vpTab;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.iv_circle_icon)
    ImageView iv_circle_icon;
    @BindView(R.id.tv_circle_name)
    TextView tv_circle_name;
    @BindView(R.id.iv_circle_view_count)
    ImageView iv_circle_view_count;
    @BindView(R.id.tv_circle_view_count)
    TextView tv_circle_view_count;
    @BindView(R.id.iv_circle_book)
    ImageView iv_circle_book;
    @BindView(R.id.tv_circle_desc)
    TextView tv_circle_desc;
    @BindView(R.id.fl_follow)
    FrameLayout flFollow;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.fl_follow_top)
    FrameLayout flFollowTop;
    @BindView(R.id.tv_follow_top)
    TextView tvFollowTop;
    @BindView(R.id.tv_circle_name_top)
    TextView tv_circle_name_top;
    @BindView(R.id.cl_circle_info)
    ConstraintLayout cl_circle_info;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_add_post)
    ImageView iv_add_post; //添加帖子图标
    @BindView(R.id.tb_toolbar)
    Toolbar tb_toolbar;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    /**
     * Starts as the intent extra, which is null if the caller did not pass one. handleData
     * replaces it with the id the server returns, and an error code of "773" clears it to an empty
     * string. Follow, share and add-post requests all send the current value.
     */
    private String circleId = "";  //圈子id
    /**
     * Stays empty until the info response arrives. The collapsed title and the add-post dialog
     * both read it.
     */
    private String circleTitle = "";
    private CircleItem circleInfo;
    // true上滑状态效果执行完变false; false下滑效果执行完变true
    private boolean upAni = true;
    /**
     * With these starting values, the listener's first call at offset 0 takes the expanded branch
     * and returns at once. Nothing animates until the header has collapsed once.
     */
    private boolean downAni = false;
    /**
     * Null until the info response arrives. Only "1" is shown as followed. Null or any other value
     * is shown as not followed, so a tap before loading sends a follow request.
     */
    private String subscribeStatus;//订阅状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
          // Tracing calls bracket each lifecycle method; here they wrap the whole of onCreate.
          ActivityInfo.startTraceActivity(CommunityCircleActivity.class.getName());
        super.onCreate(savedInstanceState);
        // The fragments built in initViewPager receive this intent value, not the id that
        // handleData later stores.
        circleId = getIntent().getStringExtra("circleId");
        setContentView(R.layout.activity_community_circle);
        ButterKnife.bind(this);
        initToolbar();
        initViewPager();
        // The Handler is created on the main thread, so initData runs there 200 ms after the views
        // are bound and the pager is set up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, 200);

        // Posted on every creation of this screen, before the circle info has loaded.
        EventBus.getDefault().post(new CircleClick());
          ActivityInfo.endTraceActivity(CommunityCircleActivity.class.getName());
    }

    /**
     * 初始化信息
     */
    private void initData() {
        ReaderParams rp = new ReaderParams(this);
        rp.putExtraParams("circle_id", circleId);
        // A successful response goes straight to handleData, which parses it and fills the header.
        HttpUtils.getInstance(this).sendRequestRequestParams("/community/circle-info", rp.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                handleData(response);
            }

            @Override
            public void onErrorResponse(String error_code) {
                // Only this error code changes state. It empties circleId, so later requests carry
                // an empty id. Any other error is ignored.
                if("773".equals(error_code)){
                    circleId = "";
                }
            }
        });
    }

    private void handleData(String response) {
        Gson gson = HttpUtils.getGson();
        // circleInfo stays null until the first successful response. jumpBookDetailPage reads it
        // and assumes it has been set; shareCircle does nothing while it is null.
        circleInfo = (CircleItem) (gson instanceof Gson ? GsonInstrumentation.fromJson(gson, response, CircleItem.class) : gson.fromJson(response, CircleItem.class));
        MyGlide.displayBlurImage(this, MyGlide.get_150x150Thumb(circleInfo.getIcon()), iv_bg, 25); //背景高斯模糊
        // The server's id overwrites the intent value, so every later request uses it.
        circleId = circleInfo.getCircle_id();
        circleTitle = circleInfo.getTitle();
        MyGlide.GlideImage(this, circleInfo.getIcon(), iv_circle_icon); //图标
        tv_circle_name.setText(circleInfo.getTitle());
        iv_circle_view_count.setVisibility(View.VISIBLE);
        tv_circle_view_count.setText(circleInfo.getViews_text());
        tv_circle_desc.setText(circleInfo.getDescription());
        //判断是否有关联书籍
        if (circleInfo.getTo_book_id() != null) {
            iv_circle_book.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) flFollow.getLayoutParams();
            params.rightMargin = ImageUtil.dp2px(10); //右边距
            flFollow.setLayoutParams(params);
        } else {
            iv_circle_book.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) flFollow.getLayoutParams();
            params.rightMargin = ImageUtil.dp2px(16); //右边距
            flFollow.setLayoutParams(params);
        }
        //关注按钮状态
        subscribeStatus = circleInfo.getSubscribe();
        // Paints both follow buttons for the first time and records the status for taps.
        updateFollowStateView(subscribeStatus);

        //描述超过一行时加高头部
        tv_circle_desc.post(new Runnable() {
            @Override
            public void run() {
                if (tv_circle_desc.getLineCount() > 1) {
                    ViewGroup.LayoutParams layoutParams = ctl_bar.getLayoutParams();
                    layoutParams.height = UIHelper.dip2px(130 + 112);
                    ctl_bar.setLayoutParams(layoutParams);
                }
            }
        });
    }

    /**
     * 初始化头部导航栏
     */
    private void initToolbar() {
        // The status bar is transparent and fitsSystemWindows is false, so content draws under the
        // status bar. The margins below offset for that.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .init();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tb_toolbar.getLayoutParams();  //根据状态栏高度设置toolbar marginTop
        // Pushes the toolbar down by the status bar height in pixels.
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        tb_toolbar.setLayoutParams(params);
        //根据状态栏高度设置圈子信息 marginTop
        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) cl_circle_info.getLayoutParams();
        // The info block starts 44 dp below the status bar. For example, with a 24 dp status bar
        // its top margin equals 68 dp.
        params1.topMargin = ImageUtil.dp2px(44) + ImmersionBar.getStatusBarHeight(this);
        cl_circle_info.setLayoutParams(params1);

        //监听abl_bar状态
        abl_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows negative as it
                // collapses. If 120 dp converts to 360 px, an offset of -400 takes the collapsed
                // branch and -300 the expanded one.
                if (Math.abs(verticalOffset) > ImageUtil.dp2px(120)) {  //向上滑动
                    // The listener fires on every scroll frame. The flag lets the fade run once
                    // per crossing instead of restarting each frame.
                    if (upAni == false) return; //上滑已经展示动画，直接返回
                    // The title is set here rather than in setup because circleTitle may arrive
                    // after the toolbar is built.
                    tv_circle_name_top.setText(circleTitle); //标题
                    tv_circle_name_top.setVisibility(View.VISIBLE);
                    // Each setVisibility call is mirrored to the VdsAgent hook with the same
                    // value.
                    VdsAgent.onSetViewVisibility(tv_circle_name_top, View.VISIBLE);
                    cl_circle_info.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(cl_circle_info, View.INVISIBLE);
                    flFollowTop.setVisibility(View.VISIBLE); //顶部关注按钮出现动画
                    VdsAgent.onSetViewVisibility(flFollowTop, View.VISIBLE);
                    alphaAnimate(tv_circle_name_top, 0, 1, 300);
                    alphaAnimate(flFollowTop, 0, 1, 300);
                    upAni = false;
                    downAni = true;
                } else {
                    if (downAni == false) return; //下滑已经展示动画，直接返回
                    // Reverses the collapsed state, then flips the flags so the next crossing
                    // upward animates again.
                    tv_circle_name_top.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tv_circle_name_top, View.GONE);
                    cl_circle_info.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(cl_circle_info, View.VISIBLE);
                    flFollowTop.setVisibility(View.INVISIBLE); //顶部关注按钮消失动画
                    VdsAgent.onSetViewVisibility(flFollowTop, View.INVISIBLE);
                    alphaAnimate(tv_circle_name_top, 1, 0, 300);
                    alphaAnimate(flFollowTop, 1, 0, 300);
                    upAni = true;
                    downAni = false;
                }
            }
        });

    }

    /**
     * 透明度渐变动画
     *
     * @param view       执行动画的view
     * @param fromAlpha  开始时的透明度
     * @param toAplha    结束时透明度
     * @param durationMs 动画时长
     */
    public void alphaAnimate(View view, float fromAlpha, float toAplha, int durationMs) {
        // The set shares one interpolator. Fill-after is set on the set so the view holds toAplha
        // after the animation ends instead of snapping back.
        AnimationSet ans = new AnimationSet(true);
        AlphaAnimation aa = new AlphaAnimation(fromAlpha, toAplha);
        aa.setDuration(durationMs);
        ans.setFillAfter(true);
        ans.addAnimation(aa);
        view.startAnimation(ans);
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        ArrayList<Fragment> data = new ArrayList<>();
        // Both pages use the same fragment type, with 1 and 2 as the second argument. Tabs 0 and 1
        // are labelled best and latest below, in that order.
        data.add(CommunityActiveListFragment.newInstance(circleId, 1));
        data.add(CommunityActiveListFragment.newInstance(circleId, 2));
        tlTab.addTab(tlTab.newTab());
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), data);
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild a list.
        vpTab.setOffscreenPageLimit(2); //添加缓存页面
        vpTab.setAdapter(adapter);
        // setupWithViewPager rebuilds the tab list from the adapter, so the labels must be set
        // after this call. Passing false means tabs are not refreshed when the adapter changes.
        tlTab.setupWithViewPager(vpTab, false);
        tlTab.getTabAt(0).setText(R.string.community_list_best);
        tlTab.getTabAt(1).setText(R.string.community_list_latest);
    }

    @OnClick({R.id.fl_follow, R.id.fl_follow_top, R.id.iv_back, R.id.iv_add_post, R.id.iv_circle_book, R.id.iv_more})
    public void onViewClicked(View view) {
        // Both follow buttons route to followClick with the current subscribeStatus, so they
        // always act on the same state.
        switch (view.getId()) {
            case R.id.fl_follow:  //关注按钮
            case R.id.fl_follow_top:  //顶部关注按钮
                followClick(subscribeStatus);
                break;
            case R.id.iv_back: //返回按钮
                finish();
                break;
            case R.id.iv_add_post: //添加帖子
                // The dialog opens only when Gotologin returns true.
                if (MainHttpTask.getInstance().Gotologin(this)) {
                    BottomMenuDialogAddPost.newInstance(circleId, circleTitle).showAllowingStateLoss(getSupportFragmentManager(), "BottomMenuDialogAddPost");
                }
                // Tracked on every tap, whether or not the dialog opened.
                GIOAPI.track("quanzi_issue_click_number");
                break;
            case R.id.iv_circle_book: //点击进入关联的书详情页
                jumpBookDetailPage();
                GIOAPI.track("quanzi_work_door_number");
                break;
            case R.id.iv_more:
                shareCircle();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
          // Tracing is recorded after super.finish().
          ActivityInfo.finishActivity(CommunityCircleActivity.class.getName());
    }

    /**
     * 点击进入关联的书
     */
    private void jumpBookDetailPage() {
        // The id type picks the target screen: "1" opens a book, "2" a comic and "5" an audio
        // book. Long.valueOf turns an id such as "12345" into 12345L for the extra.
        String idType = circleInfo.getId_type(); //关联书的类型
        String toBookId = circleInfo.getTo_book_id(); //关联书的id
        if (null != toBookId && null != idType) {
            Intent intent = null;
            switch (idType) {
                case "1":
                    intent = new Intent(CommunityCircleActivity.this, BookInfoActivity.class);
                    intent.putExtra("book_id", Long.valueOf(toBookId));
                    break;
                case "2":
                    intent = new Intent(CommunityCircleActivity.this, ComicInfoActivity.class);
                    intent.putExtra("comic_id", Long.valueOf(toBookId));
                    break;
                case "5":
                    intent = new Intent(CommunityCircleActivity.this, AudioBookInfoActivity.class);
                    intent.putExtra("audio_id", Long.valueOf(toBookId));
                    break;
            }
            // Any other id type leaves the intent null, and the tap does nothing.
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * 关注按钮
     *
     * @param status 订阅状态
     */
    private void followClick(String status) {
        if (MainHttpTask.getInstance().Gotologin(this)) {
            //已关注时弹出取消关注确认框
            if ("1".equals(status)) {
                View view = XMLParseInstrumentation.inflate(LayoutInflater.from(this), R.layout.dialog_unfollow_layout, null);
                Dialog dialog = new AlertDialog.Builder(this).create();
                // The dialog is shown before setContentView because AlertDialog installs its own
                // content when first shown, which would replace a view set earlier.
                dialog.show();
                VdsAgent.showDialog(dialog);
                dialog.setContentView(view);
                // The dialog is centred on a transparent window with 45 dp side padding, so the
                // inflated layout supplies all the visuals.
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
                dialog.getWindow().getDecorView().setPadding(ImageUtil.dp2px(45), 0, ImageUtil.dp2px(45), 0);
                view.findViewById(R.id.left).setOnClickListener((v) -> {
                    VdsAgent.lambdaOnClick(v);
                    dialog.dismiss();
                });
                view.findViewById(R.id.right).setOnClickListener((v) -> {
                    VdsAgent.lambdaOnClick(v);
                    // Sends the unfollow request and closes the dialog at once, without waiting
                    // for the response. The left button only closes the dialog.
                    follow("0");
                    GIOAPI.track("quanzi_already_focus_number");
                    dialog.dismiss();
                });
            } else {
                // Follows with no confirmation. The buttons change only after the server succeeds.
                follow("1");
                GIOAPI.track("quanzi_focus_quanzi_number");
            }
        }
    }

    private void shareCircle() {
        if (circleInfo == null) {
            return;
        }
        // For example, a circle id of "88" gives URL_HOST + "/site/share-circle?circle_id=88".
        String sharePath = UrlConstants.URL_HOST + "/site/share-circle?circle_id=" + circleId;
        String shareTitle = getString(R.string.community_share_title);
        // An empty description falls back to a default string. Longer text is cut to 256
        // characters, so a 300-character description shares its first 256.
        String shareContent =  TextUtils.isEmpty(circleInfo.getDescription()) ? getString(R.string.community_share_desc) : circleInfo.getDescription().length() > 256 ? circleInfo.getDescription().substring(0, 256) : circleInfo.getDescription();
        // An empty or single-character icon falls back to a fixed image. Otherwise the 640x640
        // thumbnail of the icon is used.
        String shareImage =  TextUtils.isEmpty(circleInfo.getIcon()) || circleInfo.getIcon().length() <= 1 ? "http://img.share-cdn.example/comic/image//391ad42e989b384912cb9df7fb3a62dd.png" :  MyGlide.get_640x640Thumb(circleInfo.getIcon());
        ShareBean shareBean = new ShareBean(0, sharePath, shareTitle, shareImage, shareContent);
        // The circle id is carried both in the link and on the bean.
        shareBean.circleId = circleId;
        ShareCommunityDialog.show(shareBean, this);
    }

    /**
     * 更新view关注状态
     */
    private void updateFollowStateView(String status) {
        // Stored so the next follow tap acts on the updated status.
        subscribeStatus = status;
        // Both the header button and the collapsed top button get the same style. Only the icon
        // differs between them: the top button uses follow_icon with 3 padding, and the header
        // uses follow_mini_icon with 2.
        if ("1".equals(subscribeStatus)) {
            flFollowTop.setBackground(getResources().getDrawable(R.drawable.shape_unfollow_bg));
            tvFollowTop.setText(getResources().getString(R.string.followed));
            tvFollowTop.setTextColor(getResources().getColor(R.color.color_FF71A5));
            tvFollowTop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            flFollow.setBackground(getResources().getDrawable(R.drawable.shape_unfollow_bg));
            tvFollow.setText(getResources().getString(R.string.followed));
            tvFollow.setTextColor(getResources().getColor(R.color.color_FF71A5));
            tvFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            flFollowTop.setBackground(getResources().getDrawable(R.drawable.shape_follow_bg));
            tvFollowTop.setText(getResources().getString(R.string.follow));
            tvFollowTop.setTextColor(getResources().getColor(R.color.white));
            tvFollowTop.setCompoundDrawablePadding(3);
            tvFollowTop.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.follow_icon), null, null, null);

            flFollow.setBackground(getResources().getDrawable(R.drawable.shape_follow_bg));
            tvFollow.setText(getResources().getString(R.string.follow));
            tvFollow.setTextColor(getResources().getColor(R.color.white));
            tvFollow.setCompoundDrawablePadding(2);
            tvFollow.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.follow_mini_icon), null, null, null);
        }
        // The header follow button is made visible on every update, so it shows once any status
        // has been applied.
        flFollow.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(flFollow, View.VISIBLE);
    }

    /**
     * 调用关注接口
     */
    private void follow(String status) {
        ReaderParams rp = new ReaderParams(this);
        rp.putExtraParams("circle_id", circleId);
        rp.putExtraParams("status", status);
        HttpUtils.getInstance(this).sendRequestRequestParams("/community/circle-subscribe", rp.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The view changes only after the server succeeds. A failed request leaves the old
                // status and styling in place.
                updateFollowStateView(status);
                //刷新关注页面上的圈子列表
                CircleFollowItem model = new CircleFollowItem();
                model.setCircle_id(circleId);
                // followClick only ever passes "0" or "1", so parseInt yields 0 for an unfollow or
                // 1 for a follow.
                EventBus.getDefault().post(new RefreshCommunityFollowCircle(model, Integer.parseInt(status)));
            }

            @Override
            public void onErrorResponse(String error_code) {
            }
        });
    }



     @Override
    public void onPause() {
         // Tracing calls wrap the super call here and in the other lifecycle overrides below.
         ActivityInfo.pauseActivity(CommunityCircleActivity.class.getName());
        super.onPause();
         ActivityInfo.endPauseActivity(CommunityCircleActivity.class.getName());
    }



     @Override
    public void onRestart() {
         ActivityInfo.onReStartTrace(CommunityCircleActivity.class.getName());
        super.onRestart();
         ActivityInfo.endReStartTrace(CommunityCircleActivity.class.getName());
    }



     @Override
    public void onResume() {
         ActivityInfo.resumeActivity(CommunityCircleActivity.class.getName());
        super.onResume();
         ActivityInfo.endResumeTrace(CommunityCircleActivity.class.getName());
    }



     @Override
    public void onStart() {
         ActivityInfo.onStartTrace(CommunityCircleActivity.class.getName());
        super.onStart();
         ActivityInfo.endStartTrace(CommunityCircleActivity.class.getName());
    }



     @Override
    public void onStop() {
        // Unlike the other overrides, the tracing call comes only after super.onStop().
        super.onStop();
         ActivityInfo.stopActivity();
    }

}
