/*
 * Shows the hot search keywords for the search screen. initData posts a search-index request whose
 * path depends on productType. initInfo parses the response, fills the grid with the hot words and
 * wires taps to the hosting SearchAllActivity. A tapped word becomes that activity's keyword, is
 * written into its search box with the cursor at the end, and starts its search.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseFragment;
import com.weltarix.jihua.an.model.SerachItem;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.SearchAllActivity;
import com.weltarix.jihua.an.ui.adapter.HotWordsAdapter;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.view.AdaptionGridViewNoMargin;

/**
 * 搜索界面里的热门关键字
 * <p>
 */

@Instrumented
public class SearchFragmentHot extends BaseFragment {

    /**
     * Grid that lists the hot words, filled in initInfo and bound by
     * SearchFragmentHot_ViewBinding.
     */
    @BindView(R.id.activity_search_hotwords_grid)
    public AdaptionGridViewNoMargin activity_search_hotwords_grid;

    /**
     * Chooses the request path in initData; nothing in this class changes it, so the novel search
     * index is requested.
     */
    int productType = ProductType.NOVEL.typeVal;

    @Override
    public int initContentView() {
        // Unlike SearchResultFragment, this fragment leaves eventBusRegistered false and declares
        // no subscriber; page starts at 1.
        eventBusRegistered = false;
        page = 1;
        return R.layout.fragment_search_hot;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        params = new ReaderParams(activity);
        String host = "";
        // Each product type maps to its own search-index endpoint; for example, the comic type
        // posts to /comic/search-index.
        if (productType == ProductType.NOVEL.typeVal) {
            host = "/book/search-index";
        } else if (productType == ProductType.COMIC.typeVal) {
            host = "/comic/search-index";
        } else if (productType == ProductType.AUDIO.typeVal) {
            host = "/audio/search-index";
        }
        httpUtils.sendRequestRequestParams(host,
                params.generateParamsJson(), true, responseListener);
    }

    @Override
    public void initInfo(String result) {
        Gson gson = this.gson;
        // Parses the response through the Bonree Gson wrapper, so that agent records the parse.
        final SerachItem searchItem = (SerachItem) (!(gson instanceof Gson)
                ? gson.fromJson(result, SerachItem.class)
                : GsonInstrumentation.fromJson(gson, result, SerachItem.class));
        // With no hot words the grid gets no adapter and no click listener, but the page height
        // reset below still runs.
        if(searchItem.hot_word!=null&&!searchItem.hot_word.isEmpty())
        {
            HotWordsAdapter hotWordsAdapter = new HotWordsAdapter(activity, searchItem.hot_word);
            activity_search_hotwords_grid.setAdapter(hotWordsAdapter);
            activity_search_hotwords_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @com.growingio.android.sdk.instrumentation.Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Enter and end calls bracket the whole handler for the Bonree agent, and
                    // VdsAgent reports the click to GrowingIO.
                    MethodInfo.onItemClickEnter(parent, position, SearchFragmentHot.class);
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    // Only a SearchAllActivity host reacts. The tapped word is stored as both
                    // mKeyWord and clickKeyWord before the search starts, and setSelection puts
                    // the cursor after its last character.
                    if (getActivity() != null && getActivity() instanceof SearchAllActivity) {
                        ((SearchAllActivity) getActivity()).mKeyWord = searchItem.hot_word.get(position);
                        ((SearchAllActivity) getActivity()).clickKeyWord = ((SearchAllActivity) getActivity()).mKeyWord;
                        ((SearchAllActivity) getActivity()).activity_search_keywords.setText(((SearchAllActivity) getActivity()).mKeyWord);
                        ((SearchAllActivity) getActivity()).activity_search_keywords.setSelection(((SearchAllActivity) getActivity()).mKeyWord.length());
                        page = 1;
                        ((SearchAllActivity) getActivity()).gotoSearch(((SearchAllActivity) getActivity()).mKeyWord);

                    }
                    MethodInfo.onItemClickEnd();
                }
            });
        }

        // Runs whether or not any words were shown, setting the activity pager's minimum page
        // height to 0.
        if (getActivity() != null && getActivity() instanceof SearchAllActivity) {
            ((SearchAllActivity) getActivity()).vp_search_default.setPageMinHeight(0);
        }
    }
}
