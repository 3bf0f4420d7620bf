/*
 * Lists an author's works or collected works, chosen by the "works_type" argument (0 works, 1
 * collection). doRequest posts author_id, author_name and an is_first_page flag to the endpoint
 * for that type. loadInit and refresh send the flag as 1; loadMore sends 0, and only while the
 * last response reported more items. A first-page response replaces baseList and toggles the empty
 * view; a load-more response appends. baseList is shared with the adapter.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.AbsBaseFragment;
import com.weltarix.jihua.an.model.AuthorInfo;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.AuthorProductAdapter;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class AuthorProductFragment extends AbsBaseFragment {
    private String uid = "";
    private String authorName = "";
    private int channel_id = 2;
    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;
    @BindView(R.id.iv_no_result_bg)
    ImageView ivNoResultBg;
    @BindView(R.id.fragment_option_noresult_text)
    TextView fragmentOptionNoresultText;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout fragmentOptionNoresult;

    /**
     * Taken from each response; it starts false, so loadMore before any load only ends the loading
     * state.
     */
    private boolean hasNext = false;
    /**
     * Sent as is_first_page, 1 for an initial or refresh load and 0 for more; no page number is
     * sent.
     */
    private int isFirstPage = 0;
    private AuthorProductAdapter authorProductAdapter;


    /**
     * Same list instance the adapter holds; it is cleared and appended in place.
     */
    private List<AuthorInfo.ProductInfo> baseList = new ArrayList<>();
    /**
     * Bundle.getInt gives 0 when "works_type" is absent, so the two-argument newInstance shows
     * works.
     */
    private int mWorksType;

    private void doRequest() {
        ReaderParams readerParams = new ReaderParams(getContext());
        readerParams.putExtraParams("author_id", uid);
        readerParams.putExtraParams("author_name", authorName);
        readerParams.putExtraParams("is_first_page", isFirstPage);
        // Any works type other than 0 or 1 sends no request.
        if (mWorksType == 0) { //作者作品
            requestData("/user/all-works", readerParams, false);
        } else if (mWorksType == 1) { //作者收藏
            requestData("/user/all-collect-works", readerParams, false);
        }
    }

    public static AuthorProductFragment newInstance(String uid, String authorName) {
        Bundle args = new Bundle();
        args.putString("author_id", uid);
        args.putString("author_name", authorName);
        AuthorProductFragment fragment = new AuthorProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static AuthorProductFragment newInstance(String uid, String authorName, int worksType) {
        Bundle args = new Bundle();
        args.putString("author_id", uid);
        args.putString("author_name", authorName);
        args.putInt("works_type", worksType);
        AuthorProductFragment fragment = new AuthorProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the same arguments as the two-argument form, so the fragment shows works.
     */
    public static AuthorProductFragment newInstance(String uid, String authorName, AuthorInfo authorInfo) {
        Bundle args = new Bundle();
        args.putString("author_id", uid);
        args.putString("author_name", authorName);
        AuthorProductFragment fragment = new AuthorProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_author_product;
    }

    @Override
    public void initView() {
        setupRecyclerView(publicRecycleview, LinearLayoutManager.VERTICAL, 0);
        // mWorksType is already set here because onCreate reads the arguments before the view is
        // built.
        authorProductAdapter = new AuthorProductAdapter(activity, baseList, itemClickListener, mWorksType);
        publicRecycleview.setAdapter(authorProductAdapter);
    }

    @Override
    public void loadInit() {
        isFirstPage = 1;
        doRequest();
    }

    @Override
    public void refresh() {
        isFirstPage = 1;
        doRequest();
    }

    @Override
    public void loadMore() {
        // With no next page, loadMoreComplete ends the loading indicator without a request.
        if (!hasNext) {
            publicRecycleview.loadMoreComplete();
            return;
        }
        isFirstPage = 0;
        doRequest();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            uid = bundle.getString("author_id");
            authorName = bundle.getString("author_name");
            mWorksType = bundle.getInt("works_type");
        }
    }

    @Override
    public void onLoadInitSuccess(String response) {
        AuthorInfo authorInfo = gson.fromJson(response, AuthorInfo.class);
        hasNext = authorInfo.isHas_next();
        // The list is cleared before the type check, so an unknown works type leaves it empty and
        // the empty view is shown.
        baseList.clear();

        if (mWorksType == 0) { //作者作品
            baseList.addAll(authorInfo.getWorks().getList());
        } else if (mWorksType == 1) { //作者收藏
            baseList.addAll(authorInfo.getCollect_works().getList());
        }

        authorProductAdapter.notifyDataSetChanged();
        if (baseList.size() == 0) {
            ivNoResultBg.setBackgroundResource(R.mipmap.iv_no_result);
            fragmentOptionNoresultText.setText(R.string.works_no_result);
            fragmentOptionNoresult.setVisibility(View.VISIBLE);
        } else {
            fragmentOptionNoresult.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMoreSuccess(String response) {
        // Appends without updating the empty view, which keeps the state set by the initial load.
        AuthorInfo authorInfo = gson.fromJson(response, AuthorInfo.class);
        hasNext = authorInfo.isHas_next();
        if (mWorksType == 0) { //作者作品
            baseList.addAll(authorInfo.getWorks().getList());
        } else if (mWorksType == 1) { //作者收藏
            baseList.addAll(authorInfo.getCollect_works().getList());
        }

        authorProductAdapter.notifyDataSetChanged();
    }
}
