/*
 * Shows one novel's details screen: header, stats, tags, VIP and gift rows, comments,
 * recommendation shelves and a title bar that fades in on scroll. `initView` inflates the header
 * into a recycler, sizes it, reads the book id and seeds `mBook` from the local store. `initData`
 * posts `/book/info`, and `initInfo` turns the returned `InfoBookItem` JSON into views, writes the
 * merged `mBook` back to the store and hands comments and labels to `setComment`. `initInfo`
 * relies on `list`, `viewHolder` and `bookStoareAdapter`, which `initView` creates. EventBus
 * subscribers re-request data or patch `mBook` when other screens change the shelf, reading
 * position or account. Taps on activity and header views meet in two `getEvent` switches, which
 * ignore everything but back until `mBook.name` is set.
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
import com.ralvovio.library.utils.PrefUtil;
import com.ralvovio.library.utils.StatusBarUtil;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.QQShareListener;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.constant.Constant;
import com.weltarix.jihua.an.eventbus.RefreashComicInfoBean;
import com.weltarix.jihua.an.eventbus.RefreshBookInfo;
import com.weltarix.jihua.an.eventbus.RefreshBookSelf;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.eventbus.RefreshShelf;
import com.weltarix.jihua.an.eventbus.RefreshShelfCurrent;
import com.weltarix.jihua.an.model.BaseLabelBean;
import com.weltarix.jihua.an.model.BaseTag;
import com.weltarix.jihua.an.model.Book;
import com.weltarix.jihua.an.model.Comment;
import com.weltarix.jihua.an.model.InfoBook;
import com.weltarix.jihua.an.model.InfoBookItem;
import com.weltarix.jihua.an.model.ShareBean;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.CommentAdapter;
import com.weltarix.jihua.an.ui.adapter.FeaturedAdapter;
import com.weltarix.jihua.an.ui.dialog.BaseMenuDialogFragment;
import com.weltarix.jihua.an.ui.dialog.DownDialog;
import com.weltarix.jihua.an.ui.dialog.GiftDialogFragment;
import com.weltarix.jihua.an.ui.dialog.ShareDialog;
import com.weltarix.jihua.an.ui.read.manager.ChapterManager;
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

/**
 * 书籍介绍
 */
@Instrumented
public class BookInfoActivity extends BaseActivity {

