/*
 * Lets the user pick chapters of one audiobook, either to request their download from the server
 * or, in manage mode, to delete chapters already stored on the device. initView reads the book and
 * the mode from the Intent and calls httpData. In manage mode httpData fills the shared chapters
 * list from the local store; otherwise it fills it from the down-option endpoint. It then wraps
 * the list in an AudioDownOptionAdapter, whose selection list is what every button acts on. A
 * download goes getEvent → httpDownChapter → initInfo, which records chapter statuses, writes the
 * response to a file and starts DownAudioService with that file name. The two @Subscribe methods
 * refresh the grid when a download of this book finishes and re-read preview flags after a
 * RefreshMine event.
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
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ralvovio.library.utils.CollectionUtil;
import com.ralvovio.library.utils.ShareUitls;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.eventbus.DownAudioEvenbus;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.model.AudioBook;
import com.weltarix.jihua.an.model.AudioChapter;
import com.weltarix.jihua.an.model.AudioDownBean;
import com.weltarix.jihua.an.model.AudioDownOptionData;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.AudioDownOptionAdapter;
import com.weltarix.jihua.an.ui.read.dialog.PurchaseDialog;
import com.weltarix.jihua.an.ui.dialog.WaitDialog;
import com.weltarix.jihua.an.ui.read.dialog.AudioPurchaseDialog;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 有声书下载选择
 */
@Instrumented
public class AudioDownActivity extends BaseActivity {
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
    boolean manageMode;//是否是管理模式
    /**
     * Backs every adapter built here: deletions remove from it and the order toggle reverses it in
     * place, so the grid must be notified or rebuilt after either.
     */
    List<AudioChapter> chapters;
    AudioDownOptionAdapter optionAdapter;
    /**
     * Copied from audioBook in initView; refresh returns at once while it is still 0.
     */
    long audioId;
    AudioBook audioBook;
    int downChapters;
    /**
     * Count of chapters stored on the device, set only in manage mode; each batch delete subtracts
     * from it and writes it back as the book's down_chapters.
     */
    int chapterCount;
    WaitDialog waitDialog;
    AudioPurchaseDialog purchaseDialog;
    /**
     * False while the list is in its loaded order; each toggle flips it and reverses chapters.
     */
    boolean reverseOrder;

