/*
 * Shows another user's or the signed-in user's profile. initView reads the uid and name extras,
 * builds the horizontal works row and the two-page ViewPager, and links the collapsing header to
 * the title bar. initData requests the header data, and initInfo fills it in. The fields uid,
 * isMe, subscribeStatus, followedStatus and blacklist are shared state. Clicks, follow responses
 * and EventBus events change that state and then call refreshFollowViews, which is the one place
 * that redraws the follow and edit buttons.
 */
package com.weltarix.jihua.an.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.eventbus.RefreshCommunityFollowStatus;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.eventbus.RefreshUserBlacklist;
import com.weltarix.jihua.an.model.AuthorInfo;
import com.weltarix.jihua.an.model.BaseBookComic;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.MyFragmentPagerAdapter;
import com.weltarix.jihua.an.ui.adapter.ProfileWorksAdapter;
import com.weltarix.jihua.an.ui.dialog.BottomMenuDialogAuthor;
import com.weltarix.jihua.an.ui.fragment.ProfileActiveListFragment;
import com.weltarix.jihua.an.ui.fragment.ProfileCommentFragment;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.view.RoundImageView;
import com.weltarix.jihua.an.ui.view.ShapeImageViewWIthBorder;
import com.weltarix.jihua.an.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * User / author profile. Extras: uid and author_name. The header comes from /user/all-works
 * (AuthorInfo: user, works, works_num, subscribe_status, followed_status, is_me); the pages are the
 * user's posts and comments.
 */
@Instrumented
public class ProfileActivity extends BaseActivity {