    private static final String TAG = "BookInfoActivity";
    /**
     * Empty until `initInfo` copies the server's `author_id` (or "" when that is null); passed to
     * the comment screen and the profile screen as the author's uid.
     */
    String authorUid = "";
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.book_shelf_iv)
    public ImageView book_shelf_iv;
    @BindView(R.id.public_recycleview)
    SCRecyclerView publicRecycleview;
    @BindView(R.id.activity_Book_info_start_read)
    public TextView activity_Book_info_start_read;
    @BindView(R.id.activity_Book_info_add_shelf)
    public TextView activity_Book_info_add_shelf;
    @BindView(R.id.Book_info_titlebar_container)
    public RelativeLayout Book_info_titlebar_container;
    @BindView(R.id.Book_info_titlebar_container_shadow)
    public View Book_info_titlebar_container_shadow;
    @BindView(R.id.activity_book_info_add_down_layout)
    LinearLayout activity_book_info_add_down_layout;
    @BindView(R.id.activity_book_info_add_shelf_layout)
    LinearLayout activity_book_info_add_shelf_layout;
    @BindView(R.id.titlebar_text)
    public TextView titlebar_text;
    @BindView(R.id.titlebar_share)
    LinearLayout titlebar_share;
    @BindView(R.id.titlebar_share_img)
    ImageView titlebar_share_img;
    @BindView(R.id.titlebar_down_img)
    ImageView titlebar_down_img;
    /**
     * Holds the views of the inflated header content, created once in `initView` and used by every
     * fill-in method.
     */
    ViewHolder viewHolder;
    /**
     * Running total of the recycler's vertical scroll deltas in pixels, read by the title-bar
     * fade; `titleBarDark` records which status-bar style was last applied, so the style changes
     * only when 120 is crossed.
     */
    int scrollY;
    boolean titleBarDark;
    /**
     * Set around opening the reader or catalog, and reset in `onStart`.
     */
    boolean isStartingRead = false;
    @BindView(R.id.titlebar_audio_img)
    ImageView titlebarAudioImg;
    /**
     * Either the stored record for `mBookId` or a fresh `Book` holding only the id, and null when
     * no id was found. The click handlers and subscribers treat a null `name` as "details not yet
     * available".
     */
    public Book mBook;
    /**
     * True when `initView` had to take the id from the intent's `book_id` extra, false when
     * `mBookId` was already set beforehand.
     */
    boolean bookIdFromIntent;
    @BindView(R.id.change)
    TextView change;
    Book localBook;
    /**
     * A value of 0 means no book: `initView` stops early and `initData` sends nothing.
     */
    public long mBookId;
    /**
     * The same list instance is handed to `bookStoareAdapter`, so it is changed in place (clear in
     * `initInfo`, `addAll` in `setComment`) and followed by `notifyDataSetChanged`.
     */
    private List<BaseLabelBean> list;
    private FeaturedAdapter bookStoareAdapter;
    /**
     * Kept so `onResume` can reload a gift dialog that is still showing.
     */
    private GiftDialogFragment giftDialogFragment;
    private BaseMenuDialogFragment baseMenuDialogFragment;
    boolean isPending;
    private QQShareListener qqShareListener;
    /**
     * Filled by `initInfo` before `initVipInfo` runs, which shows it in both states.
     */
    private String mIsVipDescription;

    /**
     * Switches the VIP row between two looks, based on `UserUtils.isIs_vip()`. For a VIP user the
     * row is disabled, and a disabled view performs no click, so the row's recharge branch in
     * `ViewHolder.getEvent` cannot run. Non-VIP users get the arrow and an enabled row.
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
     * Installs a new comment adapter on each call, replacing the previous one, and appends the
     * item's labels to the shared `list`. It also sets the "see all comments" text: for
     * `total_comment` 5 the count format string gets 5; for 0 or below the no-comments string is
     * used instead.
     */
    private void setComment(final InfoBookItem infoBookItem, InfoBook infoBook) {
        List<Comment> comment = infoBookItem.comment;
        CommentAdapter adapter = new CommentAdapter(activity, comment,
                new SCOnItemClickListener<Comment>() {
                    @Override
                    public void OnItemClickListener(int parentPosition, int position, Comment bean) {
                        // Without a network the comment screen is not opened; a toast explains
                        // why.
                        if (!InternetUtils.internet(activity)) {
                            MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.read_comment_no_net));
                            return;
                        }
                        Intent intent = new Intent(activity, BookCommentActivity.class);
                        intent.putExtra("book_id", mBookId);
                        intent.putExtra("author_uid", authorUid);
                        startActivity(intent);

                    }

                    @Override
                    public void OnItemLongClickListener(int position, int position1, Comment review) {

                    }
                });
        // The author uid is set before the adapter is attached, so the first bind already knows
        // it.
        adapter.setAuthor_uid(authorUid);
        viewHolder.activity_Book_info_content_comment_container.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        viewHolder.activity_Book_info_content_comment_container.setAdapter(adapter);
        List<BaseLabelBean> label = infoBookItem.label;
        list.addAll(label);
        // Needed because `list` was changed behind the adapter's back; the adapter reads the same
        // instance.
        bookStoareAdapter.notifyDataSetChanged();
        String format;
        if (infoBook.total_comment > 0) {
            format = String.format(LanguageUtil.getString(activity, R.string.bookinfo_lookpinglun), infoBook.total_comment);
        } else {
            format = LanguageUtil.getString(activity, R.string.bookinfo_nopinglun);
        }
        viewHolder.activity_book_info_lookallcomment.setText(format);
    }

    /**
     * Fills the screen from one info response. The audio icon and the comments/labels part run on
     * every call. The header, stats, tags, store write, ad and gift texts run only while
     * `refreshFlag` is 0.
     */
    @Override
    public void initInfo(String json) {
        // Cleared here because `setComment` appends, so each reload replaces the labels rather
        // than duplicating them.
        list.clear();
        Gson jsonParser = gson;
        // When `gson` is a `Gson` the parse goes through `GsonInstrumentation.fromJson`, otherwise
        // through plain `fromJson`; both yield an `InfoBookItem`.
        InfoBookItem infoBookItem = (InfoBookItem) (!(jsonParser instanceof Gson) ? jsonParser.fromJson(json, InfoBookItem.class) : GsonInstrumentation.fromJson(jsonParser, json, InfoBookItem.class));
        final InfoBook infoBook = infoBookItem.book;
        authorUid = infoBook.author_id == null ? "" : infoBook.author_id;
        // A nonzero `to_audio_id` shows the audio icon. The `change` hint shows only while the
        // pref `first_shown_change` is true (its default), then the pref is set to false, so the
        // hint appears once per install.
        if (infoBook.to_audio_id != 0) {
            titlebarAudioImg.setVisibility(View.VISIBLE);
            if (PrefUtil.getBoolean("first_shown_change", true)) {
                change.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(change, View.VISIBLE);
                PrefUtil.putBoolean("first_shown_change", false);
            }
            // Reassigned on each call; the lambda captures this response's `infoBook`, so the
            // audio id opened is always the latest one.
            titlebarAudioImg.setOnClickListener(view1 -> {
                VdsAgent.lambdaOnClick(view1);
                Intent intent = new Intent();
                intent.setClass(this, AudioBookInfoActivity.class);
                intent.putExtra("audio_id", infoBook.to_audio_id);
                startActivity(intent);
            });
        }

        // The `RefreashComicInfoBean` subscriber sets `refreshFlag` to 1 before reloading, so that
        // reload skips this block and updates only comments, labels and the audio icon.
        if (refreshFlag == 0) {
            mIsVipDescription = infoBook.is_vip_description;
            // `mIsVipDescription` must be assigned first, because `initVipInfo` shows it.
            initVipInfo();
            String name = infoBook.name;
            // Server metadata overwrites these fields on `mBook`, which may be the stored record;
            // its local fields such as `is_collect` stay as loaded.
            mBook.setName(name);
            mBook.setCover(infoBook.cover);
            mBook.setAuthor(infoBook.author);
            mBook.setDescription(infoBook.description);
            mBook.setTotal_chapter(infoBook.total_chapter);

            InfoBook.Attribute attribute = infoBook.attribute;
            viewHolder.fragment_mine_user_info_gold_unit.setText(attribute.popularity_title);
            viewHolder.fragment_mine_user_info_shuquan_unit.setText(attribute.reading_title);
            viewHolder.fragment_mine_user_info_gold.setMyText(attribute.popularity, 3);
            viewHolder.fragment_mine_user_info_shuquan.setMyText(attribute.reading, 3);

            viewHolder.activity_book_info_content_name.setText(infoBook.name);
            viewHolder.activity_book_info_content_author.setText(infoBook.author);
            // A nonzero `is_reprint` appends the reprint source to the author text after
            // `setText`.
            if (infoBook.is_reprint != 0) {
                viewHolder.activity_book_info_content_author.append("(由" + infoBook.reprint_name + "转载)");
            }
            viewHolder.activity_book_info_content_word.setText(infoBook.display_label);
            String description = infoBook.description;
            viewHolder.tv_desc.setContent(description);

            // `setContent` still receives the empty text; only the view's visibility hides it.
            if (TextUtils.isEmpty(description)) {
                viewHolder.tv_desc.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.tv_desc, View.GONE);
            }
            viewHolder.activity_Book_info_content_last_chapter_time.setText(infoBook.last_chapter_time);
            viewHolder.activity_Book_info_content_last_chapter.setText(infoBook.last_chapter);
            MyGlide.GlideImageNoSize(activity, infoBook.cover, viewHolder.activity_book_info_content_cover);
            MyGlide.GlideImageNoSize(activity, infoBook.cover, viewHolder.activity_book_info_content_cover_bg);
            titlebar_text.setText(infoBook.name);
            // Starts invisible; the scroll listener raises title and shadow alpha to match the
            // scroll offset.
            titlebar_text.setAlpha(0);
            Book_info_titlebar_container_shadow.setAlpha(0);

            int paddingHor = ImageUtil.dp2px(activity, 8);
            int paddingVer = ImageUtil.dp2px(activity, 3);
            //标签显示
            if (infoBook.new_tag != null) {
                viewHolder.activity_Book_info_tag.removeAllViews();
                viewHolder.view_divider.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.view_divider, View.GONE);
                for (BaseTag baseTag : infoBook.new_tag) {
                    TextView tv = new TextView(activity);
                    if (baseTag.getTab() == null) {
                        viewHolder.activity_Book_info_tag.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(viewHolder.activity_Book_info_tag, View.GONE);
                        viewHolder.view_divider.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(viewHolder.view_divider, View.GONE);
                        break;
                    }
                    tv.setText(baseTag.getTab());
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    tv.setLines(1);
                    tv.setGravity(Gravity.CENTER);
                    tv.setPadding(paddingHor, paddingVer, paddingHor, paddingVer);
                    tv.setTextColor(Color.parseColor("#82818F"));
                    // Each pill gets its own drawable: a 12dp corner radius on a light fill, so
                    // all pills look the same.
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setCornerRadius(ImageUtil.dp2px(activity, 12));
                    drawable.setColor(Color.parseColor("#F7F7F9"));
                    tv.setBackground(drawable);
                    LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tagParams.rightMargin = ImageUtil.dp2px(activity, 16);
                    tagParams.gravity = Gravity.CENTER_VERTICAL;
                    viewHolder.activity_Book_info_tag.addView(tv, tagParams);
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

            //更新书籍信息
            if (mBook != null) {
                // Stores mBook, which keeps local fields such as is_collect and is_read alongside
                // the fresh server metadata; the download count is the store's (DownDialog's).
                Book stored = ObjectBoxUtils.getBook(mBookId);
                // With no stored row yet (first visit), `mBook` keeps its own download fields.
                if (stored != null) {
                    mBook.down_chapters = stored.down_chapters;
                    mBook.download_time = stored.download_time;
                }
                ObjectBoxUtils.addData(mBook, Book.class);
            }
            //广告
            if (infoBookItem.advert != null) {
                viewHolder.activity_Book_info_ad.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.activity_Book_info_ad, View.VISIBLE);
                infoBookItem.advert.setAd(activity, viewHolder.activity_Book_info_ad, 1);
            } else {
                viewHolder.activity_Book_info_ad.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.activity_Book_info_ad, View.GONE);
            }

            //打赏数字
            if (!TextUtils.isEmpty(attribute.reward_title))
                viewHolder.tv_gift_count.setText(attribute.reward_title);
            else
                viewHolder.tv_gift_count.setText(R.string.book_receive_gift_count);

            //打赏额度
            if (!TextUtils.isEmpty(attribute.reward)) {
                viewHolder.tv_gift.setText(attribute.reward);
            }
        }

        // Runs on every response, including refreshes, which is why `list` is cleared at the top.
        setComment(infoBookItem, infoBook);
    }

    /**
     * Does nothing if the book is already collected, and opens login if the user is not logged in.
     * Otherwise it marks `mBook` as collected, saves it, posts `RefreshShelf` so the shelf screens
     * update, and greys out the button. After that the request to `/user/collect-add` goes out
     * with a null listener, so its reply is not handled here.
     */
    public void addBookToLocalShelf() {
        if (UserUtils.isLogin(activity)) {
            if (mBook.is_collect == 0) {
                mBook.is_collect = 1;
                ObjectBoxUtils.addData(mBook, Book.class);
                EventBus.getDefault().post(new RefreshShelf(ProductType.NOVEL.typeVal, new RefreshBookSelf(mBook, 1), null));
                activity_Book_info_add_shelf.setText(LanguageUtil.getString(BookInfoActivity.this, R.string.bookinfo_jiarushujias));
                activity_Book_info_add_shelf.setEnabled(false);
                book_shelf_iv.setImageResource(R.drawable.book_shelf_join);
                activity_Book_info_add_shelf.setTextColor(getResources().getColor(R.color.color_C3C2CC));
                readerParams = new ReaderParams(activity);
                readerParams.putExtraParams("book_id", mBookId);
                httpUtils.sendRequestRequestParams("/user/collect-add", readerParams.generateParamsJson(), false, null);
            }
        } else {
            startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    /**
     * Handles the activity's own bound views. Back always finishes the activity. Every other id is
     * ignored until `mBook` has a name.
     */
    @OnClick({R.id.titlebar_back, R.id.activity_book_info_add_shelf_layout, R.id.activity_book_info_add_down_layout, R.id.activity_Book_info_start_read, R.id.activity_Book_info_down, R.id.titlebar_share_img, R.id.titlebar_down_img, 2131231623})
    public void getEvent(View view) {
        switch (view.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            default:
                if (mBook == null || mBook.name == null) {
                    break;
                }
                switch (view.getId()) {
                    case R.id.activity_Book_info_start_read:
                        // `isStartingRead` is true only while `openBook` runs; the button text
                        // switches to the continue-reading string first.
                        if (isStartingRead) {
                            break;
                        }
                        activity_Book_info_start_read.setText(LanguageUtil.getString(activity, R.string.noverfragment_goonread));
                        isStartingRead = true;
                        ChapterManager.getInstance(activity).openBook(mBook);
                        isStartingRead = false;
                        break;
                    case R.id.activity_Book_info_down:
                    case R.id.activity_book_info_add_down_layout:
                    case R.id.titlebar_down_img:
                        // All three download views share this path: network check, tracking event,
                        // then the download dialog, with `DownDialog.showOpen` set after it is
                        // requested.
                        if (!InternetUtils.internet(activity)) {
                            MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.read_comment_no_net));
                            return;
                        }
                        GIOAPI.track("BookDownloadClick");
                        new DownDialog().getDownoption(activity, mBook, null);
                        DownDialog.showOpen = true;
                        break;
                    case R.id.activity_book_info_add_shelf_layout:
                        if (!InternetUtils.internet(activity)) {
                            MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.read_comment_no_net));
                            return;
                        }
                        addBookToLocalShelf();
                        break;
                    case R.id.titlebar_share_img:
                        // The share URL carries the user's uid and this `mBookId` alongside fixed
                        // query values; `activeId` repeats the id as a string.
                        String sharePath = UrlConstants.URL_HOST + "/site/share?uid=" + UserUtils.getUID(activity) + "&book_id=" + mBookId + "&osType=2&product=1";
                        ShareBean shareBean = new ShareBean(0, sharePath, mBook.name, mBook.cover, mBook.description, false, true);
                        shareBean.activeId = mBookId + "";
                        ShareDialog.show(shareBean, this);
                    default:
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int initContentView() {
        useCustomTitleBar = true;
        useImmersiveStatusBar = true;
        return R.layout.activity_book_info;
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        StatusBarUtil.setStatusTextColor(false, activity);
        initSCRecyclerView(publicRecycleview, LinearLayoutManager.VERTICAL, 0);
        publicRecycleview.setPullRefreshEnabled(false);
        publicRecycleview.setLoadingMoreEnabled(false);
        // Top padding equal to the status bar height keeps the title bar's content below the
        // status bar.
        Book_info_titlebar_container.setPadding(0, ImmersionBar.getStatusBarHeight(BookInfoActivity.this), 0, 0);
        if (!Constant.USE_SHARE) {
            titlebar_share.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(titlebar_share, View.GONE);
        }
        // The header content is inflated with no parent, through `XMLParseInstrumentation.inflate`
        // when `layoutInflater` is a `LayoutInflater`; it is then bound by `ViewHolder` and added
        // as the recycler's header, so it scrolls with the list.
        LayoutInflater inflater = layoutInflater;
        View view;
        if (!(inflater instanceof LayoutInflater)) {
            view = inflater.inflate(R.layout.activity_book_info_content, null);
        } else {
            view = XMLParseInstrumentation.inflate(inflater, R.layout.activity_book_info_content, null);
        }
        viewHolder = new ViewHolder(view);
        // Posted so it runs after the header is attached. The height becomes 222dp plus the status
        // bar; for example 666px + 72px = 738px at density 3.
        viewHolder.head_rl.post(() -> {
            viewHolder.head_rl.getLayoutParams().height = ImageUtil.dp2px(222) + ImmersionBar.getStatusBarHeight(BookInfoActivity.this);
            viewHolder.head_rl.requestLayout();
        });
        publicRecycleview.addHeaderView(view);

        RelativeLayout.LayoutParams ivLayoutPar = (RelativeLayout.LayoutParams) viewHolder.activity_book_info_content_cover.getLayoutParams();
        // Integer arithmetic. On a 1080px screen at density 3, (1080 − 150) / 10 = 93, times 3
        // gives a width of 279, and 279 × 4 / 3 gives a height of 372.
        ivLayoutPar.width = (ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 50)) / 10 * 3;
        ivLayoutPar.height = ivLayoutPar.width * 4 / 3;
        viewHolder.activity_book_info_content_cover.setLayoutParams(ivLayoutPar);
        // The top margin is also deferred until after layout: 60dp plus the status bar height, so
        // the cover clears the transparent title bar.
        viewHolder.activity_book_info_content_cover.post(() -> {
            RelativeLayout.LayoutParams ivLayoutPar1 = (RelativeLayout.LayoutParams) viewHolder.activity_book_info_content_cover.getLayoutParams();
            ivLayoutPar1.setMargins(
                    0,
                    ImageUtil.dp2px(60) + ImmersionBar.getStatusBarHeight(BookInfoActivity.this),
                    0,
                    0
            );
            viewHolder.activity_book_info_content_cover.requestLayout();
        });

        titlebar_share_img.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutPa = (RelativeLayout.LayoutParams) viewHolder.activity_book_info_left.getLayoutParams();
        // The text column beside the cover is given the cover's computed height, so both line up.
        layoutPa.height = ivLayoutPar.height;
        viewHolder.activity_book_info_left.setLayoutParams(layoutPa);
        publicRecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The dark-font status bar is applied once the running offset passes 120px and the
                // light one is restored at or below it. The icon updates are the same in both
                // branches; only the ImmersionBar call differs.
                scrollY = scrollY + dy;
                if (scrollY <= 120) {
                    if (titleBarDark) {
                        titleBarDark = false;
                        ImmersionBar.with(activity).init();
                        back.setImageResource(R.drawable.back_black);
                        titlebar_share_img.setImageResource(R.drawable.share_black);
                        titlebar_down_img.setImageResource(R.mipmap.down_img);
                        titlebar_down_img.setColorFilter(Color.BLACK);
                    }
                } else {
                    if (!titleBarDark) {
                        titleBarDark = true;
                        ImmersionBar.with(activity).statusBarDarkFont(true).init();
                        back.setImageResource(R.drawable.back_black);
                        titlebar_share_img.setImageResource(R.drawable.share_black);
                        titlebar_down_img.setImageResource(R.mipmap.down_img);
                        titlebar_down_img.setColorFilter(Color.BLACK);
                    }
                }
                // The offset is clamped to 0..120 and mapped to 0..1; for example scrollY 60 gives
                // 0.5, which becomes background alpha 127 and half-opaque title and shadow.
                float bgPer = Math.min(Math.max(scrollY, 0), 120) * 1f / 120;
                Book_info_titlebar_container.setBackgroundColor(Color.argb((int) (bgPer * 255), 255, 255, 255));
                titlebar_text.setAlpha(bgPer);
                Book_info_titlebar_container_shadow.setAlpha(bgPer);
            }
        });


        // An id already set on `mBookId` wins; otherwise the intent's `book_id` extra is used,
        // with 0 as the default when it is missing.
        if (mBookId == 0) {
            bookIdFromIntent = true;
            mBookId = getIntent().getLongExtra("book_id", 0);
            MyToast.Log("mBookId", "" + mBookId);
        } else {
            bookIdFromIntent = false;
        }
        if (mBookId == 0) {
            return;
        }
        // A stored record is preferred, so collected and read states show before any network
        // reply.
        localBook = ObjectBoxUtils.getBook(mBookId);
        if (localBook != null) {
            mBook = localBook;
        } else {
            mBook = new Book();
            mBook.book_id = mBookId;
        }
        if (mBook.is_collect == 1) {
            activity_Book_info_add_shelf.setText(LanguageUtil.getString(BookInfoActivity.this, R.string.bookinfo_jiarushujias));
            activity_Book_info_add_shelf.setEnabled(false);
            activity_Book_info_add_shelf.setTextColor(getResources().getColor(R.color.color_C3C2CC));
            book_shelf_iv.setImageResource(R.drawable.book_shelf_join);
        } else {
            activity_Book_info_add_shelf.setText(LanguageUtil.getString(BookInfoActivity.this, R.string.bookinfo_jiarushujia));
            activity_Book_info_add_shelf.setTextColor(getResources().getColor(R.color.color_82818F));
            activity_Book_info_add_shelf.setEnabled(true);
            book_shelf_iv.setImageResource(R.drawable.book_shelf);
        }
        if (mBook.is_read == 1) {
            activity_Book_info_start_read.setText(LanguageUtil.getString(activity, R.string.noverfragment_goonread));
        }

        // `list` is shared with this adapter; `setComment` fills it later.
        bookStoareAdapter = new FeaturedAdapter(activity, list, ProductType.NOVEL.typeVal, true);
        publicRecycleview.setAdapter(bookStoareAdapter);
        publicRecycleview.setClipToPadding(false);
        publicRecycleview.setPadding(0, 0, 0, ImageUtil.dp2px(16f));
        // "Change batch" taps post `/book/refresh` with the label's `recommend_id` and hand the
        // raw reply to `HuanYiHuan` to redraw that shelf; errors are ignored. This reuses the
        // `readerParams` field, replacing whatever it held.
        bookStoareAdapter.setOnChangeClickLisenter(new FeaturedAdapter.onChangeClickLisenter() {
            @Override
            public void onClick(Activity mactivity, int position, BaseLabelBean label, AdaptionGridViewNoMargin gridView, RecyclerView rvCater, AdaptionGridViewNoMargin catgridView, int mposition) {
                readerParams = new ReaderParams(mactivity);
                readerParams.putExtraParams("recommend_id", label.getRecommend_id());
                HttpUtils.getInstance(mactivity).sendRequestRequestParams("/book/refresh", readerParams.generateParamsJson(), true, new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String error) {

                    }

                    @Override
                    public void onResponse(String response) {
                        bookStoareAdapter.HuanYiHuan(mactivity, label.getStyle(), response, gridView, rvCater, catgridView, mposition);
                    }
                });

            }
        });

        // The head's LayoutParams object, with its width set to the screen width, is applied to
        // the inflated header root.
        ViewGroup.LayoutParams layoutPa1 = viewHolder.activity_bookinfo_head.getLayoutParams();
        layoutPa1.width = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        view.setLayoutParams(layoutPa1);
    }

    @Override
    public void initData() {
        if (mBookId != 0) {
            readerParams = new ReaderParams(activity);
            readerParams.putExtraParams("book_id", mBookId + "");
            httpUtils.sendRequestRequestParams("/book/info", readerParams.generateParamsJson(), true, responseListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(BookInfoActivity.class.getName());
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ActivityInfo.endTraceActivity(BookInfoActivity.class.getName());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(BookInfoActivity.class.getName());
        super.onResume();
        if (giftDialogFragment != null && giftDialogFragment.isVisible()) {
            giftDialogFragment.initData();
        }
        ActivityInfo.endResumeTrace(BookInfoActivity.class.getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(BookInfoActivity.class.getName());
        super.onStart();
        isStartingRead = false;
        StatusBarUtil.setStatusTextColor(true, this);
        ActivityInfo.endStartTrace(BookInfoActivity.class.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine bean) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBookSelf(RefreshShelfCurrent event) {
        if (mBook != null && mBook.name != null && event.PRODUCT == ProductType.NOVEL.typeVal) {
            if (event.book.book_id == mBookId) {
                Book book = event.book;
                mBook.setCurrent_chapter_id(book.current_chapter_id);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreashComicInfoBean bean) {
        if (bean.PRODUCT == ProductType.NOVEL.typeVal) {
            if (mBookId == bean.id) {
                refreshFlag = 1;
                initData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshBookInfo bean) {
        if (null != mBook && null != mBook.name && null != bean) {
            if (null != bean.book && bean.book.book_id == mBookId && bean.isSave) {
                mBook.is_collect = bean.book.is_collect;
                if (mBook.is_collect == 1) {
                    activity_Book_info_add_shelf.setText(LanguageUtil.getString(BookInfoActivity.this, R.string.bookinfo_jiarushujias));
                    activity_Book_info_add_shelf.setEnabled(false);
                    activity_Book_info_add_shelf.setTextColor(getResources().getColor(R.color.color_C3C2CC));
                    book_shelf_iv.setImageResource(R.drawable.book_shelf_join);
                }
                mBook.setCurrent_chapter_id(bean.book.getCurrent_chapter_id());
                mBook.setChapter_text(bean.book.getChapter_text());

            }
        }
    }

    /**
     * An inner class, so its click handler can read and change the activity's `mBook`,
     * `isStartingRead` and `giftDialogFragment`.
     */
    class ViewHolder {
        @BindView(R.id.activity_book_info_left)
        RelativeLayout activity_book_info_left;
        @BindView(R.id.activity_bookinfo_head)
        LinearLayout activity_bookinfo_head;
        @BindView(R.id.activity_book_info_content_name)
        public TextView activity_book_info_content_name;
        @BindView(R.id.activity_book_info_content_author)
        public TextView activity_book_info_content_author;
        @BindView(R.id.activity_book_info_content_word)
        public TextView activity_book_info_content_word;
        @BindView(R.id.tv_desc)
        ExpandableTextView tv_desc;
        //第一个属性
        @BindView(R.id.fragment_mine_user_info_gold)
        public MyTextView fragment_mine_user_info_gold;
        //第二个属性
        @BindView(R.id.fragment_mine_user_info_shuquan)
        public MyTextView fragment_mine_user_info_shuquan;
        //第一个单位
        @BindView(R.id.fragment_mine_user_info_gold_unit)
        public TextView fragment_mine_user_info_gold_unit;
        //第二个单位
        @BindView(R.id.fragment_mine_user_info_shuquan_unit)
        public TextView fragment_mine_user_info_shuquan_unit;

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
        //VIP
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
        @BindView(R.id.view_divider)
        View view_divider;
        @BindView(R.id.tv_gift)
        TextView tv_gift;
        @BindView(R.id.tv_gift_count)
        TextView tv_gift_count;
        @BindView(R.id.rl_add_gift)
        RelativeLayout rl_add_gift;

        ViewHolder(View view) {
            // Binding fills every field below and installs the click routing to `getEvent`; a
            // missing id in `view` fails here.
            ButterKnife.bind(this, view);
        }


        @OnClick({R.id.activity_Book_info_content_category_layout, R.id.activity_book_info_content_add_comment, R.id.activity_book_info_content_author, R.id.activity_book_info_lookallcomment, R.id.rl_is_vip, R.id.rl_add_gift})
        public void getEvent(View view) {
            if (mBook == null || mBook.name == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.activity_Book_info_content_category_layout://目录
                    // Uses the same `isStartingRead` flag as the read button; the `Book` is passed
                    // whole in the intent.
                    if (!isStartingRead) {
                        isStartingRead = true;
                        Intent intent = new Intent(activity, BookCatalogActivity.class);
                        intent.putExtra("book", mBook);
                        startActivity(intent);
                        isStartingRead = false;
                    }
                    break;
                case R.id.rl_is_vip:
                    // This branch can run only for non-VIP users, because `initVipInfo` disables
                    // the row for VIP users.
                    if (UserUtils.isLogin(activity)) {
                        startActivity(new Intent(activity, VipRechargeActivity.class));
                        GIOAPI.track("BookDetailVIPAdsClick");
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }
                    break;
                case R.id.rl_add_gift: {
                    if (!InternetUtils.internet(activity)) {
                        MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.read_comment_no_net));
                        return;
                    }
                    // The new dialog is kept in the field so `onResume` can refresh it;
                    // `showAllowingStateLoss` shows it without failing when state has already been
                    // saved.
                    giftDialogFragment = GiftDialogFragment.newInstance(mBookId);
                    giftDialogFragment.showAllowingStateLoss(getSupportFragmentManager(), "GiftDialogFragment");
                }
                // Outside the block, but still reached only after the network check passed, since
                // that check returns early.
                GIOAPI.track("send_detail_click_number");
                break;
                case R.id.activity_book_info_content_author:
                    if (!InternetUtils.internet(activity)) {
                        MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.read_comment_no_net));
                        return;
                    }
                    GIOAPI.track("BookDetailPersonEntClick");
                    // The profile screen is opened with the uid taken from the info response and
                    // the author name stored on `mBook`.
                    Intent intent = new Intent();
                    intent.setClass(activity, ProfileActivity.class);
                    intent.putExtra("uid", authorUid);
                    intent.putExtra("author_name", mBook.author);
                    activity.startActivity(intent);

                    break;
                case R.id.activity_book_info_content_add_comment:
                // The add-comment view and any unmatched id open the full comment screen.
                default:
                    if (!InternetUtils.internet(activity)) {
                        MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.read_comment_no_net));
                        return;
                    }
                    Intent intent1 = new Intent(activity, BookCommentActivity.class);
                    intent1.putExtra("book_id", mBookId);
                    intent1.putExtra("author_uid", authorUid);
                    startActivity(intent1);
                    break;
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(BookInfoActivity.class.getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(BookInfoActivity.class.getName());
        super.onPause();
        ActivityInfo.endPauseActivity(BookInfoActivity.class.getName());
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(BookInfoActivity.class.getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(BookInfoActivity.class.getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }

}
