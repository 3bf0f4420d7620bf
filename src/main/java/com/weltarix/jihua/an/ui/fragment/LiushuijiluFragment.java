/*
 * Shows the coin transaction history page by page. initView builds the list and its adapter.
 * initData sends the inherited page number to /pay/gold-detail. The reply arrives in initInfo, or
 * in errorInfo when the request fails. initInfo also updates the inherited pageSize from
 * total_page, which decides whether load-more stays on. Both paths end in showEmpty, which shows
 * either the list or the no-result view, never both.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseFragment;
import com.weltarix.jihua.an.model.PayGoldDetail;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.LiushuijiluRecyclerViewAdapter;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;
import com.weltarix.jihua.an.utils.LanguageUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Coin transaction history (流水记录): a paged list of PayGoldDetail rows from /pay/gold-detail,
 * with pull-to-refresh and load-more.
 */
public class LiushuijiluFragment extends BaseFragment {

    @BindView(R.id.public_recycleview)
    SCRecyclerView mPublicRecycleview;
    @BindView(R.id.fragment_option_noresult_text)
    TextView mFragmentOptionNoresultText;
    @BindView(R.id.fragment_option_noresult)
    LinearLayout mFragmentOptionNoresult;

    List<PayGoldDetail> details = new ArrayList<>();
    LiushuijiluRecyclerViewAdapter adapter;

    @Override
    public int initContentView() {
        return R.layout.fragment_liushuijilu;
    }

    @Override
    public void initView() {
        setupRecyclerView(mPublicRecycleview, LinearLayoutManager.VERTICAL, 0);
        adapter = new LiushuijiluRecyclerViewAdapter(details, activity);
        mPublicRecycleview.setAdapter(adapter);
        mFragmentOptionNoresultText.setText(LanguageUtil.getString(activity, R.string.liushuijilu_empty));
    }

    @Override
    public void initData() {
        ReaderParams readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("page_num", page + "");
        httpUtils.sendRequestRequestParams("/pay/gold-detail", readerParams.generateParamsJson(), page == 1, responseListener);
    }

    /**
     * A paged reply: {"list":[...], "current_page", "total_page"}. Page 1 replaces the rows, later
     * pages append while they are within total_page.
     */
    @Override
    public void initInfo(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // A reply without total_page counts as a single page, so load-more is turned off
            // below.
            pageSize = object.optInt("total_page", 1);
            List<PayGoldDetail> pageList = gson.fromJson(object.optString("list", "[]"),
                    new TypeToken<List<PayGoldDetail>>() {
                    }.getType());
            // Page 1 is a first load or a refresh, so it replaces the old rows instead of
            // appending to them.
            if (page == 1) {
                details.clear();
            }
            // A page past the server's total adds nothing. For example, with total_page 3, a
            // request for page 4 leaves the rows as they are.
            if (pageList != null && page <= pageSize) {
                details.addAll(pageList);
            }
            adapter.notifyDataSetChanged();
            // Load-more stays on only while later pages exist: page 2 of 3 keeps it on, page 3 of
            // 3 turns it off.
            mPublicRecycleview.setLoadingMoreEnabled(page < pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs even after a parse error, so the empty view follows whatever rows are left.
        showEmpty(details.isEmpty());
    }

    @Override
    public void errorInfo(String url) {
        // A failed request keeps the rows already shown; the empty view appears only if nothing
        // was ever loaded.
        showEmpty(details.isEmpty());
    }

    private void showEmpty(boolean empty) {
        mFragmentOptionNoresult.setVisibility(empty ? View.VISIBLE : View.GONE);
        mPublicRecycleview.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
