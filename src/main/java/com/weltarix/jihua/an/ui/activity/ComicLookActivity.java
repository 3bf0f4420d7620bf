/*
 * Shows a comic one chapter at a time as a vertical list of page images, with bars for chapter
 * navigation, comments, sharing, the shelf and purchase. initView wires the list, the tap gesture
 * and the pull gestures; initData loads and sorts the catalog, picks a start chapter and calls
 * openChapter. openChapter saves the reading state, then fills the images from stored ImagesText
 * or a /comic/catalog answer and passes them to showImages. The images list, the locked flag and
 * the adapter work as one: the adapter shows one row per image, plus one purchase row while
 * locked. rememberPosition writes the reading position into the chapter record, which openChapter,
 * onPause and the purchase events then store or reuse.
 */
package com.weltarix.jihua.an.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ralvovio.library.net.UrlConstants;
import com.ralvovio.library.utils.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wang.avi.AVLoadingIndicatorView;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.eventbus.RefreashComicInfoBean;
import com.weltarix.jihua.an.eventbus.RefreshComicShelf;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.eventbus.RefreshShelf;
import com.weltarix.jihua.an.eventbus.RefreshShelfCurrent;
import com.weltarix.jihua.an.eventbus.UpdateComicChapterEvent;
import com.weltarix.jihua.an.model.BaseComicImage;
import com.weltarix.jihua.an.model.Comic;
import com.weltarix.jihua.an.model.ComicChapter;
import com.weltarix.jihua.an.model.ComicChapterList;
import com.weltarix.jihua.an.model.ComicInfo;
import com.weltarix.jihua.an.model.ComicinfoMuluBuy;
import com.weltarix.jihua.an.model.ShareBean;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.dialog.ReportDialogFragment;
import com.weltarix.jihua.an.ui.dialog.ShareDialog;
import com.weltarix.jihua.an.ui.fragment.ComicinfoMuluFragment;
import com.weltarix.jihua.an.ui.read.dialog.BrightnessDialog;
import com.weltarix.jihua.an.ui.utils.MyGlide;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.ui.view.RingProgressView;
import com.weltarix.jihua.an.ui.view.comiclookview.SComicRecyclerView;
import com.weltarix.jihua.an.utils.InternetUtils;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Comic reader. Extras: baseComic (Comic; current_chapter_id, else current_display_order = index in
 * the catalog, picks the chapter), FORM_INFO, FORM_READHISTORY (result OK on leaving).
 * The catalog comes from ObjectBox or /comic/catalog; a chapter's images come from /comic/catalog
 * with its chapter_id (ImagesText when offline or downloaded). A chapter with is_preview 1 shows
 * its preview images and then the purchase block. Pulling down / up opens the previous / next
 * chapter; a tap shows or hides the bars.
 */
@Instrumented
public class ComicLookActivity extends BaseActivity {

