/*
 * Shows the detail page of one audio book: header info, tags, VIP strip, comments, recommendation
 * lists and a pager of anchors, with actions to listen, download, share, follow and add to the
 * shelf. initView reads audio_id from the intent, builds the header from a separately inflated
 * layout and restores the local AudioBook from ObjectBox into mBook. initData then requests
 * "/audio/info" and preloads the chapter catalog into the local store. initInfo parses the info
 * JSON into the views and fills mBook, and most click handlers do nothing until mBook has a name.
 * EventBus subscribers reload the page or patch mBook when other screens change shelf, reading or
 * login state.
 */
package com.weltarix.jihua.an.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.ralvovio.library.net.UrlConstants;
import com.ralvovio.library.utils.CollectionUtil;
import com.ralvovio.library.utils.PrefUtil;
import com.ralvovio.library.utils.StatusBarUtil;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.QQShareListener;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.constant.Constant;
import com.weltarix.jihua.an.eventbus.RefreashComicInfoBean;
import com.weltarix.jihua.an.eventbus.RefreshAudioShelf;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.eventbus.RefreshShelf;
import com.weltarix.jihua.an.eventbus.RefreshShelfCurrent;
import com.weltarix.jihua.an.model.AudioBook;
import com.weltarix.jihua.an.model.AudioChapter;
import com.weltarix.jihua.an.model.AudioChapterCatalog;
import com.weltarix.jihua.an.model.BaseLabelBean;
import com.weltarix.jihua.an.model.BaseTag;
import com.weltarix.jihua.an.model.Comment;
import com.weltarix.jihua.an.model.InfoBook;
import com.weltarix.jihua.an.model.InfoBookItem;
import com.weltarix.jihua.an.model.ShareBean;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.CommentAdapter;
import com.weltarix.jihua.an.ui.adapter.FeaturedAdapter;
import com.weltarix.jihua.an.ui.dialog.ShareDialog;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.view.AdaptionGridViewNoMargin;
import com.weltarix.jihua.an.ui.view.MyTextView;
import com.weltarix.jihua.an.ui.view.RoundImageView;
import com.weltarix.jihua.an.ui.view.banner_view.BannerView;
import com.weltarix.jihua.an.ui.view.banner_view.adapter.BasePagerAdapter;
import com.weltarix.jihua.an.ui.view.banner_view.model.BannerBean;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCOnItemClickListener;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;
import com.weltarix.jihua.an.utils.InternetUtils;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BasePagerAdapter.OnClickItemListener so the anchor pager in the header reports item,
 * avatar and follow taps to this activity.
 */
@Instrumented
public class AudioBookInfoActivity extends BaseActivity implements BasePagerAdapter.OnClickItemListener {

