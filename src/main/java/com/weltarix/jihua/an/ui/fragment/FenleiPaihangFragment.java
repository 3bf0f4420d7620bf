/*
 * Fragment that shows either a category grid (type 2) or a paged ranking (type 3) beside a
 * left-hand tab list. initView builds the shared lists and adapters and wires the listeners;
 * initData then posts a request whose response is routed by type, to infoshuku or to
 * infoDataPaihang. Those parsers fill labels, categories and comics, which the adapters read
 * directly. Both parsers rely on the lists created in initView, so initData must not deliver a
 * response before initView has run. Paging state (page2, totalPage, itemCount, loadingMore2) is
 * shared between the load-more listener, tab clicks and CommonData.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseFragment;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.model.BaseBookComic;
import com.weltarix.jihua.an.model.FenleIItem;
import com.weltarix.jihua.an.model.OptionItem;
import com.weltarix.jihua.an.model.PaihangLeftItem;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.BaseOptionActivity;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.adapter.FenleiPaihangAdapter;
import com.weltarix.jihua.an.ui.adapter.OptionRecyclerViewAdapterB;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.view.screcyclerview.MyContentLinearLayoutManager;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
@Instrumented
public class FenleiPaihangFragment extends BaseFragment {
    /**
     * Leaves type and channelId at 0, so neither the type 2 nor the type 3 setup in initView
     * applies; the two-argument constructor is what selects a mode.
     */
    public FenleiPaihangFragment() {
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_fenglei;
    }

    @Override
    public void initInfo(String result) {

    }

    /**
     * Next ranking page to request; it starts at 1, is reset to 1 on a tab change and is advanced
     * by CommonData from the server's current_page.
     */
    int page2 = 1;
    int totalPage;
    /**
     * Set to 1 by onLoadMore and cleared in either request callback, so loadMoreComplete is only
     * called for requests started by load-more.
     */
    int loadingMore2;
    LayoutInflater inflater;
    FenleiPaihangAdapter leftAdapter;
    List<String> labels;
    List<BaseBookComic> comics;
    List<PaihangLeftItem.Cank_tab> rankTabs;
    OptionRecyclerViewAdapterB recyclerAdapter;

    int type;
    int channelId;
    /**
     * Created only for type 2 in initView; infoshuku fills it keyed by channel name.
     */
    Map<String, List<FenleIItem.Categories>> categoriesByChannel;
    public List<FenleIItem.Categories> categories;
    /**
     * Stays null until a tab is clicked, and while it is null initData sends no rank_type, leaving
     * the server to pick the ranking.
     */
    String rankType;

    @BindView(R.id.fragment_option_noresult)
    public LinearLayout fragment_option_noresult;
    @BindView(R.id.fragment_fenglei_left)
    public ListView fragment_fenglei_left;
    @BindView(R.id.fragment_fenglei_right_head)
    public RelativeLayout fragment_fenglei_right_head;
    @BindView(R.id.fragment_fenglei_right_head_tips)
    public TextView fragment_fenglei_right_head_tips;
    @BindView(R.id.fragment_fenglei_right_head_time)
    public TextView fragment_fenglei_right_head_time;
    @BindView(R.id.fragment_fenglei_right)
    public SCRecyclerView fragment_option_listview;

    public FenleiPaihangFragment(int type, int channelId) {
        this.type = type;
        this.channelId = channelId;
    }

    /**
     * Parses a ranking response. Only the first response with non-empty rank_tab builds the left
     * tabs and fills the header from tab 0; every response, including later pages, then goes to
     * CommonData.
     */
    private void infoDataPaihang(String result) {
        Gson gson = this.gson;
        PaihangLeftItem item = (PaihangLeftItem) (!(gson instanceof Gson) ? gson.fromJson(result, PaihangLeftItem.class)
                : GsonInstrumentation.fromJson(gson, result, PaihangLeftItem.class));
        if (labels.isEmpty() && !item.rank_tab.isEmpty()) {
            MyToast.Log("PaihangLeftItem1", item.toString());

            rankTabs = item.rank_tab;
            for (PaihangLeftItem.Cank_tab rank_tab : rankTabs) {
                labels.add(rank_tab.label);
            }

            leftAdapter = new FenleiPaihangAdapter(activity, labels);
            fragment_fenglei_left.setAdapter(leftAdapter);
            fragment_fenglei_right_head_tips.setText(rankTabs.get(0).tips);
            fragment_fenglei_right_head_time.setText(rankTabs.get(0).update_time);
        }
        CommonData(item.list);

    }

    /**
     * Number of comics already reported to the adapter, used as the base for range insertions on
     * later pages.
     */
    int itemCount;
    /**
     * Page 1 replaces comics and refreshes the whole adapter; later pages append and report only
     * the new range. When the page is past total_page or the list is empty, nothing is added and
     * the empty view appears only if no comics are held. Example: total_page 3, page2 4 gives no
     * change, and since comics is non-empty the empty view stays hidden.
     */
    private void CommonData(OptionItem optionItem) {
        totalPage = optionItem.total_page;
        int size = optionItem.list.size();
        if ((page2 <= totalPage) && size != 0) {
            if (page2 == 1) {
                comics.clear();
                comics.addAll(optionItem.list);
                itemCount = size;
                fragment_option_noresult.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(fragment_option_noresult, View.GONE);
                recyclerAdapter.notifyDataSetChanged();


            } else {
                comics.addAll(optionItem.list);
                // Positions are offset by 2 from comics indexes; with 20 comics already held, a
                // 20-item page is reported as inserted at 22..41.
                recyclerAdapter.notifyItemRangeInserted(itemCount + 2, size);
                itemCount += size;

            }
            // Taking the page from the response rather than incrementing locally keeps page2 in
            // step with the server: current_page 2 makes the next request ask for page 3.
            page2 = optionItem.current_page;
            page2++;

        } else {
            if (comics.isEmpty()) {
                fragment_option_noresult.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(fragment_option_noresult, View.VISIBLE);
            }
        }
    }

    /**
     * Parses a category response. The category_list JSON array is read with a plain Gson, and only
     * entries whose channel is "女生" become labels. A repeated channel adds a second label, while
     * the map keeps the last categories seen for it. At least one matching entry is required,
     * since labels.get(0) follows; that failure is not a JSONException and is not caught here.
     */
    private void infoshuku(String result) {
        try {
            JSONObject object = new JSONObject(result);
            Gson gson = new Gson();
            String category_list = object.getString("category_list");
            List<FenleIItem> fenleIItems = (List<FenleIItem>) GsonInstrumentation.fromJson(gson, category_list, new TypeToken<List<FenleIItem>>() {
            }.getType());
            for (int i = 0; i < fenleIItems.size(); i++) {
                if (fenleIItems.get(i).channel.equals("女生")) {
                    labels.add(fenleIItems.get(i).channel);
                    categoriesByChannel.put(fenleIItems.get(i).channel, fenleIItems.get(i).categories);
                }
            }

            // 设置左边侧边栏的数据
            leftAdapter = new FenleiPaihangAdapter(activity, labels);
            fragment_fenglei_left.setAdapter(leftAdapter);
            // The side list is hidden, so the first matching channel's categories are the only
            // ones shown.
            fragment_fenglei_left.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(fragment_fenglei_left, View.GONE);
            categories.clear();
            categories.addAll(categoriesByChannel.get(labels.get(0)));
            // initView creates an adapter only for type 3, so in type 2 it is made here on the
            // first response and just refreshed afterwards.
            if (recyclerAdapter == null) {
                recyclerAdapter = new OptionRecyclerViewAdapterB(activity, categories, type, inflater, categoryClickListener);
                fragment_option_listview.setAdapter(recyclerAdapter);
            } else {
                recyclerAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void initView() {
        // Kept in a field because the adapters built later in the response handlers also take it.
        inflater = LayoutInflater.from(activity);
        LinearLayoutManager layoutManager = new MyContentLinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        fragment_option_listview.setLayoutManager(layoutManager);
        // 设置数据
        labels = new ArrayList<>();

        comics = new ArrayList<>();
        categories = new ArrayList<>();
        // Ranking mode shows the tips and update-time header and binds the comic adapter to
        // comics, which later page loads fill in place.
        if (type == 3) {
            fragment_fenglei_right_head.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(fragment_fenglei_right_head, View.VISIBLE);
            recyclerAdapter = new OptionRecyclerViewAdapterB(activity, comics, type, inflater, comicClickListener);
            fragment_option_listview.setAdapter(recyclerAdapter);
        }
        fragment_option_listview.setPullRefreshEnabled(false);
        // Category mode has no paging and no load-more; otherwise load-more calls initData, which
        // requests the page currently held in page2.
        if (type == 2) {
            fragment_option_listview.setLoadingMoreEnabled(false);
            categoriesByChannel = new HashMap<>();
        } else {
            fragment_option_listview.setLoadingListener(new SCRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {

                }

                @Override
                public void onLoadMore() {
                    loadingMore2 = 1;
                    initData();
                }
            });
        }
        // In category mode a tab click swaps in that channel's categories. In ranking mode it
        // switches rank type and header, resets page2 and clears comics before requesting, so the
        // response takes CommonData's page-1 path. Any exception is swallowed, and the tab
        // highlight is updated only if nothing threw earlier.
        fragment_fenglei_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MethodInfo.onItemClickEnter(parent, position, FenleiPaihangFragment.class);
                VdsAgent.onItemClick(this, parent, view, position, id);
                try {
                    if (type == 2) {
                        categories.clear();
                        categories.addAll(categoriesByChannel.get(labels.get(position)));
                        if (recyclerAdapter == null) {
                            recyclerAdapter = new OptionRecyclerViewAdapterB(activity, categories, type, inflater, categoryClickListener);
                            fragment_option_listview.setAdapter(recyclerAdapter);
                        } else {
                            recyclerAdapter.notifyDataSetChanged();
                        }
                    } else {
                        rankType = rankTabs.get(position).rank_type;
                        fragment_fenglei_right_head_tips.setText(rankTabs.get(position).tips);
                        fragment_fenglei_right_head_time.setText(rankTabs.get(position).update_time);
                        page2 = 1;
                        comics.clear();
                        recyclerAdapter.notifyDataSetChanged();
                        initData();
                    }
                    leftAdapter.choosepossition = position;
                    leftAdapter.notifyDataSetChanged();
                } catch (Exception e) {

                }
                MethodInfo.onItemClickEnd();
            }
        });
    }

    /**
     * Builds request parameters for the current mode: categories need none beyond the defaults,
     * rankings send channel_id, page_num and optional rank_type. For example, channelId 1 and
     * page2 3 send channel_id "1" and page_num "3" to /rank/index.
     */
    @Override
    public void initData() {
        String params;
        String url;
        ReaderParams readerParams = new ReaderParams(activity);
        if (type == 2) {
            url = "/book/category";
        } else {
            if (rankType != null) {
                readerParams.putExtraParams("rank_type", rankType);
            }
            readerParams.putExtraParams("channel_id", channelId + "");
            readerParams.putExtraParams("page_num", page2 + "");
            url = "/rank/index";
        }
        params = readerParams.generateParamsJson();
        MyToast.Log("PaihangLeftItem3", type + "  " + url + "   " + params);

        HttpUtils.getInstance(activity).sendRequestRequestParams(url, params, true,
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String result) {
                        // The response is parsed by type 3 versus anything else, while the URL was
                        // chosen by type 2 versus anything else.
                        if (type == 3) {
                            infoDataPaihang(result);
                        } else {
                            infoshuku(result);
                        }
                        if (loadingMore2 == 1) {
                            loadingMore2 = 0;
                            fragment_option_listview.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onErrorResponse(String desc) {
                        // Ending load-more on failure as well lets the list accept a later
                        // load-more after a failed page.
                        if (loadingMore2 == 1) {
                            loadingMore2 = 0;
                            fragment_option_listview.loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * Opens the detail screen for the tapped ranking entry, passing only its book_id.
     */
    OptionRecyclerViewAdapterB.OnItemClick comicClickListener = new OptionRecyclerViewAdapterB.OnItemClick() {
        @Override
        public void OnItemClick(int position, BaseBookComic comic) {
            Intent intent = new Intent(activity, BookInfoActivity.class);
            intent.putExtra("book_id", comic.book_id);
            startActivity(intent);
        }
    };
    /**
     * Opens the option list for the tapped category, passing the category's cat under the
     * "rank_type" key with fixed PRODUCT and OPTION values. It also records a click event named
     * after the category before starting the activity.
     */
    OptionRecyclerViewAdapterB.OnItemClickFenlei categoryClickListener = new OptionRecyclerViewAdapterB.OnItemClickFenlei() {
        @Override
        public void OnItemClick(int position, FenleIItem.Categories category) {
            Intent intent = new Intent(activity, BaseOptionActivity.class);
            intent.putExtra("PRODUCT", ProductType.NOVEL.typeVal);
            intent.putExtra("OPTION", 102);
            intent.putExtra("rank_type", category.cat);
            intent.putExtra("title", getString(R.string.storeFragment_fenlei));
            GIOAPI.track("ClassifyClickSum", "BookClassify", "BookClassify_" + category.cat);
            startActivity(intent);
        }
    };
}
