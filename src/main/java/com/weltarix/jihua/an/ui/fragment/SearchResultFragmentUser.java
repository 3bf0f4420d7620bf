/*
 * Shows users that match a search keyword in a paged list and lets the viewer open a profile or
 * follow a user. search stores the endpoint and keyword and sends them with the current page, and
 * initInfo turns the UserResultItem reply into rows in the public list. A successful follow
 * request posts RefreshMine and RefreshCommunityFollowStatus, and this fragment listens for both.
 * The first reloads everything from page 1, and the second updates the followed user's row in
 * place. List index i is notified to the adapter as position i + 1.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.eventbus.RefreshCommunityFollowStatus;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.model.UserItem;
import com.weltarix.jihua.an.model.UserResultItem;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.ProfileActivity;
import com.weltarix.jihua.an.ui.adapter.UserSearchAdapter;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Instrumented
public class SearchResultFragmentUser extends SearchResultFragmentBase implements UserSearchAdapter.UserItemClickListener{


    @BindView(R.id.rv_search_user)
    public SCRecyclerView rv_search_user;
    @BindView(R.id.ll_no_result)
    public LinearLayout ll_no_result;

    private String mKeyword;
    private String mUrl;
    private UserSearchAdapter userSearchAdapter;
    /**
     * Backing data handed to userSearchAdapter in initView and filled by initInfo.
     */
    public List<UserItem> list = new ArrayList<>();

    /**
     * Sends the given follow status for userId. Only the success path posts events, and errors are
     * ignored.
     */
    private void follow(final String userId, final int status) {
        ReaderParams readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("status", status);
        readerParams.putExtraParams("to_uid", userId);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/user/subscribe-status", readerParams.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // Both events come back to this fragment. RefreshMine triggers refreshFollow,
                // which reloads page 1, and the follow-status event updates the row.
                EventBus.getDefault().post(new RefreshMine());
                EventBus.getDefault().post(new RefreshCommunityFollowStatus(userId, status));
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunityFollowStatus(RefreshCommunityFollowStatus refreshCommunityFollowStatus) {
        String uid = refreshCommunityFollowStatus.getUid();
        // Stops at the first user with this uid and stores the status exactly as sent, whereas the
        // post list maps it to 0 or 1.
        for (int i = 0; i < list.size(); i++) {
            UserItem userItem = list.get(i);
            if (userItem != null && userItem.getUid().equals(uid)) {
                userItem.setSubscribe(refreshCommunityFollowStatus.getFollowStatus());
                userSearchAdapter.notifyItemChanged(i + 1);
                break;
            }
        }
    }

    public static SearchResultFragmentUser newInstance() {
        SearchResultFragmentUser baseFragment = new SearchResultFragmentUser();
        Bundle bundle = new Bundle();
        baseFragment.setArguments(bundle);
        return baseFragment;
    }

    @Override
    public int initContentView() {
        // Sets the inherited eventBusRegistered flag and starts paging at page 1 before returning
        // the layout.
        eventBusRegistered = true;
        this.page = 1;
        return R.layout.fragment_search_result_user;
    }

    @Override
    public void initData() {
        // Repeats the last stored search at the current page; nothing is sent while mKeyword is
        // still null.
        search(mUrl, mKeyword);
    }

    @Override
    public void initInfo(String response) {
        UserResultItem beans = gson.fromJson(response, UserResultItem.class);

        // A null reply skips all list changes and only refreshes the no-result view below.
        if(beans != null){
            List<UserItem> beanList = beans.getList();
            // Past the last page or with an empty reply, rows are cleared only when page 1 came
            // back empty. A later empty page leaves the loaded rows as they are.
            if(page > beans.total_page || beans.list.size() == 0){
                if(page == 1 && beans.list.size() == 0){
                    list.clear();
                    userSearchAdapter.notifyDataSetChanged();
                }
            }else{
                // Page 1 replaces the rows and later pages append; for example, 10 rows plus a
                // page of 10 gives 20. Either way the whole adapter is refreshed.
                if(page==1){
                    list.clear();
                }
                list.addAll(beanList);
                userSearchAdapter.notifyDataSetChanged();
            }
        }

        // The no-result view follows the list itself, so it shows whenever no rows are loaded
        // after a reply.
        if(list.isEmpty()){
            ll_no_result.setVisibility(View.VISIBLE);
        }else{
            ll_no_result.setVisibility(View.GONE);
        }

    }

    @Override
    public void initView() {
        setupRecyclerView(rv_search_user, LinearLayoutManager.VERTICAL, 0);
        rv_search_user.setPullRefreshEnabled(false);
        rv_search_user.setLoadingMoreEnabled(true);
        userSearchAdapter = new UserSearchAdapter(list, activity);
        userSearchAdapter.setUserItemClickListener(this);
        // Zero change duration and no change animations let notifyItemChanged redraw a follow
        // button without a cross-fade.
        rv_search_user.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) rv_search_user.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_search_user.setAdapter(userSearchAdapter);
    }

    @Override
    public void onFollowClick(String userId, int position) {
        // The follow request is sent only when Gotologin returns true, and always with status 1;
        // the tracking event is recorded either way.
        if (MainHttpTask.getInstance().Gotologin(activity)) {
            follow(userId, 1);
        }
        GIOAPI.track("search_user_follow_button");
    }

    @Override
    public void onUserItemClick(String uid, String authorName) {

        // Opens ProfileActivity with the user's uid and author name as extras.
        Intent intent = new Intent();
        intent.setClass(activity, ProfileActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("author_name", authorName);
        activity.startActivity(intent);
        GIOAPI.track("search_user_usephoto");
    }

    //关注用户，刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFollow(RefreshMine refreshMine){
        // Any RefreshMine event restarts the search at page 1, including the one this fragment
        // posts after a follow.
        page = 1;
        initData();
    }

    @Override
    public void search(String url, String keyword) {
        // An empty or null keyword returns before mUrl and mKeyword are updated, so the previous
        // search is kept.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        mUrl = url;
        mKeyword = keyword;

        params = new ReaderParams(activity);
        if (!TextUtils.isEmpty(keyword)){
            params.putExtraParams("keyword", keyword);
        }
        params.putExtraParams("page_num", page);
        httpUtils = HttpUtils.getInstance(activity);
        httpUtils.sendRequestRequestParams(url,params.generateParamsJson(),true, responseListener);
        ll_no_result.setVisibility(View.GONE);
    }
}