    /**
     * Acts only on events whose audioBook has this screen's audio_id, and shows the success toast
     * only when flag is true; if the list never loaded, optionAdapter is null and the catch
     * swallows the resulting exception.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DownComicEvenbus(DownAudioEvenbus event) {
        // 下载完成
        try {
            if (event.audioBook != null && event.audioBook.getAudio_id() == audioId) {
                if (event.flag) {
                    MyToast.ToastSuccess(activity, LanguageUtil.getString(activity, R.string.bookinfo_down_downcompletesize));
                }
                optionAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * One handler for the three bound views; clicks are ignored until optionAdapter exists, which
     * happens only once a non-empty list has loaded, and any exception ends the click silently.
     */
    @OnClick({R.id.activity_comicdown_quanxuan, R.id.activity_comicdown_down, R.id.fragment_comicinfo_mulu_layout})
    public void getEvent(View v) {
        try {
            if (optionAdapter != null) {
                switch (v.getId()) {
                    case R.id.activity_comicdown_down:
                        if (!manageMode) {
                            //下载
                            String chapter_ids = "";
                            // Puts a comma before every selected id, so ids 12 and 15 give
                            // ",12,15".
                            for (int i = 0; i < optionAdapter.comicDownOptionListChooseDwn.size(); i++) {
                                chapter_ids += "," + optionAdapter.comicDownOptionListChooseDwn
                                        .get(i).getChapter_id();
                            }
                            // substring(1) drops the first comma, turning ",12,15" into "12,15";
                            // with nothing selected the string is empty, substring(1) throws, and
                            // the catch below ends the click with no request sent.
                            httpDownChapter(chapter_ids.substring(1));
                        } else {
                            // 管理模式
                            //批量删除
                            for (AudioChapter chapter : optionAdapter.comicDownOptionListChooseDwn) {
                                // For each selected chapter: mark it not downloaded, save it,
                                // reset its stored status to 0, then delete its file at <audio
                                // root>/<audio_id>/<chapter_id>.
                                chapter.ISDown = 0;
                                ObjectBoxUtils.addData(chapter, AudioChapter.class);
                                ShareUitls.putAudioDownStatus(activity, String.valueOf(chapter.getChapter_id()), 0);
                                FileManager.deleteFile(FileManager.getAudioSDCardRoot()
                                        .concat(audioBook.getAudio_id() + "/")
                                        .concat(String.valueOf(chapter.getChapter_id())));
                            }
                            // Taken before the selection is cleared below, because the toast
                            // reports this number.
                            int count = optionAdapter.comicDownOptionListChooseDwn.size();
                            chapterCount = chapterCount - count;
                            // Shows the empty view once the last stored chapter has been deleted.
                            if (chapterCount == 0) {
                                fragment_bookshelf_noresult.setVisibility(View.VISIBLE);
                            }
                            audioBook.setDown_chapters(chapterCount);
                            ObjectBoxUtils.addData(audioBook, AudioBook.class);
                            // Posts the updated book with its reduced down_chapters.
                            EventBus.getDefault().post(audioBook);
                            chapters.removeAll(optionAdapter.comicDownOptionListChooseDwn);
                            // A new adapter is built over the shortened list, and its selection is
                            // then cleared before the toast.
                            optionAdapter = new AudioDownOptionAdapter(activity, chapters,
                                    activity_comicdown_choose_count, activity_comicdown_down,
                                    manageMode, activity_comicdown_quanxuan);
                            activity_comicdown_gridview.setAdapter(optionAdapter);
                            optionAdapter.comicDownOptionListChooseDwn.clear();
                            MyToast.ToastSuccess(activity, String.format(LanguageUtil.getString(activity, R.string.audio_cache_delete), count));
                        }

                        break;
                    case R.id.fragment_comicinfo_mulu_layout:
                        //正序/倒序
                        reverseOrder = !reverseOrder;
                        if (!reverseOrder) {
                            fragment_comicinfo_mulu_xu.setText(
                                    LanguageUtil.getString(activity, R.string.fragment_comic_info_zhengxu));
                            fragment_comicinfo_mulu_xu_img.setImageResource(R.mipmap.reverse_order);
                        } else {
                            fragment_comicinfo_mulu_xu.setText(
                                    LanguageUtil.getString(activity, R.string.fragment_comic_info_daoxu));
                            fragment_comicinfo_mulu_xu_img.setImageResource(R.mipmap.positive_order);
                        }
                        // Reverses the shared list in place, so two toggles bring back the loaded
                        // order.
                        Collections.reverse(chapters);
                        optionAdapter.notifyDataSetChanged();
                        break;
                    case R.id.activity_comicdown_quanxuan:
                        optionAdapter.selectAll();
                        break;
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int initContentView() {
        showTitleBar = true;
        useEventBus = true;
        // Reuses the comic download layout, which holds every id bound above.
        return R.layout.activity_comic_down;
    }

    @Override
    public void initData() {

    }

    /**
     * Expects a serialized AudioBook under "baseComic" and a boolean "flag" selecting manage mode;
     * a missing book makes getAudio_id throw. chapters is created before httpData so the network
     * callback can add to it.
     */
    @Override
    public void initView() {
        fragment_comicinfo_mulu_layout.setVisibility(View.VISIBLE);
        audioBook = (AudioBook) intent.getSerializableExtra("baseComic");
        fragment_bookshelf_go_shelf.setBackground(MyShape.setMyCustomizeShape(activity, 5, R.color.maincolor));
        manageMode = intent.getBooleanExtra("flag", false);
        audioId = (audioBook.getAudio_id());
        downChapters = audioBook.getDown_chapters();
        chapters = new ArrayList<>();
        MyToast.Log("httpData", "" + manageMode);
        httpData();

    }

    /**
     * Manage mode reads stored chapters synchronously and hides the order toggle; the other mode
     * asks /audio-chapter/down-option and builds the adapter in the callback. In both modes an
     * empty result leaves optionAdapter unset, which keeps getEvent inert.
     */
    public void httpData() {
        MyToast.Log("httpData", "" + manageMode);
        if (manageMode) {
            //本地删除
            fragment_comicinfo_mulu_layout.setVisibility(View.GONE);
            chapters = ObjectBoxUtils.getAudioDownOptionList(audioId);
            chapterCount = chapters.size();
            // With no stored chapters, only the empty view is shown and no adapter is set.
            if (chapterCount != 0) {
                activity_comicdown_down.setText(LanguageUtil.getString(activity, R.string.readhistoryfragment_shangchu));
                fragment_comicinfo_mulu_zhuangtai.setText(String.format(
                        LanguageUtil.getString(activity, R.string.audiodown_yixiazai), chapterCount));
                optionAdapter = new AudioDownOptionAdapter(activity, chapters, activity_comicdown_choose_count,
                        activity_comicdown_down, manageMode, activity_comicdown_quanxuan);
                activity_comicdown_gridview.setAdapter(optionAdapter);
            } else {
                fragment_bookshelf_noresult.setVisibility(View.VISIBLE);
            }

            titleText.setText(LanguageUtil.getString(activity, R.string.bookinfo_down_manger));
        } else {
            titleText.setText(LanguageUtil.getString(activity, R.string.comicdown_title));

            ReaderParams params = new ReaderParams(activity);
            params.putExtraParams("audio_id", audioId);
            httpUtils.sendRequestRequestParams("/audio-chapter/down-option", params.generateParamsJson(), true, new HttpUtils.ResponseListener() {

                @Override
                public void onResponse(String response) {
                    AudioDownOptionData downOptionData = gson.fromJson(response, AudioDownOptionData.class);
                    fragment_comicinfo_mulu_zhuangtai.setText(
                            downOptionData.base_info.display_label);
                    // An empty down_list leaves the grid without an adapter.
                    if (!downOptionData.down_list.isEmpty()) {
                        for (AudioChapter chapter : downOptionData.down_list) {
                            // A stored status of 2 is rewritten to 3 when DownAudioService is not
                            // running, before the adapter is built.
                            if (!DownAudioService.running && ShareUitls.getAudioDownStatus(activity,
                                    String.valueOf(chapter.getChapter_id()), 0) == 2) {
                                ShareUitls.putAudioDownStatus(activity, String.valueOf(chapter.getChapter_id()), 3);
                            }
                        }
                        chapters.addAll(downOptionData.down_list);
                        optionAdapter = new AudioDownOptionAdapter(activity, chapters, activity_comicdown_choose_count,
                                activity_comicdown_down, manageMode, activity_comicdown_quanxuan);
                        activity_comicdown_gridview.setAdapter(optionAdapter);
                    }
                }

                // Failures are ignored, leaving the screen without a list.
                @Override
                public void onErrorResponse(String ErrorCode) {

                }
            });
        }

    }

    /**
     * Sends the comma-joined ids to /audio-chapter/down behind a wait dialog, and success goes to
     * initInfo. Error code "701" opens AudioPurchaseDialog for the same ids. After a purchase the
     * selected chapters get is_preview 1 and the same request is sent again. Any other error only
     * closes the dialog.
     */
    public void httpDownChapter(final String chapter_ids) {
        waitDialog = new WaitDialog(activity, 1);
        waitDialog.showDailog();
        params = new ReaderParams(activity);
        params.putExtraParams("audio_id", audioId);
        params.putExtraParams("chapter_id", chapter_ids);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/audio-chapter/down", params.generateParamsJson(), true, new HttpUtils.ResponseListener() {

            @Override
            public void onErrorResponse(String ErrorCode) {
                waitDialog.dismissDialog();
                if (ErrorCode != null && ErrorCode.equals("701")) {
                    //购买
                    purchaseDialog = new AudioPurchaseDialog(activity, true, new PurchaseDialog.BuySuccess() {

                        @Override
                        public void buySuccess(long[] autoGiveId, int storeBalance) {
                            // The selection is still intact here, because only initInfo clears it.
                            for (AudioChapter selectedChapter : optionAdapter.comicDownOptionListChooseDwn) {
                                selectedChapter.setIs_preview(1);
                            }
                            optionAdapter.notifyDataSetChanged();
                            httpDownChapter(chapter_ids);
                        }
                    }, true);
                    purchaseDialog.initData(audioId, chapter_ids);
                    purchaseDialog.show();
                }
            }

            @Override
            public void onResponse(String response) {
                initInfo(response);
                waitDialog.dismissDialog();
            }
        });
    }

    /**
     * Runs after a successful download request with the response body. It sorts the selection,
     * gives each chosen chapter stored status 2, and copies its display label to its stored
     * record. It then clears the selection and resets the button with refreshBtn(0).
     */
    @Override
    public void initInfo(final String body) {

        Collections.sort(optionAdapter.comicDownOptionListChooseDwn);//排序

        for (AudioChapter selectedChapter : optionAdapter.comicDownOptionListChooseDwn) {
            ShareUitls.putAudioDownStatus(activity, selectedChapter.getChapter_id() + "", 2);

            AudioChapter storedChapter = ObjectBoxUtils
                    .getAudioChapter(selectedChapter.getChapter_id());
            if (storedChapter != null) {
                storedChapter.setDisplay_label(selectedChapter.getDisplay_label());
                ObjectBoxUtils.addData(storedChapter, AudioChapter.class);
            }
        }
        optionAdapter.notifyDataSetChanged();
        optionAdapter.comicDownOptionListChooseDwn.clear();
        optionAdapter.refreshBtn(0);
        MyToast.ToastSuccess(activity, LanguageUtil.getString(activity, R.string.bookinfo_down_adddown));
        final Intent intent = new Intent();
        intent.setClass(this, DownAudioService.class);
        // The current time in milliseconds names the file holding the body; the same name is
        // passed to the service.
        String saveFileName = System.currentTimeMillis() + "";
        boolean isWrite = FileManager.writeAudioToXML(saveFileName, body);
        MyToast.Log("fileName", saveFileName);
        // The database updates and the service start happen only if writing the file succeeded;
        // the toast above has already been shown either way.
        if (isWrite) {
            // 更新数据库
            List<AudioDownBean> beans = gson.fromJson(body, new TypeToken<List<AudioDownBean>>() {

            }.getType());
            // Each AudioDownBean updates the title and content of the stored chapter with the same
            // id; beans with no stored chapter are skipped.
            if (!CollectionUtil.isEmpty(beans)) {
                for (AudioDownBean bean : beans) {
                    AudioChapter chapter = ObjectBoxUtils.getAudioChapter(bean.getChapter_id());
                    if (chapter != null) {
                        chapter.setChapter_title(bean.getChapter_title());
                        chapter.setContent(bean.getContent());
                        ObjectBoxUtils.addData(chapter, AudioChapter.class);
                    }
                }
            }
            // Copies down_chapters and download_time from the stored book, if there is one, onto
            // audioBook before saving it, so those two stored values are kept.
            AudioBook newBook = ObjectBoxUtils.getAudioBook(audioId);
            if (newBook != null) {
                audioBook.setDown_chapters(newBook.down_chapters);
                audioBook.setDownload_time(newBook.download_time);
            }
            ObjectBoxUtils.addData(audioBook, AudioBook.class);
            intent.putExtra("audio_id", audioId);
            intent.putExtra("result", saveFileName);
            startService(intent);
        }
    }
    /**
     * Closes any open purchase dialog and fetches down-option again, copying each returned
     * chapter's is_preview onto the loaded chapter with the same id so the grid shows what is now
     * available.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine refreshMine) {
        if (activity == null || audioId == 0) return;
        if (purchaseDialog != null && purchaseDialog.isShowing())
            purchaseDialog.dismiss();
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("audio_id", audioId);
        HttpUtils.getInstance(activity).sendRequestRequestParams("/audio-chapter/down-option", params.generateParamsJson(), true, new HttpUtils.ResponseListener() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // is_preview is copied to the chapter with the same id, whatever the order or
                    // length of either list. Only JSONException is caught here.
                    JsonArray downList = new JsonParser().parse(obj.getString("down_list")).getAsJsonArray();
                    int count = 0;
                    for (JsonElement jsonElement : downList) {
                        AudioChapter chapter = gson.fromJson(jsonElement, AudioChapter.class);
                        for (AudioChapter local : chapters) {
                            if (String.valueOf(local.getChapter_id()).equals(String.valueOf(chapter.getChapter_id()))) {
                                local.setIs_preview(chapter.getIs_preview());
                                break;
                            }
                        }
                        count++;
                    }
                    optionAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String ErrorCode) {
            }
        });
    }

    /**
     * The trace call comes after super.finish.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(AudioDownActivity.class.getName());
    }

    /**
     * Each lifecycle override from here to onResume wraps its super call between a start and an
     * end ActivityInfo call.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        String activityClassName = AudioDownActivity.class.getName();
        ActivityInfo.startTraceActivity(activityClassName);
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(activityClassName);
    }

    @Override
    public void onPause() {
        String activityClassName = AudioDownActivity.class.getName();
        ActivityInfo.pauseActivity(activityClassName);
        super.onPause();
        ActivityInfo.endPauseActivity(activityClassName);
    }

    @Override
    public void onRestart() {
        String activityClassName = AudioDownActivity.class.getName();
        ActivityInfo.onReStartTrace(activityClassName);
        super.onRestart();
        ActivityInfo.endReStartTrace(activityClassName);
    }

    @Override
    public void onResume() {
        String activityClassName = AudioDownActivity.class.getName();
        ActivityInfo.resumeActivity(activityClassName);
        super.onResume();
        ActivityInfo.endResumeTrace(activityClassName);
    }

    @Override
    public void onStart() {
        String activityClassName = AudioDownActivity.class.getName();
        ActivityInfo.onStartTrace(activityClassName);
        super.onStart();
        ActivityInfo.endStartTrace(activityClassName);
    }

    @Override
    public void onStop() {
        // Unlike the other overrides, only one ActivityInfo call is made, after super.onStop.
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
