/*
 * Shows the detail screen of one comic: a list whose header carries cover, author, counters, VIP
 * row, tags, a short horizontal chapter strip and recent comments, with recommendation blocks
 * below. initView finds the comic id in the launching Intent, merges the locally stored Comic and
 * builds the header. initData requests /comic/info, and initInfo parses a ComicInfo response,
 * fills the header, stores the comic through updateComic and fetches /comic/catalog. Clicks are
 * routed by view id through two getEvent methods, while EventBus subscribers apply reading,
 * download and shelf changes to the in-memory comic and chapter list, or trigger reloads.
 */
package com.weltarix.jihua.an.ui.activity;

import android.app.Activity;
import android.content.Context;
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
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.ralvovio.library.net.UrlConstants;
import com.ralvovio.library.utils.GlideUtil;
import com.ralvovio.library.utils.StatusBarUtil;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.QQShareListener;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.constant.Constant;
import com.weltarix.jihua.an.eventbus.RefreashComicInfoBean;
import com.weltarix.jihua.an.eventbus.RefreshComicShelf;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.eventbus.RefreshShelf;
import com.weltarix.jihua.an.eventbus.RefreshShelfCurrent;
import com.weltarix.jihua.an.eventbus.UpdateComicChapterEvent;
import com.weltarix.jihua.an.model.BaseAd;
import com.weltarix.jihua.an.model.BaseBookComic;
import com.weltarix.jihua.an.model.BaseLabelBean;
import com.weltarix.jihua.an.model.BaseTag;
import com.weltarix.jihua.an.model.Comic;
import com.weltarix.jihua.an.model.ComicChapter;
import com.weltarix.jihua.an.model.ComicChapterEventbus;
import com.weltarix.jihua.an.model.ComicChapterItem;
import com.weltarix.jihua.an.model.ComicChapterList;
import com.weltarix.jihua.an.model.ComicInfo;
import com.weltarix.jihua.an.model.Comment;
import com.weltarix.jihua.an.model.ShareBean;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.CommentAdapter;
import com.weltarix.jihua.an.ui.adapter.FeaturedAdapter;
import com.weltarix.jihua.an.ui.dialog.BaseMenuDialogFragment;
import com.weltarix.jihua.an.ui.dialog.ShareDialog;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.view.AdaptionGridViewNoMargin;
import com.weltarix.jihua.an.ui.view.MyTextView;
import com.weltarix.jihua.an.ui.view.RoundImageView;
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

