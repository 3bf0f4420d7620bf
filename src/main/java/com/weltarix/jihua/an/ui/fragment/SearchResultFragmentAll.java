/*
 * Shows the combined search results as label sections and pages through the community posts held
 * in the last section. search() sends the keyword and current page to the given URL with the
 * inherited responseListener. initInfo parses a SearchResult, refills list and points
 * communityPostItemList at the last section's items. Load-more (page >= 2) calls a fixed community
 * search path and appends to that section, and each response sets totalPage, which limits further
 * loads. Main-thread EventBus handlers edit those posts in place and redraw adapter position
 * list.size(); a new post or a refresh event resets page to 1 and reruns the first search.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.ralvovio.library.utils.PrefUtil;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.eventbus.PostFeedResult;
import com.weltarix.jihua.an.eventbus.RefreshCommunity;
import com.weltarix.jihua.an.eventbus.RefreshCommunityComment;
import com.weltarix.jihua.an.eventbus.RefreshCommunityDelComment;
import com.weltarix.jihua.an.eventbus.RefreshCommunityFollowStatus;
import com.weltarix.jihua.an.eventbus.RefreshCommunityLikeCount;
import com.weltarix.jihua.an.model.Comment;
import com.weltarix.jihua.an.model.CommunityPostBeanSearch;
import com.weltarix.jihua.an.model.CommunityPostItem;
import com.weltarix.jihua.an.model.SearchResult;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.SearchResultAllAdapter;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.recyclerview.widget.LinearLayoutManager;

//全部搜索结果
@Instrumented
public class SearchResultFragmentAll extends SearchResultFragmentBase {
    @BindView(R.id.rv_search_all)
    SCRecyclerView rv_search_all;
    @BindView(R.id.ll_no_result)
    public LinearLayout ll_no_result;

    private SearchResultAllAdapter searchResultAllAdapter;
    /**
     * Stored by search() so that initData can repeat the request or fetch later pages with the
     * same URL and keyword.
     */
    private String mUrl;
    private String mKeyword;
    /**
     * Starts at 2 so the first load-more (page 2) passes the page > totalPage check before any
     * response has set the real count; search() resets it to 2 for each new query.
     */
    private int totalPage = 2;//将总页码默认值设>1
    /**
     * Points at the list returned by the last section's getList(), reassigned after each load; the
     * event handlers search and edit this list.
     */
    private List<SearchResult.LabelBean.BookComicBean> communityPostItemList = new ArrayList<>();
    /**
     * Backing list of the adapter, created once in initView and only cleared and refilled
     * afterwards, so the adapter keeps seeing the same instance.
     */
    private List<SearchResult.LabelBean> list;
    public static SearchResultFragmentAll newInstance() {
        SearchResultFragmentAll fragmentAll = new SearchResultFragmentAll();
        Bundle args = new Bundle();
        fragmentAll.setArguments(args);

        return fragmentAll;
    }

    /**
     * A non-empty activeId means a post was deleted: the first post with that id is removed and
     * the section is redrawn, and the success toast shows whether or not a match was found. An
     * empty id reloads from page 1 through initData, which goes to search().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunity(RefreshCommunity refreshCommunity) {
        if (!TextUtils.isEmpty(refreshCommunity.activeId)) {//删除
            int index = -1;
            for (int i = 0; i < communityPostItemList.size(); i++) {
                CommunityPostItem communityPostItem = communityPostItemList.get(i);
                if (communityPostItem != null) {
                    if (communityPostItem.getActive_id().equals(refreshCommunity.activeId)) {
                        index = i;
                        communityPostItemList.remove(index);
                        break;
                    }
                }
            }
            // Every handler here redraws the same adapter position, list.size(), for the post
            // section.
            if (index != -1) searchResultAllAdapter.notifyItemChanged(list.size());
            MyToast.Toast(getActivity(), getString(R.string.community_delete_post_success));
        } else {//刷新
            page = 1;
            initData();
        }
    }

    /**
     * Builds a Comment from the add result, puts it at the front of the matching post's comment
     * list and raises that post's comment count by one; only the first post with the id is
     * changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunityComment(RefreshCommunityComment refreshCommunityComment) {
        String activeId = refreshCommunityComment.addCommentResult.getActive_id();
        for (int i = 0; i < communityPostItemList.size(); i++) {
            CommunityPostItem communityPostItem = communityPostItemList.get(i);
            if (communityPostItem != null) {
                if (communityPostItem.getActive_id().equals(activeId)) {
                    Comment comment = new Comment();
                    comment.setActive_id(activeId);
                    comment.setContent(refreshCommunityComment.addCommentResult.getContent());
                    comment.setNickname(refreshCommunityComment.addCommentResult.getNickname());
                    comment.setUid(refreshCommunityComment.addCommentResult.getUid());
                    comment.setComment_id(refreshCommunityComment.addCommentResult.getComment_id());
                    // A null or empty comment list is replaced by a new list, so the add never
                    // goes to a null list.
                    if (communityPostItem.getComment_list() != null && communityPostItem.getComment_list().size() > 0) {
                        communityPostItem.getComment_list().add(0, comment);
                    } else {
                        communityPostItem.setComment_list(new ArrayList<>());
                        communityPostItem.getComment_list().add(comment);
                    }
                    communityPostItem.setComment_num(communityPostItem.getComment_num() + 1L);
                    searchResultAllAdapter.notifyItemChanged(list.size());
                    break;
                }
            }
        }
    }

    /**
     * Removes the comment with the matching id from the matching post, scanning from the end and
     * removing only the first hit found that way. The comment count drops by one whenever the post
     * matches, even if the comment was not found in its list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunityDelComment(RefreshCommunityDelComment refreshCommunityComment) {
        String activeId = refreshCommunityComment.delCommentResult.getActive_id();
        String activeComment_id = refreshCommunityComment.delCommentResult.getComment_id();
        for (int i = 0; i < communityPostItemList.size(); i++) {
            CommunityPostItem communityPostItem = communityPostItemList.get(i);
            if (communityPostItem != null) {
                if (communityPostItem.getActive_id().equals(activeId)) {
                    if (communityPostItem.getComment_list() != null && communityPostItem.getComment_list().size() > 0) {
                        List<Comment> comments = communityPostItem.getComment_list();
                        for (int j = comments.size() - 1; j >= 0; j--) {
                            // A null comment id matches nothing, so no comment is removed, but the
                            // count still falls.
                            if (activeComment_id != null) {
                                if (activeComment_id.equals(comments.get(j).getComment_id())) {
                                    comments.remove(j);
                                    break;
                                }
                            }

                        }
                    }
                    communityPostItem.setComment_num(communityPostItem.getComment_num() - 1L);
                    searchResultAllAdapter.notifyItemChanged(list.size());
                    break;
                }
            }
        }
    }

    /**
     * Has no break, so every post by that uid gets the new follow state. A status of 1 stays 1 and
     * any other value is stored as 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunityFollowStatus(RefreshCommunityFollowStatus refreshCommunityFollowStatus) {
        String uid = refreshCommunityFollowStatus.getUid();
        for (int i = 0; i < communityPostItemList.size(); i++) {
            CommunityPostItem communityPostItem = communityPostItemList.get(i);
            if (communityPostItem != null) {
                if (communityPostItem.getUid().equals(uid)) {
                    communityPostItem.setSubscribe(refreshCommunityFollowStatus.getFollowStatus() == 1 ? 1 : 0);
                    searchResultAllAdapter.notifyItemChanged(list.size());
                }
            }
        }
    }

    /**
     * Action "1" adds a like and sets is_like to 1; any other action removes one and sets it to 0.
     * For example, like_num 5 becomes 6 for "1" and 4 for "0".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCommunityLikeNum(RefreshCommunityLikeCount refreshCommunity) {
        for (int i = 0; i < communityPostItemList.size(); i++) {
            CommunityPostItem communityPostItem = communityPostItemList.get(i);
            if (communityPostItem != null) {
                if (communityPostItem.getActive_id().equals(refreshCommunity.activeId)) {
                    long like_num = communityPostItem.getLike_num();
                    communityPostItem.setLike_num("1".equals(refreshCommunity.action) ? like_num + 1 : like_num - 1);
                    communityPostItem.setIs_like("1".equals(refreshCommunity.action) ? 1 : 0);
                    searchResultAllAdapter.notifyItemChanged(list.size());
                    break;
                }
            }
        }
    }


    /**
     * Sets eventBusRegistered to true, unlike the audio fragment, and starts paging at 1 before
     * the layout is returned.
     */
    @Override
    public int initContentView() {
        eventBusRegistered = true;
        page = 1;
        return R.layout.fragment_search_result_all;
    }

    @Override
    public void initData() {
        if (page >= 2) {//滑动加载
            // For example, with totalPage 3 a request for page 4 only stops the load-more spinner
            // and sends nothing.
            if (page > totalPage) {
                rv_search_all.loadMoreComplete();
                return;
            } else {
                params = new ReaderParams(activity);
                params.putExtraParams("keyword", mKeyword);
                params.putExtraParams("page_num", page);
                httpUtils = HttpUtils.getInstance(activity);
                // Later pages always use this fixed path, not mUrl, but keep the stored keyword.
                httpUtils.sendRequestRequestParams("/community/active-search",
                        params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
                            @Override
                            public void onErrorResponse(String error) {
                                rv_search_all.loadMoreComplete();
                            }

                            @Override
                            public void onResponse(String response) {
                                CommunityPostBeanSearch communityPostBeanSearch = gson.fromJson(response, CommunityPostBeanSearch.class);
                                // totalPage is updated before the check, so the next initData call
                                // compares against the server's latest count.
                                totalPage = communityPostBeanSearch.total_page;
                                // Items are appended only while the page is within the total and a
                                // section exists, and always to the last section through addList.
                                if (page <= communityPostBeanSearch.total_page && !list.isEmpty()) {
                                    if (!communityPostBeanSearch.list.isEmpty()) {
                                        if (list.get(list.size() - 1) != null) list.get(list.size() - 1).addList(communityPostBeanSearch.list);
                                        searchResultAllAdapter
                                                .notifyItemChanged(list.size());
                                    }
                                }
                                // Re-points the event target at the last section's list after the
                                // append.
                                if (!list.isEmpty()) communityPostItemList = list.get(list.size() - 1).getList();
                                // The spinner is stopped on every response, whether or not
                                // anything was appended.
                                rv_search_all.loadMoreComplete();

                            }
                        });
            }
        } else {
            search(mUrl, mKeyword);
        }
    }

    @Override
    public void initInfo(String json) {
        // Adds up the item counts of all sections; the sections are still loaded when the sum is 0
        // and only the no-result view is shown. For example, sections holding 0 and 3 items give
        // 3, so the view is hidden.
        SearchResult searchResult = gson.fromJson(json, SearchResult.class);
        if (searchResult != null && searchResult.getLabel().size() != 0) {
            int size = 0;
            for (int i = 0; i < searchResult.getLabel().size(); i++) {
                SearchResult.LabelBean labelBean = searchResult.getLabel().get(i);
                if (labelBean != null) {
                    if (labelBean.getList() != null) {
                        size += labelBean.getList().size();
                    }
                }
            }
            if (size == 0) {
                ll_no_result.setVisibility(View.VISIBLE);
            } else {
                ll_no_result.setVisibility(View.GONE);
            }
            // Clears and refills list instead of replacing it, because the adapter holds this
            // instance; the last section's list then becomes the target of the event handlers.
            list.clear();
            list.addAll(searchResult.getLabel());
            communityPostItemList = list.get(list.size() - 1).getList();
            searchResultAllAdapter.notifyDataSetChanged();
        } else {
            // With a null result or no sections, only the no-result view is shown and the earlier
            // list stays as it was.
            ll_no_result.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        // Sets up a vertical list with load-more on and pull-refresh off. A change duration of 0
        // makes each notifyItemChanged redraw at once, and the adapter is built on list with style
        // 1 and stable ids.
        setupRecyclerView(rv_search_all, LinearLayoutManager.VERTICAL, 0);
        list = new ArrayList<>();
        rv_search_all.setLoadingMoreEnabled(true);
        rv_search_all.setPullRefreshEnabled(false);
        rv_search_all.getItemAnimator().setChangeDuration(0);
        searchResultAllAdapter = new SearchResultAllAdapter(activity,
                list, 1);
        searchResultAllAdapter.setHasStableIds(true);
        rv_search_all.setAdapter(searchResultAllAdapter);
    }
    /**
     * On success, clears the article draft or the plain draft, whichever matches the post type,
     * then reloads from page 1. On failure, shows the server's message or a fallback string when
     * that message is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postResult(PostFeedResult postResult) {
        if (postResult.isSuccess()) {
            if (postResult.isArticle()) {
                clearDraftArticle();
            } else {
                clearDraft();
            }
            //刷新数据
            page = 1;
            initData();
            if (!TextUtils.isEmpty(postResult.getmCircleId())){
                postResult.ismIsDirectSelectCircle();
            }
        } else {
            MyToast.Toast(getActivity(), TextUtils.isEmpty(postResult.getErrMsg()) ? getString(R.string.community_post_fail) : postResult.getErrMsg());
        }
    }
    /**
     * Writes empty strings under the per-user keys made of a draft_ prefix plus the current UID.
     */
    private void clearDraft() {
        PrefUtil.putString("draft_text_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_images_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_circle_id_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_circle_name_" + UserUtils.getUID(getActivity()), "");
    }
    /**
     * Same as clearDraft but for the article draft keys, including the title.
     */
    private void clearDraftArticle() {
        PrefUtil.putString("draft_title_article_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_text_article_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_images_article_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_circle_id_article_" + UserUtils.getUID(getActivity()), "");
        PrefUtil.putString("draft_circle_name_article_" + UserUtils.getUID(getActivity()), "");
    }
    /**
     * Does nothing when the URL or keyword is empty. Otherwise it stores both, resets totalPage,
     * and sends the current page, which callers set to 1 before a fresh search.
     */
    @Override
    public void search(String url, String keyWord) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(keyWord))
            return;
        mUrl = url;
        mKeyword = keyWord;
        totalPage = 2;
        params = new ReaderParams(activity);
        params.putExtraParams("keyword", keyWord);
        params.putExtraParams("page_num", page);
        httpUtils = HttpUtils.getInstance(activity);
        httpUtils.sendRequestRequestParams(url,
                params.generateParamsJson(), true, responseListener);
    }


}
