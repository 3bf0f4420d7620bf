/*
 * Shows one paged list of books, comics or audio books, chosen by a product type and an option
 * type, fetched from a server path and drawn in a recycler view. Arguments reach the fields
 * through onCreate or the constructor. initView then picks the request path kept in tag, builds
 * any header and attaches the adapter, and initData sends the request. initInfo takes the reply
 * text, parses it according to the option type, fills list and the header, and uses the paging
 * fields page, index and pageSize that the base class declares. Filter taps in the category header
 * rewrite extraParams and restart the list at page one.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseFragment;
import com.weltarix.jihua.an.model.BaoyueUser;
import com.weltarix.jihua.an.model.BaseBookComic;
import com.weltarix.jihua.an.model.BookStoareBaoYueBean;
import com.weltarix.jihua.an.model.CategoryItem;
import com.weltarix.jihua.an.model.OptionItem;
import com.weltarix.jihua.an.model.SearchBox;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.AudioBookInfoActivity;
import com.weltarix.jihua.an.ui.activity.BaseOptionActivity;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.activity.ComicInfoActivity;
import com.weltarix.jihua.an.ui.activity.LoginActivity;
import com.weltarix.jihua.an.ui.activity.VipRechargeActivity;
import com.weltarix.jihua.an.ui.adapter.BookStoareBannerBottomDateAdapter;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.view.MyRadioButton;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;
import com.weltarix.jihua.an.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseBookStoareBannerBottomListDateFragment extends BaseFragment {
    /**
     * Empty-state view; initInfo shows it while list is empty, and the category header pushes it
     * down by one row height per filter row.
     */
    @BindView(R.id.fragment_option_noresult) LinearLayout fragment_option_noresult;
    @BindView(R.id.fragment_option_noresult_text) TextView  fragment_option_noresult_text ;//没有数据
    @BindView(R.id.public_recycleview) SCRecyclerView public_recycleview;
    /**
     * Adapter built over list itself, so every change to list must be followed by one of its
     * notify calls.
     */
    private BookStoareBannerBottomDateAdapter bottomDateAdapter;
    private List<BaseBookComic> list;
    /**
     * Header added above the list: an empty vertical container for options 2, 102 and 5, filled
     * with filter rows later, or the inflated membership header for option 4.
     */
    LinearLayout headerLayout;
    private ViewHolder viewHolder;
    public String mAvatar;

    /**
     * Together with optionType, this selects both the request path in initView and the parsing
     * branch in initInfo.
     */
    int productType ;

    int optionType ;
    int offset =0;
    /**
     * Set only by the four-argument constructor; for option 9 it switches the novel path to the
     * recommendation endpoint and makes initInfo read a wrapped reply.
     */
    String recommendId;
    /**
     * Filter field to chosen value, sent with every category request; it is created only for
     * options 2, 102 and 5.
     */
    Map<String, String> extraParams;
    /**
     * Set when a novel channel tab is tapped, so the next page-one reply rebuilds every filter row
     * instead of keeping them.
     */
    boolean  channelChanged ;
    public TextView  titlebar_text  ;
    /**
     * Sent to the server as channel_id.
     */
    int sex;
    String rankType;
    public String CAT;
    public BaseBookStoareBannerBottomListDateFragment() {
    }

    /**
     * Keeps its values only if no arguments bundle is attached, since onCreate overwrites
     * productType and optionType whenever one is present.
     */
    @SuppressLint("ValidFragment")
    public BaseBookStoareBannerBottomListDateFragment(int productType, int optionType ,String recommendId , TextView  titlebar_text) {
        this.productType = productType;
        this.recommendId = recommendId;
        this.optionType = optionType;
        this.titlebar_text = titlebar_text;
    }
    /**
     * Leaves CAT and rank_type unset, so onCreate reads both as null.
     */
    public static BaseBookStoareBannerBottomListDateFragment newInstance(int product, int option, int sex) {
        MyToast.Log("OptionFragment", product + "  " + option);
        Bundle bundle = new Bundle();
        bundle.putInt("PRODUCT", product);
        bundle.putInt("OPTION", option);
        bundle.putInt("SEX", sex);
        BaseBookStoareBannerBottomListDateFragment fragment = new BaseBookStoareBannerBottomListDateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Adds CAT, which initView sends as the cat filter, but only for novel category lists.
     */
    public static BaseBookStoareBannerBottomListDateFragment newInstance(int product, int option, int sex, String CAT) {
        MyToast.Log("OptionFragment", product + "  " + option);
        Bundle bundle = new Bundle();
        bundle.putInt("PRODUCT", product);
        bundle.putInt("OPTION", option);
        bundle.putInt("SEX", sex);
        bundle.putString("CAT", CAT);
        BaseBookStoareBannerBottomListDateFragment fragment = new BaseBookStoareBannerBottomListDateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Differs from the CAT overload only in parameter order (String before the int), and supplies
     * the rank_type that ranking requests send.
     */
    public static BaseBookStoareBannerBottomListDateFragment newInstance(int product, int option, String rankType, int SEX) {
        Bundle bundle = new Bundle();
        bundle.putInt("PRODUCT", product);
        bundle.putInt("OPTION", option);
        bundle.putInt("SEX", SEX);
        bundle.putString("rank_type", rankType);
        BaseBookStoareBannerBottomListDateFragment fragment = new BaseBookStoareBannerBottomListDateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    public int initContentView() {
        return R.layout.fragment_base_book_stoare_banner_bottom_list_date;
    }

    /**
     * Builds the request from the current page and filters and posts it to the path in tag; each
     * option type adds its own parameters.
     */
    @Override
    public void initData() {
        // tag stays null for any product and option pair initView does not list, so no request is
        // made for it.
        if (tag == null) return;
        params = new ReaderParams(activity);
        // 按 OPTION 类型拼接请求参数
        switch (optionType) {
            case 2:
            case 5:
            case 102:
                // Every chosen filter is sent; for a novel category list opened with a CAT value,
                // the first page already carries cat.
                for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                    params.putExtraParams(entry.getKey(), entry.getValue());
                }
                params.putExtraParams("page_num", page + "");
                httpUtils = HttpUtils.getInstance(activity);
                httpUtils.sendRequestRequestParams(tag, params.generateParamsJson(), true, responseListener);
                break;
            case 3:
            case 103:
                params.putExtraParams("channel_id", sex + "");
                params.putExtraParams("rank_type", rankType);
                params.putExtraParams("page_num", page + "");
                httpUtils = HttpUtils.getInstance(activity);
                httpUtils.sendRequestRequestParams(tag, params.generateParamsJson(), true, responseListener);
                break;
            // The membership page is sent with no extra parameters and has loading more turned
            // off, so it is requested once.
            case 4:
                httpUtils = HttpUtils.getInstance(activity);
                httpUtils.sendRequestRequestParams(tag, params.generateParamsJson(), true, responseListener);
                break;
            case 9:
                // Without a recommendId, the novel option 9 path is the free-time list, which
                // needs only the channel and page.
                if (recommendId != null) {
                    params.putExtraParams("recommend_id", recommendId+"");
                }
                params.putExtraParams("channel_id", sex + "");
                params.putExtraParams("page_num", page + "");
                httpUtils = HttpUtils.getInstance(activity);
                httpUtils.sendRequestRequestParams(tag, params.generateParamsJson(), true, responseListener);
                break;
            default:
                MyToast.Log("channel_id", sex + "");
                // Unlike the other branches, sex is passed here as an int, not a string.
                params.putExtraParams("channel_id", sex );
                params.putExtraParams("page_num", page + "");
                httpUtils = HttpUtils.getInstance(activity);
                httpUtils.sendRequestRequestParams(tag, params.generateParamsJson(), true, responseListener);
                break;
        }
    }

    /**
     * Parses a reply whose shape depends on optionType, updates list and the headers, and finally
     * toggles the empty-state view.
     */
    @Override
    public void initInfo(String info) {
        if (optionType == 4) {
            BookStoareBaoYueBean baoyueBean = gson.fromJson(info, BookStoareBaoYueBean.class);

            BaoyueUser user = baoyueBean.user;
            if (UserUtils.isLogin(activity)) {
                viewHolder.mAvatar = user.avatar;
                viewHolder.mActivityBaoyueNickname.setText(user.nickname);
                // Shows the expiry date when the server gives one and falls back to vip_desc when
                // it is empty.
                if (user.expiry_date.length() == 0){
                    viewHolder.mActivityBaoyueDesc.setText(user.vip_desc);
                }else {
                    viewHolder.mActivityBaoyueDesc.setText(user.expiry_date);
                }
                MyGlide.GlideImageHeadNoSize(activity, viewHolder.mAvatar, viewHolder.mActivityBaoyueCircleImg);
                // A baoyue_status of 0 shows the text inviting the user to open membership; any
                // other value shows the text for membership already opened.
                if (user.baoyue_status == 0) {
                    viewHolder.mActivityBaoyueOk.setText(LanguageUtil.getString(activity, R.string.baoyue_kaitong));
                } else {
                    viewHolder.mActivityBaoyueOk.setText(LanguageUtil.getString(activity, R.string.baoyue_yikaitong));
                }
            } else {
                viewHolder.mActivityBaoyueCircleImg.setBackgroundResource(R.mipmap.hold_user_avatar);
                viewHolder.mActivityBaoyueNickname.setText(LanguageUtil.getString(activity, R.string.baoyue_nologin));
            }

            // Appends without clearing, which is acceptable only because this list is loaded once.
            list.addAll(baoyueBean.list);
            bottomDateAdapter.notifyDataSetChanged();
        }else if (optionType == 5 || optionType == 2 || optionType == 102){
            MyToast.Log("BaseOption1111111111111", 102);

            CategoryItem categoryItem = gson.fromJson(info, CategoryItem.class);
            // On page one, filter rows are built only the first time or after a channel change;
            // after that only the list below them is replaced.
            if (page == 1) {
                if (channelChanged || headerLayout.getChildCount() == 0) {
                    if (channelChanged) {
                        headerLayout.removeAllViews();
                    }
                    // Raw counts filter rows; it is stored on each button and sets the empty-state
                    // offset.
                    int Raw  = 0;
                    for (SearchBox searchBox : categoryItem.search_box) {
                        Raw ++;
                        LinearLayout theLAyout = (LinearLayout)
                                View.inflate(activity, R.layout.serach_head, null);
                        HorizontalScrollView     scrollView = theLAyout.findViewById(R.id.hsv_tab);
                        final RadioGroup     group = theLAyout.findViewById(R.id.srach_head_RadioGroup);
                        // i counts the labels before the one marked checked and is used to scroll
                        // that label into view; idnum becomes each button's id, so an id equals
                        // its label's index in searchBox.list.
                        int i = 0;
                        int idnum = 0;

                        // 找到默认选中的标签后置为 1
                        int checkedFound = 0;
                        for (final SearchBox.SearchBoxLabe label : searchBox.list){
                            final MyRadioButton  radioButton = (MyRadioButton)View.inflate(activity, R.layout.activity_radiobutton, null);
                            radioButton.setId(idnum++);
                            radioButton.setfield(searchBox.field);
                            radioButton.setRaw(Raw);
                            radioButton.setBackgroundResource(R.drawable.selector_search_box_item);
                            // Each button is 25dp tall with a 30px right margin; the scroll sum
                            // below adds the same 30 per button.
                            RadioGroup.LayoutParams par = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ImageUtil.dp2px(activity, 25));
                            par.rightMargin = 30;
                            radioButton.setText(label.getDisplay());
                            group.addView(radioButton, par);
                            if (productType == ProductType.NOVEL.typeVal) {

                                // Novels preselect the label the server marks checked. The
                                // listener is removed first so setChecked does not fire a reload
                                // set up by the previous button's listener.
                                if (label.checked == 1 ) {
                                    extraParams.put(searchBox.field, label.value);
                                    group.setOnCheckedChangeListener(null);
                                    radioButton.setChecked(true);
                                    checkedFound = 1;

                                }
                                // Counting stops at the checked label: with labels unchecked,
                                // unchecked, unchecked, checked, i ends at 3. If none is checked,
                                // i equals the label count.
                                if (checkedFound == 0){
                                    i ++;
                                }
                            } else if (productType == ProductType.COMIC.typeVal || productType == ProductType.AUDIO.typeVal){

                                // Comics and audio books preselect the first label instead; no
                                // listener is set yet on that first pass, so no reload fires.
                                if (idnum == 1) {
                                    extraParams.put(searchBox.field, label.value);
                                    radioButton.setChecked(true);
                                }
                            }

                            // Set again for each button, so the last one's listener stays, but
                            // every button in a group has the same field.
                            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup group, int checkedId) {
                                    MyToast.Log("RadioGroup", radioButton.getField() + "  ");
                                    if (productType == ProductType.NOVEL.typeVal) {
                                        // A channel change drops all other filters and marks the
                                        // header for rebuilding, because other rows may differ per
                                        // channel.
                                        if (radioButton.getField().equals("channel_id")) {
                                            channelChanged = true;
                                            extraParams.clear();
                                        }else {
                                            channelChanged = false;
                                        }
                                    }
                                    // checkedId is the button id, and because ids equal label
                                    // indexes it picks the label's value directly.
                                    extraParams.put(searchBox.field , searchBox.list.get(checkedId).value);
                                    // A new filter restarts paging from page one and reloads.
                                    page = 1;
                                    offset = 0;
                                    initData();
                                }
                            });
                        }
                        FrameLayout.LayoutParams laPar = (FrameLayout.LayoutParams) fragment_option_noresult.getLayoutParams();
                        // Written on every row; after the last row, the empty-state view sits
                        // below all rows at 55dp each, so three rows give 165dp.
                        laPar.topMargin = ImageUtil.dp2px(activity , 55) * Raw;
                        fragment_option_noresult.setLayoutParams(laPar);

                        // 找出第一个参数中的默认值 将他的水平滚动误差找出来
                        headerLayout.addView(theLAyout);

                        // Scroll target is the label before the checked one: with i = 3, finalI =
                        // 2 and the sum covers children 0 and 1. If the first label is checked, or
                        // for comics and audio books, finalI is -1 and the scroll is 0.
                        int finalI = i - 1;

                        // Delayed so the new buttons have been laid out and getWidth returns real
                        // sizes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int k = 0;
                                for (int j = 0; j < finalI; j++) {
                                    k += group.getChildAt(j).getWidth() + 30;
                                }
                                scrollView.smoothScrollTo(k, 0);
                            }
                        }, 80);

                    }
                }
                list.clear();
                list.addAll(categoryItem.list.list);
                bottomDateAdapter.notifyDataSetChanged();
                // index records the list length so the next page's insert position can be derived
                // from it; pageSize keeps the total page count from page one.
                index = list.size();
                pageSize = categoryItem.list.total_page;
            } else {
                if (page <= categoryItem.list.total_page) {
                    list.addAll(categoryItem.list.list);
                    // Inserts start at the old length plus 2; for example, 20 items followed by 10
                    // more give a notify of 10 items at position 22.
                    bottomDateAdapter.notifyItemRangeInserted(index + 2, categoryItem.list.list.size());
                    index = list.size();
                } else if (page > pageSize) {
                    MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.read_chapterfail));
                }
            }
        }else {
            // Recommendation replies wrap the items: the title is read from recommend.title, and
            // the list member is passed on as a string.
            if (optionType == 9 && recommendId != null) {
                // 推荐数据在 list 字段中，首页时同时取标题
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    // The title bar is set only on page one, so later pages keep it.
                    if (page == 1) {
                        String title = jsonObject.getJSONObject("recommend").getString("title");
                        titlebar_text.setText(title);
                    }
                    CommonData(jsonObject.getString("list"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                CommonData(info);
            }
        }

        // Runs after every branch, so an empty first page or a cleared list shows the no-result
        // view.
        if (list.isEmpty()) {
            if (!fragment_option_noresult.isShown()) {
                fragment_option_noresult.setVisibility(View.VISIBLE);
            }
        } else {
            if (fragment_option_noresult.isShown()) {
                fragment_option_noresult.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shared parser for plain list replies: page one replaces list, later pages append, and index
     * tracks the new length.
     */
    private void CommonData(String info) {
        OptionItem item = gson.fromJson(info, OptionItem.class);
        // A later page that is empty or past total_page returns before the list is touched; an
        // empty page 1 still clears it. The toast appears only from page 3 on.
        if (page > 1 && (page > item.total_page || item.list.isEmpty())) {
            if (page > 2) {
                MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.nomore_loading));
            }
            return;
        }
        if (page == 1) {
            list.clear();
            list.addAll(item.list);
            bottomDateAdapter.notifyDataSetChanged();
        } else {
            list.addAll(item.list);
            // Same insert offset of 2 as in the category branch, so both paths keep positions
            // consistent with the header row.
            bottomDateAdapter.notifyItemRangeInserted(index + 2, item.list.size());
        }
        index = list.size();
    }

    /**
     * Chooses the request path in tag by product and option, builds any header and attaches the
     * adapter and item clicks. It must run before initData, which relies on tag, extraParams and
     * the adapter.
     */
    @Override
    public void initView() {
        MyToast.Log("initSCRecyclerView", productType + "  " + optionType);
        setupRecyclerView(public_recycleview, LinearLayoutManager.VERTICAL, 0);
        // list is created here, before the adapter that shares it, so initInfo can assume it is
        // non-null.
        list = new ArrayList<BaseBookComic>();
        if (productType == ProductType.COMIC.typeVal) {//漫画
            switch (optionType) {
                case 2:
                case 102://分类列表
                    headerLayout = new LinearLayout(activity);
                    headerLayout.setOrientation(LinearLayout.VERTICAL);
                    tag = "/comic/list";
                    extraParams = new HashMap<>();
                    break;
                case 9://服务器推荐
                    tag = "/comic/recommend";
                    break;
                case 3:// 排行榜
                case 103:// 排行榜
                    tag = "/rank/comic-list";
                    break;
                case 0://免费
                    tag = "/comic/free";
                    break;
                case 1://完结
                    tag = "/comic/finish";
                    break;
                case 4://漫画包月
                    tag = "/comic/baoyue";
                    // The membership list has no paging; its header is inflated and bound through
                    // ViewHolder, so initInfo can fill it.
                    public_recycleview.setLoadingMoreEnabled(false);
                    headerLayout = (LinearLayout) View.inflate(activity, R.layout.header_baoyue, null);
                    viewHolder = new ViewHolder(headerLayout);
                    viewHolder.mActivityBaoyueOk.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 6), ContextCompat.getColor(activity, R.color.maincolor)));
                    break;
                case 5://漫画包月书籍
                    headerLayout = new LinearLayout(activity);
                    headerLayout.setOrientation(LinearLayout.VERTICAL);
                    tag = "/comic/baoyue-list";
                    extraParams = new HashMap<>();
                    break;
            }

        } else if (productType == ProductType.NOVEL.typeVal) {//小说
            switch (optionType) {
                case 2:
                case 102://分类列表
                    headerLayout = new  LinearLayout(activity);
                    headerLayout.setOrientation(LinearLayout.VERTICAL);
                    tag          = "/book/category-index";
                    extraParams  = new HashMap<>();
                    // CAT, which comes from arguments in onCreate, becomes the first category
                    // filter.
                    if (CAT != null) {
                        extraParams.put("cat", CAT);
                    }
                    break;
                case 3:// 排行榜
                case 103:// 排行榜
                    tag = "/rank/book-list";
                    break;
                case 9://服务器推荐
                    // The break inside the if keeps the recommendation path; without a recommendId
                    // the novel free-time path is used.
                    if (recommendId != null) {
                        tag = "/book/recommend";
                        break;
                    }
                    tag = "/book/free-time";
                    break;
                case 4://小说包月
                    public_recycleview.setLoadingMoreEnabled(false);
                    tag = "/book/baoyue";
                    headerLayout = (LinearLayout) View.inflate(activity, R.layout.header_baoyue, null);
                    viewHolder = new ViewHolder(headerLayout);
                    viewHolder.mActivityBaoyueOk.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 6), ContextCompat.getColor(activity, R.color.maincolor)));
                    break;
                case 5://小说包月分类
                    headerLayout = new LinearLayout(activity);
                    headerLayout.setOrientation(LinearLayout.VERTICAL);
                    tag = "/book/baoyue-index";
                    extraParams = new HashMap<>();
                    break;
                case 0:
                    tag = "/book/free";
                    break;
                case 1:// 完结
                    tag = "/book/finish";
                    break;
            }
        } else if (productType == ProductType.AUDIO.typeVal) {//音频书籍
            switch (optionType) {
                case 2:
                case 102://分类列表
                    headerLayout = new  LinearLayout(activity);
                    headerLayout.setOrientation(LinearLayout.VERTICAL);
                    tag = "/audio/list";
                    extraParams = new HashMap<>();
                    break;
                case 3:// 排行榜
                case 103:// 排行榜
                    tag = "/rank/audio-list";
                    break;
                case 0://免费
                    tag = "/audio/free";
                    break;
                case 1://完结
                    tag = "/audio/finish";
                    break;
                case 4://漫画包月
                    tag = "/comic/baoyue";
                    public_recycleview.setLoadingMoreEnabled(false);
                    headerLayout = (LinearLayout) View.inflate(activity, R.layout.header_baoyue, null);
                    viewHolder = new ViewHolder(headerLayout);
                    viewHolder.mActivityBaoyueOk.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 6), ContextCompat.getColor(activity, R.color.maincolor)));
                    break;
                case 5://漫画包月书籍
                    headerLayout = new LinearLayout(activity);
                    headerLayout.setOrientation(LinearLayout.VERTICAL);
                    tag = "/comic/baoyue-list";
                    extraParams = new HashMap<>();
                    break;
                case 9://服务器推荐
                    tag = "/audio/recommend";
                    break;
            }

        }
        // Only these options built a headerLayout; adding a header for the others would pass null.
        if (optionType == 2 ||
                optionType == 102 || optionType == 5 ||
                optionType == 4){
            public_recycleview.addHeaderView(headerLayout);
        }
        bottomDateAdapter = new BookStoareBannerBottomDateAdapter(activity, list, optionType, productType);
        public_recycleview.setAdapter(bottomDateAdapter);
        // Opens the detail screen that matches productType, passing the item's id under that
        // screen's key; for any other type the intent has no target class.
        bottomDateAdapter.setOnItemClick(new BookStoareBannerBottomDateAdapter.OnItemClick() {
            @Override
            public void OnItemClick(int index, BaseBookComic item) {
                Intent intent = new Intent();
                if (productType == ProductType.NOVEL.typeVal) {
                    intent.setClass(activity, BookInfoActivity.class);
                    intent.putExtra("book_id", item.book_id);
                } else if (productType == ProductType.COMIC.typeVal) {
                    intent.setClass(activity, ComicInfoActivity.class);
                    intent.putExtra("comic_id", item.comic_id);
                }else if (productType == ProductType.AUDIO.typeVal) {
                    intent.setClass(activity, AudioBookInfoActivity.class);
                    intent.putExtra("audio_id", item.audio_id);
                }
                startActivity(intent);
            }
        });
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            productType = bundle.getInt("PRODUCT");
            sex         = bundle.getInt("SEX");
            optionType  = bundle.getInt("OPTION");
            CAT         = bundle.getString("CAT");
            rankType    = bundle.getString("rank_type");
        }
    }


    /**
     * Holds the membership header's views, which its binding fills, plus the avatar URL from the
     * last reply so it can be passed to the recharge screen.
     */
    class ViewHolder {
        @BindView(R.id.activity_baoyue_circle_img) ImageView       mActivityBaoyueCircleImg;
        @BindView(R.id.activity_baoyue_circle_Left_layout) LinearLayout mActivityBaoyueCircleLeftLayout;
        @BindView(R.id.activity_baoyue_circle_right_layout) LinearLayout mActivityBaoyueCircleRightLayout;
        @BindView(R.id.activity_baoyue_nickname)   TextView        mActivityBaoyueNickname;
        @BindView(R.id.activity_baoyue_desc)       TextView        mActivityBaoyueDesc;
        @BindView(R.id.activity_baoyue_ok)         Button          mActivityBaoyueOk;
        /**
         * Set by initInfo only when the user is logged in; otherwise it stays null and is sent as
         * null.
         */
        public String mAvatar;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.activity_baoyue_circle_Left_layout, R.id.activity_baoyue_circle_right_layout, R.id.activity_baoyue_ok})
        public void getEvent(View view) {
            Intent intent = new Intent();
            switch (view.getId()) {
                case R.id.activity_baoyue_circle_Left_layout:
                    intent.setClass(activity, BaseOptionActivity.class);
                    intent.putExtra("PRODUCT", productType);
                    intent.putExtra("OPTION", 5);
                    intent.putExtra("title", LanguageUtil.getString(activity, R.string.baoyue_baoyueshuku));
                    startActivity(intent);
                    break;
                case R.id.activity_baoyue_circle_right_layout:
                case R.id.activity_baoyue_ok:
                    if (UserUtils.isLogin(activity)) {
                        intent.setClass(activity, VipRechargeActivity.class);
                        intent.putExtra("avatar", mAvatar);
                        // Request code 1 marks the recharge result when it returns to this
                        // fragment.
                        startActivityForResult(intent, 1);
                    } else {
                        startActivity(new Intent(activity, LoginActivity.class));
                    }
                    break;
            }

        }
    }
}
