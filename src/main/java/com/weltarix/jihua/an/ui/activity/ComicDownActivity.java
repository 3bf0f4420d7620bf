/*
 * Lets the user pick chapters of one comic either to download them or, in manage mode, to delete
 * their local copies; without the Comic extra the screen closes at once. Download mode fetches the
 * offered chapters and marks a status-2 chapter as 3 when the download service is not running.
 * Chosen ids are joined and sent to /comic/down. The answer marks each chosen chapter 2, is saved
 * to a file, and that file name starts the service. Manage mode lists stored chapters, and
 * deleting them updates records, status keys, folders, the comic's down_chapters and the list.
 * Event-bus subscribers redraw rows on download events and refresh lock states after a purchase.
 */
package com.weltarix.jihua.an.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ralvovio.library.utils.ShareUitls;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.eventbus.DownComicEvenbus;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.model.Comic;
import com.weltarix.jihua.an.model.ComicChapter;
import com.weltarix.jihua.an.model.ComicDownOptionData;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.ComicDownOptionAdapter;
import com.weltarix.jihua.an.ui.dialog.WaitDialog;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.utils.FileManager;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 漫画下载选择. Extras: baseComic (Comic), flag (true: manage the downloaded chapters, delete them).
 * Download mode lists /comic/down-option; the chosen chapters' image lists come from /comic/down
 * and go to DownComicService through a file, as AudioDownActivity does for audio.
 */
@Instrumented
public class ComicDownActivity extends BaseActivity {

    @BindView(R.id.activity_comicdown_choose_count)
    public TextView activity_comicdown_choose_count;
    @BindView(R.id.fragment_comicinfo_mulu_zhuangtai)
    public TextView fragment_comicinfo_mulu_zhuangtai;
    @BindView(R.id.activity_comicdown_down)
    public TextView activity_comicdown_down;
    @BindView(R.id.activity_comicdown_gridview)
    public GridView activity_comicdown_gridview;
    @BindView(R.id.fragment_bookshelf_noresult)
    public LinearLayout fragment_bookshelf_noresult;
    @BindView(R.id.fragment_bookshelf_go_shelf)
    Button fragment_bookshelf_go_shelf;
    @BindView(R.id.fragment_comicinfo_mulu_xu)
    public TextView fragment_comicinfo_mulu_xu;
    @BindView(R.id.fragment_comicinfo_mulu_xu_img)
    public ImageView fragment_comicinfo_mulu_xu_img;
    @BindView(R.id.fragment_comicinfo_mulu_layout)
    public RelativeLayout fragment_comicinfo_mulu_layout;
    @BindView(R.id.activity_comicdown_quanxuan)
    TextView activity_comicdown_quanxuan;

    /**
     * true: the downloaded chapters are listed for deletion.
     */
    boolean manageMode;
    /**
     * The same list instance is given to the adapter. Download mode refills it in place and the
     * order toggle reverses it in place, while manage mode replaces it before building a new
     * adapter.
     */
    List<ComicChapter> chapters = new ArrayList<>();
    /**
     * Null until a non-empty list has loaded. The click handler, initInfo and both subscribers
     * return early while it is null.
     */
    ComicDownOptionAdapter optionAdapter;
    /**
     * Used as the request parameter, as the folder name under the comic root, and as the filter
     * for download events; it stays 0 when initView ends early.
     */
    long comicId;
    Comic comic;
    /**
     * Downloaded chapters still kept (manage mode).
     */
    int chapterCount;
    WaitDialog waitDialog;
    /**
     * Only chooses which label and icon are shown; the list is reversed on every tap whatever this
     * flag says.
     */
    boolean reverseOrder;

    @Override
    public int initContentView() {
        showTitleBar = true;
        return R.layout.activity_comic_down;
    }