    private static final String TAG = "BookInfoActivity";
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.Book_info_titlebar_container)
    public RelativeLayout Book_info_titlebar_container;           //标题渐变布局
    @BindView(R.id.Book_info_titlebar_container_shadow)
    public View Book_info_titlebar_container_shadow;
    @BindView(R.id.titlebar_text)
    public TextView titlebar_text;              //标题
    @BindView(R.id.activity_Book_info_start_read)
    public TextView activity_Book_info_start_read;              //开始阅读

    @BindView(R.id.activity_Book_info_add_shelf)
    public TextView activity_Book_info_add_shelf;               //加入书架
    @BindView(R.id.book_shelf_iv)
    public ImageView book_shelf_iv;
    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;
    @BindView(R.id.titlebar_book_img)
    ImageView titlebarBookImg;
    @BindView(R.id.titlebar_share_img)
    ImageView titlebar_share_img;
    @BindView(R.id.titlebar_down_img)
    ImageView titlebar_down_img;
    @BindView(R.id.titlebar_share)
    LinearLayout titlebar_share;                // 分享
    @BindView(R.id.change)
    TextView change;                // 书籍对应
    @BindView(R.id.activity_book_info_add_down_layout)
    LinearLayout activity_book_info_add_down_layout; // 底部下载
    @BindView(R.id.activity_book_info_add_shelf_layout)
    LinearLayout activity_book_info_add_shelf_layout; // 底部加书架
    /**
     * Holder for the views of the inflated header layout; it is created in initView and read by
     * almost every other method.
     */
    ViewHolder viewHolder;
    /**
     * Recommendation adapter backed by list; it is created in initView only when an audio id is
     * known, and setComment notifies it after adding labels.
     */
    private FeaturedAdapter bookStoareAdapter;
    private List<BaseLabelBean> list;
    /**
     * Last parsed info response, kept so follow can update the matching banner bean and redraw the
     * pager.
     */
    private InfoBookItem infoBookItem;

    /**
     * Running sum of the list's vertical scroll deltas; the title bar fade and the status bar font
     * mode are derived from it.
     */
    int scrollOffset;
    /**
     * Current status bar mode, kept so ImmersionBar is only re-initialised when scrollOffset
     * crosses 120, not on every scroll event.
     */
    boolean statusBarDarkFont;
    /**
     * Zero means not yet known; initView then takes it from the "audio_id" intent extra.
     */
    public long mBookId;
    /**
     * Working copy of the book: restored from ObjectBox or created empty, filled by initInfo and
     * passed to the catalog, download and share screens.
     */
    public AudioBook mBook;
    AudioBook savedBook;
    boolean idFromIntent;
    boolean isInitialized;
    /**
     * Author id from the info response, or "" if absent; it is sent to the profile screen and to
     * the comment adapter and comment screen.
     */
    String authorUid = "";
    boolean isStopped = false;
    private QQShareListener qqShareListener;
    /**
     * VIP strip text from the info response; initVipInfo shows it in both the VIP and non-VIP
     * style.
     */
    private String mIsVipDescription;


    /**
     * Sets the immersive and full-screen flags on the base class before handing back the layout to
     * inflate.
     */
    @Override
    public int initContentView() {
        isImmersive = true;
        isFullScreen = true;
        return R.layout.activity_audio_info;
    }

    @Override
    public void initData() {

        // The info request is only sent for a known id, but the catalog preload below runs even
        // when mBookId is 0.
        if (mBookId != 0) {
            readerParams = new ReaderParams(context);
            readerParams.putExtraParams("audio_id", "" + mBookId);
            httpUtils.sendRequestRequestParams("/audio/info", readerParams.generateParamsJson(), true, responseListener);
        }
        preLoadChapterData(mBookId);

    }


    @Override
    public void initInfo(String json) {
        // Cleared first because initData can run again through the refresh events, and setComment
        // appends labels to the same list.
        list.clear();
        Gson gson = this.gson;
        // The field is typed Gson, so a non-null instance goes through
        // GsonInstrumentation.fromJson, which wraps parsing for the monitoring SDK.
        infoBookItem = (InfoBookItem) (!(gson instanceof Gson) ? gson.fromJson(json, InfoBookItem.class)
                : GsonInstrumentation.fromJson(gson, json, InfoBookItem.class));
        InfoBook infoBook = infoBookItem.audio;
        authorUid = infoBook.author_id != null ? infoBook.author_id : "";
        // A non-zero to_book_id links a text edition: the book icon in the title bar opens it. The
        // "change" hint is shown only the first time ever, tracked by the first_shown_change
        // preference.
        if (infoBook.to_book_id != 0) {
            titlebarBookImg.setVisibility(View.VISIBLE);
            if (PrefUtil.getBoolean("first_shown_change", true)) {
                change.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(change, View.VISIBLE);
                PrefUtil.putBoolean("first_shown_change", false);
            }
            titlebarBookImg.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                if (!InternetUtils.internet(context)) {
                    MyToast.ToastError(context, LanguageUtil.getString(context, R.string.read_comment_no_net));
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(context, BookInfoActivity.class);
                intent.putExtra("book_id", infoBook.to_book_id);
                startActivity(intent);
            });
        }
        // infoType 0 is a full load that rebuilds the header. After a RefreashComicInfoBean event
        // sets it to 1, a reload only redoes comments, labels and the anchor pager.
        if (infoType == 0) {
            mIsVipDescription = infoBook.is_vip_description;
            initVipInfo();
            // Copying the server fields into mBook gives it a name, which is what unlocks getEvent
            // and the ViewHolder click handler.
            mBook.setName(infoBook.name);
            mBook.setCover(infoBook.cover);
            mBook.setAuthor(infoBook.author);
            mBook.setDescription(infoBook.description);
            mBook.setTotal_chapter(infoBook.total_chapter);
            InfoBook.Attribute attribute = infoBook.attribute;

            viewHolder.fragment_mine_user_info_gold_unit.setText(attribute.popularity_title);
            viewHolder.fragment_mine_user_info_shuquan_unit.setText(attribute.reading_title);
            viewHolder.fragment_mine_user_info_tasklayout_task2.setText(attribute.score_title);

            viewHolder.fragment_mine_user_info_gold.setMyText(attribute.popularity, 3);
            viewHolder.fragment_mine_user_info_shuquan.setMyText(attribute.reading, 3);
            viewHolder.fragment_mine_user_info_tasklayout_task.setMyText(attribute.score, 3);
            // The score value is filled but then hidden; only its title text stays as set above.
            viewHolder.fragment_mine_user_info_tasklayout_task.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.fragment_mine_user_info_tasklayout_task, View.GONE);
            viewHolder.activity_book_info_content_name.setText(infoBook.name);
            viewHolder.activity_book_info_content_author.setText(infoBook.author);

            // For a reprint, the reprint name is appended to the author, so author "A" and
            // reprint_name "B" show as "A(由B转载)".
            if (infoBook.is_reprint != 0) {//如果是转载
                viewHolder.activity_book_info_content_author.append("(由" + infoBook.reprint_name + "转载)");
            }
            viewHolder.activity_book_info_content_word.setText(infoBook.display_label);
            // The listener reads authorUid and mBook.author when tapped, so it opens the profile
            // with the latest parsed values.
            viewHolder.activity_book_info_content_author.setOnClickListener(v ->
            {
                VdsAgent.lambdaOnClick(v);
                if (!InternetUtils.internet(context)) {
                    MyToast.ToastError(context, LanguageUtil.getString(context, R.string.read_comment_no_net));
                    return;
                }
                GIOAPI.track("BookDetailPersonEntClick");
                Intent intent = new Intent();
                intent.setClass(context, ProfileActivity.class);
                intent.putExtra("uid", authorUid);
                intent.putExtra("author_name", mBook.author);
                context.startActivity(intent);
            });
            String description = infoBook.description;
            viewHolder.tv_desc.setContent(description);
            // The expandable text still gets the empty content; the view is only hidden so no
            // blank block is left.
            if (TextUtils.isEmpty(description)) {
                viewHolder.tv_desc.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.tv_desc, View.GONE);
            }
            viewHolder.activity_Book_info_content_last_chapter_time.setText(infoBook.last_chapter_time);
            viewHolder.activity_Book_info_content_last_chapter.setText(infoBook.last_chapter);
            MyGlide.GlideImageNoSize(context, infoBook.cover, viewHolder.activity_book_info_content_cover);
            MyGlide.GlideImageNoSize(context, infoBook.cover, viewHolder.activity_book_info_content_cover_bg);

            titlebar_text.setText(infoBook.name);
            // The title and its shadow start fully transparent; the scroll listener in initView
            // raises their alpha as the list scrolls.
            titlebar_text.setAlpha(0.0f);
            Book_info_titlebar_container_shadow.setAlpha(0.0f);
            int pad_H = ImageUtil.dp2px(context, 8);
            int pad_v = ImageUtil.dp2px(context, 3);

            // One rounded chip is built per tag. If any tag has a null tab, the whole tag row and
            // divider are hidden and the loop stops, even though earlier chips stay added to the
            // hidden row. For example, tags [A, null] add A, then hide the row.
            if (infoBook.new_tag != null) {
                viewHolder.activity_Book_info_tag.removeAllViews();
                viewHolder.view_divider.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.view_divider, View.GONE);
                for (int i = 0; i < infoBook.new_tag.size(); i++) {
                    TextView textView = new TextView(context);
                    BaseTag baseTag = infoBook.new_tag.get(i);
                    if (baseTag.getTab() == null) {
                        viewHolder.activity_Book_info_tag.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(viewHolder.activity_Book_info_tag, View.GONE);
                        viewHolder.view_divider.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(viewHolder.view_divider, View.GONE);
                        break;
                    }
                    textView.setText(baseTag.getTab());
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    textView.setLines(1);
                    textView.setGravity(Gravity.CENTER);
                    textView.setPadding(pad_H, pad_v, pad_H, pad_v);
                    textView.setTextColor(Color.parseColor("#82818F"));
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setCornerRadius(ImageUtil.dp2px(context, 12));
                    drawable.setColor(Color.parseColor("#F7F7F9"));
                    textView.setBackground(drawable);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.rightMargin = ImageUtil.dp2px(context, 16);
                    params.gravity=Gravity.CENTER_VERTICAL;
                    viewHolder.activity_Book_info_tag.addView(textView, params);
                    // Row and divider visibility are set again on every added chip, so they end up
                    // visible only if at least one chip was added.
                    viewHolder.activity_Book_info_tag.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(viewHolder.activity_Book_info_tag, View.VISIBLE);
                    viewHolder.view_divider.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(viewHolder.view_divider, View.VISIBLE);
                }
            } else {
                viewHolder.activity_Book_info_tag.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.activity_Book_info_tag, View.GONE);
                viewHolder.view_divider.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.view_divider, View.GONE);
            }


            // Merges the stored read, collect and download fields into mBook with -1, meaning keep
            // the stored collect flag, and then saves mBook back to ObjectBox.
            if (mBook != null) {
                updateAudioBook(-1);
            }
            if (infoBookItem.advert != null) {
                viewHolder.activity_Book_info_ad.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.activity_Book_info_ad, View.VISIBLE);
                infoBookItem.advert.setAd(context, viewHolder.activity_Book_info_ad, 1);
            } else {
                viewHolder.activity_Book_info_ad.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.activity_Book_info_ad, View.GONE);
            }
        }

        // Runs for any infoType, so comments and recommendation labels refresh on every reload.
        setComment(infoBookItem, infoBook);

        // The anchor pager is shown only for a non-empty list; null or empty hides its whole
        // container.
        if (infoBookItem.getBannerBeans() != null && infoBookItem.getBannerBeans().size() != 0) {
            viewHolder.llAudioInfoContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.llAudioInfoContainer, View.VISIBLE);
            viewHolder.llAudioInfoView.setOnItemClickListener(this);
            // The cast requires getBannerBeans to return an ArrayList; any other List type would
            // throw ClassCastException here.
            viewHolder.llAudioInfoView.setBannerDatas((ArrayList<BannerBean>) infoBookItem.getBannerBeans());
        } else {
            viewHolder.llAudioInfoContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.llAudioInfoContainer, View.GONE);
        }
    }

    /**
     * Styles the VIP strip from the user's current VIP state. For a VIP the strip is disabled, so
     * its tap never reaches the ViewHolder handler; for others it stays enabled, shows the arrow
     * and leads to recharge or login.
     */
    private void initVipInfo() {
        if (UserUtils.isIs_vip()) {
            viewHolder.rl_is_vip.setBackground(getResources().getDrawable(R.drawable.shape_vip_bg));
            viewHolder.tv_is_vip.setText(mIsVipDescription);
            viewHolder.tv_is_vip.setTextColor(Color.parseColor("#ffdc9034"));
            viewHolder.iv_arrow_right.setVisibility(View.GONE);
            viewHolder.iv_is_vip.setImageResource(R.mipmap.iv_vip);
            viewHolder.rl_is_vip.setEnabled(false);
        } else {
            viewHolder.rl_is_vip.setBackground(getResources().getDrawable(R.drawable.shape_nonvip_bg));
            viewHolder.tv_is_vip.setText(mIsVipDescription);
            viewHolder.tv_is_vip.setTextColor(Color.parseColor("#ff6a3f0b"));
            viewHolder.iv_arrow_right.setVisibility(View.VISIBLE);
            viewHolder.iv_is_vip.setImageResource(R.mipmap.iv_non_vip);
            viewHolder.rl_is_vip.setEnabled(true);
        }
    }

    /**
     * Fetches the chapter catalog for audioId in the background and hands the raw response to
     * handleData. On error it passes null, which handleData ignores.
     */
    private void preLoadChapterData(long audioId) {
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("audio_id", audioId);
        HttpUtils.getInstance(this).sendRequestRequestParams("/audio-chapter/catalog", params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {
                handleData(null, audioId);
            }

            @Override
            public void onResponse(String response) {
                handleData(response, audioId);
            }
        });
    }

    /**
     * Merges per-chapter local state into the freshly downloaded catalog, then replaces the stored
     * chapters of this book with the merged list. A null response or an empty chapter list leaves
     * the store untouched.
     */
    private void handleData(String resonseStr, long audioId) {
        if (resonseStr == null) {
            return;
        }
        AudioChapterCatalog catalog = GsonInstrumentation.fromJson(new Gson(), resonseStr, AudioChapterCatalog.class);
        if (catalog.getChapter_list() == null || catalog.getChapter_list().isEmpty()) {
            return;
        }
        List<AudioChapter> chapter_list = catalog.getChapter_list();
        List<AudioChapter> chapterList = ObjectBoxUtils.getAudioChapterItemfData(audioId);

        if (!CollectionUtil.isEmpty(chapterList)) {
            for (int i = 0; i < chapter_list.size(); i++) {
                AudioChapter chapterInfo = chapter_list.get(i);
                // Matching a fresh chapter to a stored one relies on AudioChapter.equals, through
                // indexOf.
                int index = chapterList.indexOf(chapterInfo);
                if (index != -1) {
                    AudioChapter storedChapter = chapterList.get(index);
                    // The read flag, download flag, display label and token come from the stored
                    // row, so refreshing the catalog does not lose listening or download progress.
                    chapterInfo.setIs_read(storedChapter.getIs_read());
                    chapterInfo.setISDown(storedChapter.getISDown());
                    chapterInfo.setDisplay_label(storedChapter.getDisplay_label());
                    chapterInfo.token = storedChapter.token;
                    // Only chapters that matched a stored row get their tag copied into tag_str
                    // and tag_color in this branch.
                    if (chapterInfo.getTag() != null) {
                        chapterInfo.tag_str = chapterInfo.getTag().tab;
                        chapterInfo.tag_color = chapterInfo.getTag().color;
                    }
                }
            }
            // The old rows are deleted before the merged list is added, so the store holds only
            // chapters that are in the current catalog.
            ObjectBoxUtils.deletALLeData(chapterList, AudioChapter.class);
        } else {
            for (int i = 0; i < chapter_list.size(); i++) {
                AudioChapter chapterInfo = chapter_list.get(i);
                if (chapterInfo.getTag() != null) {
                    chapterInfo.tag_str = chapterInfo.getTag().tab;
                    chapterInfo.tag_color = chapterInfo.getTag().color;
                }
            }
        }

        ObjectBoxUtils.addAudioBookList(chapter_list, AudioChapter.class);
    }

    @Override
    public void initView() {
        // Created here, before the recommendation adapter, because that adapter and initInfo share
        // this same list instance.
        list = new ArrayList<>();
        StatusBarUtil.setStatusTextColor(false, context);
        initSCRecyclerView(publicRecycleview, LinearLayoutManager.VERTICAL, 0);

        publicRecycleview.setPullRefreshEnabled(false);
        publicRecycleview.setLoadingMoreEnabled(false);
        // Pushes the title bar content below the status bar, since the screen draws under it in
        // immersive mode.
        Book_info_titlebar_container.setPadding(0, ImmersionBar.getStatusBarHeight(this),
                0, 0);
        if (!Constant.USE_SHARE) {
            titlebar_share.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(titlebar_share, View.GONE);
        }
        View viewHead;
        // Inflation goes through XMLParseInstrumentation when the inflater is a LayoutInflater, so
        // the monitoring SDK can time it. The header is inflated without a parent because it is
        // added as a list header view.
        if (!(layoutInflater instanceof LayoutInflater)) {
            viewHead = layoutInflater.inflate(R.layout.activity_audio_info_content, null);
        } else {
            viewHead = XMLParseInstrumentation.inflate(layoutInflater, R.layout.activity_audio_info_content, null);
        }
        viewHolder = new ViewHolder(viewHead);
        // Posted so it runs after the header has layout params: the banner area becomes the status
        // bar height plus 222dp.
        viewHolder.head_rl.post(() -> {
            viewHolder.head_rl.getLayoutParams().height=
                    ImmersionBar.getStatusBarHeight(AudioBookInfoActivity.this)+ImageUtil.dp2px( 222);
            viewHolder.head_rl.requestLayout();
                }
                );
        publicRecycleview.addHeaderView(viewHead);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.activity_book_info_content_cover.getLayoutParams();
        // Integer arithmetic: at a 1080px screen and 50dp = 150px, (1080 - 150) / 10 * 3 = 93 * 3
        // = 279px wide, and height 279 * 4 / 3 = 372px, a 3:4 cover.
        layoutParams.width = (ScreenSizeUtils.getInstance(context).getScreenWidth() - ImageUtil.dp2px(context, 50)) / 10 * 3;
        layoutParams.height = layoutParams.width * 4 / 3;
        viewHolder.activity_book_info_content_cover.setLayoutParams(layoutParams);


        // Posted for the same reason as the header height: it sets the cover's top margin to 60dp
        // plus the status bar height.
        viewHolder.activity_book_info_content_cover.post(() -> {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewHolder.activity_book_info_content_cover.getLayoutParams();
            lp.setMargins(0, ImageUtil.dp2px( 60)+ImmersionBar.getStatusBarHeight(AudioBookInfoActivity.this), 0, 0);
            viewHolder.activity_book_info_content_cover.requestLayout();
        });

        titlebar_share_img.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) viewHolder.activity_book_info_left.getLayoutParams();
        // Keeps the info column beside the cover the same height as the cover computed above.
        layoutParams2.height = layoutParams.height;
        viewHolder.activity_book_info_left.setLayoutParams(layoutParams2);
        publicRecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Crossing 120px switches the status bar to dark text and back again. Both
                // branches set the same black icons, so only the status bar font actually differs.
                scrollOffset += dy;
                if (scrollOffset <= 120) {
                    if (statusBarDarkFont) {
                        statusBarDarkFont = false;
                        ImmersionBar.with(context).init();
                        back.setImageResource(R.drawable.back_black);
                        titlebar_share_img.setImageResource(R.drawable.share_black);
                        titlebar_down_img.setImageResource(R.mipmap.down_img);
                        titlebar_down_img.setColorFilter(Color.BLACK);
                    }
                } else {
                    if (!statusBarDarkFont) {
                        statusBarDarkFont = true;
                        ImmersionBar.with(context).statusBarDarkFont(true).init();
                        back.setImageResource(R.drawable.back_black);
                        titlebar_share_img.setImageResource(R.drawable.share_black);
                        titlebar_down_img.setImageResource(R.mipmap.down_img);
                        titlebar_down_img.setColorFilter(Color.BLACK);
                    }
                }
                // Alpha is scrollOffset clamped to 0..120, then divided by 120. At an offset of 60
                // it is 0.5, giving a white background with alpha (int)(255 * 0.5) = 127; negative
                // offsets give 0, and 200 gives 1.
                float alpha = (float) Math.min(Math.max(scrollOffset, 0), 120) / 120;
                Book_info_titlebar_container.setBackgroundColor(Color.argb((int) (255 * alpha), 255, 255, 255));
                titlebar_text.setAlpha(alpha);
                Book_info_titlebar_container_shadow.setAlpha(alpha);
            }
        });

        // An id already set on mBookId takes priority over the intent; otherwise "audio_id" is
        // read, with 0 when the extra is missing.
        if (mBookId == 0) {
            idFromIntent = true;
            mBookId = getIntent().getLongExtra("audio_id", 0);
            MyToast.Log("mBookId", "" + mBookId);
        } else {
            idFromIntent = false;
        }
        // Without an id the rest is skipped, so mBook and the recommendation adapter are never
        // created.
        if (mBookId == 0) {
            return;
        }
        // The locally stored book, if any, supplies the collect and read flags before any network
        // response arrives.
        savedBook = ObjectBoxUtils.getAudioBook(mBookId);

        if (savedBook == null) {
            mBook = new AudioBook();
            mBook.audio_id = mBookId;
        } else {
            mBook = savedBook;
        }


        // A collected book shows the "added" label, a grey colour and a disabled button, so
        // addBookToLocalShelf cannot be reached again from this button.
        if (mBook.is_collect == 1) {
            activity_Book_info_add_shelf.setText(LanguageUtil.getString(this, R.string.bookinfo_jiarushujias));
            activity_Book_info_add_shelf.setEnabled(false);
            activity_Book_info_add_shelf.setTextColor(getResources().getColor(R.color.color_C3C2CC));
            book_shelf_iv.setImageResource(R.drawable.book_shelf_join);

        } else {
            activity_Book_info_add_shelf.setText(LanguageUtil.getString(this, R.string.bookinfo_jiarushujia));
            activity_Book_info_add_shelf.setTextColor(getResources().getColor(R.color.color_82818F));
            activity_Book_info_add_shelf.setEnabled(true);
            book_shelf_iv.setImageResource(R.drawable.book_shelf);
        }

        if (mBook.is_read == 1) {
            activity_Book_info_start_read.setText(getString(R.string.listen_stay_tuned));
        }


        // The change-batch callback posts "/audio/refresh" with the section's recommend_id and
        // passes the response to the adapter to redraw that section. Errors are ignored and the
        // old items stay.
        bookStoareAdapter = new FeaturedAdapter(context, list, ProductType.AUDIO.typeVal, true);
        publicRecycleview.setAdapter(bookStoareAdapter);
        publicRecycleview.setClipToPadding(false);
        publicRecycleview.setPadding(0, 0, 0, ImageUtil.dp2px(16));
        bookStoareAdapter.setOnChangeClickLisenter(new FeaturedAdapter.onChangeClickLisenter() {
            @Override
            public void onClick(Activity context, int pos, BaseLabelBean model, AdaptionGridViewNoMargin gridView, RecyclerView recycleview, AdaptionGridViewNoMargin btn, int type) {
                readerParams = new ReaderParams(context);
                readerParams.putExtraParams("recommend_id", model.getRecommend_id());
                HttpUtils.getInstance(context).sendRequestRequestParams("/audio/refresh", readerParams.generateParamsJson(), true, new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {
                        bookStoareAdapter.HuanYiHuan(context, model.getStyle(), response, gridView, recycleview, btn, type);
                    }

                    @Override
                    public void onErrorResponse(String error) {

                    }
                });
            }
        });


        // Forces the header width to the full screen width, since a parentless inflated header has
        // no width from its parent.
        ViewGroup.LayoutParams headParams = viewHolder.activity_bookinfo_head.getLayoutParams();//得到父类LinearLayout的所有参数
        headParams.width = ScreenSizeUtils.getInstance(context).getScreenWidth();
        viewHead.setLayoutParams(headParams);
    }

    // 设置评论
    private void setComment(InfoBookItem infoBookItem, InfoBook infoBook) {
        List<Comment> comments = infoBookItem.comment;
        CommentAdapter commentAdapter = new CommentAdapter(context, comments, new SCOnItemClickListener<Comment>() {
            @Override
            public void OnItemClickListener(int type, int position, Comment model) {
                if (!InternetUtils.internet(context)) {
                    MyToast.ToastError(context, LanguageUtil.getString(context, R.string.read_comment_no_net));
                    return;
                }

                Intent intent = new Intent(context, BookCommentActivity.class);
                intent.putExtra("audio_id", mBookId);
                intent.putExtra("author_uid", authorUid);
                startActivity(intent);
            }

            @Override
            public void OnItemLongClickListener(int type, int position, Comment model) {
            }
        });
        commentAdapter.setAuthor_uid(authorUid);
        viewHolder.activity_Book_info_content_comment_container.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        viewHolder.activity_Book_info_content_comment_container.setAdapter(commentAdapter);

        // Labels are appended to the list that initInfo cleared, so each reload shows only the
        // latest labels.
        list.addAll(infoBookItem.label);
        bookStoareAdapter.notifyDataSetChanged();

        String mCommentText;
        // A positive total_comment is formatted into the "see all" text; zero or a negative value
        // shows the no-comments text instead.
        if (infoBook.total_comment > 0) {

            mCommentText = String.format(LanguageUtil.getString(context, R.string.bookinfo_lookpinglun), infoBook.total_comment);

        } else {
            mCommentText = LanguageUtil.getString(context, R.string.bookinfo_nopinglun);
        }
        viewHolder.activity_book_info_lookallcomment.setText(mCommentText);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //开始阅读·阅读器入口
    @OnClick({R.id.activity_Book_info_down, R.id.activity_Book_info_start_read, R.id.titlebar_back, R.id.titlebar_share_img,
            R.id.activity_book_info_add_down_layout, R.id.activity_book_info_add_shelf_layout, R.id.titlebar_down_img})
    public void getEvent(View view) {
        // Back works at all times; the other actions return silently until mBook has a name, that
        // is, until a stored book or the info response has supplied one.
        if (view.getId() == R.id.titlebar_back) {
            finish();
        } else {
            if (mBook == null || mBook.name == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.activity_book_info_add_shelf_layout:
                    if (!InternetUtils.internet(context)) {
                        MyToast.ToastError(context, LanguageUtil.getString(context, R.string.read_comment_no_net));
                        return;
                    }
                    addBookToLocalShelf();
                    break;
                case R.id.activity_Book_info_down:
                case R.id.activity_book_info_add_down_layout:
                case R.id.titlebar_down_img:
                    if (!InternetUtils.internet(context)) {
                        MyToast.ToastError(context, LanguageUtil.getString(context, R.string.read_comment_no_net));
                        return;
                    }
                    // The download screen gets the whole mBook under the "baseComic" key.
                    Intent intent = new Intent(AudioBookInfoActivity.this, AudioDownActivity.class);
                    intent.putExtra("baseComic", mBook);
                    startActivity(intent);
                    break;
                case R.id.activity_Book_info_start_read:
                    // Marks the book as read in memory and on the button before opening the
                    // catalog with autoPlay, which asks that screen to start playing.
                    activity_Book_info_start_read.setText(getString(R.string.listen_stay_tuned));
                    mBook.setIs_read(1);
                    Intent intent1 = new Intent(context, AudioBookCatalogActivity.class);
                    intent1.putExtra("audio_id", mBook.audio_id);
                    intent1.putExtra("autoPlay", true);
                    intent1.putExtra("audio_book", mBook);
                    startActivity(intent1);
                    break;
                case R.id.titlebar_share_img:
                    GIOAPI.track("AudioBookDetailsShareNumber");
                    // The share link is built from the host constant, the user id and this audio
                    // id, with fixed osType and product values, and then shown in the share
                    // dialog.
                    String url = UrlConstants.URL_HOST + "/site/share?uid=" + UserUtils.getUID(context) + "&audio_id=" + mBookId + "&osType=2&product=1";
                    ShareBean shareBean = new ShareBean(3, url, mBook.name, mBook.cover, mBook.description);
                    shareBean.activeId = "" + mBookId;
                    ShareDialog.show(shareBean, this);
                    break;
            }
        }
    }

    /**
     * Logged-out users are sent to login. For a logged-in user, a book that is not yet collected
     * is marked locally, saved, announced on EventBus, restyled, and then reported to
     * "/audio-fav/add" without waiting for a reply. A collected book is left as is.
     */
    public void addBookToLocalShelf() {
        if (UserUtils.isLogin(context)) {
            if (mBook.is_collect == 0) {
                // Set before updateAudioBook so the saved copy and the posted event already carry
                // the collected state.
                mBook.is_collect = 1;

                updateAudioBook(1);
                EventBus.getDefault().post(new RefreshShelf(ProductType.AUDIO.typeVal, null, null, new RefreshAudioShelf(mBook, 1)));
                activity_Book_info_add_shelf.setText(LanguageUtil.getString(this, R.string.bookinfo_jiarushujias));
                activity_Book_info_add_shelf.setEnabled(false);
                book_shelf_iv.setImageResource(R.drawable.book_shelf_join);
                activity_Book_info_add_shelf.setTextColor(getResources().getColor(R.color.color_C3C2CC));
                readerParams = new ReaderParams(context);
                readerParams.putExtraParams("audio_id", mBookId);
                httpUtils.sendRequestRequestParams("/audio-fav/add", readerParams.generateParamsJson(), false, null);

            }
        } else {
            startActivity(new Intent(context, LoginActivity.class));
        }
    }

    /**
     * Reloads the stored copy by audio_id and copies its read flag, download chapters and download
     * time into mBook. The collect flag is also copied unless isCollect is not -1, in which case
     * that value wins. mBook is then written back, and it is saved even when no stored copy
     * exists.
     */
    private void updateAudioBook(int isCollect) {
        if (mBook != null) {
            AudioBook audioBook = ObjectBoxUtils.getAudioBook(mBook.audio_id);
            if (audioBook != null) {
                mBook.is_read = audioBook.is_read;
                if (isCollect != -1) {
                    mBook.is_collect = isCollect;
                } else {
                    mBook.is_collect = audioBook.is_collect;
                }
                mBook.setDown_chapters(audioBook.getDown_chapters() );
                mBook.setDownload_time( audioBook.getDownload_time() );
            }
            ObjectBoxUtils.addData(mBook, AudioBook.class);
        }
    }

    /**
     * A tap on an anchor card opens that anchor's profile, but only when online.
     */
    @Override
    public void onClickItem(BannerBean model) {
        if (!InternetUtils.internet(context)) {
            MyToast.ToastError(context, LanguageUtil.getString(context, R.string.read_comment_no_net));
            return;
        }
        GIOAPI.track("AnchorinFormationClick");
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra("uid", model.getUid());
        intent.putExtra("author_name", model.getNickname());
        startActivity(intent);

    }

    /**
     * Same as a card tap: opens the anchor's profile when online.
     */
    @Override
    public void onClickAvatar(BannerBean model) {
        if (!InternetUtils.internet(context)) {
            MyToast.ToastError(context, LanguageUtil.getString(context, R.string.read_comment_no_net));
            return;
        }
        GIOAPI.track("AnchorinFormationClick");
        Intent intent = new Intent(this, ProfileActivity.class);
        intent.putExtra("uid", model.getUid());
        intent.putExtra("author_name", model.getNickname());
        startActivity(intent);
    }

    /**
     * Follows the anchor only when online and when Gotologin reports a logged-in user.
     */
    @Override
    public void onClickFollow(BannerBean model) {
        if (!InternetUtils.internet(context)) {
            MyToast.ToastError(context, LanguageUtil.getString(context, R.string.read_comment_no_net));
            return;
        }

        GIOAPI.track("AnchorinFormationFollowClick");
        if (MainHttpTask.getInstance().Gotologin(this)) {
            follow(model);
        }
    }

    /**
     * A change on the mine page, such as a login or VIP change, reloads the whole page through
     * initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine refresh) {
        initData();
    }

    /**
     * Sends status 1 for the anchor's uid. The reply's subscribe and followed states are copied
     * into the first banner bean with the same uid, and the pager is redrawn from the stored list.
     * This requires infoBookItem to be already parsed.
     */
    private void follow(BannerBean model) {
        ReaderParams readerParams = new ReaderParams(this);
        readerParams.putExtraParams("status", 1);
        readerParams.putExtraParams("to_uid", model.getUid());
        HttpUtils.getInstance(this).sendRequestRequestParams("/user/subscribe-status",
                readerParams.generateParamsJson(),
                false,
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int subscribe_status = jsonObject.optInt("subscribe_status");
                            int followed_status = jsonObject.optInt("followed_status");
                            int size = infoBookItem.getBannerBeans().size();
                            for (int i = 0; i < size; i++) {
                                BannerBean bean = infoBookItem.getBannerBeans().get(i);
                                if (model.getUid().equals(bean.getUid())) {
                                    bean.setSubscribe_status(subscribe_status);
                                    bean.setFollowed_status(followed_status);
                                    break;
                                }
                            }
                            viewHolder.llAudioInfoView.updateBannerView((ArrayList<BannerBean>) infoBookItem.getBannerBeans());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErrorResponse(String error) {

                    }
                });
    }

    /**
     * Updates the current chapter only for events whose product is NOVEL and whose audioBook id
     * matches this book; the chapter id is read from the event's book field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBookSelf(RefreshShelfCurrent refreshSelf) {
        if (mBook == null || mBook.name == null) {
            return;
        }
        if (refreshSelf.PRODUCT == ProductType.NOVEL.typeVal && refreshSelf.audioBook.audio_id == mBookId) {
            mBook.setCurrent_chapter_id(refreshSelf.book.current_chapter_id);
        }
    }

    /**
     * Only audio events for this exact id reload the page. infoType is set to 1 first, so initInfo
     * skips rebuilding the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreashComicInfoBean refreshComicInfoBean) {
        if (refreshComicInfoBean.PRODUCT == ProductType.AUDIO.typeVal) {
            if (mBookId == refreshComicInfoBean.id) {
                infoType = 1;
                initData();
            }
        }
    }

    //  有声从阅读页回来 更新信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshAudioShelf refreshAudioShelf) {
        if (mBook == null || mBook.name == null) {
            return;
        }
        if (refreshAudioShelf.audioBook.audio_id != mBookId) {
            return;
        }
        // Only saving events change state: the collect flag and the listening position are copied.
        // The button is switched to "added" when the flag is 1, but never switched back.
        if (refreshAudioShelf.isSave) {
            mBook.is_collect = refreshAudioShelf.audioBook.is_collect;
            if (mBook.is_collect == 1) {
                activity_Book_info_add_shelf.setText(LanguageUtil.getString(this, R.string.bookinfo_jiarushujias));
                activity_Book_info_add_shelf.setEnabled(false);
                activity_Book_info_add_shelf.setTextColor(getResources().getColor(R.color.color_C3C2CC));
                book_shelf_iv.setImageResource(R.drawable.book_shelf_join);
            }
            mBook.setCurrent_chapter_id(refreshAudioShelf.audioBook.getCurrent_chapter_id());
            mBook.setChapter_text(refreshAudioShelf.audioBook.getChapter_text());

        }
    }


    /**
     * Binding runs after super.onCreate, so the layout must already be in place by then; the trace
     * calls bracket the whole creation for the monitoring SDK.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity("com.weltarix.jihua.an.ui.activity.AudioBookInfoActivity");
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ActivityInfo.endTraceActivity("com.weltarix.jihua.an.ui.activity.AudioBookInfoActivity");
    }

    /**
     * The back key's down event finishes the activity directly and consumes the key; other keys go
     * to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Resets isStopped and sets the status bar text colour again each time the screen becomes
     * visible.
     */
    @Override
    public void onStart() {
        ActivityInfo.onStartTrace("com.weltarix.jihua.an.ui.activity.AudioBookInfoActivity");
        super.onStart();
        isStopped = false;
        StatusBarUtil.setStatusTextColor(true, this);
        ActivityInfo.endStartTrace("com.weltarix.jihua.an.ui.activity.AudioBookInfoActivity");
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity("com.weltarix.jihua.an.ui.activity.AudioBookInfoActivity");
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity("com.weltarix.jihua.an.ui.activity.AudioBookInfoActivity");
        super.onPause();
        ActivityInfo.endPauseActivity("com.weltarix.jihua.an.ui.activity.AudioBookInfoActivity");
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace("com.weltarix.jihua.an.ui.activity.AudioBookInfoActivity");
        super.onRestart();
        ActivityInfo.endReStartTrace("com.weltarix.jihua.an.ui.activity.AudioBookInfoActivity");
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity("com.weltarix.jihua.an.ui.activity.AudioBookInfoActivity");
        super.onResume();
        ActivityInfo.endResumeTrace("com.weltarix.jihua.an.ui.activity.AudioBookInfoActivity");
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }

    /**
     * A non-static inner class, so its click handler can read mBook, authorUid and context of the
     * enclosing activity.
     */
    class ViewHolder {
        @BindView(R.id.activity_book_info_left)
        RelativeLayout activity_book_info_left;
        @BindView(R.id.activity_bookinfo_head)
        LinearLayout activity_bookinfo_head;
        @BindView(R.id.activity_book_info_content_name)
        public TextView activity_book_info_content_name;                   //书名
        @BindView(R.id.activity_book_info_content_author)
        public TextView activity_book_info_content_author;                 //作者名
        @BindView(R.id.activity_book_info_content_word)
        public TextView activity_book_info_content_word;
        @BindView(R.id.fragment_mine_user_info_gold)
        public MyTextView fragment_mine_user_info_gold;              //人气
        @BindView(R.id.fragment_mine_user_info_shuquan)
        public MyTextView fragment_mine_user_info_shuquan;           //阅读
        @BindView(R.id.fragment_mine_user_info_tasklayout_task)
        public MyTextView fragment_mine_user_info_tasklayout_task;  //推荐值
        @BindView(R.id.fragment_mine_user_info_gold_unit)
        public TextView fragment_mine_user_info_gold_unit;             //人气(标题)
        @BindView(R.id.fragment_mine_user_info_shuquan_unit)
        public TextView fragment_mine_user_info_shuquan_unit;    //阅读（标题）
        @BindView(R.id.fragment_mine_user_info_tasklayout_task2)
        public TextView fragment_mine_user_info_tasklayout_task2; //推荐值（标题）
        @BindView(R.id.activity_book_info_content_cover)
        public RoundImageView activity_book_info_content_cover;            //封面
        @BindView(R.id.activity_book_info_content_cover_bg)
        public RoundImageView activity_book_info_content_cover_bg;         //封面背景

        @BindView(R.id.activity_Book_info_content_last_chapter_time)
        public TextView activity_Book_info_content_last_chapter_time;   //更新时间
        @BindView(R.id.activity_Book_info_content_last_chapter)
        public TextView activity_Book_info_content_last_chapter;        //最新章节

        @BindView(R.id.activity_Book_info_content_comment_container)
        public RecyclerView activity_Book_info_content_comment_container;       //评论外层

        @BindView(R.id.activity_book_info_content_add_comment)
        public LinearLayout activity_book_info_content_add_comment;             //评论入口

        @BindView(R.id.activity_Book_info_tag)
        LinearLayout activity_Book_info_tag; // 标签布局
        @BindView(R.id.list_ad_view_layout)
        FrameLayout activity_Book_info_ad; //广告
        @BindView(R.id.activity_book_info_lookallcomment)
        TextView activity_book_info_lookallcomment;         //查看所有评论

        //会员
        @BindView(R.id.rl_is_vip)
        RelativeLayout rl_is_vip;
        @BindView(R.id.tv_is_vip)
        TextView tv_is_vip;
        @BindView(R.id.iv_is_vip)
        ImageView iv_is_vip;
        @BindView(R.id.iv_arrow_right)
        ImageView iv_arrow_right;

        @BindView(R.id.head_rl)
        RelativeLayout head_rl;

        @BindView(R.id.tv_audio_info_title)
        TextView tvAudioInfoTitle;
        @BindView(R.id.ll_audio_info_view)
        BannerView llAudioInfoView;
        @BindView(R.id.ll_audio_info_container)
        LinearLayout llAudioInfoContainer;
        @BindView(R.id.tv_desc)
        ExpandableTextView tv_desc;
        @BindView(R.id.view_divider)
        View view_divider;

        /**
         * Binds the header layout's views and clicks into this holder; the header must be inflated
         * before this call.
         */
        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

        @OnClick({
                R.id.activity_Book_info_content_category_layout,
                R.id.activity_book_info_lookallcomment,
                R.id.rl_is_vip,
                R.id.activity_book_info_content_add_comment
        })
        public void getEvent(View view) {
            // Same guard as the activity's getEvent: taps do nothing until mBook has a name.
            if (mBook == null || mBook.name == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.activity_book_info_content_add_comment:
                    if (!InternetUtils.internet(context)) {
                        MyToast.ToastError(context, LanguageUtil.getString(context, R.string.read_comment_no_net));
                        return;
                    }
                    Intent intent = new Intent(context, BookCommentActivity.class);
                    intent.putExtra("audio_id", mBook.audio_id);
                    intent.putExtra("author_uid", authorUid);
                    startActivity(intent);
                    break;

                // The catalog opens without a network check and without autoPlay, so it only shows
                // the chapters.
                case R.id.activity_Book_info_content_category_layout: {

                    Intent intent1 = new Intent(context, AudioBookCatalogActivity.class);
                    intent1.putExtra("audio_id", mBook.audio_id);
                    intent1.putExtra("audio_book", mBook);
                    startActivity(intent1);

                    break;
                }
                case R.id.activity_book_info_lookallcomment:
                    if (!InternetUtils.internet(context)) {
                        MyToast.ToastError(context, LanguageUtil.getString(context, R.string.read_comment_no_net));
                        return;
                    }

                    Intent intent2 = new Intent(context, BookCommentActivity.class);
                    intent2.putExtra("audio_id", mBook.audio_id);
                    intent2.putExtra("author_uid", authorUid);
                    startActivity(intent2);
                    break;
                // Reachable only while the strip is enabled, which initVipInfo allows for non-VIP
                // users: logged-in users go to recharge, others to login.
                case R.id.rl_is_vip:
                    if (UserUtils.isLogin(context)) {
                        startActivity(new Intent(context, VipRechargeActivity.class));
                        GIOAPI.track("BookDetailVIPAdsClick");
                    } else {
                        Intent intent3 = new Intent();
                        intent3.setClass(context, LoginActivity.class);
                        context.startActivity(intent3);
                    }
                    break;
            }
        }
    }
}
