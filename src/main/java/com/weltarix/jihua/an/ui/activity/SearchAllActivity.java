/*
 * Runs a combined search screen with three states: an idle scroll view holding history chips and a
 * five-page tabbed pager, a suggestion list that fills while the user types, and a result area
 * where a fragment is swapped in after a full search. Typing non-blank text asks a
 * product-specific endpoint for quick suggestions. Submitting from the keyboard, tapping a
 * suggestion or tapping a history chip all go through gotoSearch, which always calls the community
 * search endpoint and hands the raw response to initSearchResultInfo. The product type from the
 * intent picks the book, comic or audio endpoints for history, index and suggestions. The
 * base-class fields searchMode and pageNum decide whether initData reloads the index or repeats
 * the current search, and the back key and the clear icon reset them.
 */
package com.weltarix.jihua.an.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.model.BaseBookComic;
import com.weltarix.jihua.an.model.SerachItem;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.MyFragmentPagerAdapter;
import com.weltarix.jihua.an.ui.adapter.SearchArrayAdapter;
import com.weltarix.jihua.an.ui.adapter.VerticalAdapter;
import com.weltarix.jihua.an.ui.fragment.SearchFragmentAudio;
import com.weltarix.jihua.an.ui.fragment.SearchFragmentBook;
import com.weltarix.jihua.an.ui.fragment.SearchFragmentCircle;
import com.weltarix.jihua.an.ui.fragment.SearchFragmentComic;
import com.weltarix.jihua.an.ui.fragment.SearchFragmentHot;
import com.weltarix.jihua.an.ui.fragment.SearchResultFragment;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.utils.UIHelper;
import com.weltarix.jihua.an.ui.view.TagFlowLayout;
import com.weltarix.jihua.an.ui.view.WrapContentHeightViewPager;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchAllActivity extends BaseActivity {

    @BindView(R.id.activity_search_cancel)
    public TextView activity_search_cancel;
    @BindView(R.id.activity_search_delete)
    public ImageView activity_search_delete;
    @BindView(R.id.activity_search_keywords)
    public EditText activity_search_keywords;
    /**
     * No-result panel; this code only hides it, and onBackPressed treats it being visible like
     * results being shown.
     */
    @BindView(R.id.activity_search_keywords_listview_noresult)
    public LinearLayout activity_search_keywords_listview_noresult;
    /**
     * Idle content holding the history block and the pager; it is hidden while a search result is
     * shown.
     */
    @BindView(R.id.activity_search_keywords_scrollview)
    public NestedScrollView activity_search_keywords_scrollview;
    @BindView(R.id.activity_serach_serach_layout)
    public LinearLayout activity_serach_serach_layout;
    /**
     * Suggestion list backed by furryList; shown while the box holds non-blank typed text.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Container whose content is replaced by a SearchResultFragment on each full search.
     */
    @BindView(R.id.rl_search_result)
    RelativeLayout rl_search_result;
    /**
     * Holds one chip view per entry of searchHistoryKeywordList.
     */
    @BindView(R.id.activity_search_his_grid)
    public TagFlowLayout flSearchHistory;
    @BindView(R.id.iv_his_delete)
    public ImageView iv_his_delete;
    /**
     * Second tab strip bound to the same pager; it becomes visible only after the scroll view is
     * scrolled past the history block.
     */
    @BindView(R.id.tl_tab_top)
    public TabLayout tlTabTop;
    @BindView(R.id.tl_tab)
    public TabLayout tlTab;
    @BindView(R.id.vp_search_default)
    public WrapContentHeightViewPager vp_search_default;
    @BindView(R.id.rl_search_history)
    public RelativeLayout rl_search_history;

    LayoutInflater layoutInflater;
    /**
     * Keyword of the current full search; it is seeded from the intent and set back to null when
     * the user clears or backs out of results.
     */
    public String mKeyWord;
    /**
     * Fallback keyword used when the submitted text is blank; set from the intent extra and also
     * shown as the box's hint.
     */
    public String mKeyWordHint = "";
    /**
     * Text last put into the box from a chip or a suggestion; afterTextChanged compares against it
     * so that programmatic text does not trigger a suggestion request.
     */
    public String clickKeyWord = "";

    /**
     * Items from the index response, displayed through horizontalAdapter; the list is replaced in
     * place so the adapter keeps the same reference.
     */
    List<BaseBookComic> bookList;

    List<BaseBookComic> cachedBookList;
    /**
     * Built in initView over bookList with a 4:3 item size; notified after each index load.
     */
    private VerticalAdapter horizontalAdapter;
    private TextView title;
    private View searchNoHeader;
    private TextView desc;
    private SearchArrayAdapter arrayAdapter;
    /**
     * Suggestion names in response order; cleared and refilled on every suggestion response.
     */
    private ArrayList<String> furryList;
    private boolean isAdd = false;
    /**
     * Read from the intent extra "PRODUCT" with NOVEL as the default; it selects the endpoint
     * family for history, index and suggestions.
     */
    int productType;


    /**
     * The dialog is shown before setContentView so the custom layout replaces the content the
     * AlertDialog installs when shown; the 45dp side padding narrows it within the screen.
     */
    private void confirmDeleteHis() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_delete_layout, null);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        dialog.getWindow().getDecorView().setPadding(ImageUtil.dp2px(45.0F), 0, ImageUtil.dp2px(45.0F), 0);

        View leftView = view.findViewById(R.id.left);
        View rightView = view.findViewById(R.id.right);
        // The left button only dismisses. The right button starts the delete request and dismisses
        // at once, without waiting for the response.
        leftView.setOnClickListener(v -> dialog.dismiss());
        rightView.setOnClickListener(v -> {
            deleteSearchHistory();
            dialog.dismiss();
        });
    }

    /**
     * Asks the product's endpoint to delete the server-side history. Only a successful response
     * clears the local list and chips and hides the block. The pager height is then recomputed
     * because the hidden block frees vertical space. Errors leave everything as it was.
     */
    private void deleteSearchHistory() {
        params = new ReaderParams(context);
        String apiPath = "";
        if (productType == ProductType.NOVEL.typeVal) {
            apiPath = "/book/delete-search-history";
        } else if (productType == ProductType.COMIC.typeVal) {
            apiPath = "/comic/delete-search-history";
        } else if (productType == ProductType.AUDIO.typeVal) {
            apiPath = "/audio/delete-search-history";
        }
        httpUtils.sendRequestRequestParams(apiPath, params.generateParamsJson(), true,
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String content) {
                        searchHistoryKeywordList.clear();
                        if (flSearchHistory != null) {
                            flSearchHistory.removeAllViews();
                        }
                        rl_search_history.setVisibility(View.GONE);
                        setPageMinHeight(vp_search_default.getCurrentItem());
                    }

                    @Override
                    public void onErrorResponse(String error) {

                    }
                });

    }

    /**
     * Server history entries, replaced wholesale by each index response that carries a non-empty
     * history.
     */
    private List<SerachItem.SearchHistoryItem> searchHistoryKeywordList = new ArrayList<>();

    /**
     * Rebuilds every chip from searchHistoryKeywordList. Existing views are removed first, so
     * repeated calls after each index load do not duplicate chips.
     */
    private void initSearchHistory() {

        if (flSearchHistory != null) {
            flSearchHistory.removeAllViews();
        }
        for (int i = 0; i < searchHistoryKeywordList.size(); i++) {
            String keyword = searchHistoryKeywordList.get(i).keyword;

            View view = LayoutInflater.from(this).inflate(R.layout.item_search_his, null);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 10dp bottom and right margins space the chips apart inside the flow layout.
            params.bottomMargin = ImageUtil.dp2px(10.0F);
            params.rightMargin = ImageUtil.dp2px(10.0F);
            view.setLayoutParams(params);

            TextView update = view.findViewById(R.id.tv_item_search_update);
            // Only is_update == 1 shows the update badge; any other value hides it.
            if (searchHistoryKeywordList.get(i).is_update == 1) {
                update.setVisibility(View.VISIBLE);
            } else {
                update.setVisibility(View.GONE);
            }
            TextView tvKey = view.findViewById(R.id.tv_item_search);
            tvKey.setText(keyword);
            tvKey.setSingleLine(true);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // clickKeyWord is set before setText, so the TextWatcher sees matching text
                    // and only shows the clear icon instead of requesting suggestions.
                    clickKeyWord = keyword;
                    activity_search_keywords.setText(clickKeyWord);
                    activity_search_keywords.setSelection(keyword.length());
                    // A chip always starts a fresh search from the first page.
                    pageNum = 1;
                    gotoSearch(keyword);
                }
            });
            flSearchHistory.addView(view);
        }

    }

    /**
     * The fragment order fixes page indices 0 to 4; the tab titles set below and the tracking
     * switch in onPageSelected rely on that same order.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViewPager() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new SearchFragmentHot());
        fragmentList.add(new SearchFragmentCircle());
        fragmentList.add(new SearchFragmentBook());
        fragmentList.add(new SearchFragmentComic());
        fragmentList.add(new SearchFragmentAudio());
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        // A limit of 5 with five pages keeps every page alive, so switching tabs does not recreate
        // fragments.
        vp_search_default.setOffscreenPageLimit(5);
        vp_search_default.setAdapter(adapter);
        // autoRefresh is false, so the titles set right after are not rebuilt from the adapter
        // when its data changes.
        tlTab.setupWithViewPager(vp_search_default, false);
        Objects.requireNonNull(tlTab.getTabAt(0)).setText(R.string.search_tab_hot);
        Objects.requireNonNull(tlTab.getTabAt(1)).setText(R.string.search_tab_circle);
        Objects.requireNonNull(tlTab.getTabAt(2)).setText(R.string.search_tab_book);
        Objects.requireNonNull(tlTab.getTabAt(3)).setText(R.string.search_tab_comic);
        Objects.requireNonNull(tlTab.getTabAt(4)).setText(R.string.search_tab_audio);

        // Both strips attach to the same pager, so a tap on either one switches the page and both
        // show the same selection.
        tlTabTop.setupWithViewPager(vp_search_default, false);
        Objects.requireNonNull(tlTabTop.getTabAt(0)).setText(R.string.search_tab_hot);
        Objects.requireNonNull(tlTabTop.getTabAt(1)).setText(R.string.search_tab_circle);
        Objects.requireNonNull(tlTabTop.getTabAt(2)).setText(R.string.search_tab_book);
        Objects.requireNonNull(tlTabTop.getTabAt(3)).setText(R.string.search_tab_comic);
        Objects.requireNonNull(tlTabTop.getTabAt(4)).setText(R.string.search_tab_audio);

        vp_search_default.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position != 0) {
                    vp_search_default.setPageMinHeight(position);
                }
                // Any page change dismisses the keyboard. Each non-first index then sends its own
                // tracking event.
                UIHelper.hideKeyboard(SearchAllActivity.this, activity_search_keywords);
                switch (position) {
                    case 0:
                        // 热门
                        break;
                    case 1:
                        // 圈子
                        GIOAPI.track("search_click_quanzi_number");
                        break;
                    case 2:
                        // 小说
                        GIOAPI.track("search_click_novel_number");
                        break;
                    case 3:
                        // 漫画
                        GIOAPI.track("search_click_cartoon_number");
                        break;
                    case 4:
                        // 电台
                        GIOAPI.track("search_click_listen_book_number");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Holds the last seen history visibility in a one-element array so the anonymous listener
        // can update it. It starts at 0, which equals View.VISIBLE. For example, when history
        // turns GONE (8), 8 differs from 0, so the height is recomputed and 8 is stored; later
        // layouts with GONE return early.
        final int[] lastHistoryVisibility = {0};
        rl_search_history.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (rl_search_history.getVisibility() == lastHistoryVisibility[0]) {
                            return;
                        }
                        setPageMinHeight(vp_search_default.getCurrentItem());
                        lastHistoryVisibility[0] = rl_search_history.getVisibility();
                    }
                });

        // ACTION_UP hides the keyboard. Returning false leaves the event unconsumed, so the pager
        // still swipes.
        vp_search_default.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    UIHelper.hideKeyboard(SearchAllActivity.this, activity_search_keywords);
                }
                return false;
            }
        });

        // The selected tab gets a bold dark custom TextView. Unselecting removes the custom view
        // so the tab falls back to its default rendering.
        tlTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.tab_item_text, null);
                textView.setText(tab.getText());
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setTextColor(Color.parseColor("#ff26263a"));
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Tab 0 is already selected before the listener exists and gets no onTabSelected call, so
        // its bold view is applied here by hand.
        if (tlTab.getTabAt(0) != null) {
            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.tab_item_text, null);
            textView.setText(tlTab.getTabAt(0).getText());
            textView.setTextColor(Color.parseColor("#ff26263a"));
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            tlTab.getTabAt(0).setCustomView(textView);
        }


        // Same styling for the top strip, kept in step with tlTab because both follow the same
        // pager.
        tlTabTop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.tab_item_text, null);
                textView.setText(tab.getText());
                textView.setTextColor(Color.parseColor("#ff26263a"));
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Same manual styling for the top strip's first tab, for the same reason.
        if (tlTabTop.getTabAt(0) != null) {
            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.tab_item_text, null);
            textView.setText(tlTabTop.getTabAt(0).getText());
            textView.setTextColor(Color.parseColor("#ff26263a"));
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            tlTabTop.getTabAt(0).setCustomView(textView);
        }

    }

    // 设置页面高度
    private void setPageMinHeight(int position) {
        //scrollView 高度-搜索历史的高度-tab的高度
        int minHeight = activity_search_keywords_scrollview.getMeasuredHeight() -
                (rl_search_history.getVisibility() == View.VISIBLE ? rl_search_history.getMeasuredHeight() : 0)
                - tlTab.getMeasuredHeight();
        // Example: a scroll view of 1600 px, visible history of 300 px and a tab strip of 120 px
        // give 1600 - 300 - 120 = 1180; with the history GONE it would be 1480. The value relies
        // on measured heights, so it is only meaningful after layout.
        vp_search_default.setMinHeight(minHeight);
        vp_search_default.setPageMinHeight(position);
    }


    /**
     * A null keyword returns before any state changes, so initData in search mode does nothing
     * once mKeyWord has been cleared. The request always goes to the community endpoint whatever
     * productType is. The keyboard and suggestion list are hidden right away, before the response
     * arrives. Errors are ignored and leave the screen unchanged.
     */
    public void gotoSearch(final String keyword) {
        if (keyword == null) return;
        // Marks the screen as being in search mode, so a later initData repeats this search
        // instead of loading the index.
        searchMode = 1;
        params = new ReaderParams(this);
        params.putExtraParams("keyword", keyword);
        params.putExtraParams("page_num", pageNum);
        httpUtils = HttpUtils.getInstance(context);
        httpUtils.sendRequestRequestParams("/community/all-search", params.generateParamsJson(), true,
                new HttpUtils.ResponseListener() {

                    @Override
                    public void onResponse(String response) {
                        initSearchResultInfo(keyword, response);
                    }

                    @Override
                    public void onErrorResponse(String error) {
                    }

                });
        UIHelper.hideKeyboard(this, activity_search_keywords);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * In mode 0, loads the product's search index through the base listener. Otherwise it repeats
     * the search for mKeyWord with the current pageNum.
     */
    @Override
    public void initData() {
        if (searchMode == 0) {
            params = new ReaderParams(context);
            String apiPath = "";
            if (productType == ProductType.NOVEL.typeVal) {
                apiPath = "/book/search-index";
            } else if (productType == ProductType.COMIC.typeVal) {
                apiPath = "/comic/search-index";
            } else if (productType == ProductType.AUDIO.typeVal) {
                apiPath = "/audio/search-index";
            }
            httpUtils.sendRequestRequestParams(apiPath, params.generateParamsJson(), true, responseListener);
        } else {
            gotoSearch(mKeyWord);
        }
    }

    /**
     * Only mode 0 content is parsed, as a SerachItem. bookList always takes the new list. History
     * is rebuilt only when the response carries a non-empty history. Otherwise the block is hidden
     * but the old entries stay in searchHistoryKeywordList.
     */
    @Override
    public void initInfo(String content) {
        if (searchMode == 0) {
            SerachItem item = gson.fromJson(content, SerachItem.class);
            bookList.clear();
            bookList.addAll(item.list);
            if (item.history != null && !item.history.isEmpty()) {
                searchHistoryKeywordList.clear();
                searchHistoryKeywordList.addAll(item.history);
                initSearchHistory();
                rl_search_history.setVisibility(View.VISIBLE);
            } else {
                rl_search_history.setVisibility(View.GONE);
            }
            horizontalAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each call replaces the previous result fragment, tagged "SearchResult", with one built from
     * the raw response. commitAllowingStateLoss avoids the exception a plain commit throws if the
     * response arrives after the activity saved its state. The visibility changes then switch from
     * the idle view to the result area.
     */
    public void initSearchResultInfo(final String keyword, String content) {

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = SearchResultFragment.newInstance(keyword, content);
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.rl_search_result, fragment, "SearchResult");
        ft.commitAllowingStateLoss();

        activity_search_keywords_listview_noresult.setVisibility(View.GONE);
        rl_search_result.setVisibility(View.VISIBLE);
        activity_search_keywords_scrollview.setVisibility(View.GONE);
        tlTabTop.setVisibility(View.GONE);
    }

    /**
     * Lists and adapters are created before the listeners that use them. productType and the
     * intent keyword are read before the grid adapter is built. initViewPager runs last, after the
     * views it uses are set up.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {

        bookList = new ArrayList<>();
        cachedBookList = new ArrayList<>();

        furryList = new ArrayList<>();
        arrayAdapter = new SearchArrayAdapter(this, furryList);
        // The position is checked against furryList because a newer suggestion response may have
        // shrunk the list since the row was drawn.
        arrayAdapter.setListener(position -> {
            if (furryList.size() > position) {
                String key = furryList.get(position);
                GIOAPI.track("VagueSearchClick");
                recyclerView.setVisibility(View.GONE);
                if (TextUtils.isEmpty(key) && Pattern.matches("\\s*", key)) {
                    mKeyWord = mKeyWordHint;
                } else {
                    mKeyWord = key;
                }
                // When key is non-blank, mKeyWord equals key, so the setText below matches
                // clickKeyWord and the watcher skips the suggestion request.
                clickKeyWord = mKeyWord;
                pageNum = 1;
                activity_search_keywords.setText(key);
                activity_search_keywords.setSelection(key.length());
                gotoSearch(mKeyWord);
            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(arrayAdapter);
        // Any scroll state change in the suggestion list hides the keyboard.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                UIHelper.hideKeyboard(SearchAllActivity.this, activity_search_keywords);
            }
        });

        // Tapping the box returns to the idle view and refreshes history. The click listener is
        // needed as well as the focus listener because a box that already has focus gets no new
        // focus change on later taps.
        activity_search_keywords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_search_result.setVisibility(View.GONE);
                activity_search_keywords_scrollview.setVisibility(View.VISIBLE);
                updateHistory();
            }
        });
        activity_search_keywords.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    rl_search_result.setVisibility(View.GONE);
                    activity_search_keywords_scrollview.setVisibility(View.VISIBLE);
                    updateHistory();
                }
            }
        });

        activity_search_keywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Three cases. Text equal to clickKeyWord (say "abc" after a chip tap) only shows the
            // clear icon. Text that trims to nothing (say "  ") returns to the idle view and calls
            // initData. Any other text requests suggestions for the trimmed text, page 1, with
            // fast set to 1.
            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(clickKeyWord) && clickKeyWord.equals(editable.toString())) {
                    activity_search_delete.setVisibility(View.VISIBLE);
                    return;
                }
                boolean isEmpty = editable.toString().trim().length() == 0;
                if (isEmpty) {
                    activity_search_delete.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    rl_search_result.setVisibility(View.GONE);
                    activity_search_keywords_scrollview.setVisibility(View.VISIBLE);
                    // In mode 0 this reloads the index. In mode 1 it repeats the search for
                    // mKeyWord, or does nothing when mKeyWord is null.
                    initData();
                } else {
                    activity_search_delete.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    params = new ReaderParams(context);
                    String apiPath = "";
                    if (productType == ProductType.NOVEL.typeVal) {
                        apiPath = "/book/search";
                    } else if (productType == ProductType.COMIC.typeVal) {
                        apiPath = "/comic/search";
                    } else if (productType == ProductType.AUDIO.typeVal) {
                        apiPath = "/audio/search";
                    }
                    params.putExtraParams("keyword", editable.toString().trim());
                    params.putExtraParams("page_num", 1);
                    params.putExtraParams("fast", 1);
                    httpUtils.sendRequestRequestParams(apiPath, params.generateParamsJson(), true,
                            new HttpUtils.ResponseListener() {

                                @Override
                                public void onResponse(String content) {
                                    // The response is read as a JSON array of objects, and each
                                    // object's "name" is added in order. optString gives an empty
                                    // string when "name" is missing.
                                    furryList.clear();
                                    try {
                                        JSONArray jsonArray = new JSONArray(content);
                                        int length = jsonArray.length();
                                        for (int i = 0; i < length; i++) {
                                            furryList.add(jsonArray.optJSONObject(i).optString("name"));
                                        }
                                        arrayAdapter.notifyDataSetChanged();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onErrorResponse(String error) {

                                }
                            });
                }
            }
        });

        layoutInflater = LayoutInflater.from(context);
        searchNoHeader = layoutInflater.inflate(R.layout.search_no_header, null);
        desc = (TextView) searchNoHeader.findViewById(R.id.desc);
        title = (TextView) searchNoHeader.findViewById(R.id.title);

        // This must be read before horizontalAdapter is built below and before any endpoint is
        // chosen.
        productType = getIntent().getIntExtra("PRODUCT", ProductType.NOVEL.typeVal);

        // The intent keyword becomes both the hint and the fallback for blank submissions.
        // mKeyWord keeps the value, so a mode 1 initData would search for it.
        mKeyWord = getIntent().getStringExtra("mKeyWord");
        if (mKeyWord != null) {
            mKeyWordHint = mKeyWord;
            activity_search_keywords.setHint(mKeyWordHint);
        }


        ScreenSizeUtils screenSizeUtils = ScreenSizeUtils.getInstance(context);
        int screenWidth = screenSizeUtils.getScreenWidth();

        // Four columns share the screen width minus 70dp, and height is width times 4/3. Example:
        // at 1080 px wide and density 3, 70dp is 210 px, so (1080 - 210) / 4 = 217 and 217 * 4 / 3
        // = 289 after truncation.
        int itemWidth = (screenWidth - ImageUtil.dp2px(context, 70.0F)) / 4;
        int itemHeight = (int) (itemWidth * 4f / 3);
        horizontalAdapter = new VerticalAdapter(context, bookList, itemWidth,
                itemHeight, true, productType);

        activity_search_cancel.setOnClickListener(v -> finish());
        activity_search_keywords.clearFocus();
        activity_search_keywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textview, int actionId, KeyEvent arg2) {
                // Only the search action is consumed, by returning true. Other actions return
                // false so the keyboard's default handling still runs.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String key = "" + activity_search_keywords.getText().toString();
                        // 输入为空或只有空白时使用提示词搜索
                        if (TextUtils.isEmpty(key) || Pattern.matches("\\s*", key)) {
                            mKeyWord = mKeyWordHint;
                        } else {
                            mKeyWord = key;
                        }
                        // A keyboard search always restarts at the first page.
                        pageNum = 1;
                        gotoSearch(mKeyWord);
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });

        // Lifting a finger on the idle scroll view hides the keyboard. Returning false lets the
        // scroll view still scroll.
        activity_search_keywords_scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    UIHelper.hideKeyboard(SearchAllActivity.this, activity_search_keywords);
                }
                return false;
            }
        });

        initViewPager();
        // The top tab strip appears once scrollY passes the history height. Example: with 300 px
        // of visible history, scrollY 301 shows it and 300 hides it. With history hidden the
        // threshold is 0, so any downward scroll shows it.
        activity_search_keywords_scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int height = rl_search_history.getVisibility() == View.VISIBLE ? rl_search_history.getMeasuredHeight() : 0;
                if (scrollY > height) {
                    tlTabTop.setVisibility(View.VISIBLE);
                } else {
                    tlTabTop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * searchMode is set to 0 before the box is cleared. Clearing fires the watcher's blank branch,
     * and its initData call then loads the index instead of repeating the search.
     */
    @OnClick(R.id.activity_search_delete)
    public void onSearchClick(View view) {
        if (view.getId() == R.id.activity_search_delete) {
            mKeyWord = null;
            searchMode = 0;
            activity_search_keywords.setText("");
        }
    }

    /**
     * Deleting history always goes through the confirmation dialog first.
     */
    @OnClick(R.id.iv_his_delete)
    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_his_delete) {
            confirmDeleteHis();
        }
    }

    /**
     * While a result or the no-result panel is showing, back returns to the idle view and resets
     * the search state instead of closing. Clearing the text also runs the watcher's blank branch.
     * Otherwise the activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (rl_search_result.getVisibility() == View.VISIBLE || activity_search_keywords_listview_noresult.getVisibility() == View.VISIBLE) {
            rl_search_result.setVisibility(View.GONE);
            activity_search_keywords_listview_noresult.setVisibility(View.GONE);
            activity_search_keywords_scrollview.setVisibility(View.VISIBLE);
            mKeyWord = null;
            searchMode = 0;
            activity_search_keywords.setText("");
            initData();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Layout used by the base class for this activity's content.
     */
    @Override
    public int initContentView() {
        return R.layout.activity_search_all;
    }

    /**
     * Refreshes only the history block from the product's index endpoint. Unlike initInfo, it
     * leaves bookList and the grid untouched and does not depend on searchMode. An empty history
     * hides the block, and errors are ignored.
     */
    public void updateHistory() {
        // 刷新历史记录
        params = new ReaderParams(context);
        String apiPath = "";
        if (productType == ProductType.NOVEL.typeVal) {
            apiPath = "/book/search-index";
        } else if (productType == ProductType.COMIC.typeVal) {
            apiPath = "/comic/search-index";
        } else if (productType == ProductType.AUDIO.typeVal) {
            apiPath = "/audio/search-index";
        }
        httpUtils.sendRequestRequestParams(apiPath, params.generateParamsJson(), true,
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String content) {
                        SerachItem item = gson.fromJson(content, SerachItem.class);
                        if (item.history != null && !item.history.isEmpty()) {
                            searchHistoryKeywordList.clear();
                            searchHistoryKeywordList.addAll(item.history);
                            initSearchHistory();
                            rl_search_history.setVisibility(View.VISIBLE);
                        } else {
                            rl_search_history.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onErrorResponse(String error) {

                    }
                });
    }
}