    @Override
    public void initView() {
        // Both extras are read before the null check. A missing comic closes the screen, skips all
        // loading and leaves comicId at 0.
        comic = (Comic) getIntent().getSerializableExtra("baseComic");
        manageMode = getIntent().getBooleanExtra("flag", false);
        if (comic == null) {
            finish();
            return;
        }
        comicId = comic.getComic_id();
        fragment_bookshelf_go_shelf.setBackground(MyShape.setMyCustomizeShape(this, 5, R.color.maincolor));
        fragment_bookshelf_go_shelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The order toggle is shown by default; httpData hides it again in manage mode.
        fragment_comicinfo_mulu_layout.setVisibility(View.VISIBLE);
        httpData();
    }

    private void setTitleText(String title) {
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    public void httpData() {
        if (manageMode) {
            // local chapters to delete; the order toggle is not needed
            fragment_comicinfo_mulu_layout.setVisibility(View.GONE);
            setTitleText(LanguageUtil.getString(this, R.string.bookinfo_down_manger));
            // In manage mode the stored chapters replace the list. chapterCount starts at their
            // number and deleteChosen lowers it. When nothing is stored, only the no-result panel
            // is shown and no adapter is built, so every button tap is ignored.
            chapters = ObjectBoxUtils.getcomicDownOptionList(comicId);
            chapterCount = chapters.size();
            if (chapterCount != 0) {
                activity_comicdown_down.setText(LanguageUtil.getString(this, R.string.readhistoryfragment_shangchu));
                fragment_comicinfo_mulu_zhuangtai.setText(String.format(LanguageUtil.getString(this, R.string.comicdown_downprocess), String.valueOf(chapterCount)));
                setAdapter();
            } else {
                fragment_bookshelf_noresult.setVisibility(View.VISIBLE);
            }
            return;
        }
        setTitleText(LanguageUtil.getString(this, R.string.comicdown_title));
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("comic_id", comicId);
        HttpUtils.getInstance(this).sendRequestRequestParams("/comic/down-option", params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                ComicDownOptionData data = HttpUtils.getGson().fromJson(response, ComicDownOptionData.class);
                // Gson returns null for an empty body; the screen then keeps its empty list.
                if (data == null) {
                    return;
                }
                if (data.base_info != null) {
                    fragment_comicinfo_mulu_zhuangtai.setText(data.base_info.display_label);
                }
                // An absent or empty list shows the no-result panel and leaves optionAdapter null.
                if (data.down_list == null || data.down_list.isEmpty()) {
                    fragment_bookshelf_noresult.setVisibility(View.VISIBLE);
                    return;
                }
                for (ComicChapter chapter : data.down_list) {
                    // The comic id is set on each chapter because initInfo may store these same
                    // objects when they are chosen.
                    chapter.setComic_id(comicId);
                    // a queued chapter whose service is no longer running failed
                    if (!DownComicService.running && ShareUitls.getComicDownStatus(ComicDownActivity.this, String.valueOf(chapter.getChapter_id()), 0) == 2) {
                        ShareUitls.putComicDownStatus(ComicDownActivity.this, String.valueOf(chapter.getChapter_id()), 3);
                    }
                }
                // Refilled in place so the list instance used by the order toggle and the purchase
                // refresh stays the same.
                chapters.clear();
                chapters.addAll(data.down_list);
                setAdapter();
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    private void setAdapter() {
        // A new adapter is built on every call rather than notifying the old one, so any selection
        // held by the previous adapter is dropped.
        optionAdapter = new ComicDownOptionAdapter(this, chapters, activity_comicdown_choose_count,
                activity_comicdown_down, manageMode, activity_comicdown_quanxuan);
        activity_comicdown_gridview.setAdapter(optionAdapter);
    }

    @OnClick({R.id.activity_comicdown_quanxuan, R.id.activity_comicdown_down, R.id.fragment_comicinfo_mulu_layout})
    public void getEvent(View v) {
        if (optionAdapter == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.activity_comicdown_down:
                if (optionAdapter.comicDownOptionListChooseDwn.isEmpty()) {
                    return;
                }
                if (!manageMode) {
                    // Each id is preceded by a comma and substring(1) removes the first one:
                    // chapters 12, 15 and 20 give "12,15,20".
                    StringBuilder ids = new StringBuilder();
                    for (ComicChapter chapter : optionAdapter.comicDownOptionListChooseDwn) {
                        ids.append(',').append(chapter.getChapter_id());
                    }
                    httpDownChapter(ids.substring(1));
                } else {
                    deleteChosen();
                }
                break;
            case R.id.fragment_comicinfo_mulu_layout:
                // The flag starts false, so the first tap switches to the daoxu label. The same
                // adapter is only notified, so its selection survives the flip.
                reverseOrder = !reverseOrder;
                if (!reverseOrder) {
                    fragment_comicinfo_mulu_xu.setText(LanguageUtil.getString(this, R.string.fragment_comic_info_zhengxu));
                    fragment_comicinfo_mulu_xu_img.setImageResource(R.mipmap.reverse_order);
                } else {
                    fragment_comicinfo_mulu_xu.setText(LanguageUtil.getString(this, R.string.fragment_comic_info_daoxu));
                    fragment_comicinfo_mulu_xu_img.setImageResource(R.mipmap.positive_order);
                }
                Collections.reverse(chapters);
                optionAdapter.notifyDataSetChanged();
                break;
            case R.id.activity_comicdown_quanxuan:
                optionAdapter.selectAll();
                break;
        }
    }

    /**
     * Manage mode: forgets the chosen chapters' downloads and deletes their image folders.
     */
    private void deleteChosen() {
        // Works on a copy of the adapter's selection; the copy's size is both the amount
        // subtracted from chapterCount and the number shown in the toast.
        List<ComicChapter> chosen = new ArrayList<>(optionAdapter.comicDownOptionListChooseDwn);
        for (ComicChapter chapter : chosen) {
            // Each chapter record is kept but marked ISDown 0, and its status key is reset to 0.
            // Its folder, root plus comicId/chapterId (for example root + "123/4567"), is deleted.
            chapter.ISDown = 0;
            ObjectBoxUtils.addData(chapter, ComicChapter.class);
            ShareUitls.putComicDownStatus(this, String.valueOf(chapter.getChapter_id()), 0);
            FileManager.deleteFile(FileManager.getManhuaSDCardRoot() + comicId + "/" + chapter.getChapter_id());
        }
        // Clamped so the count shown and stored never goes below zero; reaching zero shows the
        // no-result panel.
        chapterCount -= chosen.size();
        if (chapterCount <= 0) {
            chapterCount = 0;
            fragment_bookshelf_noresult.setVisibility(View.VISIBLE);
        }
        // The stored comic is preferred over the extra so its other saved fields survive when
        // down_chapters is written back. The saved comic is then posted on the event bus.
        Comic saved = ObjectBoxUtils.getComic(comicId);
        if (saved != null) {
            comic = saved;
        }
        comic.setDown_chapters(chapterCount);
        ObjectBoxUtils.addData(comic, Comic.class);
        EventBus.getDefault().post(comic);
        // Removed chapters leave the shared list, and the rebuilt adapter starts with an empty
        // selection.
        chapters.removeAll(chosen);
        setAdapter();
        fragment_comicinfo_mulu_zhuangtai.setText(String.format(LanguageUtil.getString(this, R.string.comicdown_downprocess), String.valueOf(chapterCount)));
        MyToast.ToastSuccess(this, String.format(LanguageUtil.getString(this, R.string.audio_cache_delete), chosen.size()));
    }

    public void httpDownChapter(final String chapterIds) {
        // The dialog stays up until one of the two callbacks dismisses it.
        waitDialog = new WaitDialog(this, 1);
        waitDialog.showDailog();
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("comic_id", comicId);
        params.putExtraParams("chapter_id", chapterIds);
        HttpUtils.getInstance(this).sendRequestRequestParams("/comic/down", params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // initInfo runs on the response before the dialog is dismissed.
                initInfo(response);
                waitDialog.dismissDialog();
            }

            @Override
            public void onErrorResponse(String error) {
                waitDialog.dismissDialog();
                // 701: chapters still locked; they stay locked until bought in the reader
                if ("701".equals(error)) {
                    MyToast.ToastError(ComicDownActivity.this, LanguageUtil.getString(ComicDownActivity.this, R.string.comicdown_need_buy));
                }
            }
        });
    }

    /**
     * Answer of /comic/down: the chapters with their image lists, handed to DownComicService.
     */
    @Override
    public void initInfo(String body) {
        if (optionAdapter == null) {
            return;
        }
        // Every chosen chapter is set to status 2 and stored once if no record exists yet. The
        // selection is then cleared, and refreshBtn gets 0 to match the empty selection.
        for (ComicChapter chapter : optionAdapter.comicDownOptionListChooseDwn) {
            ShareUitls.putComicDownStatus(this, String.valueOf(chapter.getChapter_id()), 2);
            if (ObjectBoxUtils.getComicChapter(chapter.getChapter_id()) == null) {
                ObjectBoxUtils.addData(chapter, ComicChapter.class);
            }
        }
        optionAdapter.comicDownOptionListChooseDwn.clear();
        optionAdapter.refreshBtn(0);
        optionAdapter.notifyDataSetChanged();
        MyToast.ToastSuccess(this, LanguageUtil.getString(this, R.string.bookinfo_down_adddown));
        // The response goes to a file named by the current time in milliseconds, and only that
        // name is put in the Intent. The service starts only when the write succeeds; otherwise
        // the chapters stay at status 2, which httpData turns into 3 while the service is not
        // running.
        String saveFileName = String.valueOf(System.currentTimeMillis());
        if (FileManager.writeToXML(saveFileName, body)) {
            // keep the stored download count and time
            Comic saved = ObjectBoxUtils.getComic(comicId);
            // With no stored copy, the comic from the extra is saved with its own count and time
            // as they are.
            if (saved != null) {
                comic.setDown_chapters(saved.getDown_chapters());
                comic.setDownload_time(saved.getDownload_time());
            }
            ObjectBoxUtils.addData(comic, Comic.class);
            Intent intent = new Intent(this, DownComicService.class);
            intent.putExtra("comic_id", comicId);
            intent.putExtra("result", saveFileName);
            startService(intent);
        }
    }

    @Override
    public void initData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downComicEvenbus(DownComicEvenbus event) {
        // Only events for this comic count, and only once a list has loaded. flag true adds a
        // completion toast, and the rows are redrawn in both cases.
        if (event.comic != null && event.comic.getComic_id() == comicId && optionAdapter != null) {
            if (event.flag) {
                MyToast.ToastSuccess(this, LanguageUtil.getString(this, R.string.bookinfo_down_downcompletesize));
            }
            optionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * After a purchase elsewhere the lock state of the offered chapters is read again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine refreshMine) {
        // Manage mode lists local copies, so lock states are not refreshed there; comicId 0 means
        // initView ended early.
        if (manageMode || comicId == 0 || optionAdapter == null) {
            return;
        }
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("comic_id", comicId);
        HttpUtils.getInstance(this).sendRequestRequestParams("/comic/down-option", params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = HttpUtils.getGson();
                    // down_list is read as a string and parsed again as a JSON array; any parse
                    // failure is caught and only printed.
                    JsonArray array = new JsonParser().parse(new JSONObject(response).getString("down_list")).getAsJsonArray();
                    for (JsonElement element : array) {
                        ComicChapter fresh = gson.fromJson(element, ComicChapter.class);
                        // Only is_preview is copied, onto the chapter with the same id. Unmatched
                        // ids are ignored, and the selection and other fields stay as they are.
                        // The search is linear for each element, so n chapters cost up to n×n
                        // checks.
                        for (ComicChapter chapter : chapters) {
                            if (chapter.getChapter_id() == fresh.getChapter_id()) {
                                chapter.is_preview = fresh.is_preview;
                                break;
                            }
                        }
                    }
                    optionAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The monitoring SDK's trace calls bracket super.onCreate for this activity's name.
        ActivityInfo.startTraceActivity(ComicDownActivity.class.getName());
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(ComicDownActivity.class.getName());
    }

    @Override
    public void finish() {
        super.finish();
        // Also runs when initView closes the screen for a missing comic.
        ActivityInfo.finishActivity(ComicDownActivity.class.getName());
    }
}