    @BindView(R.id.ctl_bar)
    CollapsingToolbarLayout ctl_bar;
    @BindView(R.id.tb_toolbar)
    Toolbar tb_toolbar;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.abl_bar)
    AppBarLayout abl_bar;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.nick_tv)
    TextView nickTv;
    @BindView(R.id.tv_author_flag)
    TextView tvAuthorFlag;
    @BindView(R.id.tv_sign)
    ExpandableTextView tvSign;
    @BindView(R.id.avatar)
    ShapeImageViewWIthBorder avatarIv;
    @BindView(R.id.author_sign)
    RoundImageView authorSign;
    @BindView(R.id.tv_header_follow)
    TextView tv_header_follow;
    @BindView(R.id.fl_header_follow)
    FrameLayout fl_header_follow;
    @BindView(R.id.fl_header_edit)
    FrameLayout fl_header_edit;
    @BindView(R.id.tv_works_title)
    TextView tvWorksTitle;
    @BindView(R.id.tv_works_num)
    TextView tvWorksNum;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.ll_all_works)
    LinearLayout llAllWorks;
    @BindView(R.id.rl_works_title)
    RelativeLayout rlWorksTitle;
    @BindView(R.id.rv_works)
    RecyclerView rvWorks;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.vp_profile)
    ViewPager vpProfile;
    @BindView(R.id.title_bar)
    ConstraintLayout titleBar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title_author)
    TextView tv_title_author;
    @BindView(R.id.ll_title_follow)
    LinearLayout ll_title_follow;
    @BindView(R.id.tv_title_follow)
    TextView tv_title_follow;
    @BindView(R.id.fl_title_follow)
    FrameLayout fl_title_follow;
    @BindView(R.id.iv_title_report)
    ImageView iv_title_report;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.activity_comment_list_add_comment)
    EditText activityCommentListAddComment;
    @BindView(R.id.send_comment)
    TextView sendComment;
    @BindView(R.id.rl_input_layout)
    RelativeLayout rlInputLayout;

    /**
     * Starts empty and is filled only from the extras in initView. It is sent as author_id, to_uid
     * and the fragment argument, and it is compared with event uids.
     */
    private String uid = "";
    private String authorName = "";
    /**
     * Decides whether the edit button or the follow controls are shown. Once it becomes true it
     * stays true, because initInfo ORs the server's is_me into it.
     */
    private boolean isMe;
    /**
     * 1 when the signed-in user follows this user.
     */
    private int subscribeStatus;
    /**
     * 1 when this user follows the signed-in user.
     */
    private int followedStatus;
    /**
     * Stores the blacklist value. It is read from the header JSON, replaced by
     * RefreshUserBlacklist events, and passed unchanged to the report menu dialog.
     */
    private int blacklist;
    /**
     * The adapter is given this list when it is built. initInfo clears and refills it in place and
     * then calls notifyDataSetChanged instead of assigning a new list.
     */
    private final List<BaseBookComic> works = new ArrayList<>();
    private ProfileWorksAdapter worksAdapter;

    @Override
    public int initContentView() {
        return R.layout.activity_profile;
    }

    @Override
    public void initView() {
        // The extras are read before anything else because the fragments, the works intent and
        // initData all use uid and authorName.
        Intent intent = getIntent();
        // callers put uid/author_name as String or CharSequence (FollowAdapter passes TextView text)
        Bundle extras = intent.getExtras();
        if (extras != null) {
            Object u = extras.get("uid");
            Object n = extras.get("author_name");
            // String.valueOf accepts either a String or a CharSequence extra. A missing key
            // becomes "", not the text "null".
            uid = u == null ? "" : String.valueOf(u);
            authorName = n == null ? "" : String.valueOf(n);
        }
        // This first check against the signed-in UID lets refreshFollowViews show the correct
        // buttons before the network reply arrives. An empty uid never counts as the user's own
        // profile.
        isMe = !TextUtils.isEmpty(uid) && uid.equals(UserUtils.getUID(this));
        nickTv.setText(authorName);
        tv_title_author.setText(authorName);
        rlInputLayout.setVisibility(View.GONE);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvWorks.setLayoutManager(manager);
        rvWorks.addItemDecoration(new ProfileWorksAdapter.MyItemDecoration());
        worksAdapter = new ProfileWorksAdapter(this, works);
        rvWorks.setAdapter(worksAdapter);

        // Both pages get uid and authorName as they are here. A nickname that initInfo receives
        // later does not reach the fragments.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        fragments.add(ProfileActiveListFragment.newInstance(uid));
        titles.add(LanguageUtil.getString(this, R.string.profile_tab_active));
        fragments.add(ProfileCommentFragment.newInstance(uid, authorName));
        titles.add(LanguageUtil.getString(this, R.string.profile_tab_comment));
        vpProfile.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tlTab.setupWithViewPager(vpProfile);

        // The title bar shows the name and the follow button once the header has scrolled away
        abl_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The header counts as collapsed once it has scrolled far enough that only the
                // title bar's height is left. For example, with a scroll range of 600 and a title
                // bar 120 high, an offset of -480 gives 480 >= 480, so the bar turns white.
                boolean collapsed = -verticalOffset >= appBarLayout.getTotalScrollRange() - titleBar.getHeight();
                titleBar.setBackgroundColor(collapsed ? Color.WHITE : Color.TRANSPARENT);
                tv_title_author.setVisibility(collapsed ? View.VISIBLE : View.INVISIBLE);
                viewDivider.setVisibility(collapsed ? View.VISIBLE : View.INVISIBLE);
                // The title follow button never appears on the user's own profile, even when the
                // header is collapsed.
                ll_title_follow.setVisibility(collapsed && !isMe ? View.VISIBLE : View.INVISIBLE);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llAllWorks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent allWorks = new Intent(ProfileActivity.this, AllWorksActivity.class);
                allWorks.putExtra("author_id", uid);
                allWorks.putExtra("author_name", authorName);
                allWorks.putExtra("works_type", 0);
                startActivity(allWorks);
            }
        });
        // At this point subscribeStatus is still 0, so other users' profiles show the plain follow
        // label until initInfo sets the real status.
        refreshFollowViews();
    }

    @Override
    public void initData() {
        // This runs once at start and again from onRestart on the user's own profile. A failed
        // request is ignored and the header keeps whatever it last showed.
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("author_id", uid);
        params.putExtraParams("author_name", authorName);
        params.putExtraParams("is_first_page", 1);
        HttpUtils.getInstance(this).sendRequestRequestParams("/user/all-works", params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                initInfo(response);
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    @Override
    public void initInfo(String json) {
        // A late reply after finish(), or an empty body, changes nothing.
        if (isFinishing() || TextUtils.isEmpty(json)) {
            return;
        }
        Gson gson = HttpUtils.getGson();
        AuthorInfo info = gson.fromJson(json, AuthorInfo.class);
        if (info == null) {
            return;
        }
        AuthorInfo.UserBean user = info.getUser();
        if (user != null) {
            if (!TextUtils.isEmpty(user.getNickname())) {
                // The server nickname replaces the name from the extras only when it is non-empty.
                // Otherwise the name from the intent stays.
                authorName = user.getNickname();
            }
            nickTv.setText(authorName);
            tv_title_author.setText(authorName);
            MyGlide.GlideCicleHead(this, user.getAvatar(), avatarIv);
            String desc = user.getDesc();
            // An empty description shows the sign_no string, so the expandable text is never
            // blank.
            tvSign.setContent(TextUtils.isEmpty(desc) ? LanguageUtil.getString(this, R.string.sign_no) : desc);
            AuthorInfo.UserBean.IsAuthorBean author = user.getIs_author();
            // A contract_status of 0, or no author object, hides the badge. A value of 1 shows the
            // signed icon, and any other non-zero value shows the unsigned icon.
            if (author != null && author.getContract_status() != 0) {
                authorSign.setVisibility(View.VISIBLE);
                authorSign.setImageResource(author.getContract_status() == 1 ? R.mipmap.iv_sign_author : R.mipmap.iv_unsign_author);
            } else {
                authorSign.setVisibility(View.GONE);
            }
            if (author != null && !TextUtils.isEmpty(author.getContract_text())) {
                tvAuthorFlag.setVisibility(View.VISIBLE);
                tvAuthorFlag.setText(author.getContract_text());
            } else {
                tvAuthorFlag.setVisibility(View.GONE);
            }
        }
        isMe = info.getIs_me() == 1 || isMe;
        subscribeStatus = info.getSubscribe_status();
        followedStatus = info.getFollowed_status();
        // the list items are read as BaseBookComic for the works row
        works.clear();
        // The same JSON is parsed a second time as a plain JSONObject to read the works list and
        // blacklist. If that parse fails, works stays empty and the rest of the header is still
        // filled in.
        try {
            JSONObject object = new JSONObject(json);
            // The current value is passed as the default, so a reply without blacklist keeps the
            // earlier value.
            blacklist = object.optInt("blacklist", blacklist);
            JSONObject worksObject = object.optJSONObject("works");
            if (worksObject != null && worksObject.optJSONArray("list") != null) {
                List<BaseBookComic> list = gson.fromJson(worksObject.getJSONArray("list").toString(), new TypeToken<List<BaseBookComic>>() {
                }.getType());
                if (list != null) {
                    works.addAll(list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        worksAdapter.notifyDataSetChanged();
        // The title and list are hidden together when there are no works. The count text is still
        // set from works_num.
        int worksVisibility = works.isEmpty() ? View.GONE : View.VISIBLE;
        rlWorksTitle.setVisibility(worksVisibility);
        rvWorks.setVisibility(worksVisibility);
        tvWorksNum.setText(String.valueOf(info.getWorks_num()));
        refreshFollowViews();
    }

    /**
     * Redraws the follow controls in the header and the title bar from isMe, subscribeStatus and
     * followedStatus. For example, subscribe 1 with followed 1 shows the mutual-follow text at
     * half opacity; subscribe 1 with followed 0 shows the followed text; subscribe 0 shows the
     * follow text at full opacity.
     */
    private void refreshFollowViews() {
        if (isMe) {
            fl_header_follow.setVisibility(View.GONE);
            fl_header_edit.setVisibility(View.VISIBLE);
            ll_title_follow.setVisibility(View.INVISIBLE);
            return;
        }
        // This restores the visibility of both header buttons each time, so switching between own
        // and other profiles leaves no stale state.
        fl_header_edit.setVisibility(View.GONE);
        fl_header_follow.setVisibility(View.VISIBLE);
        String text;
        if (subscribeStatus == 1) {
            text = LanguageUtil.getString(this, followedStatus == 1 ? R.string.profile_follow_each : R.string.followed);
        } else {
            text = LanguageUtil.getString(this, R.string.follow);
        }
        tv_header_follow.setText(text);
        tv_title_follow.setText(text);
        float alpha = subscribeStatus == 1 ? 0.5f : 1f;
        fl_header_follow.setAlpha(alpha);
        fl_title_follow.setAlpha(alpha);
    }

    @OnClick({R.id.fl_header_follow, R.id.fl_title_follow, R.id.fl_header_edit, R.id.iv_title_report})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.fl_header_follow:
            case R.id.fl_title_follow:
                // When Gotologin returns false, nothing else happens on this click.
                if (!MainHttpTask.getInstance().Gotologin(this)) {
                    return;
                }
                // Unfollowing must be confirmed first, but following is sent at once with status
                // 1.
                if (subscribeStatus == 1) {
                    confirmUnfollow();
                } else {
                    follow(1);
                }
                break;
            // The edit button's result is picked up when the screen comes back: onRestart reloads
            // the header for the user's own profile.
            case R.id.fl_header_edit:
                startActivity(new Intent(this, UserInfoActivity.class));
                break;
            case R.id.iv_title_report:
                if (!MainHttpTask.getInstance().Gotologin(this)) {
                    return;
                }
                // The menu is given the current blacklist value. Its result comes back through
                // RefreshUserBlacklist.
                BottomMenuDialogAuthor.newInstance(uid, authorName, blacklist)
                        .show(getSupportFragmentManager(), "BottomMenuDialogAuthor");
                break;
        }
    }

    /**
     * Shows the custom unfollow dialog. setContentView is called after show so that the alert's
     * own layout, installed when it is first shown, does not replace the custom one.
     */
    private void confirmUnfollow() {
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_unfollow_layout, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setContentView(layout);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // Adds 45dp of side padding to the transparent decor view, which keeps the centred card
        // away from the screen edges.
        dialog.getWindow().getDecorView().setPadding(ImageUtil.dp2px(45.0F), 0, ImageUtil.dp2px(45.0F), 0);
        layout.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Only the right button sends the unfollow request with status 2. The left button just
        // closes the dialog.
        layout.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                follow(2);
            }
        });
    }

    /**
     * status 1 follows, 2 unfollows (as FollowAdapter sends it).
     */
    private void follow(final int status) {
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("status", status);
        params.putExtraParams("to_uid", uid);
        HttpUtils.getInstance(this).sendRequestRequestParams("/user/subscribe-status", params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // First the status is assumed from the request (1 means followed, 2 means 0). Then
                // it is replaced by subscribe_status and followed_status if the reply body
                // contains them.
                subscribeStatus = status == 1 ? 1 : 0;
                try {
                    JSONObject object = new JSONObject(response);
                    subscribeStatus = object.optInt("subscribe_status", subscribeStatus);
                    followedStatus = object.optInt("followed_status", followedStatus);
                } catch (Exception e) {
                    // the answer body is optional
                }
                refreshFollowViews();
                // Other screens are told about the new status and asked to refresh the mine page.
                // If this activity receives its own event, refreshFollow sees no change and does
                // nothing.
                EventBus.getDefault().post(new RefreshCommunityFollowStatus(uid, subscribeStatus));
                EventBus.getDefault().post(new RefreshMine());
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFollow(RefreshCommunityFollowStatus event) {
        // Only events for this uid that change the state are acted on. Any status other than 1
        // counts as not followed, so 2 becomes 0. followedStatus is left as it is.
        if (uid.equals(event.getUid()) && subscribeStatus != (event.getFollowStatus() == 1 ? 1 : 0)) {
            subscribeStatus = event.getFollowStatus() == 1 ? 1 : 0;
            refreshFollowViews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBlacklist(RefreshUserBlacklist event) {
        blacklist = event.getBlacklist();
        if (!TextUtils.isEmpty(event.getTips())) {
            MyToast.ToastSuccess(this, event.getTips());
        }
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(ProfileActivity.class.getName());
        super.onRestart();
        // own profile may have been edited in UserInfoActivity
        if (isMe) {
            initData();
        }
        ActivityInfo.endReStartTrace(ProfileActivity.class.getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The trace calls surround super.onCreate so that the measured span includes the base
        // class setup.
        ActivityInfo.startTraceActivity(ProfileActivity.class.getName());
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(ProfileActivity.class.getName());
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(ProfileActivity.class.getName());
    }
}
