/*
 * Shows an audio book's chapter list under a small player header and drives the shared
 * MediaPlayManager player. onCreate reads the book and current chapter, then initData fetches the
 * catalogue, and handleData merges it with stored chapters or, on failure, falls back to stored
 * chapters and a downloaded one. Row clicks and the last, play and next buttons go through play(),
 * which sends preview chapters to preparePurchase. The list, the current index and the order flag
 * are shared by the adapter, the player and the EventBus handlers, and those handlers keep the
 * header in step with the player.
 */
package com.weltarix.jihua.an.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.ralvovio.library.utils.CollectionUtil;
import com.ralvovio.library.utils.GlideUtil;
import com.ralvovio.library.utils.ShareUitls;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BWNApplication;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.eventbus.AutoPlayEvent;
import com.weltarix.jihua.an.eventbus.RefreshAudioChapterEvent;
import com.weltarix.jihua.an.eventbus.StopAudioPlayEvent;
import com.weltarix.jihua.an.eventbus.UpdatePlayerStatusEvent;
import com.weltarix.jihua.an.mine.book_coin_recharge.BookCoinRechargeActivity;
import com.weltarix.jihua.an.model.AudioBook;
import com.weltarix.jihua.an.model.AudioChapter;
import com.weltarix.jihua.an.model.AudioChapterCatalog;
import com.weltarix.jihua.an.model.BaseTag;
import com.weltarix.jihua.an.model.ReadHistory;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.dialog.ReportDialogFragment;
import com.weltarix.jihua.an.ui.read.dialog.AudioPurchaseDialog;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyShape;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.view.ShapeImageViewWIthBorder;
import com.weltarix.jihua.an.utils.InternetUtils;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.MediaPlayManager;
import com.weltarix.jihua.an.utils.NotificationUtil;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Instrumented
public class AudioBookCatalogActivity extends FloatActivity {
    private static final String TAG = AudioBookCatalogActivity.class.getSimpleName();
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.audio_ll)
    LinearLayout audioLl;
    @BindView(R.id.chapter_desc)
    TextView chapterDesc;

    @BindView(R.id.last)
    ImageView last;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.next)
    ImageView next;
    @BindView(R.id.more)
    ImageView more;

    @BindView(R.id.round)
    ShapeImageViewWIthBorder round;
    @BindView(R.id.chapter_name)
    TextView chapterName;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_comicinfo_mulu_xu)
    TextView fragmentComicinfoMuluXu;
    @BindView(R.id.fragment_comicinfo_mulu_xu_img)
    ImageView fragmentComicinfoMuluXuImg;
    @BindView(R.id.fragment_comicinfo_mulu_layout)
    RelativeLayout fragmentComicinfoMuluLayout;
    @BindView(R.id.catalog_name)
    TextView catalogName;
    @BindView(R.id.progress_tv)
    TextView progressTv;
    /**
     * Id of the book whose catalogue is shown; it is read from the intent in onCreate and sent
     * with every catalogue and purchase request.
     */
    private long audio_id;
    /**
     * Chapter to highlight and resume from. It is matched by id against list entries to set
     * current, and it is updated whenever a chapter starts or the player reports one.
     */
    private long current_chapter_id;
    /**
     * Backing list for the adapter and, once play() runs, the same object as
     * MediaPlayManager.playList. It is therefore only changed in place (clear, addAll, reverse),
     * followed by notifyDataSetChanged.
     */
    private List<AudioChapter> list = new ArrayList<>();
    /**
     * Index into list in its present order, not a chapter id, so handleData remaps it whenever it
     * reverses the list.
     */
    private int current = 0;
    /**
     * Length of the playing chapter from getTime_long, used as the seek bar maximum, so the bar
     * counts seconds.
     */
    private int playLength = 0;
    /**
     * Last parsed server catalogue. It stays null after a failed request, which makes play() use
     * the stored book instead and makes the audioLl click do nothing.
     */
    private AudioChapterCatalog catalog;
    private boolean fromFloat;
    /**
     * Batch purchase dialog, built once in onCreate and reused by the purchase sheet's batch
     * button.
     */
    private AudioPurchaseDialog mPurchaseDialog;
    /**
     * Runs the 500 ms seek bar refresh loop; onDestroy empties its queue so the loop ends with the
     * activity.
     */
    private Handler mHandler = new Handler();

    /**
     * Set from the intent. handleData consumes it once and resets it before the first play(), so a
     * later reload does not start playback again.
     */
    private boolean autoPlay;
    /**
     * Book record saved with the current chapter on each chapter change; onCreate makes sure it is
     * never null.
     */
    private AudioBook audioBook;
    private void clearAnimation() {
        round.clearAnimation();
    }
    private void startAnimation() {
        round.startAnimation(rotateAnimation);
    }

    /**
     * Rebuilds the list from a catalogue reply, or, when data is null (request failed), from the
     * chapters stored for audio_id. With a reply, each stored copy lends its read flag, download
     * flag, label and token to the matching server chapter. The old stored rows are then deleted
     * and the merged list is saved in their place.
     */
    private void handleData(String data) {
        // Read before the branch: the online path merges from it and the offline path shows it.
        List<AudioChapter> audioChapterItemfData = ObjectBoxUtils.getAudioChapterItemfData(audio_id);
        if (data != null) {
            catalog = GsonInstrumentation.fromJson(new Gson(), data, AudioChapterCatalog.class);
            catalogName.setText(catalog.getName());
            if (catalog.getChapter_list() != null && !catalog.getChapter_list().isEmpty()) {
                List<AudioChapter> chapter_list = catalog.getChapter_list();
                if (!audioChapterItemfData.isEmpty()) {
                    for (int i = 0; i < chapter_list.size(); i++) {
                        AudioChapter chapter = chapter_list.get(i);
                        // indexOf pairs a server chapter with its stored copy through
                        // AudioChapter's equals; unmatched chapters keep the server's values.
                        int idx = audioChapterItemfData.indexOf(chapter);
                        if (idx != -1) {
                            AudioChapter audioChapter = audioChapterItemfData.get(idx);
                            chapter.setIs_read(audioChapter.getIs_read());
                            // The current index is only set when the chapter id appears, so it
                            // stays at its previous value (0 on first load) otherwise.
                            if (current_chapter_id == audioChapter.getChapter_id()) {
                                current = i;
                            }
                            chapter.setISDown(audioChapter.getISDown());
                            chapter.setDisplay_label(audioChapter.getDisplay_label());
                            chapter.token = audioChapter.token;

                            //记得保存新的标签tag
                            if (chapter.getTag() != null) {
                                // tag_str and tag_color are the stored form of the tag; the
                                // offline branch rebuilds a BaseTag from them.
                                chapter.tag_str = chapter.getTag().tab;
                                chapter.tag_color = chapter.getTag().color;
                            }
                        }
                    }
                    // Stored rows are removed before addAudioBookList saves the merged list, so
                    // chapters dropped from the catalogue are not kept.
                    ObjectBoxUtils.deletALLeData(audioChapterItemfData, AudioChapter.class);
                } else {
                    // With nothing stored there is nothing to merge, so only the current index is
                    // looked up.
                    for (int i = 0; i < catalog.getChapter_list().size(); i++) {
                        AudioChapter chapter = catalog.getChapter_list().get(i);
                        if (current_chapter_id == chapter.getChapter_id()) {
                            current = i;
                        }
                    }
                }
                // Filled in place because the adapter, and possibly the player, hold this same
                // list object.
                list.clear();
                list.addAll(chapter_list);
                // Header text and cover are only refreshed from the catalog when the player
                // reports STATE_STOP. Otherwise they keep the values set in onCreate from the player.
                if ( MediaPlayManager.getPlayer().getState()== MediaPlayManager.STATE_STOP) {
                    chapterDesc.setText(list.get(current).getChapter_title());
                    chapterName.setText(catalog.getName());
                    GlideUtil.load(this, round, catalog.getCover());
                }
                // Saved in server order, before any reversal below.
                ObjectBoxUtils.addAudioBookList(list, AudioChapter.class);
                // A reload while the list is shown in reverse keeps the order the label shows.
                if (!order) {
                    Collections.reverse(list);
                    // Mirrors the index into the reversed list: with 10 chapters and current 2,
                    // current becomes 10 - 1 - 2 = 7, which is still the same chapter.
                    current = list.size() - 1 - current;
                }
                // Auto-play runs after the index is final, so the right chapter starts, and it
                // runs only once.
                if (autoPlay) {
                    autoPlay = false;
                    play(current);
                }
                adapter.notifyDataSetChanged();
            }

        } else {
            // Offline with no stored chapters: the screen stays empty.
            if (CollectionUtil.isEmpty(audioChapterItemfData)) {
                return;
            }
            for (int i = 0; i < audioChapterItemfData.size(); i++) {
                AudioChapter chapter = audioChapterItemfData.get(i);
                // only a chapter stored with a tag gets one back (a row draws a tag's colour)
                if (chapter.tag_str == null) {
                    continue;
                }
                BaseTag baseTag = new BaseTag();
                baseTag.setTab(chapter.tag_str);
                baseTag.setColor(chapter.tag_color);
                chapter.setTag(baseTag);
            }
            list.clear();
            list.addAll(audioChapterItemfData);
            // Until a chapter plays, the header shows the first stored chapter.
            chapterDesc.setText(list.get(0).getChapter_title());
            AudioBook audioBook = ObjectBoxUtils.getAudioBook(audio_id);
            if (audioBook != null) {
                chapterName.setText(audioBook.getName());
                catalogName.setText(audioBook.getName());
                GlideUtil.load(this, round, audioBook.getCover());
            }
            // startPos is the stored position of the current chapter, or 0 when that chapter is
            // not stored.
            int startPos = 0;
            for (int p = 0; p < audioChapterItemfData.size(); p++) {
                AudioChapter chapter = audioChapterItemfData.get(p);
                if (current_chapter_id == chapter.getChapter_id()) {
                    startPos = p;
                    break;
                }
            }
            // -1 means no playable chapter yet. The search runs forward from startPos for the
            // first chapter whose download status is 1, so earlier downloads are never picked.
            // Example: the current chapter is at index 3 and downloads sit at 1 and 5, so current
            // becomes 5.
            current = -1;
            for (int p = startPos; p < audioChapterItemfData.size(); p++) {
                AudioChapter chapter = audioChapterItemfData.get(p);
                if (ShareUitls.getAudioDownStatus(this, chapter.chapter_id + "", 0) == 1) {
                    current = p;
                    break;
                }
            }
            // No downloaded chapter from startPos on: point at the first row, reset the bar, show
            // the no-cache toast and stop the player.
            if (current == -1) {
                current = 0;
                seekBar.setProgress(0);
                MyToast.Toast(BWNApplication.applicationContext, BWNApplication.applicationContext.getString(R.string.mine_cache_chapter_no_cache_audio));
                MediaPlayManager.getPlayer().stop();
                adapter.notifyDataSetChanged();
            } else {

                if (autoPlay) {
                    autoPlay = false;
                    play(current);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Requests the catalogue for audio_id, and both outcomes end in handleData; an error passes
     * null so the stored chapters are shown. It is called again after purchases and on
     * RefreshAudioChapterEvent to reload prices and preview flags.
     */
    private void initData() {
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("audio_id", audio_id);
        HttpUtils.getInstance(this).sendRequestRequestParams("/audio-chapter/catalog", params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {
                handleData(null);
            }

            @Override
            public void onResponse(String response) {
                handleData(response);
            }
        });
    }

    /**
     * Created in onCreate over the list field; it must exist before handleData or any event
     * handler calls notifyDataSetChanged.
     */
    Adapter adapter;
    /**
     * Sets up the views and works out which book and chapter to show. It then starts the catalogue
     * request and the 500 ms progress loop, fills the header from the player, and registers for
     * EventBus events last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity("com.weltarix.jihua.an.ui.activity.AudioBookCatalogActivity");

        // The enter transition is set before super.onCreate; finish() sets the matching exit.
        overridePendingTransition(R.anim.top_in, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_book_catalog);
        // Binds the @BindView fields; every view access below needs this first.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        audio_id = intent.getLongExtra("audio_id", 0);
        fromFloat = intent.getBooleanExtra("from_float", false);
         audioBook = (AudioBook) intent.getSerializableExtra("audio_book");
        if (audioBook != null) {
            current_chapter_id = audioBook.getCurrent_chapter_id();
        }
        // A stored book's chapter id overrides the one carried in the intent, while the intent's
        // book object is kept if present. A new record holding only the id is the last resort, so
        // audioBook is never null.
        AudioBook storedBook = ObjectBoxUtils.getAudioBook(audio_id);
        if (storedBook != null) {
            current_chapter_id = storedBook.getCurrent_chapter_id();
            if (audioBook == null) {
                audioBook = storedBook;
            }
        }
        if (audioBook == null) {
            audioBook = new AudioBook();
            audioBook.setAudio_id(audio_id);
        }

        mPurchaseDialog = new AudioPurchaseDialog(this, false);
        autoPlay = intent.getBooleanExtra("autoPlay", false);
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the list object itself, so later in-place changes appear after
        // notifyDataSetChanged.
        adapter = new Adapter(this, list);
        recyclerView.setAdapter(adapter);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update and move the label; setProgress calls from the refresh
                // loop leave it alone.
                if (fromUser) {
                    // Progress and max are seconds, shown as mm:ss: progress 75 with max 300 gives
                    // 01:15/05:00.
                    progressTv.setText(String.format("%02d", progress / 60) + ":" + String.format("%02d", progress % 60) + "/" + String.format("%02d", seekBar.getMax() / 60) + ":" + String.format("%02d", seekBar.getMax() % 60));
                    int halfLabelWidth = progressTv.getWidth() >> 1;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressTv.getLayoutParams();
                    int width = ScreenSizeUtils.getInstance(AudioBookCatalogActivity.this).getScreenWidth();
                    // The label's centre follows the thumb's share of the screen width, capped at
                    // width minus half the label. Example: width 1080 and label 120 (half 60),
                    // progress 150 of 300, gives min(540, 1020) = 540, so the left margin is 480.
                    int left = (int) Math.min((double) progress / seekBar.getMax() * width, width - progressTv.getWidth() + halfLabelWidth);
                    // Where the centre would fall left of half the label's width, the label keeps
                    // its previous margin.
                    if (left >= halfLabelWidth) {
                        layoutParams.setMargins(left - halfLabelWidth, 0, 0, ImageUtil.dp2px(46));
                        progressTv.requestLayout();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                progressTv.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(progressTv, View.VISIBLE);
            }

            @Override
            @com.growingio.android.sdk.instrumentation.Instrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                VdsAgent.onStopTrackingTouch(this, seekBar);
                int pos = seekBar.getProgress();
                // A seek is sent only while playing; when paused the bar moves but the player does
                // not. The bar is in seconds and the player takes milliseconds, so 90 becomes
                // 90000.
                if (MediaPlayManager.getPlayer().isPlay()) {
                    MediaPlayManager.getPlayer().seekTo(pos * 1000);
                }
                progressTv.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(progressTv, View.GONE);
                GIOAPI.track("AudioBookProgressBarClick");
            }
        });
        // The request is asynchronous, so handleData runs later and may replace the header set
        // below from the player.
        initData();
        // Runs once at once on the UI thread, then reposts itself every 500 ms, copying the
        // player's position in whole seconds to the bar while playing; onDestroy removes the
        // repost.
        runOnUiThread(new Runnable() {

            @Override

            public void run() {

                if (MediaPlayManager.getPlayer().isPlay()) {
                    int currentPosition = MediaPlayManager.getPlayer().getCurrentPosition();
                    int currentSecond = currentPosition / 1000;

                        seekBar.setProgress(currentSecond);

                }

                mHandler.postDelayed(this, 500);

            }

        });

        // One full turn every 3000 ms at constant speed, repeating until clearAnimation; FillAfter
        // keeps the last angle.
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(3000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        // When the player already holds a chapter, the header mirrors the player rather than this
        // catalogue.
        if (MediaPlayManager.getPlayer().getCurrentChapter() != null) {
            chapterName.setText(MediaPlayManager.getPlayer().getAudioName());
            chapterDesc.setText(MediaPlayManager.getPlayer().getCurrentChapter().getChapter_title());

            GlideUtil.load(AudioBookCatalogActivity.this, round, MediaPlayManager.getPlayer().getCover());

        }
        if (MediaPlayManager.getPlayer().isPlay()) {
            // The seek bar maximum is the chapter length in seconds, matching the loop's
            // per-second updates.
            seekBar.setMax((int) MediaPlayManager.getPlayer().getCurrentChapter().getTime_long());
            play.setImageResource(R.drawable.audio_control_pause);
            startAnimation();

        } else {
            play.setImageResource(R.drawable.audio_control_play);
        }
        // Opens the info screen for the book the player is on, which may differ from audio_id.
        // Nothing happens until the catalogue has loaded, and finish() closes this screen before
        // the new one starts.
        audioLl.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (MediaPlayManager.getPlayer().getCurrentChapter() != null && catalog != null) {
                Intent intents = new Intent();
                intents.setClass(this, AudioBookInfoActivity.class);
                intents.putExtra("audio_id", MediaPlayManager.getPlayer().getCurrentChapter().getAudio_id());
                finish();

                startActivity(intents);
            }

        });
        // Registered last, so no event reaches the handlers before the views and adapter exist.
        EventBus.getDefault().register(this);

        ActivityInfo.endTraceActivity("com.weltarix.jihua.an.ui.activity.AudioBookCatalogActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the progress loop; without this the runnable would keep reposting and touching
        // views of a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Spins the cover around its own centre (pivot at 0.5, 0.5 relative to itself); its timing is
     * set in onCreate.
     */
    RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    /**
     * true while the list is in server order. The order toggle flips it, and handleData reads it
     * to reverse reloads again.
     */
    boolean order = true;

    /**
     * Plays list[pos] in the present display order. A pos at or past the end is ignored, and a
     * preview chapter goes to preparePurchase. Otherwise the header comes from the catalogue or,
     * with no catalogue, the stored book; the chapter and book are then marked read and saved, a
     * history entry is added, and the player gets this list and pos.
     */
    private void play(int pos) {
        if (pos >= list.size()) {
            return;
        }
        AudioChapter audioChapter = list.get(pos);
        if (audioChapter.getIs_preview() == 1) {
            preparePurchase(audioChapter);
        } else {
            // catalog is null after a failed request, so the stored book supplies the name and
            // cover for the header and the player.
            if (catalog == null) {
                AudioBook audioBook = ObjectBoxUtils.getAudioBook(audio_id);
                if (audioBook != null) {
                    chapterName.setText(audioBook.getName());
                    GlideUtil.load(AudioBookCatalogActivity.this, round, audioBook.getCover());
                    MediaPlayManager.getPlayer().setAudioName(audioBook.getName());
                    MediaPlayManager.getPlayer().setCover(audioBook.getCover());
                }

            } else {
                chapterName.setText(catalog.getName());
                GlideUtil.load(AudioBookCatalogActivity.this, round, catalog.getCover());
                MediaPlayManager.getPlayer().setAudioName(catalog.getName());
                MediaPlayManager.getPlayer().setCover(catalog.getCover());
            }
            chapterDesc.setText(audioChapter.getChapter_title());
            // The read flag set here turns the title grey in onBind once notifyDataSetChanged
            // runs.
            audioChapter.setIs_read(1);
            current_chapter_id = audioChapter.getChapter_id();
            audioBook.setCurrent_chapter_id(current_chapter_id);
            audioBook.setIs_read(1);
            ObjectBoxUtils.addData(audioBook, AudioBook.class);
            ObjectBoxUtils.addData(audioChapter, AudioChapter.class);
            ReadHistory.addAudioHistory(true, this, this.audio_id, audioChapter.getChapter_id());
            startAnimation();
            floatView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(floatView, View.VISIBLE);
            play.setImageResource(R.drawable.audio_control_pause);

            // The player gets the same list object, so its index pos names the same chapter only
            // while the list is not reordered.
            MediaPlayManager.playList = list;
            AudioChapter chapter = MediaPlayManager.playList.get(pos);
            MediaPlayManager.getPlayer().playWithUrl(pos);
            // The seek bar maximum comes from the chapter length, so per-second progress fits it.
            playLength = (int) chapter.getTime_long();
            seekBar.setMax(playLength);

            adapter.notifyDataSetChanged();
            // The old notification is cleared before one for this book is posted.
            NotificationUtil.clearNotification(this);
            NotificationUtil.createNotification(this, audioBook, false, null);

        }

    }

    /**
     * Handles header clicks. For last, play and next, if the player's chapter belongs to another
     * book, the player is driven directly by its own index. Otherwise this screen's current index
     * is used through play().
     */
    @OnClick({R.id.last, R.id.play, R.id.next, R.id.back, R.id.fragment_comicinfo_mulu_layout, R.id.more, R.id.audio_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.fragment_comicinfo_mulu_layout:
                // Reverses the shared list in place. The label then shows the state just entered:
                // leaving server order (order true) shows the daoxu text and the reverse icon, and
                // order flips afterwards.
                Collections.reverse(list);
                adapter.notifyDataSetChanged();

                if (!order) {
                    fragmentComicinfoMuluXu.setText(LanguageUtil.getString(
                            this, R.string.fragment_comic_info_zhengxu));
                    fragmentComicinfoMuluXuImg.setImageResource(R.mipmap.positive_order);
                } else {
                    fragmentComicinfoMuluXu.setText(LanguageUtil.getString(
                            this, R.string.fragment_comic_info_daoxu));
                    fragmentComicinfoMuluXuImg.setImageResource(R.mipmap.reverse_order);
                }
                order = !order;
                break;
            case R.id.last:
                // Another book is playing: step back by the player's own index, refusing at index
                // 0.
                if (MediaPlayManager.getPlayer().getCurrentChapter() != null && MediaPlayManager.getPlayer().getCurrentChapter().getAudio_id() != audio_id) {
                    if (MediaPlayManager.getPlayer().getCurrent() == 0) {
                        MyToast.ToastSuccess(AudioBookCatalogActivity.this, getResources().getString(R.string.listen_already_first));
                        return;
                    }
                    MediaPlayManager.getPlayer().playLast();
                    play.setImageResource(R.drawable.audio_control_pause);
                    chapterName.setText(MediaPlayManager.getPlayer().getAudioName());
                    chapterDesc.setText(MediaPlayManager.getPlayer().getCurrentChapter().getChapter_title());
                } else {
                    // Within this book the first row is the floor; unlike next, there is no wrap
                    // backwards.
                    if (current == 0) {
                        MyToast.ToastSuccess(AudioBookCatalogActivity.this, getResources().getString(R.string.listen_already_first));
                        return;
                    }
                    current -= 1;
                    play(current);
                }
                break;
            case R.id.play:
                // Pausing keeps the chapter; the notification is rebuilt with the paused flag set
                // to true.
                if (MediaPlayManager.getPlayer().isPlay()) {
                    MediaPlayManager.getPlayer().pause();
                    clearAnimation();
                    play.setImageResource(R.drawable.audio_control_play);
                    NotificationUtil.createNotification(this, audioBook, true,null);

                } else {
                    // Resumes the other book's chapter at the player's index instead of starting
                    // one from this list.
                    if (MediaPlayManager.getPlayer().getCurrentChapter() != null && MediaPlayManager.getPlayer().getCurrentChapter().getAudio_id() != audio_id) {
                        MediaPlayManager.getPlayer().play(MediaPlayManager.getPlayer().getCurrent());
                        play.setImageResource(R.drawable.audio_control_pause);
                        startAnimation();
                        chapterName.setText(MediaPlayManager.getPlayer().getAudioName());
                        chapterDesc.setText(MediaPlayManager.getPlayer().getCurrentChapter().getChapter_title());
                    } else {
                        // Starts list[current] through play(), so the preview check applies here
                        // too.
                        play(current);

                    }
                }

                break;
            case R.id.next:
                if (MediaPlayManager.getPlayer().getCurrentChapter() != null && MediaPlayManager.getPlayer().getCurrentChapter().getAudio_id() != audio_id) {
                    MediaPlayManager.getPlayer().playNext();
                    play.setImageResource(R.drawable.audio_control_pause);
                    chapterName.setText(MediaPlayManager.getPlayer().getAudioName());
                    chapterDesc.setText(MediaPlayManager.getPlayer().getCurrentChapter().getChapter_title());
                } else {
                    // Wraps to the first row after the last: with 5 rows and current 4, current
                    // becomes 5, which equals the size, so it is set to 0.
                    current++;
                    if (current == list.size()) {
                        current = 0;
                    }
                    play(current);
                }


                break;
            case R.id.more:
                showMoreDialog();
                break;

        }
    }

    /**
     * Bottom sheet with download, report and cancel entries. The dialog is shown first, and the
     * content view and window settings are then applied to the open dialog.
     */
    private void showMoreDialog() {
        Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        VdsAgent.showDialog(dialog);
        View view = null;
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        if (!(layoutInflater instanceof LayoutInflater)) {
            view = layoutInflater.inflate(R.layout.dialog_more_layout, null);
        } else {
            view = XMLParseInstrumentation.inflate(layoutInflater, R.layout.dialog_more_layout, null);
        }
        dialog.setContentView(view);
        view.setBackground(MyShape.setMyshape(ImageUtil.dp2px(this, 12), ImageUtil.dp2px(this, 12), 0, 0, "#FFFFFF"));
        View down = view.findViewById(R.id.down);
        View report = view.findViewById(R.id.report);
        View cancel = view.findViewById(R.id.cancel);
        // The download and report entries both dismiss the sheet first, then stop with a network
        // toast if there is no connection.
        down.setOnClickListener(view1 -> {
            VdsAgent.lambdaOnClick(view1);
            dialog.dismiss();
            if (!InternetUtils.internet(this)) {
                MyToast.ToastError(this, LanguageUtil.getString(this, R.string.check_network));
                return;
            }
            Intent intent = new Intent();
            intent.setClass(this, AudioDownActivity.class);
            // Passes the stored book when there is one, else a bare record holding only the id.
            AudioBook audioBook = ObjectBoxUtils.getAudioBook(audio_id);
            if (audioBook == null) {
                audioBook = new AudioBook();
                audioBook.setAudio_id(audio_id);
            }
            intent.putExtra("baseComic", audioBook);
            startActivity(intent);
        });
        report.setOnClickListener(view1 -> {
            VdsAgent.lambdaOnClick(view1);
            dialog.dismiss();
            if (!InternetUtils.internet(this)) {
                MyToast.ToastError(this, LanguageUtil.getString(this, R.string.check_network));

                return;
            }
            ReportDialogFragment.newInstance(6, audio_id + "", null, null).showAllowingStateLoss(getSupportFragmentManager(), "BottomMenuDialogOther");

        });
        cancel.setOnClickListener(view1 -> {
            VdsAgent.lambdaOnClick(view1);
            dialog.dismiss();
        });

        // Full width, content height, pinned to the bottom with no decor padding and a transparent
        // window background, so only the layout's own background shows.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The purchase sheet last shown, kept so the stop and refresh event handlers can dismiss it.
     */
    private Dialog dialog;

    /**
     * Bottom sheet for buying one chapter. Confirm buys only this chapter, batch opens the shared
     * purchase dialog from this chapter id, and cancel closes the sheet. Each call replaces the
     * dialog field with the new sheet.
     */
    private void showPurchaseDialog(AudioChapter audioChapter) {
        String title = audioChapter.getChapter_title();
        long chapter_id = audioChapter.getChapter_id();
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        VdsAgent.showDialog(dialog);
        View view = null;
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        if (!(layoutInflater instanceof LayoutInflater)) {
            view = layoutInflater.inflate(R.layout.dialog_audio_pay_layout, null);
        } else {
            view = XMLParseInstrumentation.inflate(layoutInflater, R.layout.dialog_audio_pay_layout, null);
        }
        dialog.setContentView(view);
        view.setBackground(MyShape.setMyshape(ImageUtil.dp2px(this, 12), ImageUtil.dp2px(this, 12), 0, 0, "#FFFFFF"));
        TextView chapterTv = view.findViewById(R.id.chapter);
        chapterTv.setText(title);
        View confirm = view.findViewById(R.id.confirm);
        View batch = view.findViewById(R.id.batch);
        View cancel = view.findViewById(R.id.cancel);
        confirm.setOnClickListener(view1 -> {
            VdsAgent.lambdaOnClick(view1);
            // The sheet is passed along so a successful purchase can dismiss it.
            purchaseSingleChapter(audio_id, chapter_id, 1, audioChapter, dialog);

        });
        batch.setOnClickListener(view1 -> {
            VdsAgent.lambdaOnClick(view1);
            mPurchaseDialog.initData(audio_id, String.valueOf(chapter_id));

            mPurchaseDialog.show();

        });
        cancel.setOnClickListener(view1 -> {
            VdsAgent.lambdaOnClick(view1);
            dialog.dismiss();
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Buys num chapters starting at chapter_id, and nothing is sent when Gotologin returns false.
     * Any error opens the coin recharge screen. Success reloads the catalogue so preview flags and
     * prices refresh, saves the chapter and closes the sheet.
     */
    public void purchaseSingleChapter(long audio_id, long chapter_id, int num, AudioChapter audioChapter, Dialog dialog) {
        if (!MainHttpTask.getInstance().Gotologin(this)) return;
        ReaderParams params = new ReaderParams(this);
        params.putExtraParams("audio_id", audio_id);
        params.putExtraParams("chapter_id", chapter_id);
        params.putExtraParams("num", num + "");
        String json = params.generateParamsJson();
        HttpUtils.getInstance(this).sendRequestRequestParams("/audio-chapter/buy", json, true, new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {

                startActivity(new Intent(AudioBookCatalogActivity.this, BookCoinRechargeActivity.class));

            }

            @Override
            public void onResponse(String response) {
                initData();
                ObjectBoxUtils.addData(audioChapter, AudioChapter.class);
                dialog.dismiss();
            }
        });
    }

    /**
     * Handles a preview chapter. With auto-buy on, one chapter is bought and playback follows on
     * success; with auto-buy off or after a failed buy, a beep plays and the purchase sheet opens.
     * Playback uses list[current], so callers set current to this chapter first, as the row click
     * and play() do.
     */
    private void preparePurchase(AudioChapter audioChapter) {
        MediaPlayManager.playList = list;
        if (audioChapter.getIs_preview() == 1) {
            // The key joins AUTOBUY with the user's token, so each account keeps its own setting,
            // which defaults to true.
            boolean autoBuy = ShareUitls.getSetBoolean(BWNApplication.applicationContext, "AUTOBUY" + UserUtils.getToken(BWNApplication.applicationContext), true);
            if (autoBuy) {
                ReaderParams params = new ReaderParams(BWNApplication.applicationContext);
                params.putExtraParams("audio_id", audioChapter.getAudio_id());
                params.putExtraParams("chapter_id", audioChapter.getChapter_id());
                params.putExtraParams("num", "1");
                String json = params.generateParamsJson();
                HttpUtils.getInstance(MainActivity.activity).sendRequestRequestParams("/audio-chapter/buy", json, true, new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String error) {
                        MediaPlayManager.getPlayer().playBeep();
                        showPurchaseDialog(audioChapter);
                    }

                    @Override
                    public void onResponse(String response) {
                        // The preview flag is cleared before play(current), so play() does not
                        // route back here.
                        audioChapter.setIs_preview(0);
                        ObjectBoxUtils.addData(audioChapter, AudioChapter.class);
                        play(current);
                        // Reloads the catalogue so the list reflects the server's state after the
                        // purchase.
                        initData();
                        NotificationUtil.updateNotificationSummary(audioChapter.getChapter_title());
                    }
                });
            } else {
                //提示音
                MediaPlayManager.getPlayer().playBeep();
                showPurchaseDialog(audioChapter);
            }
        } else {
            play(current);
            NotificationUtil.updateNotificationSummary(audioChapter.getChapter_title());
        }
    }

    /**
     * The exit transition is set after super.finish, pairing with the enter transition chosen in
     * onCreate.
     */
    @Override
    public void finish() {
        ActivityInfo.finishActivity("com.weltarix.jihua.an.ui.activity.AudioBookCatalogActivity");
        super.finish();
        overridePendingTransition(0, R.anim.bottom_in);
    }

    /**
     * When the player stops: closes any purchase sheet, stops the spin and the player, and resets
     * the bar; the list and current index stay as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopPlayEvent(StopAudioPlayEvent event) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        round.clearAnimation();
        play.setImageResource(R.drawable.audio_control_play);
        MediaPlayManager.getPlayer().stop();
        seekBar.setProgress(0);
    }

    /**
     * Finds the auto-started chapter in the list by id and makes it current, then marks it read
     * and saves the book and chapter. A chapter that is not in the list changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoPlayEvent(AutoPlayEvent event) {
        AudioChapter audioChapter = event.audioChapter;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getChapter_id() == audioChapter.getChapter_id()) {
                current = i;
                current_chapter_id = audioChapter.getChapter_id();
                adapter.notifyDataSetChanged();
                chapterDesc.setText(audioChapter.getChapter_title());
                audioChapter.setIs_read(1);
                audioBook.setCurrent_chapter_id(current_chapter_id);
                ObjectBoxUtils.addData(audioBook, AudioBook.class);
                ObjectBoxUtils.addData(audioChapter, AudioChapter.class);
                break;
            }

        }
    }

    /**
     * Mirrors play or pause in the button and the spin. When the event carries a chapter, it syncs
     * current and the saved progress the same way onAutoPlayEvent does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatePlayerStatus(UpdatePlayerStatusEvent event) {

        if (event.isPause) {
            play.setImageResource(R.drawable.audio_control_play);
            clearAnimation();
        } else {
            play.setImageResource(R.drawable.audio_control_pause);
            startAnimation();
        }
        AudioChapter audioChapter = event.audioChapter;
        if (audioChapter != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getChapter_id() == audioChapter.getChapter_id()) {
                    current = i;
                    current_chapter_id = audioChapter.getChapter_id();
                    adapter.notifyDataSetChanged();
                    chapterDesc.setText(audioChapter.getChapter_title());
                    audioChapter.setIs_read(1);
                    audioBook.setCurrent_chapter_id(current_chapter_id);
                    ObjectBoxUtils.addData(audioBook, AudioBook.class);
                    ObjectBoxUtils.addData(audioChapter, AudioChapter.class);
                    break;
                }

            }
        }


    }

    /**
     * After a purchase made elsewhere, closes the sheet and reloads the catalogue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshChapterEvent(RefreshAudioChapterEvent event) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        initData();
    }


    /**
     * One chapter row, with fields filled by the binding class. It reads the activity's
     * current_chapter_id, and its click writes the activity's current.
     */
    class Holder extends RecyclerView.ViewHolder {


        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.watch)
        TextView watch;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.tv_vip_zhekou)
        TextView tv_vip_zhekou;

        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.coin)
        TextView coin;
        @BindView(R.id.money_ll)
        LinearLayout moneyLl;
        @BindView(R.id.audio_chapter)
        RelativeLayout audioChapter;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);



        }

        /**
         * Fills one row: the title colour marks current, unread or read, the length shows as
         * mm:ss, and the price area depends on can_read. The click listener is set on every bind,
         * so it captures this row's chapter and position.
         */
        public void onBind(AudioChapter audioChapter, int pos) {
            title.setText(audioChapter.getChapter_title());
            watch.setText(String.valueOf(audioChapter.getViews()));

            // When a current chapter is set, it is drawn in the main colour and the others follow
            // their read flag; when none is set, only the read flag decides between black and
            // grey.
            if (current_chapter_id != 0) {
                if (audioChapter.getChapter_id() == current_chapter_id) {
                    title.setTextColor(ContextCompat.getColor(
                            getApplicationContext(), R.color.maincolor));
                } else {
                    if (audioChapter.getIs_read() == 0) {
                        title.setTextColor(Color.BLACK);
                    } else {
                        title.setTextColor(ContextCompat.getColor(
                                getApplicationContext(), R.color.lightgray));
                    }
                }
            } else {
                if (audioChapter.is_read == 0) {
                    title.setTextColor(Color.BLACK);
                } else {
                    title.setTextColor(ContextCompat.getColor(
                            getApplicationContext(), R.color.lightgray));
                }
            }
            // Seconds to mm:ss: 125 gives 02:05.
            time.setText(String.format("%02d", audioChapter.getTime_long() / 60) + ":" + String.format("%02d", audioChapter.getTime_long() % 60));
            if (audioChapter.getCan_read() == 0) {
                String currencyUnit = LanguageUtil.getString(getApplicationContext(), R.string.currencyUnit);
                if (audioChapter.getChapter_price() != 0) {
                    // vip_type 2 shows the VIP price as the main figure with the normal price
                    // struck through; other users see the normal price and then the VIP price.
                    if (UserUtils.getVip_type() == 2) {
                        String priceText = audioChapter.vip_price + currencyUnit;
                        SpannableStringBuilder priceSpan = new SpannableStringBuilder(priceText);
                        // The number is drawn at 15 dp and the currency unit at 10 dp. For the
                        // price 30 and a unit n characters long, the unit span covers [2, 2+n) and
                        // the number span covers [0, 2).
                        priceSpan.setSpan(new AbsoluteSizeSpan(ImageUtil.dp2px(10)),
                                priceText.length() - currencyUnit.length(), priceText.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        priceSpan.setSpan(new AbsoluteSizeSpan(ImageUtil.dp2px(15)),
                                0, priceText.length() - currencyUnit.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        money.setText(priceSpan);
                        if (audioChapter.getTag() != null) {
                            // The tag colour string goes through Color.parseColor, which throws on
                            // a malformed value.
                            money.setTextColor(Color.parseColor(audioChapter.getTag().color));
                        }

                        String oldPrice = audioChapter.chapter_price + currencyUnit;
                        StrikethroughSpan strikethrough = new StrikethroughSpan();
                        SpannableStringBuilder newPrice = new SpannableStringBuilder(oldPrice);
                        newPrice.setSpan(strikethrough, 0, oldPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_vip_zhekou.setText(newPrice);
                    } else {
                        String priceText = audioChapter.chapter_price + currencyUnit;
                        SpannableStringBuilder priceSpan = new SpannableStringBuilder(priceText);
                        priceSpan.setSpan(new AbsoluteSizeSpan(ImageUtil.dp2px(10)),
                                priceText.length() - currencyUnit.length(), priceText.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        priceSpan.setSpan(new AbsoluteSizeSpan(ImageUtil.dp2px(15)),
                                0, priceText.length() - currencyUnit.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        money.setText(priceSpan);
                        if (audioChapter.getTag() != null) {
                            money.setTextColor(Color.parseColor(audioChapter.getTag().color));
                        }
                        tv_vip_zhekou.setText("VIP：" + audioChapter.vip_price + currencyUnit);
                    }
                    money.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(money, View.VISIBLE);
                    tv_vip_zhekou.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tv_vip_zhekou, View.VISIBLE);
                }
            } else {
                // A readable chapter shows its tag text at 12 sp in place of a price, or hides the
                // price view when it has no tag; the VIP line is hidden either way.
                BaseTag baseTag = audioChapter.getTag();
                if (baseTag != null) {
                    money.setText(baseTag.getTab());
                    money.setTextSize(12);
                    money.setTextColor(Color.parseColor(baseTag.getColor()));
                    money.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(money, View.VISIBLE);
                } else {
                    money.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(money, View.GONE);
                }
                tv_vip_zhekou.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_vip_zhekou, View.GONE);
            }


            this.audioChapter.setOnClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
                // current is set first, so preparePurchase, which plays list[current], picks this
                // row.
                current = pos;
                if (audioChapter.getIs_preview() == 1) {
                    // Buying needs a connection; without one only a toast shows.
                    if (!InternetUtils.internet(BWNApplication.applicationContext)) {
                        MyToast.Toast(BWNApplication.applicationContext, LanguageUtil.getString(BWNApplication.applicationContext, R.string.read_comment_no_net));
                        return;
                    }
                    preparePurchase(audioChapter);
                } else {
                    play(pos);
                }

            });
        }
    }

    /**
     * Reads the list object passed in, so in-place changes to the activity's list show after
     * notifyDataSetChanged.
     */
    @Instrumented
    class Adapter extends RecyclerView.Adapter<Holder> {
        Context context;
        List<AudioChapter> chapters;

        public Adapter(Context context, List<AudioChapter> list) {

            this.context = context;
            this.chapters = list;
        }

        @Override
        public int getItemCount() {
            return chapters.size();
        }

        public void setList(List<AudioChapter> chapters) {
            this.chapters = chapters;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {

            // The position is passed along so the row's click can set current to it.
            holder.onBind(chapters.get(position), position);
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = null;
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            if (!(layoutInflater instanceof LayoutInflater)) {
                view = layoutInflater.inflate(R.layout.item_audio_chapter_layout, null);
            } else {
                view = XMLParseInstrumentation.inflate(layoutInflater, R.layout.item_audio_chapter_layout, null);
            }

            return new Holder(view);
        }


    }

    /**
     * Each lifecycle override wraps its super call in the tracing helper's start and end calls,
     * using this class name.
     */
    @Override public void onRestart() {
        ActivityInfo.onReStartTrace("com.weltarix.jihua.an.ui.activity.AudioBookCatalogActivity");
        super.onRestart();
        ActivityInfo.endReStartTrace("com.weltarix.jihua.an.ui.activity.AudioBookCatalogActivity");
    }

    @Override public void onStart() {
        ActivityInfo.onStartTrace("com.weltarix.jihua.an.ui.activity.AudioBookCatalogActivity");
        super.onStart();
        ActivityInfo.endStartTrace("com.weltarix.jihua.an.ui.activity.AudioBookCatalogActivity");
    }

    @Override public void onResume() {
        ActivityInfo.resumeActivity("com.weltarix.jihua.an.ui.activity.AudioBookCatalogActivity");
        super.onResume();
        ActivityInfo.endResumeTrace("com.weltarix.jihua.an.ui.activity.AudioBookCatalogActivity");
    }

    @Override public void onPause() {
        ActivityInfo.pauseActivity("com.weltarix.jihua.an.ui.activity.AudioBookCatalogActivity");
        super.onPause();
        ActivityInfo.endPauseActivity("com.weltarix.jihua.an.ui.activity.AudioBookCatalogActivity");
    }

    /**
     * Here the trace call follows super.onStop instead of bracketing it.
     */
    @Override public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