@Instrumented
public class ComicInfoActivity extends BaseActivity {

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.titlebar_text)
    public TextView titlebar_text;
    @BindView(R.id.titlebar_share)
    LinearLayout titlebar_share;
    @BindView(R.id.titlebar_share_img)
    ImageView titlebar_share_img;
    /**
     * The title bar container and its shadow start transparent. The scroll listener in initView
     * raises their alpha together with titlebar_text as the list scrolls.
     */
    @BindView(R.id.Book_info_titlebar_container)
    public RelativeLayout Book_info_titlebar_container;
    @BindView(R.id.Book_info_titlebar_container_shadow)
    public View Book_info_titlebar_container_shadow;
    /**
     * This TextView only shows the shelf state. Clicks are handled for
     * activity_book_info_add_shelf_layout, so getEvent checks comic.is_collect itself rather than
     * relying on this view being disabled.
     */
    @BindView(R.id.activity_Book_info_add_shelf)
    public TextView activity_Book_info_add_shelf;
    @BindView(R.id.activity_Book_info_start_read)
    public TextView activity_Book_info_start_read;
    @BindView(R.id.book_shelf_iv)
    ImageView book_shelf_iv;
    /**
     * Main list: its header is the inflated activity_comic_info_content, and its adapter is the
     * FeaturedAdapter over list, so the header scrolls away together with the recommendations.
     */
    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;
    @BindView(R.id.titlebar_down_img)
    ImageView titlebar_down_img;

    @BindView(R.id.activity_book_info_add_down_layout)
    LinearLayout activity_book_info_add_down_layout;
    @BindView(R.id.activity_book_info_add_shelf_layout)
    LinearLayout activity_book_info_add_shelf_layout;
    private BaseMenuDialogFragment baseMenuDialogFragment;
    private FeaturedAdapter bookStoareAdapter;
    /**
     * Recommendation labels. The same object is passed to FeaturedAdapter in initView; initInfo
     * clears it, and setComment adds each response's labels and then notifies the adapter.
     */
    private List<BaseLabelBean> list;
    private QQShareListener qqShareListener;
    /**
     * Zero means no comic was given. initView then stops early, and initData sends nothing.
     */
    public long comic_id;
    /**
     * True once the list has scrolled past 120 px. It makes the status-bar switch in onScrolled
     * run only when the threshold is crossed, not on every scroll event.
     */
    boolean isTitleDark;
    /**
     * Author id taken from bookComic.author_id, with a non-null fallback. It is passed to the
     * comment screen, the comment adapter and the profile screen.
     */
    private String uid = "";
    private boolean Chapter_id;
    private CatalogAdapter catalogAdapter;
    boolean isPaused = false;

    /**
     * Each lifecycle override wraps its super call between a start and an end trace call on
     * ActivityInfo, so the monitoring agent can time the framework method.
     */
    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(ComicInfoActivity.class.getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(ComicInfoActivity.class.getName());
    }


    /**
     * Holds the views of the header inflated in initView. As an inner class, its click handler
     * reads the activity's bookComic, comic, comic_id and uid directly.
     */
    class ViewHolder {

        @BindView(R.id.activity_book_info_left)
        RelativeLayout activity_book_info_left;
        @BindView(R.id.catalog_tl)
        LinearLayout catalog_tl;
        @BindView(R.id.activity_bookinfo_head)
        LinearLayout activity_bookinfo_head;
        @BindView(R.id.activity_book_info_content_name)
        public TextView activity_book_info_content_name;
        @BindView(R.id.activity_book_info_content_author)
        public TextView activity_book_info_content_author;
        @BindView(R.id.activity_book_info_content_word)
        public TextView activity_book_info_content_word;

        @BindView(R.id.fragment_mine_user_info_gold)
        public MyTextView fragment_mine_user_info_gold;
        @BindView(R.id.fragment_mine_user_info_shuquan)
        public MyTextView fragment_mine_user_info_shuquan;//阅读力
        @BindView(R.id.fragment_mine_user_info_tasklayout_task)
        public MyTextView fragment_mine_user_info_tasklayout_task;//评分

        @BindView(R.id.fragment_mine_user_info_gold_unit)
        public TextView fragment_mine_user_info_gold_unit;
        @BindView(R.id.fragment_mine_user_info_shuquan_unit)
        public TextView fragment_mine_user_info_shuquan_unit;//阅读力
        @BindView(R.id.fragment_mine_user_info_tasklayout_task2)
        public TextView fragment_mine_user_info_tasklayout_task2;//评分

        @BindView(R.id.activity_book_info_content_cover)
        public RoundImageView activity_book_info_content_cover;
        @BindView(R.id.activity_book_info_content_cover_bg)
        public RoundImageView activity_book_info_content_cover_bg;

        @BindView(R.id.activity_Book_info_content_last_chapter_time)
        public TextView activity_Book_info_content_last_chapter_time;
        @BindView(R.id.activity_Book_info_content_last_chapter)
        public TextView activity_Book_info_content_last_chapter;
        @BindView(R.id.activity_Book_info_content_comment_container)
        public RecyclerView activity_Book_info_content_comment_container;
        @BindView(R.id.activity_book_info_content_add_comment)
        public LinearLayout activity_book_info_content_add_comment;

        @BindView(R.id.activity_Book_info_tag)
        LinearLayout activity_Book_info_tag;

        @BindView(R.id.list_ad_view_layout)
        FrameLayout activity_Book_info_ad;

        @BindView(R.id.activity_book_info_lookallcomment)
        TextView activity_book_info_lookallcomment;
        @BindView(R.id.rl_is_vip)
        RelativeLayout rl_is_vip;
        @BindView(R.id.tv_is_vip)
        TextView tv_is_vip;
        @BindView(R.id.iv_is_vip)
        ImageView iv_is_vip;
        @BindView(R.id.iv_arrow_right)
        ImageView iv_arrow_right;
        @BindView(R.id.catalog_recycler)
        RecyclerView catalog_recycler;
        @BindView(R.id.last_chapter)
        TextView last_chapter;
        @BindView(R.id.head_rl)
        RelativeLayout head_rl;
        @BindView(R.id.tv_desc)
        ExpandableTextView tv_desc;
        @BindView(R.id.view_divider)
        View view_divider;

        ViewHolder(View view) {
            // ButterKnife.bind runs the constructor of ComicInfoActivity$ViewHolder_ViewBinding,
            // which throws if any required id is missing from the header layout.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.catalog_tl, R.id.activity_Book_info_content_category_layout,
                R.id.activity_book_info_content_add_comment, R.id.activity_book_info_lookallcomment,
                R.id.rl_is_vip})
        public void getEvent(View view) {
            // bookComic stays null until the first full info load. Taps made before the header is
            // filled are therefore ignored instead of opening screens without a comic name.
            if (bookComic == null || bookComic.name == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.activity_book_info_content_add_comment://查看全部评论
                case R.id.activity_book_info_lookallcomment:
                case R.id.activity_Book_info_content_category_layout:
                    // The add-comment, look-all and category views all open the same
                    // BookCommentActivity for this comic. Without a network only an error toast is
                    // shown.
                    if (InternetUtils.internet(activity)) {
                        Intent intent = new Intent(activity, BookCommentActivity.class);
                        intent.putExtra("comic_id", comic_id);
                        intent.putExtra("author_uid", uid);
                        startActivity(intent);

                    } else {
                        MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.read_comment_no_net));
                    }

                    break;
                case R.id.catalog_tl://查看目录
                    // Opens the full chapter list, passing the comic object itself and its current
                    // chapter id along with the name and id.
                    Intent intent = new Intent(ComicInfoActivity.this, ComicinfoMuluActivity.class);
                    intent.putExtra("comicname", bookComic.name);
                    intent.putExtra("comic_id", comic_id);
                    intent.putExtra("fromInfo", true);
                    intent.putExtra("baseComic", comic);
                    intent.putExtra("currentChapter_id", comic.current_chapter_id);
                    startActivity(intent);
                    break;
                // Logged-in users go to VIP recharge, and the click is tracked; others are sent to
                // login. VIP users' taps do not arrive here, because initVipInfo disables the row.
                case R.id.rl_is_vip:
                    if (UserUtils.isLogin(activity)) {
                        startActivity(new Intent(activity, VipRechargeActivity.class));
                        GIOAPI.track("BookDetailVIPAdsClick");
                    } else {
                        Intent intent1 = new Intent();
                        intent1.setClass(activity, LoginActivity.class);
                        activity.startActivity(intent1);
                    }
                    break;
            }
        }
    }

    /**
     * Banner text from bookComic.is_vip_description. It must be stored before initVipInfo runs,
     * because that method reads this field rather than taking a parameter.
     */
    private String mIsVipDescription;

    /**
     * Created in initView before any request is sent, so that initInfo, initVipInfo and
     * initCatalog can use it.
     */
    ViewHolder viewHolder;

    /**
     * Sets up the horizontal chapter strip and fetches /comic/catalog for this comic and its
     * current chapter. The adapter starts on the field chapterList, which is still empty at the
     * first call, so the strip stays empty until the response arrives. readerParams is an
     * inherited field and is replaced by each request. Errors are ignored and leave the strip as
     * it was.
     */
    private void initCatalog() {
        catalogAdapter = new CatalogAdapter(this, chapterList, comic_id, comic.name, comic.getCurrent_chapter_id(), comic);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.catalog_recycler.setLayoutManager(linearLayoutManager);
        viewHolder.catalog_recycler.setAdapter(catalogAdapter);
        readerParams = new ReaderParams(activity);
        readerParams.putExtraParams("comic_id", comic_id);
        readerParams.putExtraParams("chapter_id", comic.current_chapter_id);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/comic/catalog", readerParams.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String s) {
                // This local chapterList shadows the field of the same name; the field is set
                // below when chapters arrive.
                ComicChapterList chapterList = HttpUtils.getGson().fromJson(s, ComicChapterList.class);
                List<ComicChapter> comicChapterList = chapterList.chapter_list;
                for (ComicChapter comicChapter : comicChapterList) {
                    comicChapter.setComic_id(comic_id);
                    Gson gson = new Gson();
                    comicChapter.setImagesText(gson.toJson(comicChapter.image_list));
                    // The download flag is kept only in the local database. It is copied from the
                    // stored chapter with the same id before the stored copies are deleted below;
                    // a chapter not yet stored keeps what the server sent.
                    ComicChapter tempChapter = ObjectBoxUtils.getComicChapter(comicChapter.getChapter_id());
                    if (tempChapter != null) {
                        comicChapter.setISDown(tempChapter.getISDown());
                    }
                }
                // An empty chapter list leaves the stored chapters, the field chapterList and the
                // strip unchanged. A non-empty one replaces all stored chapters of this comic.
                if (!comicChapterList.isEmpty()) {
                    ObjectBoxUtils.removeAllComicChapterData(comic_id);
                    ObjectBoxUtils.addComicList(comicChapterList, ComicChapter.class);
                    // The field keeps the full list because refreshComicChapterList indexes it by
                    // display_order. The adapter gets only the condensed list from
                    // initCatalogList.
                    ComicInfoActivity.this.chapterList = comicChapterList;

                    catalogAdapter.setList(initCatalogList(comicChapterList));
                    catalogAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onErrorResponse(String s) {
            }
        });
    }

    /**
     * Condenses the catalog for the strip: the first five chapters as type 1, one extra more entry
     * as type 2 that reuses the first chapter's small cover, then the tail chapters as type 3.
     * realPosition records each chapter's index in the full list. The chapter objects are tagged
     * in place, not copied, and a null or empty list gives an empty result.
     */
    private List<ComicChapter> initCatalogList(List<ComicChapter> comicChapterList) {
        List<ComicChapter> chapterList = new ArrayList<>();
        if (comicChapterList != null) {
            int size = comicChapterList.size();
            if (size != 0) {
                String smallCover = comicChapterList.get(0).small_cover;
                for (int i = 0; i < Math.min(5, size); i++) {
                    ComicChapter comicChapter = comicChapterList.get(i);
                    comicChapter.type = 1;
                    comicChapter.realPosition = i;
                    chapterList.add(comicChapter);
                }
                ComicChapter comicChapter = new ComicChapter();
                comicChapter.small_cover = smallCover;
                comicChapter.type = 2;
                comicChapter.chapter_title = "";
                comicChapter.subtitle = "更多";
                chapterList.add(comicChapter);
                // Starting at no less than 5 keeps the tail from repeating chapters taken by the
                // first loop. With 12 chapters the result is 0-4, more, 9-11, for 9 items. With 7
                // chapters, size - 3 = 4, so the tail starts at 5 and gives 5-6. With 3 chapters
                // the result is 0-2 and more, with no tail.
                for (int i = Math.max(5, comicChapterList.size() - 3); i < size; i++) {
                    ComicChapter comicChapter1 = comicChapterList.get(i);
                    comicChapter1.type = 3;
                    comicChapter1.realPosition = i;
                    chapterList.add(comicChapter1);
                }
            }

        }
        return chapterList;
    }

    /**
     * Styles the VIP row from the stored login state. VIP users get the gold variant with the
     * arrow hidden and the row disabled, so its click does not fire. Other users get the non-VIP
     * variant with the arrow shown and the row enabled. Both branches show mIsVipDescription.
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

    List<Comment> comments;
    /**
     * Server data from the last full load. It is null until then, and both getEvent methods use
     * that as the not-loaded guard.
     */
    BaseBookComic bookComic;
    BaseLabelBean firstLabel;
    /**
     * The comic being shown, and the object written to the local database by updateComic. initView
     * creates it or takes it from the intent, and it is later filled from server and stored data.
     * It is also passed to the reader, download and catalog screens.
     */
    Comic comic;
    BaseAd advert;

    boolean isLoaded;

    @Override
    public int initContentView() {
        isTitleBarVisible = true;
        isFullScreen = true;
        return R.layout.activity_book_info;
    }

    @Override
    public void initData() {
        if (comic_id != 0) {
            readerParams = new ReaderParams(activity);
            readerParams.putExtraParams("comic_id", comic_id + "");
            httpUtils.sendRequestRequestParams("/comic/info", readerParams.generateParamsJson(), true, responseListener);
        }
    }

    @Override
    public void initInfo(String s) {
        list.clear();
        ComicInfo baseComicinfo = gson.fromJson(s, ComicInfo.class);
        comments = baseComicinfo.comment;
        if (loadType == 0) {//当加载全部信息时
            bookComic = baseComicinfo.comic;
            mIsVipDescription = bookComic.is_vip_description;
            initVipInfo();
            uid = bookComic.author_id == null ? "" : bookComic.author_id;
            // baseComicinfo.label is dereferenced here and again in setComment, so the response
            // must carry the label list even when it is empty.
            firstLabel = baseComicinfo.label.isEmpty() ? null : baseComicinfo.label.get(0);
            if (baseComicinfo.advert != null) {
                advert = baseComicinfo.advert;
            }
            // Server fields are copied onto comic. The object that updateComic writes below, and
            // that the reader and download screens receive, then carries the current covers, name
            // and chapter count.
            comic.setVertical_cover(bookComic.vertical_cover);
            comic.setHorizontal_cover(bookComic.horizontal_cover);
            comic.setName(bookComic.name);
            comic.setAuthor(bookComic.author);
            comic.setDescription(bookComic.description);
            comic.setFlag(bookComic.flag);

            comic.setAuthor(bookComic.author);
            comic.setFlag(bookComic.flag);
            comic.setTotal_chapters(bookComic.total_chapters);

            // When attribute is absent, the three counters and their units keep whatever they
            // showed before. The score counter is filled but hidden straight after.
            if (bookComic.attribute != null) {
                viewHolder.fragment_mine_user_info_gold_unit.setText(bookComic.attribute.popularity_title);
                viewHolder.fragment_mine_user_info_shuquan_unit.setText(bookComic.attribute.reading_title);
                viewHolder.fragment_mine_user_info_tasklayout_task2.setText(bookComic.attribute.score_title);
                viewHolder.fragment_mine_user_info_gold.setMyText(bookComic.attribute.popularity, 3);
                viewHolder.fragment_mine_user_info_shuquan.setMyText(bookComic.attribute.reading, 3);
                //读者评分
                viewHolder.fragment_mine_user_info_tasklayout_task.setMyText(bookComic.attribute.score, 3);
                viewHolder.fragment_mine_user_info_tasklayout_task.setVisibility(View.GONE);
            }
            viewHolder.activity_book_info_content_name.setText(comic.name);
            viewHolder.activity_book_info_content_author.setText(comic.author);
            // A non-zero is_reprint appends a reprint note with reprint_name. It is appended after
            // setText, so it follows the author name.
            if (baseComicinfo.is_reprint != 0) {
                viewHolder.activity_book_info_content_author.append("(由" + baseComicinfo.reprint_name + "转载)");
            }
            // The author line opens ProfileActivity with uid and the author name, if online. The
            // listener is replaced on every full load.
            viewHolder.activity_book_info_content_author.setOnClickListener(v -> {
                if (InternetUtils.internet(activity)) {
                    GIOAPI.track("BookDetailPersonEntClick");
                    Intent intent = new Intent();
                    intent.setClass(activity, ProfileActivity.class);
                    intent.putExtra("uid", uid);
                    intent.putExtra("author_name", comic.author);
                    activity.startActivity(intent);
                } else {
                    MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.read_comment_no_net));
                }
            });

            viewHolder.activity_book_info_content_word.setText(bookComic.display_label);

            viewHolder.last_chapter.setText(bookComic.last_chapter);

            String description = comic.description;
            viewHolder.tv_desc.setContent(description);

            // A null or empty description hides the expandable text view.
            if (TextUtils.isEmpty(description)) {
                viewHolder.tv_desc.setVisibility(View.GONE);
            }

            viewHolder.activity_Book_info_content_last_chapter_time.setText(comic.last_chapter_time);

            viewHolder.last_chapter.setText(bookComic.last_chapter_text);

            MyGlide.GlideImageNoSize(activity,
                    comic.vertical_cover,
                    viewHolder.activity_book_info_content_cover);
            MyGlide.GlideImageNoSize(activity,
                    comic.vertical_cover,
                    viewHolder.activity_book_info_content_cover_bg);
            titlebar_text.setText(comic.name);
            titlebar_text.setAlpha(0);
            Book_info_titlebar_container_shadow.setAlpha(0);

            // Chip padding of 8 dp horizontal and 3 dp vertical is converted to pixels once,
            // outside the loop.
            int tagPaddingHor = ImageUtil.dp2px(activity, 8);
            int tagPaddingVer = ImageUtil.dp2px(activity, 3);

            // A null new_tag hides the row and the divider, and each chip added shows both again.
            // A tag with null text hides the row and stops the loop, even after earlier chips were
            // added: tabs A then null leave chip A inside a hidden row. An empty new_tag list
            // hides the divider and leaves the row's visibility as it was.
            if (bookComic.new_tag != null) {
                viewHolder.activity_Book_info_tag.removeAllViews();
                viewHolder.view_divider.setVisibility(View.GONE);
                for (BaseTag tag : bookComic.new_tag) {
                    TextView textView = new TextView(activity);

                    String str = tag.getTab();
                    if (str == null) {
                        viewHolder.activity_Book_info_tag.setVisibility(View.GONE);
                        viewHolder.view_divider.setVisibility(View.GONE);
                        break;
                    }
                    textView.setText(str);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    textView.setLines(1);
                    textView.setGravity(Gravity.CENTER);
                    textView.setPadding(tagPaddingHor, tagPaddingVer, tagPaddingHor, tagPaddingVer);
                    textView.setTextColor(Color.parseColor("#82818F"));

                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(ImageUtil.dp2px(activity, 12));
                    gradientDrawable.setColor(Color.parseColor("#F7F7F9"));
                    textView.setBackground(gradientDrawable);

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.rightMargin = ImageUtil.dp2px(activity, 16);
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                    viewHolder.activity_Book_info_tag.addView(textView, layoutParams);
                    viewHolder.activity_Book_info_tag.setVisibility(View.VISIBLE);
                    viewHolder.view_divider.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.activity_Book_info_tag.setVisibility(View.GONE);
                viewHolder.view_divider.setVisibility(View.GONE);
            }
            // Writes comic with the server fields just copied, merged with the stored reading and
            // shelf state. This runs before initCatalog reads comic's current chapter id for its
            // request and adapter.
            updateComic(-1, -1);
            initCatalog();
        }
        // Runs for both load types, so comments and labels refresh even when the header is left
        // alone.
        setComment(baseComicinfo);
    }

    /**
     * Gives the comment list a new adapter over this response's comments; tapping a comment opens
     * the full comment screen when online. The labels are then appended to list, and the
     * FeaturedAdapter is notified.
     */
    private void setComment(ComicInfo baseComicinfo) {
        CommentAdapter commentAdapter = new CommentAdapter(activity, comments, new SCOnItemClickListener<Comment>() {
            @Override
            public void OnItemClickListener(int position, int mposition, Comment date) {
                if (InternetUtils.internet(activity)) {
                    Intent intent = new Intent(activity, BookCommentActivity.class);
                    intent.putExtra("comic_id", comic_id);
                    intent.putExtra("author_uid", uid);
                    startActivity(intent);
                } else {
                    MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.read_comment_no_net));
                }
            }

            @Override
            public void OnItemLongClickListener(int position, int mposition, Comment date) {

            }
        });
        commentAdapter.setAuthor_uid(uid);
        viewHolder.activity_Book_info_content_comment_container.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        viewHolder.activity_Book_info_content_comment_container.setAdapter(commentAdapter);
        list.addAll(baseComicinfo.label);
        bookStoareAdapter.notifyDataSetChanged();
        // When any comment came back, the look-all text formats the server's total_comment, so 3
        // returned comments with a total of 57 show 57. Otherwise the no-comment text is used.
        // baseComicinfo.comic is read here even when loadType is 1.
        String lookAllText = baseComicinfo.comment.size() > 0 ? String.format(LanguageUtil.getString(activity, R.string.bookinfo_lookpinglun), baseComicinfo.comic.total_comment) : LanguageUtil.getString(activity, R.string.bookinfo_nopinglun);
        viewHolder.activity_book_info_lookallcomment.setText(lookAllText);
    }

    /**
     * Builds everything that does not need server data. The header must be inflated and bound
     * before the cover sizing and the scroll listener use viewHolder. The comic id must be known
     * before the stored record and shelf state are read. Without an id the method returns before
     * bookStoareAdapter is created.
     */
    @Override
    public void initView() {
        list = new ArrayList<>();

        StatusBarUtil.setStatusTextColor(false, activity);
        setupRecyclerView(publicRecycleview, LinearLayoutManager.VERTICAL, 0);

        publicRecycleview.setPullRefreshEnabled(false);
        publicRecycleview.setLoadingMoreEnabled(false);
        // Top padding equal to the status-bar height keeps the title bar's content below the
        // status bar.
        Book_info_titlebar_container.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);

        if (!Constant.USE_SHARE) {
            titlebar_share.setVisibility(View.GONE);
        }

        // Inflated without a parent, so the header has no layout params until the end of initView
        // assigns some.
        View viewhead = layoutInflater.inflate(R.layout.activity_comic_info_content, null);
        viewHolder = new ViewHolder(viewhead);

        // Posted, so it runs after initView returns. The header band becomes 222 dp plus the
        // status-bar height: at density 3 with a 72 px status bar, 666 + 72 = 738 px.
        viewHolder.head_rl.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = viewHolder.head_rl.getLayoutParams();
                layoutParams.height = ImageUtil.dp2px(222) + ImmersionBar.getStatusBarHeight(ComicInfoActivity.this);
                viewHolder.head_rl.requestLayout();
            }
        });

        publicRecycleview.addHeaderView(viewhead);

        RelativeLayout.LayoutParams layoutParams0 = (RelativeLayout.LayoutParams) viewHolder.activity_book_info_content_cover.getLayoutParams();
        // The cover width is three tenths of the screen width minus 50 dp, with the integer
        // division done first. On a 1080 px screen at density 3, (1080 - 150) / 10 * 3 = 93 * 3 =
        // 279 px. The height is 279 * 4 / 3 = 372 px.
        layoutParams0.width = (ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 50)) / 10 * 3;
        layoutParams0.height = layoutParams0.width * 4 / 3;
        viewHolder.activity_book_info_content_cover.setLayoutParams(layoutParams0);
        viewHolder.activity_book_info_content_cover.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) viewHolder.activity_book_info_content_cover.getLayoutParams();
                // The cover is pushed down by 60 dp plus the status-bar height, so its offset
                // grows with the status bar.
                layoutParams1.setMargins(0, ImageUtil.dp2px(60) + ImmersionBar.getStatusBarHeight(ComicInfoActivity.this), 0, 0);
                viewHolder.activity_book_info_content_cover.requestLayout();
            }
        });

        titlebar_share_img.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.activity_book_info_left.getLayoutParams();
        // The left info column takes the cover's computed height, so the two line up.
        layoutParams.height = layoutParams0.height;
        viewHolder.activity_book_info_left.setLayoutParams(layoutParams);

        publicRecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // scrollOffset is the running sum of dy since the listener was added, and 120 px
                // of it is the fade distance.
                scrollOffset += dy;
                // Crossing 120 px in either direction switches the status-bar font once. Both
                // branches set the same black icons, so only the status-bar font differs.
                if (scrollOffset <= 120) {
                    if (isTitleDark) {
                        isTitleDark = false;
                        ImmersionBar.with(activity).init();
                        back.setImageResource(R.drawable.back_black);
                        titlebar_share_img.setImageResource(R.drawable.share_black);
                        titlebar_down_img.setImageResource(R.mipmap.down_img);
                        titlebar_down_img.setColorFilter(Color.BLACK);
                    }
                } else {
                    if (!isTitleDark) {
                        isTitleDark = true;
                        ImmersionBar.with(activity).statusBarDarkFont(true).init();
                        back.setImageResource(R.drawable.back_black);
                        titlebar_share_img.setImageResource(R.drawable.share_black);
                        titlebar_down_img.setImageResource(R.mipmap.down_img);
                        titlebar_down_img.setColorFilter(Color.BLACK);
                    }
                }
                // The offset is clamped to 0..120 and then scaled. At scrollOffset 60 the ratio is
                // 0.5 and the alpha is (int)(255 * 0.5) = 127, so the bar is half-opaque white. At
                // 200 it is fully opaque, and at -10 fully transparent.
                float ratio = Math.min(Math.max(scrollOffset, 0), 120) / 120f;
                int alpha = (int) (255 * ratio);
                Book_info_titlebar_container.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                titlebar_text.setAlpha(ratio);
                Book_info_titlebar_container_shadow.setAlpha(ratio);
            }
        });


        // The id comes from the comic_id extra, or else from a Serializable baseComic extra, whose
        // object is then reused as comic. Launched with comic_id 42 only, comic is null here, and
        // a new Comic with id 42 is made below. Launched with baseComic only, that object is kept.
        comic_id = intent.getLongExtra("comic_id", 0);
        if (comic_id == 0) {
            comic = (Comic) intent.getSerializableExtra("baseComic");
            if (comic != null) {
                comic_id = comic.getComic_id();
            }
        }
        // With no id, no further setup happens, and initData later sends no request.
        if (comic_id == 0) {
            return;
        }
        if (comic == null) {
            comic = new Comic();
            comic.setComic_id(comic_id);
        }
        //判断是否是收藏的漫画
        savedComic = ObjectBoxUtils.getComic(comic_id);
        // Stored values replace the intent's copy for the reading, shelf, progress and download
        // fields. Server data later fills only the descriptive fields.
        if (savedComic != null) {
            comic.is_read = savedComic.is_read;
            comic.is_collect = savedComic.is_collect;
            comic.setCurrent_chapter_id(savedComic.getCurrent_chapter_id());
            comic.setCurrent_display_order(savedComic.getCurrent_display_order());
            comic.setCurrent_chapter_name(savedComic.getCurrent_chapter_name());
            comic.setChapter_text(savedComic.getChapter_text());
            comic.setDown_chapters(savedComic.getDown_chapters());
            comic.setId(savedComic.getId());
        }
        // A collected comic shows the added text, grey colour and joined icon, with the button
        // disabled. Other comics show the add text, normal colour and plain shelf icon.
        if (comic.is_collect == 1) {//已经收藏
            activity_Book_info_add_shelf.setText(LanguageUtil.getString(this, R.string.bookinfo_jiarushujias));
            activity_Book_info_add_shelf.setEnabled(false);
            activity_Book_info_add_shelf.setTextColor(getResources().getColor(R.color.color_C3C2CC));

            book_shelf_iv.setImageResource(R.drawable.book_shelf_join);
        } else {
            activity_Book_info_add_shelf.setText(LanguageUtil.getString(this, R.string.bookinfo_jiarushujia));
            activity_Book_info_add_shelf.setEnabled(true);
            activity_Book_info_add_shelf.setTextColor(getResources().getColor(R.color.color_82818F));

            book_shelf_iv.setImageResource(R.drawable.book_shelf);
        }
        if (comic.is_read == 1) {//已经阅读
            activity_Book_info_start_read.setText(LanguageUtil.getString(activity, R.string.noverfragment_goonread));
        }

        bookStoareAdapter = new FeaturedAdapter(activity, list, 1, true);
        publicRecycleview.setAdapter(bookStoareAdapter);
        publicRecycleview.setClipToPadding(false);
        publicRecycleview.setPadding(0, 0, 0, ImageUtil.dp2px(16));
        //换一换监听
        bookStoareAdapter.setOnChangeClickLisenter(new FeaturedAdapter.onChangeClickLisenter() {
            @Override
            public void onClick(Activity activity, int position, BaseLabelBean label, AdaptionGridViewNoMargin gridView, RecyclerView recyclerView, AdaptionGridViewNoMargin mgridView, int muldatetype) {
                // A refresh click asks /comic/refresh for the clicked label's recommend_id. The
                // raw response goes to the adapter's HuanYiHuan together with the views the
                // adapter passed in, and errors are ignored. The activity parameter shadows the
                // inherited field.
                readerParams = new ReaderParams(activity);
                readerParams.putExtraParams("recommend_id", label.getRecommend_id());
                HttpUtils.getInstance(activity).sendRequestRequestParams("/comic/refresh", readerParams.generateParamsJson(), true, new HttpUtils.ResponseListener() {
                    @Override
                    public void onResponse(String s) {
                        bookStoareAdapter.HuanYiHuan(activity, label.getStyle(), s, gridView, recyclerView, mgridView, muldatetype);
                    }

                    @Override
                    public void onErrorResponse(String s) {
                    }
                });
            }
        });
        // viewhead was inflated without a parent, so it is given the layout params object of
        // activity_bookinfo_head, widened to the full screen width.
        ViewGroup.LayoutParams layoutParams1 = viewHolder.activity_bookinfo_head.getLayoutParams();
        layoutParams1.width = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        viewhead.setLayoutParams(layoutParams1);
    }

    /**
     * Stored copy read once in initView. updateComic reads a fresh copy of its own each time.
     */
    Comic savedComic;
    /**
     * Full chapter list from the last non-empty catalog response, and empty before that.
     * refreshComicChapterList indexes it by display_order.
     */
    List<ComicChapter> chapterList = new ArrayList<>();

    int scrollOffset;

    @OnClick({R.id.titlebar_back, R.id.activity_Book_info_down, R.id.activity_book_info_add_shelf_layout,
            R.id.activity_book_info_add_down_layout, R.id.titlebar_share_img, R.id.activity_Book_info_start_read,
            R.id.titlebar_down_img, R.id.titlebar_share
    })
    public void getEvent(View view) {
        // Back finishes even before info is loaded. Every other id waits until bookComic is set.
        if (view.getId() == R.id.titlebar_back) {
            finish();
        } else {
            if (bookComic == null || bookComic.name == null) {
                return;
            }
            Intent intent = new Intent();
            switch (view.getId()) {
                case R.id.titlebar_down_img:
                case R.id.activity_Book_info_down:
                case R.id.activity_book_info_add_down_layout:
                    // Downloading needs a network. updateComic first merges and stores the comic,
                    // so the copy put into the intent carries the stored progress.
                    if (!InternetUtils.internet(activity)) {
                        MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.read_comment_no_net));
                        return;
                    }
                    updateComic(-1, -1);
                    intent.setClass(activity, ComicDownActivity.class);

                    intent.putExtra("baseComic", comic);
                    startActivity(intent);
                    break;
                case R.id.activity_Book_info_start_read:
                    // updateComic merges the stored reading position into comic before it is
                    // serialized into the intent for the reader.
                    updateComic(-1, -1);
                    intent.setClass(activity, ComicLookActivity.class);
                    intent.putExtra("baseComic", comic);
                    intent.putExtra("FORM_INFO", true);
                    startActivity(intent);
                    break;
                case R.id.activity_book_info_add_shelf_layout:
                    if (InternetUtils.internet(activity)) {
                        if (MainHttpTask.getInstance().Gotologin(this)) {
                            // An already collected comic does nothing. The shelf event and button
                            // change happen before /fav/add is sent. onErrorResponse undoes them.
                            if (comic.is_collect == 0) {
                                comic.is_collect = 1;
                                // updateComic(-1, 1) stores the comic with is_collect 1, creating
                                // the record if none existed. That stored record is what lets the
                                // later updateComic(-1, 0) in onErrorResponse set the flag back to
                                // 0.
                                updateComic(-1, 1);
                                EventBus.getDefault().post(new RefreshShelf(ProductType.COMIC.typeVal, null,
                                        new RefreshComicShelf(comic, 1)));
                                activity_Book_info_add_shelf.setText(LanguageUtil.getString(this, R.string.bookinfo_jiarushujias));
                                activity_Book_info_add_shelf.setTextColor(getResources().getColor(R.color.color_C3C2CC));
                                book_shelf_iv.setImageResource(R.drawable.book_shelf_join);
                                readerParams = new ReaderParams(activity);
                                readerParams.putExtraParams("comic_id", comic.comic_id);
                                httpUtils.sendRequestRequestParams("/fav/add", readerParams.generateParamsJson(), false, new HttpUtils.ResponseListener() {
                                    @Override
                                    public void onResponse(String s) {
                                        // On success /comic/info is requested again with the
                                        // current loadType. Labels and comments refresh, and with
                                        // loadType 0 the whole header refreshes as well.
                                        readerParams = new ReaderParams(activity);
                                        readerParams.putExtraParams("comic_id", comic_id);
                                        httpUtils.sendRequestRequestParams("/comic/info", readerParams.generateParamsJson(), true, responseListener);
                                    }

                                    @Override
                                    public void onErrorResponse(String s) {
                                        // The server did not store it, so the local add is undone.
                                        updateComic(-1, 0);
                                        EventBus.getDefault().post(new RefreshShelf(ProductType.COMIC.typeVal, null,
                                                new RefreshComicShelf(comic, -1)));
                                        activity_Book_info_add_shelf.setText(LanguageUtil.getString(activity, R.string.bookinfo_jiarushujia));
                                        activity_Book_info_add_shelf.setTextColor(getResources().getColor(R.color.color_82818F));
                                        book_shelf_iv.setImageResource(R.drawable.book_shelf);
                                    }
                                });
                            }
                        }
                    } else {
                        MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.read_comment_no_net));
                    }
                    break;
                case R.id.titlebar_share_img:
                    GIOAPI.track("ComicDetailsShareNumber");
                    // The share link carries the user id and the comic id as query values. osType,
                    // product and the ShareBean type are fixed values passed on unchanged.
                    String mShareUrl = UrlConstants.URL_HOST + "/site/share?uid=" + UserUtils.getUID(activity) + "&comic_id=" + comic_id + "&osType=2&product=1";
                    ShareBean shareBean = new ShareBean(4, mShareUrl, comic.getName(), comic.getVertical_cover(), comic.getDescription());
                    shareBean.activeId = comic_id + "";

                    ShareDialog.show(shareBean, this);
                    break;
                default:
                    break;

            }
        }
    }


    /**
     * Merges the stored record into comic and writes comic back. A -1 in either argument keeps the
     * stored value, and any other value replaces it. When a record exists, is_read, current
     * chapter id and name, chapter text, download list and record id are taken from storage, so
     * changes to them in memory are overwritten. Example: updateComic(7, -1) with stored order 3
     * and is_collect 1 gives order 7 and is_collect 1. With no stored record, comic is written as
     * it is.
     */
    private void updateComic(int displayOrder, int isCollect) {
        if (comic != null) {
            Comic savedComic = ObjectBoxUtils.getComic(comic_id);
            if (savedComic != null) {
                comic.is_read = savedComic.is_read;
                if (isCollect != -1) {
                    comic.is_collect = isCollect;
                } else {
                    comic.is_collect = savedComic.is_collect;
                }
                comic.setCurrent_chapter_id(savedComic.getCurrent_chapter_id());
                if (displayOrder != -1) {
                    comic.setCurrent_display_order(displayOrder);
                } else {
                    comic.setCurrent_display_order(savedComic.getCurrent_display_order());
                }
                comic.setCurrent_chapter_name(savedComic.getCurrent_chapter_name());
                comic.setChapter_text(savedComic.getChapter_text());
                comic.setDown_chapters(savedComic.getDown_chapters());
                comic.setId(savedComic.getId());
            }
            ObjectBoxUtils.addData(comic, Comic.class);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled on key-down by calling finish directly, so the overridden
        // finish, with its trace call, runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(ComicInfoActivity.class.getName());
        super.onStart();
        // Each time the screen becomes visible, the status-bar text-colour flag is set to true,
        // where initView set it to false.
        isPaused = false;
        StatusBarUtil.setStatusTextColor(true, this);
        ActivityInfo.endStartTrace(ComicInfoActivity.class.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine event) {
        // Reloads info using whatever loadType is current.
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBookSelf(RefreshShelfCurrent event) {
        if (comic != null && chapterList != null) {
            if (event.PRODUCT == ProductType.COMIC.typeVal) {
                if (event.comic.comic_id == comic_id) {
                    comic.setCurrent_chapter_id(event.comic.current_chapter_id);
                    comic.current_chapter_name = event.comic.current_chapter_name;
                    if (comic.is_collect == 0) {
                        comic.is_collect = event.comic.is_collect;
                        if (comic.is_collect == 1) {//已经收藏
                            activity_Book_info_add_shelf.setText(LanguageUtil.getString(this, R.string.fragment_comic_info_yishoucang));
                            activity_Book_info_add_shelf.setEnabled(false);
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshComicChapterList(ComicChapterEventbus event) {
        // display_order is used as the index into the full chapterList, so it must match the
        // catalog order. Orders out of range are ignored, including every order before the catalog
        // has loaded.
        int order = event.comicChapter.display_order;
        if (order < 0 || order >= chapterList.size()) {
            return;
        }
        ComicChapter comicChapter = chapterList.get(order);
        // Flag 0 updates only the in-memory image position. Flag 1 marks the chapter downloaded,
        // stores its image list and persists it. Other flags do nothing.
        switch (event.Flag) {
            case 0:
                comicChapter.current_read_img_order = event.comicChapter.current_read_img_order;
                break;
            case 1:
                comicChapter.setISDown(1);
                comicChapter.setImagesText(event.comicChapter.ImagesText);
                ObjectBoxUtils.addData(comicChapter, ComicChapter.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateComicChapter(UpdateComicChapterEvent event) {
        // Updates the reading position in memory only. A later updateComic call replaces these
        // values with the stored ones whenever a record exists.
        comic.setCurrent_display_order(event.order);
        comic.setCurrent_chapter_id(event.chapter);
        comic.setCurrent_chapter_name(event.name);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreashComicInfoBean event) {
        // Sets loadType to 1 so the reload replaces only comments and labels. Nothing in this
        // class sets loadType back to 0, so later reloads, such as after RefreshMine or a shelf
        // add, also stay partial.
        if (event.PRODUCT == ProductType.COMIC.typeVal && comic.comic_id == event.id) {
            loadType = 1;
            initData();
        }
    }

    @Override
    public void finish() {
        // Both the back key and the title-bar back button call this, so the agent is told the
        // activity finished.
        super.finish();
        ActivityInfo.finishActivity(ComicInfoActivity.class.getName());
    }

    /**
     * Adapter of the horizontal chapter strip. setList only swaps the list reference, so callers
     * must call notifyDataSetChanged, as initCatalog does. currentChapterId is fixed at
     * construction, so the highlight changes only when initCatalog builds a new adapter.
     */
    @Instrumented
    class CatalogAdapter extends RecyclerView.Adapter<CatalogHolder> {
        private Context context;
        private List<ComicChapter> list;
        long comicId;
        String comicName;
        long currentChapterId;
        Comic comic;

        public CatalogAdapter(Context context, List<ComicChapter> list, long comicId, String comicName, long currentChapterId, Comic comic) {
            this.context = context;
            this.list = list;
            this.comicId = comicId;
            this.comicName = comicName;
            this.currentChapterId = currentChapterId;
            this.comic = comic;
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public void setList(List<ComicChapter> list) {
            this.list = list;
        }

        @Override
        public void onBindViewHolder(@NonNull CatalogHolder holder, int position) {
            holder.bind(context, list, comicId, comicName, currentChapterId, comic, position);
        }

        @Override
        @NonNull
        public CatalogHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Items are inflated with no parent, so the root layout params in the item XML are not
            // applied in the strip.
            return new CatalogHolder(context, XMLParseInstrumentation.inflate(LayoutInflater.from(context), R.layout.comic_catalog_item, null));
        }
    }

    /**
     * Holder of one strip item. Its five views are bound through
     * ComicInfoActivity$CatalogHolder_ViewBinding.
     */
    class CatalogHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.category)
        LinearLayout category;
        @BindView(R.id.catalog_iv)
        ImageView catalog_iv;
        @BindView(R.id.catalog_bg)
        ImageView catalog_bg;
        @BindView(R.id.catalog_tv)
        TextView catalog_tv;
        @BindView(R.id.yetread)
        View yetread;

        Context context;

        public CatalogHolder(Context context, View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = context;
        }

        /**
         * Alpha and colours are reset on every bind because holders are reused between positions.
         * The more entry shows its overlay and dark text. Among chapters, the current one is pink,
         * and a read one is dimmed to 0.48 with grey text, which overrides the pink: a current
         * chapter already read shows grey.
         */
        public void bind(Context context, List<ComicChapter> comicChapterList, long comicId, String comicName, long currentChapterId, Comic comic,
                         int position) {
            ComicChapter comicChapter = comicChapterList.get(position);
            GlideUtil.load(context, catalog_iv, comicChapter.getSmall_cover());
            catalog_tv.setText(comicChapter.getChapter_title());
            catalog_iv.setAlpha(1f);
            if (comicChapter.type == 2) {
                catalog_bg.setVisibility(View.VISIBLE);
                catalog_tv.setTextColor(context.getResources().getColor(R.color.color_36354A));
            } else {
                catalog_bg.setVisibility(View.GONE);
                if (comicChapter.chapter_id == currentChapterId) {
                    catalog_tv.setTextColor(context.getResources().getColor(R.color.color_FF71A5));
                } else {
                    catalog_tv.setTextColor(context.getResources().getColor(R.color.color_36354A));
                }
                if (comicChapter.IsRead) {
                    catalog_iv.setAlpha(0.48f);
                    catalog_tv.setTextColor(context.getResources().getColor(R.color.color_C3C2CC));
                }
            }
            // Tapping more opens the full catalog. Tapping a chapter marks it read, stores it, and
            // then updateComic stores realPosition as the display order. The chapter id is set
            // only after that call, because updateComic copies the stored current chapter id over
            // it. Tapping index 9 stores order 9 and passes comic with chapter 9's id to
            // ComicLookActivity.
            category.setOnClickListener(v -> {
                if (comicChapter.type == 2) {
                    Intent intent = new Intent(context, ComicinfoMuluActivity.class);
                    intent.putExtra("comicname", comicName);
                    intent.putExtra("comic_id", comicId);
                    intent.putExtra("currentChapter_id", comicChapter.chapter_id);
                    intent.putExtra("fromInfo", true);
                    intent.putExtra("baseComic", comic);
                    context.startActivity(intent);
                } else {
                    comic.setCurrent_display_order(comicChapter.realPosition);
                    comicChapter.IsRead = true;
                    ObjectBoxUtils.addData(comicChapter, ComicChapter.class);
                    updateComic(comicChapter.realPosition, -1);
                    comic.setCurrent_chapter_id(comicChapter.chapter_id);
                    Intent intent = new Intent(context, ComicLookActivity.class);
                    intent.putExtra("baseComic", comic);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(ComicInfoActivity.class.getName());
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(ComicInfoActivity.class.getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(ComicInfoActivity.class.getName());
        super.onPause();
        ActivityInfo.endPauseActivity(ComicInfoActivity.class.getName());
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(ComicInfoActivity.class.getName());
        super.onResume();
        ActivityInfo.endResumeTrace(ComicInfoActivity.class.getName());
    }

    @Override
    public void onStop() {
        // Unlike the other hooks, super.onStop runs before the agent's stop call, and there is no
        // start/end pair.
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