    @BindView(R.id.activity_comiclook_none)
    View activity_comiclook_none;
    @BindView(R.id.fragment_option_noresult_try)
    Button noresult_try;
    @BindView(R.id.fragment_option_noresult_text)
    TextView fragment_option_noresult_text;
    @BindView(R.id.activity_comiclook_xiayihua)
    ImageView activity_comiclook_xiayihua;
    @BindView(R.id.activity_comiclook_shangyihua)
    ImageView activity_comiclook_shangyihua;
    @BindView(R.id.item_dialog_downadapter_RotationLoadingView)
    AVLoadingIndicatorView item_dialog_downadapter_RotationLoadingView;
    @BindView(R.id.activity_comiclook_danmu_dangqianhua)
    TextView activity_comiclook_danmu_dangqianhua;
    @BindView(R.id.activity_comiclook_tucao_layout)
    FrameLayout activity_comiclook_tucao_layout;
    @BindView(R.id.activity_comiclook_share)
    RelativeLayout activity_comiclook_share;
    @BindView(R.id.activity_comiclook_lording)
    RelativeLayout activity_comiclook_lording;
    @BindView(R.id.activity_comicactivity_comiclook_danmu_layout_bglook_danmu_layout_bg)
    View activity_comicactivity_comiclook_danmu_layout_bglook_danmu_layout_bg;
    @BindView(R.id.activity_comiclook_lording_img)
    ImageView activity_comiclook_lording_img;
    @BindView(R.id.titlebar_back)
    LinearLayout titlebar_back;
    @BindView(R.id.titlebar_text)
    TextView titlebar_text;
    @BindView(R.id.activity_comiclook_RecyclerView)
    SComicRecyclerView activity_comiclook_RecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.activity_comiclook_head)
    RelativeLayout activity_comiclook_head;
    @BindView(R.id.activity_comiclook_foot)
    LinearLayout activity_comiclook_foot;
    @BindView(R.id.activity_comiclook_shoucang)
    ImageView activity_comiclook_shoucang;
    @BindView(R.id.activity_comiclook_dingbu)
    ImageView activity_comiclook_dingbu;
    @BindView(R.id.activity_comiclook_danmu_layout)
    LinearLayout activity_comiclook_danmu_layout;
    @BindView(R.id.fragment_comicinfo_mulu_dangqian_layout)
    RelativeLayout fragment_comicinfo_mulu_dangqian_layout;
    @BindView(R.id.activity_comiclook_danmu_img)
    ImageView activity_comiclook_danmu_img;
    @BindView(R.id.activity_comiclook_danmu_text)
    TextView activity_comiclook_danmu_text;
    @BindView(R.id.activity_comiclook_danmu_img2)
    ImageView activity_comiclook_danmu_img2;
    @BindView(R.id.activity_comiclook_danmu_edit)
    EditText activity_comiclook_danmu_edit;
    @BindView(R.id.activity_comiclook_danmu_fashe)
    TextView activity_comiclook_danmu_fashe;
    @BindView(R.id.activity_comiclook_pinglunshu)
    TextView activity_comiclook_pinglunshu;
    @BindView(R.id.read_ringProgress_view)
    View read_ringProgress_view;
    @BindView(R.id.read_ringProgress)
    RingProgressView read_ringProgress;

    /**
     * The comic from the baseComic extra. Its current chapter fields are rewritten on every
     * chapter switch and stored through saveComic, so startIndex can resume there next time.
     */
    private Comic comic;
    /**
     * Copied once from comic in initView, and sent as comic_id in every request and stored image.
     */
    private long comicId;
    /**
     * When true, finish() sets RESULT_OK before closing.
     */
    private boolean fromReadHistory;
    /**
     * The catalog in display order.
     */
    private final List<ComicChapter> chapters = new ArrayList<>();
    /**
     * Position of the open chapter in chapters. It stays -1 until the first openChapter, and
     * openSibling ignores requests while it is -1.
     */
    private int chapterIndex = -1;
    /**
     * The same object as chapters.get(chapterIndex), so flags set on it, such as isRead or the
     * read position, also hold in the catalog list.
     */
    private ComicChapter currentChapter;
    /**
     * Image rows of the open chapter only. showImages replaces the whole list each time.
     */
    private final List<BaseComicImage> images = new ArrayList<>();
    /**
     * true while the shown chapter is a preview (is_preview 1): the purchase block follows the images.
     */
    private boolean locked;
    /**
     * Reads images and locked directly from the enclosing activity.
     */
    private ComicImageAdapter imageAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Starts true, so the first single tap hides the head, foot and top button.
     */
    private boolean menuShown = true;
    /**
     * Created on the first tap of the settings button and reused after that.
     */
    private BrightnessDialog brightnessDialog;
    /**
     * Counts chapter requests, so an answer for a chapter left meanwhile is dropped.
     */
    private int requestSerial;

    @Override
    public int initContentView() {
        return R.layout.activity_comic_look;
    }

    /**
     * Returns early when the extra is missing, because every later step dereferences comic.
     * initData repeats the null check, since it may still run after finish() has been called here.
     */
    @Override
    public void initView() {
        comic = (Comic) getIntent().getSerializableExtra("baseComic");
        fromReadHistory = getIntent().getBooleanExtra("FORM_READHISTORY", false);
        if (comic == null) {
            finish();
            return;
        }
        comicId = comic.getComic_id();
        // The stored record overrides the collect flag and the downloaded chapters from the extra,
        // so the shelf icon and the download state match what is on disk.
        Comic saved = ObjectBoxUtils.getComic(comicId);
        if (saved != null) {
            comic.setIs_collect(saved.getIs_collect());
            comic.setDown_chapters(saved.getDown_chapters());
        }
        titlebar_text.setText(comic.getName());
        // The ring progress view stays hidden for the whole life of this reader.
        read_ringProgress_view.setVisibility(View.GONE);
        showCollect();

        // comic pages keep their own size up to the screen width
        MyGlide.getMyGlide(this, ScreenSizeUtils.getInstance(this).getScreenWidth(), Target.SIZE_ORIGINAL);
        layoutManager = new LinearLayoutManager(this);
        activity_comiclook_RecyclerView.setLayoutManager(layoutManager);
        imageAdapter = new ComicImageAdapter(this);
        activity_comiclook_RecyclerView.setAdapter(imageAdapter);
        activity_comiclook_RecyclerView.setOnSingleTapListener(new SComicRecyclerView.OnSingleTapListener() {
            @Override
            public void onSingleTap(float x, float y) {
                showMenu(!menuShown);
            }
        });
        activity_comiclook_RecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Dragging hides the bars. Stopping saves the first visible image as the read
                // position, so onPause and chapter switches always have a recent value.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && menuShown) {
                    showMenu(false);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    rememberPosition();
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // The header is closed at once, because openChapter shows its own loading overlay.
                // The pull only acts as a previous-chapter gesture.
                layout.finishRefresh();
                openSibling(-1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The footer works the same way: it closes at once and then opens the next
                // chapter.
                layout.finishLoadMore();
                openSibling(1);
            }
        });
    }

    /**
     * Shows the loading overlay and hides the error view, so the retry button can call this again.
     */
    @Override
    public void initData() {
        if (comic == null) {
            return;
        }
        showLoading(true);
        activity_comiclook_none.setVisibility(View.GONE);
        List<ComicChapter> cached = ObjectBoxUtils.getComicChapterItemfData(comicId);
        // With nothing cached and no network the catalog cannot be built, so the error view shows
        // at once without asking the catalog helper.
        if (cached.isEmpty() && !InternetUtils.internet(this)) {
            showError();
            return;
        }
        ComicinfoMuluFragment.GetCOMIC_catalog(this, true, comicId, new ComicinfoMuluFragment.GetCOMIC_catalogList() {
            @Override
            public void GetCOMIC_catalogList(List<ComicChapter> list) {
                // The callback can arrive after the user has left, so it must not touch views or
                // lists then.
                if (isFinishing()) {
                    return;
                }
                chapters.clear();
                chapters.addAll(list);
                // Sorts in ascending display_order, so index i is the i-th chapter for reading.
                // Pulling and the prev/next buttons step through this order by ±1.
                Collections.sort(chapters, new Comparator<ComicChapter>() {
                    @Override
                    public int compare(ComicChapter a, ComicChapter b) {
                        return a.getDisplay_order() - b.getDisplay_order();
                    }
                });
                // An empty catalog leaves nothing to open. The error view's retry calls initData
                // again, because chapters is still empty.
                if (chapters.isEmpty()) {
                    showError();
                    return;
                }
                openChapter(startIndex(), true);
            }
        });
        // Sent next to the catalog request and independent of it. The comment count shows whenever
        // this answer comes back.
        requestComicInfo();
    }

    @Override
    public void initInfo(String json) {
    }

    /**
     * The chapter to open: current_chapter_id when it is in the catalog, else the index
     * current_display_order, else the first.
     */
    private int startIndex() {
        long chapterId = comic.getCurrent_chapter_id();
        if (chapterId != 0) {
            for (int i = 0; i < chapters.size(); i++) {
                if (chapters.get(i).getChapter_id() == chapterId) {
                    return i;
                }
            }
        }
        int order = comic.getCurrent_display_order();
        // Out-of-range indexes give the first chapter, and so does 0 itself.
        if (order > 0 && order < chapters.size()) {
            return order;
        }
        return 0;
    }

    /**
     * Comment count of the comic (/comic/info).
     */
    private void requestComicInfo() {
        // Without a network the badge keeps its layout value and no request is made.
        if (!InternetUtils.internet(this)) {
            return;
        }
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("comic_id", comicId);
        HttpUtils.getInstance(this).sendRequestRequestParams("/comic/info", params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    ComicInfo info = HttpUtils.getGson().fromJson(response, ComicInfo.class);
                    // total_comment comes as text, so it is trimmed and parsed. A non-numeric
                    // value throws, the catch below takes it, and the badge stays unchanged.
                    if (info != null && info.comic != null && !TextUtils.isEmpty(info.comic.total_comment)) {
                        showCommentCount(Integer.parseInt(info.comic.total_comment.trim()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    /**
     * Zero or a negative count hides the badge. Counts above 999 are capped, so 1234 shows as
     * "999+" and 42 shows as "42".
     */
    private void showCommentCount(int count) {
        if (count > 0) {
            activity_comiclook_pinglunshu.setVisibility(View.VISIBLE);
            activity_comiclook_pinglunshu.setText(count > 999 ? "999+" : String.valueOf(count));
        } else {
            activity_comiclook_pinglunshu.setVisibility(View.GONE);
        }
    }

    /**
     * step is -1 or +1. For example, chapterIndex 0 with step -1 gives target -1, a "no previous"
     * toast, and no change. At the last index, +1 gives a "no next" toast.
     */
    private void openSibling(int step) {
        if (chapterIndex < 0) {
            return;
        }
        int target = chapterIndex + step;
        if (target < 0) {
            MyToast.ToastError(this, LanguageUtil.getString(this, R.string.comiclook_no_prev));
            return;
        }
        if (target >= chapters.size()) {
            MyToast.ToastError(this, LanguageUtil.getString(this, R.string.comiclook_no_next));
            return;
        }
        openChapter(target, false);
    }

    /**
     * Shows chapter index: the reading position is saved and announced, then the images are
     * loaded. restore scrolls to the image last read in that chapter.
     */
    private void openChapter(int index, final boolean restore) {
        // The outgoing chapter's position has to be captured while images still holds its rows and
        // before currentChapter moves on; after that the position would be lost.
        if (currentChapter != null && index != chapterIndex) {
            rememberPosition();
            ObjectBoxUtils.addData(currentChapter, ComicChapter.class);
        }
        chapterIndex = index;
        currentChapter = chapters.get(index);
        currentChapter.setComic_id(comicId);
        currentChapter.setIsRead(true);
        titlebar_text.setText(currentChapter.getChapter_title());
        activity_comiclook_danmu_dangqianhua.setText(currentChapter.getChapter_title());
        // The prev/next buttons are dimmed and change icons at either end of the catalog. The taps
        // still reach openSibling, which shows the toast.
        activity_comiclook_shangyihua.setAlpha(index > 0 ? 1f : 0.4f);
        activity_comiclook_xiayihua.setAlpha(index < chapters.size() - 1 ? 1f : 0.4f);
        activity_comiclook_shangyihua.setImageResource(index > 0 ? R.mipmap.iv_pre : R.mipmap.iv_pre_no);
        activity_comiclook_xiayihua.setImageResource(index < chapters.size() - 1 ? R.mipmap.iv_next : R.mipmap.iv_next_no);

        // Here current_display_order is set to the index in the sorted list, which is exactly how
        // startIndex reads it back.
        comic.setCurrent_chapter_id(currentChapter.getChapter_id());
        comic.setCurrent_display_order(index);
        comic.setCurrent_chapter_name(currentChapter.getChapter_title());
        comic.setIs_read(1);
        saveComic();
        ObjectBoxUtils.addData(currentChapter, ComicChapter.class);
        // The chapter is stored and both events are posted before the images load, so listeners
        // see the switch even if loading fails.
        EventBus.getDefault().post(new UpdateComicChapterEvent(currentChapter.getChapter_id(), currentChapter.getChapter_title(), index));
        EventBus.getDefault().post(new RefreshShelfCurrent(ProductType.COMIC.typeVal, comic));

        activity_comiclook_none.setVisibility(View.GONE);
        // Each request captures its own serial. For example, opening chapter 3 takes serial 1, a
        // quick pull to chapter 4 takes serial 2, and the late answer for chapter 3 carries 1 ≠ 2,
        // so it is ignored.
        final int serial = ++requestSerial;
        final ComicChapter chapter = currentChapter;
        // Parsed before any request, so network failures and empty answers can fall back to what
        // is stored.
        final List<BaseComicImage> local = parseImages(chapter.getImagesText());
        // && binds before ||, so stored images are used when the chapter is downloaded and has
        // some, or whenever there is no network. Offline with nothing stored, the list is empty,
        // and showImages shows the error view unless the chapter is a preview.
        if (chapter.getISDown() == 1 && !local.isEmpty() || !InternetUtils.internet(this)) {
            showImages(chapter, local, restore);
            return;
        }
        showLoading(true);
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("comic_id", comicId);
        params.putExtraParams("chapter_id", chapter.getChapter_id());
        HttpUtils.getInstance(this).sendRequestRequestParams("/comic/catalog", params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The same stale-answer check as onErrorResponse: only the newest request for a
                // still-open activity may change the screen.
                if (serial != requestSerial || isFinishing()) {
                    return;
                }
                List<BaseComicImage> fresh = null;
                try {
                    ComicChapterList list = HttpUtils.getGson().fromJson(response, ComicChapterList.class);
                    if (list != null && list.chapter_list != null) {
                        // The answer is a chapter list, and only the entry with the requested
                        // chapter_id is used. If none matches or parsing throws, fresh stays null
                        // and the stored images are shown.
                        for (ComicChapter item : list.chapter_list) {
                            if (item.getChapter_id() == chapter.getChapter_id()) {
                                // The access flags are refreshed from every matching entry, so a
                                // bought or newly locked chapter is shown correctly even when it
                                // has no images.
                                chapter.setIs_preview(item.getIs_preview());
                                chapter.setCan_read(item.getCan_read());
                                chapter.setIs_vip(item.getIs_vip());
                                if (item.image_list != null && !item.image_list.isEmpty()) {
                                    fresh = item.image_list;
                                    // Images are written back as a JSON array only when the answer
                                    // has some, so an empty answer never erases images stored
                                    // earlier.
                                    chapter.setImagesText(new Gson().toJson(item.image_list));
                                }
                                ObjectBoxUtils.addData(chapter, ComicChapter.class);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showImages(chapter, fresh != null ? fresh : local, restore);
            }

            @Override
            public void onErrorResponse(String error) {
                if (serial != requestSerial || isFinishing()) {
                    return;
                }
                showImages(chapter, local, restore);
            }
        });
    }

    /**
     * ImagesText holds either a chapter item ({"chapter_id", "image_list"}, downloads) or the
     * image list itself.
     */
    private static List<BaseComicImage> parseImages(String imagesText) {
        List<BaseComicImage> result = new ArrayList<>();
        if (TextUtils.isEmpty(imagesText)) {
            return result;
        }
        try {
            Gson gson = HttpUtils.getGson();
            JsonElement element = new JsonParser().parse(imagesText);
            if (element.isJsonObject() && element.getAsJsonObject().has("image_list")) {
                element = element.getAsJsonObject().get("image_list");
            }
            if (element.isJsonArray()) {
                List<BaseComicImage> list = gson.fromJson(element, new TypeToken<List<BaseComicImage>>() {
                }.getType());
                if (list != null) {
                    result.addAll(list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Entries that are null or have a null image field are dropped. The rest are stamped with the
     * comic and chapter ids, so rememberPosition can check that a row belongs to the open chapter.
     */
    private void showImages(ComicChapter chapter, List<BaseComicImage> list, boolean restore) {
        showLoading(false);
        images.clear();
        for (BaseComicImage image : list) {
            if (image != null && image.image != null) {
                image.comic_id = comicId;
                image.chapter_id = chapter.getChapter_id();
                images.add(image);
            }
        }
        // Set before notifyDataSetChanged, because getItemCount adds the purchase row from this
        // flag.
        locked = chapter.getIs_preview() == 1;
        activity_comiclook_RecyclerView.resetScale();
        imageAdapter.notifyDataSetChanged();
        // A preview with no images is still valid: the list then shows only the purchase row.
        if (images.isEmpty() && !locked) {
            showError();
            return;
        }
        // The saved index is used only on restore and only when it is in range. For example, a
        // saved 7 with 12 images scrolls to row 7, and with 5 images it scrolls to the top.
        int position = restore ? chapter.getCurrent_read_img_order() : 0;
        layoutManager.scrollToPositionWithOffset(position > 0 && position < images.size() ? position : 0, 0);
    }

    /**
     * Keeps the first visible image of the current chapter as its reading position.
     */
    private void rememberPosition() {
        // Nothing is recorded while the list is empty, so a failed load never overwrites the saved
        // position.
        if (currentChapter == null || images.isEmpty()) {
            return;
        }
        int position = layoutManager.findFirstVisibleItemPosition();
        // The chapter_id check stops rows still left over from the previous chapter from being
        // saved as this chapter's position while a new load is pending.
        if (position >= 0 && position < images.size()
                && images.get(position).chapter_id == currentChapter.getChapter_id()) {
            currentChapter.setCurrent_read_img_order(position);
            currentChapter.setCurrent_read_img_image_id(images.get(position).image_id);
        }
    }

    /**
     * Reads the stored record first, so the download and shelf fields that other screens wrote are
     * kept, and only the reading fields from this screen replace them.
     */
    private void saveComic() {
        Comic saved = ObjectBoxUtils.getComic(comicId);
        if (saved != null) {
            comic.setDown_chapters(saved.getDown_chapters());
            comic.setDownload_time(saved.getDownload_time());
            comic.setBookselfPosition(saved.getBookselfPosition());
        }
        ObjectBoxUtils.addData(comic, Comic.class);
    }

    private void showLoading(boolean show) {
        activity_comiclook_lording.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            item_dialog_downadapter_RotationLoadingView.show();
        } else {
            item_dialog_downadapter_RotationLoadingView.hide();
        }
    }

    /**
     * The text is set on each call because the error view is shared with a generic no-result
     * layout.
     */
    private void showError() {
        showLoading(false);
        fragment_option_noresult_text.setText(LanguageUtil.getString(this, R.string.comiclook_load_fail));
        activity_comiclook_none.setVisibility(View.VISIBLE);
    }

    private void showMenu(boolean show) {
        menuShown = show;
        int visibility = show ? View.VISIBLE : View.GONE;
        activity_comiclook_head.setVisibility(visibility);
        activity_comiclook_foot.setVisibility(visibility);
        activity_comiclook_dingbu.setVisibility(visibility);
    }

    private void showCollect() {
        activity_comiclook_shoucang.setImageResource(comic.getIs_collect() == 1 ? R.drawable.book_shelf_join : R.drawable.book_shelf);
    }

    /**
     * The input panel and its dimmed backdrop change together. The keyboard opens with focus on
     * the edit field and closes using that field's window token.
     */
    private void showInput(boolean show) {
        View input = findViewById(R.id.activity_comiclook_danmu_input);
        int visibility = show ? View.VISIBLE : View.GONE;
        input.setVisibility(visibility);
        activity_comicactivity_comiclook_danmu_layout_bglook_danmu_layout_bg.setVisibility(visibility);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (show) {
            activity_comiclook_danmu_edit.requestFocus();
            if (imm != null) {
                imm.showSoftInput(activity_comiclook_danmu_edit, InputMethodManager.SHOW_IMPLICIT);
            }
        } else if (imm != null) {
            imm.hideSoftInputFromWindow(activity_comiclook_danmu_edit.getWindowToken(), 0);
        }
    }

    @OnClick({R.id.activity_comiclook_none, R.id.fragment_option_noresult_try, R.id.activity_comiclook_tucao_layout,
            R.id.activity_comiclook_share, R.id.activity_comicactivity_comiclook_danmu_layout_bglook_danmu_layout_bg,
            R.id.titlebar_back, R.id.activity_comiclook_shoucang, R.id.activity_comiclook_dingbu,
            R.id.activity_comiclook_danmu_layout, R.id.activity_comiclook_danmu_img2, R.id.activity_comiclook_danmu_fashe,
            R.id.activity_comiclook_xiayihua_layout, R.id.activity_comiclook_shangyihua_layout, R.id.activity_comiclook_set,
            R.id.activity_comiclook_xiazai, R.id.activity_comiclook_quanji, R.id.titlebar_report})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_comiclook_none:
            case R.id.fragment_option_noresult_try:
                // Retry depends on what failed: with no catalog it reloads everything, otherwise
                // it reopens the current chapter, or the first one when none was open yet.
                if (chapters.isEmpty()) {
                    initData();
                } else {
                    openChapter(chapterIndex < 0 ? 0 : chapterIndex, false);
                }
                break;
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.activity_comiclook_tucao_layout: {
                Intent intent = new Intent(this, BookCommentActivity.class);
                intent.putExtra("comic_id", comicId);
                startActivity(intent);
                break;
            }
            case R.id.activity_comiclook_share: {
                // The share link carries the user id from UserUtils and this comic's id.
                String shareUrl = UrlConstants.URL_HOST + "/site/share?uid=" + UserUtils.getUID(this) + "&comic_id=" + comicId + "&osType=2&product=1";
                ShareBean shareBean = new ShareBean(4, shareUrl, comic.getName(), comic.getVertical_cover(), comic.getDescription());
                shareBean.activeId = comicId + "";
                ShareDialog.show(shareBean, this);
                break;
            }
            case R.id.activity_comiclook_shoucang:
                addToShelf();
                break;
            case R.id.activity_comiclook_dingbu:
                // This returns to the first image of the current chapter, not of the comic.
                activity_comiclook_RecyclerView.scrollToPosition(0);
                break;
            case R.id.activity_comiclook_danmu_layout:
                // Gotologin decides here whether the comment input may open.
                if (MainHttpTask.getInstance().Gotologin(this)) {
                    showInput(true);
                }
                break;
            case R.id.activity_comicactivity_comiclook_danmu_layout_bglook_danmu_layout_bg:
            case R.id.activity_comiclook_danmu_img2:
                showInput(false);
                break;
            case R.id.activity_comiclook_danmu_fashe:
                sendComment();
                break;
            case R.id.activity_comiclook_shangyihua_layout:
                openSibling(-1);
                break;
            case R.id.activity_comiclook_xiayihua_layout:
                openSibling(1);
                break;
            case R.id.activity_comiclook_set:
                if (brightnessDialog == null) {
                    brightnessDialog = new BrightnessDialog(this);
                }
                brightnessDialog.show();
                break;
            // The comic is saved first, so the next screen gets the latest reading and download
            // fields both in the extra and in the store.
            case R.id.activity_comiclook_xiazai: {
                saveComic();
                Intent intent = new Intent(this, ComicDownActivity.class);
                intent.putExtra("baseComic", comic);
                startActivity(intent);
                break;
            }
            case R.id.activity_comiclook_quanji: {
                saveComic();
                Intent intent = new Intent(this, ComicinfoMuluActivity.class);
                intent.putExtra("comicname", comic.getName());
                intent.putExtra("comic_id", comicId);
                intent.putExtra("currentChapter_id", comic.getCurrent_chapter_id());
                intent.putExtra("fromInfo", false);
                intent.putExtra("baseComic", comic);
                startActivity(intent);
                break;
            }
            case R.id.titlebar_report:
                // Reporting needs the network; offline it ends with a toast and opens no dialog.
                if (!InternetUtils.internet(this)) {
                    MyToast.ToastError(this, LanguageUtil.getString(this, R.string.check_network));
                    return;
                }
                // The chapter id is added only when a chapter is open; otherwise null is passed.
                ReportDialogFragment.newInstance(5, String.valueOf(comicId), null,
                        currentChapter == null ? null : String.valueOf(currentChapter.getChapter_id()))
                        .showAllowingStateLoss(getSupportFragmentManager(), "ReportDialogFragment");
                break;
        }
    }

    /**
     * Already collected, or not allowed by Gotologin, means nothing happens. Otherwise the shelf
     * is updated locally and told (+1) before the server answers, and an error undoes it with -1.
     */
    private void addToShelf() {
        if (comic.getIs_collect() == 1 || !MainHttpTask.getInstance().Gotologin(this)) {
            return;
        }
        comic.setIs_collect(1);
        saveComic();
        showCollect();
        EventBus.getDefault().post(new RefreshShelf(ProductType.COMIC.typeVal, null, new RefreshComicShelf(comic, 1)));
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("comic_id", comicId);
        HttpUtils.getInstance(this).sendRequestRequestParams("/fav/add", params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                MyToast.ToastSuccess(ComicLookActivity.this, LanguageUtil.getString(ComicLookActivity.this, R.string.fragment_comic_info_yishoucang));
            }

            @Override
            public void onErrorResponse(String error) {
                // The server did not store it, so the local add is undone.
                comic.setIs_collect(0);
                saveComic();
                showCollect();
                EventBus.getDefault().post(new RefreshShelf(ProductType.COMIC.typeVal, null, new RefreshComicShelf(comic, -1)));
            }
        });
    }

    /**
     * Posts the typed text as a comment on the comic (/comic/post).
     */
    private void sendComment() {
        // The text is trimmed, so input made only of spaces sends nothing.
        final String content = activity_comiclook_danmu_edit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        BookCommentActivity.sendComment(this, ProductType.COMIC.typeVal, comicId, null, content, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                activity_comiclook_danmu_edit.setText("");
                showInput(false);
                MyToast.ToastSuccess(ComicLookActivity.this, LanguageUtil.getString(ComicLookActivity.this, R.string.comiclook_comment_sent));
                try {
                    // A positive num in the answer replaces the badge count. A missing num or an
                    // answer that is not JSON leaves the badge as it was.
                    int num = new JSONObject(response).optInt("num", 0);
                    if (num > 0) {
                        showCommentCount(num);
                    }
                } catch (Exception e) {
                    // the count is optional
                }
                // Tells other screens showing this comic that its comment data changed.
                EventBus.getDefault().post(new RefreashComicInfoBean(ProductType.COMIC.typeVal, comicId));
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    /**
     * Locked chapter: buys it with coins (/comic/buy; like /chapter/buy it answers the bought
     * chapter_ids, and too few coins opens the recharge screen). Nothing is unlocked locally
     * without that answer.
     */
    void purchase() {
        // Both a missing open chapter and a refusal from Gotologin stop the purchase before any
        // request.
        if (currentChapter == null || !MainHttpTask.getInstance().Gotologin(this)) {
            return;
        }
        final long chapterId = currentChapter.getChapter_id();
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("comic_id", comicId);
        params.putExtraParams("chapter_id", chapterId);
        params.putExtraParams("num", "1");
        HttpUtils.getInstance(this).sendRequestRequestParams("/comic/buy", params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                long[] ids = null;
                try {
                    // chapter_ids is read as a string field holding a JSON array of ids. If
                    // parsing fails or the list is empty, nothing changes here.
                    ids = HttpUtils.getGson().fromJson(new JSONObject(response).getString("chapter_ids"), long[].class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (ids == null || ids.length == 0) {
                    return;
                }
                for (long id : ids) {
                    // Only chapters already in the store are unlocked locally; ids with no stored
                    // record are skipped.
                    ComicChapter bought = ObjectBoxUtils.getComicChapter(id);
                    if (bought != null) {
                        bought.setIs_preview(0);
                        ObjectBoxUtils.addData(bought, ComicChapter.class);
                    }
                }
                // the catalog and this reader reload the bought chapters
                EventBus.getDefault().post(new ComicinfoMuluBuy(ids.length, ids));
                // RefreshMine also reaches refresh() below, which reopens the chapter from the top
                // while it is still locked. bought(), which matches the id, reloads it at the
                // saved position.
                EventBus.getDefault().post(new RefreshMine());
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    /**
     * Chapters bought (from the purchase dialog or the catalog): the open one is loaded again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bought(ComicinfoMuluBuy event) {
        if (currentChapter == null || event.ids == null) {
            return;
        }
        for (long id : event.ids) {
            if (id == currentChapter.getChapter_id()) {
                currentChapter.setIs_preview(0);
                locked = false;
                rememberPosition();
                openChapter(chapterIndex, true);
                return;
            }
        }
    }

    /**
     * After a purchase, recharge or VIP change the open chapter is read again when it is locked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine event) {
        if (locked && currentChapter != null) {
            openChapter(chapterIndex, false);
        }
    }

    /**
     * Items are the current images, followed by one purchase row while locked. For example, 12
     * images and locked give 13 items, and position 12 is TYPE_LOCK.
     */
    class ComicImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_IMAGE = 0;
        private static final int TYPE_LOCK = 1;
        private final Activity activity;

        ComicImageAdapter(Activity activity) {
            this.activity = activity;
        }

        @Override
        public int getItemCount() {
            return images.size() + (locked ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return position < images.size() ? TYPE_IMAGE : TYPE_LOCK;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_LOCK) {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_comic_look_lock, parent, false);
                view.findViewById(R.id.item_comic_look_lock_buy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        purchase();
                    }
                });
                view.findViewById(R.id.item_comic_look_lock_vip).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MainHttpTask.getInstance().Gotologin(activity)) {
                            activity.startActivity(new Intent(activity, VipRechargeActivity.class));
                        }
                    }
                });
                return new RecyclerView.ViewHolder(view) {
                };
            }
            // Image rows are plain ImageViews at full width that grow to the image height. The
            // minimum height of half the screen width keeps rows that have not loaded yet from
            // collapsing to zero.
            ImageView imageView = new ImageView(activity);
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setMinimumHeight(ScreenSizeUtils.getInstance(activity).getScreenWidth() / 2);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The purchase row is fully set up in onCreateViewHolder, so it needs no binding.
            if (getItemViewType(position) != TYPE_IMAGE) {
                return;
            }
            // Errors while loading an image are caught, so one bad page cannot crash the list.
            try {
                MyGlide.GlideImage(activity, images.get(position), (ImageView) holder.itemView);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        // The tracing calls bracket the pause work. The reading position, the chapter and the
        // comic are stored on every pause, so leaving the app keeps the place.
        ActivityInfo.pauseActivity(ComicLookActivity.class.getName());
        super.onPause();
        if (currentChapter != null) {
            rememberPosition();
            ObjectBoxUtils.addData(currentChapter, ComicChapter.class);
            saveComic();
        }
        ActivityInfo.endPauseActivity(ComicLookActivity.class.getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(ComicLookActivity.class.getName());
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(ComicLookActivity.class.getName());
    }

    @Override
    public void finish() {
        // The result has to be set before super.finish(), because the result sent back is the one
        // set when the activity finishes.
        if (fromReadHistory) {
            setResult(RESULT_OK);
        }
        super.finish();
        ActivityInfo.finishActivity(ComicLookActivity.class.getName());
    }

}
