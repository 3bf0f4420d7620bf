/*
 * Lets the user pick up to five book labels, either from recommended tags or from a keyword
 * search, and hands the chosen list back to the caller. initView seeds the selection from the
 * "selectLabel" intent extra and wires the search box. initData fetches recommended tags. Each
 * search-box edit either refetches those tags after a short delay or requests matching tags.
 * Tapping a recommended tag or a search result goes through the same size and duplicate checks
 * before addSelectedLabelView and selectedLabelList are updated together. The complete button
 * returns the list under the same extra key.
 */
package com.weltarix.jihua.an.ui.activity.works;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.google.gson.reflect.TypeToken;
import com.ralvovio.library.utils.CollectionUtil;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.model.BookLabel;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.SearchLabelAdapter;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.UIHelper;
import com.weltarix.jihua.an.ui.view.TagFlowLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@Instrumented
public class BookLabelActivity extends BaseActivity {

    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.titlebar_container)
    RelativeLayout titlebarContainer;
    @BindView(R.id.tf_label_selected)
    TagFlowLayout tfLabelSelected;
    @BindView(R.id.et_label_keyword)
    EditText etLabelKeyword;
    @BindView(R.id.activity_search_delete)
    ImageView activitySearchDelete;
    @BindView(R.id.ll_search_label)
    LinearLayout llSearchLabel;
    @BindView(R.id.tf_label_recommend)
    TagFlowLayout tfLabelRecommend;
    @BindView(R.id.ll_label_recommend)
    LinearLayout llLabelRecommend;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.fragment_option_noresult_text)
    TextView fragmentOptionNoresultText;
    @BindView(R.id.ll_no_result)
    LinearLayout llNoResult;
    /**
     * Backs searchLabelAdapter. It is cleared and refilled in place, so the adapter keeps reading
     * this same list object.
     */
    private ArrayList<BookLabel> searchResultList;
    private SearchLabelAdapter searchLabelAdapter;
    /**
     * Current selection. It is capped at five entries by both click paths, and each entry has a
     * matching chip in tfLabelSelected.
     */
    private ArrayList<BookLabel> selectedLabelList;

    @Override
    public int initContentView() {
        titleResId = R.string.work_create_label;
        showTitleBar = false;
        return R.layout.activity_book_label;
    }

    @Override
    public void initInfo(String msg) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // UIHelper gets the views where a touch is part of searching or picking, along with the
        // event. The event is then dispatched normally through super whatever UIHelper does.
        List<View> list = new ArrayList<>();
        list.add(etLabelKeyword);
        list.add(activitySearchDelete);
        list.add(tfLabelRecommend);
        list.add(tfLabelSelected);
        list.add(rvSearchResult);
        UIHelper.hideInputWhenTouchOtherView(this, ev, list);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initData() {
        // Request parameters are rebuilt on every call, because initData also runs again each time
        // the search box is emptied.
        String paramsJson = new ReaderParams(activity).generateParamsJson();
        // 获取推荐标签
        HttpUtils.getInstance(activity).sendRequestRequestParams("/creation/recommend-tag", paramsJson, true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String json) {
                Type type = new TypeToken<List<BookLabel>>() {
                }.getType();
                List<BookLabel> recommendLabelList = gson.fromJson(json, type);
                // A null or empty reply changes nothing on screen. A non-empty one rebuilds the
                // recommended tags and switches back from results or the no-result panel to the
                // recommendations.
                if (recommendLabelList != null && recommendLabelList.size() > 0) {
                    initRecommendLabel(recommendLabelList);
                    llLabelRecommend.setVisibility(View.VISIBLE);
                    llNoResult.setVisibility(View.GONE);
                    rvSearchResult.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErrorResponse(String msg) {

            }
        });
    }

    @Override
    public void initView() {
        searchResultList = new ArrayList<>();
        // 已选择标签列表显示
        selectedLabelList = intent.getParcelableArrayListExtra("selectLabel");
        // When labels were passed, each one gets a removable chip. Otherwise a new empty list is
        // used so the size, contains and add calls below have a list to work on.
        if (!CollectionUtil.isEmpty(selectedLabelList)) {
            initRecommendLabel(selectedLabelList);
            for (BookLabel label : selectedLabelList) {
                addSelectedLabelView(label);
            }
        } else {
            // 没有选择过图书标签
            selectedLabelList = new ArrayList<>();
        }

        // 搜索结果列表
        searchLabelAdapter = new SearchLabelAdapter(BookLabelActivity.this, searchResultList);
        searchLabelAdapter.setListener(new SearchLabelAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position indexes searchResultList, the same list the adapter was built with.
                BookLabel item = searchResultList.get(position);
                if (!selectedLabelList.contains(item)) {
                    // The limit is five. For example, with five labels already chosen, tapping a
                    // sixth result adds nothing: the box is cleared, the results are hidden and
                    // the limit toast is shown.
                    if (selectedLabelList.size() < 5) {
                        addSelectedLabelView(item);
                        selectedLabelList.add(item);
                        // 隐藏搜索结果页
                        etLabelKeyword.setText("");
                        rvSearchResult.setVisibility(View.GONE);
                        llLabelRecommend.setVisibility(View.VISIBLE);
                    } else {
                        etLabelKeyword.setText("");
                        rvSearchResult.setVisibility(View.GONE);
                        llLabelRecommend.setVisibility(View.VISIBLE);
                        // 标签数量限制
                        MyToast.ToastError(BookLabelActivity.this, getString(R.string.work_up_tags));
                    }

                } else {
                    // 搜索结果列表项点击后，隐藏搜索结果页面
                    etLabelKeyword.setText("");
                    rvSearchResult.setVisibility(View.GONE);
                    llLabelRecommend.setVisibility(View.VISIBLE);
                }
            }
        });
        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        rvSearchResult.setAdapter(searchLabelAdapter);
        rvSearchResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change on the results closes the keyboard for the search box.
                UIHelper.hideKeyboard(BookLabelActivity.this, etLabelKeyword);
            }
        });
        // 搜索框
        etLabelKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the delete icon and the results, and reloads recommendations
                // 300 ms later through initData.
                if (s.length() == 0) {
                    // 输入框为空时，隐藏删除按钮和搜索结果
                    activitySearchDelete.setVisibility(View.GONE);
                    rvSearchResult.setVisibility(View.GONE);
                    // 重新获取推荐标签
                    etLabelKeyword.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initData();
                        }
                    }, 300);
                } else {
                    // Non-empty text shows the delete icon and gives the adapter the keyword
                    // before the request is sent.
                    activitySearchDelete.setVisibility(View.VISIBLE);
                    searchLabelAdapter.setKeyword(s.toString());
                    // Captured per edit so each reply can be compared with whatever the box holds
                    // when it arrives.
                    final String keyword = s.toString();
                    // 搜索标签接口
                    params = new ReaderParams(activity);
                    params.putExtraParams("name", s.toString());
                    // Every non-empty edit sends its own request, and only a reply for the
                    // current keyword replaces the whole result list.
                    httpUtils.sendRequestRequestParams("/creation/search-tag", params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
                        @Override
                        public void onResponse(String json) {
                            if (!keyword.equals(etLabelKeyword.getText().toString())) {
                                return;
                            }
                            // Clear first so results from an earlier keyword are replaced, not
                            // appended to.
                            searchResultList.clear();
                            Type type = new TypeToken<ArrayList<BookLabel>>() {
                            }.getType();
                            searchResultList.addAll((ArrayList<BookLabel>) gson.fromJson(json, type));
                            searchLabelAdapter.notifyDataSetChanged();
                            rvSearchResult.setVisibility(View.VISIBLE);
                            llLabelRecommend.setVisibility(View.GONE);
                            llNoResult.setVisibility(View.GONE);
                        }

                        @Override
                        public void onErrorResponse(String msg) {
                            if (!keyword.equals(etLabelKeyword.getText().toString())) {
                                return;
                            }
                            // On error the server message is shown in the no-result panel in place
                            // of both the results and the recommendations.
                            fragmentOptionNoresultText.setText(msg);
                            llNoResult.setVisibility(View.VISIBLE);
                            rvSearchResult.setVisibility(View.GONE);
                            llLabelRecommend.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }

    /**
     * 初始化推荐标签
     * @param recommendLabelList 标签列表
     */
    private void initRecommendLabel(List<BookLabel> recommendLabelList) {
        // 推荐标签布局
        if (tfLabelRecommend != null)
            tfLabelRecommend.removeAllViews();
        // One chip per label, each with 16 dp bottom and right margins so wrapped rows stay
        // spaced.
        for (BookLabel label : recommendLabelList) {
            String item = label.title;
            String bookId = label.id;
            View view = View.inflate(this, R.layout.item_search_label, null);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 标签之间间隔
            layoutParams.bottomMargin = ImageUtil.dp2px(16);
            layoutParams.rightMargin = ImageUtil.dp2px(16);
            view.setLayoutParams(layoutParams);
            TextView tag = view.findViewById(R.id.tv_item_search);
            tag.setText(item);
            tag.setSingleLine(true);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recommendation taps add a label only when fewer than five are chosen and it
                    // is not already in the list. A repeat tap at the limit does nothing, with no
                    // toast. Unlike search results, this path leaves the search box untouched.
                    if (selectedLabelList.size() < 5) {
                        if (!selectedLabelList.contains(label)) {
                            addSelectedLabelView(label);
                            selectedLabelList.add(label);
                        }
                    } else {
                        if (!selectedLabelList.contains(label)) {
                            // 标签数量限制
                            MyToast.ToastError(BookLabelActivity.this, getString(R.string.work_up_tags));
                        }
                    }

                }
            });
            tfLabelRecommend.addView(view);
        }

        // 控制推荐标签的显示
        if (recommendLabelList.size() > 0) {
            // An empty list leaves the tag area emptied by removeAllViews and hides the whole
            // section.
            llLabelRecommend.setVisibility(View.VISIBLE);
        } else {
            llLabelRecommend.setVisibility(View.GONE);
        }
    }

    /**
     * 选择图书标签列表显示
     * @param label 标签实体
     */
    private void addSelectedLabelView(BookLabel label) {
        // Any added chip switches the complete button to the active colour. The delete handler
        // below switches it back once the list is empty again.
        tvComplete.setTextColor(getResources().getColor(R.color.color_FF71A5));
        View view = View.inflate(this, R.layout.item_selected_lebel, null);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 标签之间间隔
        layoutParams.bottomMargin = ImageUtil.dp2px(16);
        layoutParams.rightMargin = ImageUtil.dp2px(16);
        view.setLayoutParams(layoutParams);
        TextView tag = view.findViewById(R.id.tv_item);
        tag.setSingleLine(true);
        tag.setText(label.title);
        // The listener captures this chip's view and label, so deleting removes exactly this chip
        // and this entry.
        view.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除已选标签
                tfLabelSelected.removeView(view);
                selectedLabelList.remove(label);
                if (selectedLabelList.size() == 0) {
                    tvComplete.setTextColor(getResources().getColor(R.color.color_7AFF71A5));
                }
            }
        });
        tfLabelSelected.addView(view);
    }
    private void removeSelectLabelView(String labelName){
        TextView tv_state;
        View view;
        // Matches chips by their displayed title text. It only removes views and leaves
        // selectedLabelList unchanged.
        for (int i=0;i<tfLabelSelected.getChildCount();i++){
            view=tfLabelSelected.getChildAt(i);//获取子view
            tv_state=view.findViewById(R.id.tv_item);
            if(labelName.equals(tv_state.getText().toString())){//根据text来判断移除的子Item
                tfLabelSelected.removeView(view);
            }
        }

    }

    @OnClick({R.id.titlebar_back, R.id.activity_search_delete, R.id.tv_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_complete:
                // Complete does nothing while no label is chosen. Otherwise the list is returned
                // with RESULT_OK and the screen closes.
                if (selectedLabelList.size() > 0) {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("selectLabel", selectedLabelList);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.activity_search_delete:
                // Setting empty text runs the afterTextChanged empty branch, so results hide and
                // recommendations reload.
                etLabelKeyword.setText("");
                break;
            default:
                break;
        }
    }
}
