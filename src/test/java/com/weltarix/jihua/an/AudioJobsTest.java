/*
 * Drives the audio-book screens end to end against the stub server from StubTest: the detail, the
 * player and its chapter list, purchase dialogs, the mini player, notification buttons, downloads
 * and offline playback. Screens are opened through open or mainBehind, which record their
 * controllers so that closeScreens can take them down in reverse order, stop the shared
 * MediaPlayManager singleton and leave EventBus. Assertions read the app's views and ObjectBox
 * rows as well as the stub's tables and request log. They wait with waitFor wherever a network
 * answer or a looper turn has to come first.
 */
package com.weltarix.jihua.an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralvovio.library.utils.ShareUitls;
import com.weltarix.jihua.an.eventbus.RefreshReadHistory;
import com.weltarix.jihua.an.model.AudioBook;
import com.weltarix.jihua.an.model.BaseBookComic;
import com.weltarix.jihua.an.ui.activity.AudioBookCatalogActivity;
import com.weltarix.jihua.an.ui.activity.AudioBookInfoActivity;
import com.weltarix.jihua.an.ui.activity.AudioDownActivity;
import com.weltarix.jihua.an.ui.activity.DownAudioService;
import com.weltarix.jihua.an.ui.activity.FloatActivity;
import com.weltarix.jihua.an.ui.activity.MainActivity;
import com.weltarix.jihua.an.utils.FileManager;
import com.weltarix.jihua.an.utils.NotificationBroadcastReceiver;
import com.weltarix.jihua.an.utils.NotificationUtil;
import com.weltarix.jihua.an.utils.MediaPlayManager;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;

public class AudioJobsTest extends StubTest {

    /**
     * Runs before each test. MediaInfo(60000, 0) gives a 60000 ms duration and no preparation
     * delay, so a chapter ends once 60 s of looper time have passed; the 61 s idles further down
     * rely on this.
     */
    @Before
    public void mediaFiles() {
        // the shadowed MediaPlayer plays any of the stub's files as a minute of sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /**
     * Holds the controller of every screen a test built, in opening order. closeScreens walks the
     * list backwards so the newest screen is destroyed first, as a back stack unwinds.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The answers to the listening history that came back (ReadHistory posts one for each). */
    public final List<RefreshReadHistory> historyAnswers = new ArrayList<>();

    /**
     * Uses EventBus's default posting thread mode, so an answer is added on whatever thread posts
     * it. The tests count two answers per play, one for each of the play's two history requests.
     */
    @Subscribe
    public void onHistoryAnswer(RefreshReadHistory answer) {
        historyAnswers.add(answer);
    }

    @Before
    public void listen() {
        // Registering would throw if the class had no @Subscribe method; onHistoryAnswer is that
        // method.
        EventBus.getDefault().register(this);
    }

    /** Ends the screens of the test (they leave EventBus) and the playing. */
    @After
    public void closeScreens() {
        // Pause, stop, destroy is the order Android takes a resumed screen down. Screens from
        // mainBehind were only resumed, and the same chain still applies to them.
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        // The player is a process-wide singleton, so it is stopped here to keep a chapter started
        // by one test from still playing in the next.
        MediaPlayManager.getPlayer().stop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * setup() takes the screen through create, start, resume and visible with the given intent.
     * The controller is kept for closeScreens.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    private static String text(Activity a, int id) {
        // A wrong id makes findViewById return null, so the test fails here with a
        // NullPointerException rather than on a wrong comparison.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap per frame). */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a frame pass, so that views laid out again show their new state. */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private MediaPlayManager player() {
        return MediaPlayManager.getPlayer();
    }

    private long playing() {
        // Gives the current chapter's id only in STATE_PLAYING and 0 otherwise. A wait such as
        // playing() == 300101 therefore also fails while the player is paused or stopped.
        return player().getState() == MediaPlayManager.STATE_PLAYING ? player().getCurrentChapter().getChapter_id() : 0;
    }

    /**
     * Accepts the privacy prompt first. A name view that exists and holds text shows that the
     * detail answer has been bound to the screen.
     */
    private AudioBookInfoActivity openDetail(long audioId) {
        acceptPrivacy();
        Intent intent = new Intent(app, AudioBookInfoActivity.class).putExtra("audio_id", audioId);
        AudioBookInfoActivity info = open(AudioBookInfoActivity.class, intent);
        waitFor("detail", () -> info.findViewById(R.id.activity_book_info_content_name) != null
                && !text(info, R.id.activity_book_info_content_name).isEmpty());
        return info;
    }

    /** The player screen as the detail's button opens it (start: play at once; else the catalog). */
    private AudioBookCatalogActivity openPlayer(long audioId, boolean start) {
        AudioBookInfoActivity info = openDetail(audioId);
        // The detail asks for the player screen. The shadow records that intent instead of
        // launching it, and the intent is then opened here by hand.
        info.findViewById(start ? R.id.activity_Book_info_start_read : R.id.activity_Book_info_content_category_layout).performClick();
        Intent intent = shadowOf(info).getNextStartedActivity();
        AudioBookCatalogActivity player = open(AudioBookCatalogActivity.class, intent);
        RecyclerView list = player.findViewById(R.id.recyclerView);
        // Every book passed here has four chapters at the stub, so four rows mean the catalog
        // answer has reached the adapter.
        waitFor("chapter list", () -> list.getAdapter().getItemCount() == 4);
        return player;
    }

    @Test
    public void detailShowsInfoSpeakersCommentsAndRecommendations() {
        AudioBookInfoActivity info = openDetail(3001);
        assertEquals("夜读三国", text(info, R.id.activity_book_info_content_name));
        assertEquals("有声小说 · 连载 · 共4集", text(info, R.id.activity_book_info_content_word));
        assertEquals("第4集", text(info, R.id.activity_Book_info_content_last_chapter));
        assertEquals("老周", text(info, R.id.item_audio_info_name));
        assertEquals(1, ((RecyclerView) info.findViewById(R.id.activity_Book_info_content_comment_container)).getAdapter().getItemCount());
        // "more like this": the other audio books, turned by "change batch"
        RecyclerView page = info.findViewById(R.id.public_recycleview);
        // The recommendation block is the list's last item. It is only bound once it is scrolled
        // into view and a frame has run.
        page.scrollToPosition(page.getAdapter().getItemCount() - 1);
        frame();
        assertEquals("猜你喜欢", text(info, R.id.fragment_store_gridview3_text));
        GridView grid = info.findViewById(R.id.fragment_store_gridview3_gridview_first);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("相声精选", ((BaseBookComic) grid.getAdapter().getItem(0)).getName());
        // The block's right control asks for another batch; the wait passes once the grid's first
        // item has changed.
        info.findViewById(R.id.fragment_store_gridview3_right).performClick();
        waitFor("next batch", () -> "星海旅人（有声版）".equals(((BaseBookComic) grid.getAdapter().getItem(0)).getName()));
    }

    @Test
    public void detailAddsToShelfFollowsSpeakerAndShares() {
        // Signs in as uid "1", the user whose stub records the later assertions look up.
        signIn("1");
        AudioBookInfoActivity info = openDetail(3002);
        info.findViewById(R.id.activity_book_info_add_shelf_layout).performClick();
        // the app stores the book and relabels the button at the tap; the stub keeps its row while
        // answering /audio-fav/add, after it has recorded the request
        waitFor("/audio-fav/add", () -> !server.table("shelf").isEmpty());
        assertEquals(1, ObjectBoxUtils.getAudioBook(3002).is_collect);
        assertEquals(info.getString(R.string.bookinfo_jiarushujias), text(info, R.id.activity_Book_info_add_shelf));
        JsonObject row = server.table("shelf").get(0).getAsJsonObject();
        assertEquals("5", row.get("product").getAsString());

        // The follow is checked twice: on the button's label and in the stub's speaker record,
        // whose followers array must hold "1" as a quoted string.
        info.findViewById(R.id.item_audio_info_follow).performClick();
        waitFor("followed", () -> {
            frame(); // the speaker card is laid out again
            return text(info, R.id.item_audio_info_follow).equals(info.getString(R.string.followed));
        });
        assertTrue(server.find("audios", "audio_id", "3002").getAsJsonArray("speakers").get(0).getAsJsonObject()
                .getAsJsonArray("followers").toString().contains("\"1\""));

        // The share icon opens a dialog. The share_wx view alone identifies that dialog as the
        // share sheet.
        info.findViewById(R.id.titlebar_share_img).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.share_wx));
    }

    @Test
    public void playerPlaysFirstChapterNextPauseSeekAndKeepsHistory() {
        signIn("1");
        AudioBookCatalogActivity player = openPlayer(3001, true);
        // Autostart from the detail plays the first chapter, id 300101.
        waitFor("chapter 1 playing", () -> playing() == 300101);
        assertEquals("第1集", text(player, R.id.chapter_desc));
        assertEquals("夜读三国", text(player, R.id.chapter_name));

        tap(player, R.id.next);
        waitFor("chapter 2 playing", () -> playing() == 300102);
        assertEquals("第2集", text(player, R.id.chapter_desc));
        // the app logs each play with requests that may pass each other: as a listener's next tap
        // would, this one comes once chapter 2's are answered
        waitFor("chapter 2 logged", () -> historyAnswers.size() == 4);
        tap(player, R.id.last);
        waitFor("chapter 1 again", () -> playing() == 300101);

        // Progress is counted in seconds, so setProgress(1) becomes a seek to 1000 ms. Playback
        // goes on after the seek, so the expected position adds the looper time that has passed
        // since seekedAt; after a 20 ms idle it would be 1020.
        SeekBar seek = player.findViewById(R.id.seek_bar);
        seek.setProgress(1);
        long seekedAt = SystemClock.uptimeMillis();
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1000 + SystemClock.uptimeMillis() - seekedAt, player().getCurrentPosition());

        // The play button toggles. The pause takes effect at the tap, so it needs no wait, while
        // the resume is awaited. The resume counts as the fourth play in the history checks below.
        tap(player, R.id.play);
        assertEquals(MediaPlayManager.STATE_PAUSE, player().getState());
        tap(player, R.id.play);
        waitFor("resumed", () -> playing() == 300101);

        // listening history: the stub's log and the local book, once the app has the answers to
        // both requests of each of the four plays (the stub writes before it answers)
        waitFor("history", () -> server.asked().stream().filter("/audio/add-read-log"::equals).count() == 4
                && server.asked().stream().filter("/audio-chapter/add-read"::equals).count() == 4
                && historyAnswers.size() == 8);
        // Chapter 1 was played three times: at the start, after the last button, and on resume.
        assertEquals(3, server.find("audios", "audio_id", "3001").getAsJsonArray("chapters").get(0).getAsJsonObject().get("views").getAsInt());
        JsonObject log = server.table("read_log").get(0).getAsJsonObject();
        assertEquals("300101", log.get("chapter_id").getAsString());
        // The stored book points at chapter 1 because it was played last, while chapter 2 stays
        // marked read.
        assertEquals(300101, ObjectBoxUtils.getAudioBook(3001).getCurrent_chapter_id());
        assertEquals(1, ObjectBoxUtils.getAudioChapter(300102).getIs_read());
    }

    @Test
    public void thePlayerOpenedWithOnlyTheAudioIdPlaysTheFirstChapter() {
        signIn("1");
        // Without the detail screen in front, the player gets only the book id and autoPlay, so it
        // has to load the chapters itself.
        open(AudioBookCatalogActivity.class, new Intent(app, AudioBookCatalogActivity.class)
                .putExtra("audio_id", 3001L).putExtra("autoPlay", true));
        waitFor("chapter 1 playing", () -> playing() == 300101);
        assertEquals(300101, ObjectBoxUtils.getAudioBook(3001).getCurrent_chapter_id());
    }

    /** The row of the chapter list at pos, scrolled into view. */
    private static View row(AudioBookCatalogActivity player, int pos) {
        RecyclerView list = player.findViewById(R.id.recyclerView);
        list.scrollToPosition(pos);
        frame();
        // findViewByPosition returns null for rows that are not laid out, which is why the scroll
        // and a frame come first.
        return list.getLayoutManager().findViewByPosition(pos);
    }

    @Test
    public void lockedChapterOpensPurchaseAndOnlyGivenCoinsBuyIt() {
        String token = signIn("1");
        AudioBookCatalogActivity player = openPlayer(3001, false);
        // Position 3 is the fourth row, chapter 300104, which is locked in book 3001.
        row(player, 3).performClick();
        waitFor("purchase prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.batch) != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("第4集", text(prompt.findViewById(android.R.id.content), R.id.chapter));
        // Picking a locked chapter brings up the prompt without starting anything, so nothing is
        // in STATE_PLAYING.
        assertEquals(0, playing());

        // no coins: the purchase sheet offers a recharge
        prompt.findViewById(R.id.batch).performClick();
        waitFor("sheet", () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_purchase_some_buy) != null
                && text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.dialog_purchase_some_buy)
                .equals(app.getString(R.string.read_chongzhibuy)));
        ShadowDialog.getLatestDialog().dismiss();

        // After the stub credits 10 coins to the signed-in user, the sheet opened again reads the
        // new balance, so its button changes from the recharge label to read_buy.
        server.giveCoins(token, 10);
        prompt.findViewById(R.id.batch).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        waitFor("buy button", () -> text(sheet.findViewById(android.R.id.content), R.id.dialog_purchase_some_buy).equals(app.getString(R.string.read_buy)));
        sheet.findViewById(R.id.dialog_purchase_some_buy).performClick();
        // the row shows the bought tag once this screen reloaded its catalog (the detail screen
        // behind stores the chapters too, sooner or later)
        waitFor("bought and catalog reloaded", () -> !prompt.isShowing() && !sheet.isShowing()
                && ObjectBoxUtils.getAudioChapter(300104).getIs_preview() == 0 && text(row(player, 3), R.id.money).equals("已购"));
        // 10 coins were given and 2 remain, so the chapter cost 8 at the stub.
        assertEquals(2, server.find("users", "uid", "1").get("coins").getAsInt());
        row(player, 3).performClick();
        waitFor("chapter 4 playing", () -> playing() == 300104);
    }

    @Test
    public void moreMenuOpensDownloadsAndReportsTheAudioBook() {
        signIn("1");
        AudioBookCatalogActivity player = openPlayer(3002, false);
        tap(player, R.id.more);
        ShadowDialog.getLatestDialog().findViewById(R.id.down).performClick();
        Intent down = shadowOf(player).getNextStartedActivity();
        assertEquals(AudioDownActivity.class.getName(), down.getComponent().getClassName());
        // The download screen receives the whole AudioBook as a Serializable extra under
        // baseComic, not just its id.
        assertEquals(3002, ((AudioBook) down.getSerializableExtra("baseComic")).getAudio_id());

        tap(player, R.id.more);
        ShadowDialog.getLatestDialog().findViewById(R.id.report).performClick();
        // The report sheet is a DialogFragment. Its transaction only runs when the looper idles,
        // and findFragmentByTag returns it after that.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment report = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag("BottomMenuDialogOther");
        View sheet = report.getView();
        ((TextView) sheet.findViewById(R.id.et_report_desc)).setText("声音太小");
        sheet.findViewById(R.id.tv_submit).performClick();
        // The sheet closes itself once the request is answered, so !isAdded shows that the answer
        // reached the app.
        waitFor("/user/expose answered", () -> server.table("reports").size() == 1 && !report.isAdded());
        JsonObject r = server.table("reports").get(0).getAsJsonObject();
        assertEquals("6", r.get("expose_type").getAsString());
        assertEquals("3002", r.get("exposed_id").getAsString());
    }

    /** MainActivity as it lies under every other screen (created, not shown). */
    private void mainBehind() {
        acceptPrivacy();
        // Goes through create, start and resume but not visible. It is recorded so that
        // closeScreens ends it too.
        opened.add(Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).create().start().resume());
    }

    /**
     * Returns the resource id the drawable was loaded from, which tells which play or pause icon
     * is on show.
     */
    private static int image(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void miniPlayerFollowsThePlayerAndLeadsBackToIt() {
        signIn("1");
        mainBehind();
        openPlayer(3001, true);
        waitFor("chapter 1 playing", () -> playing() == 300101);
        AudioBookInfoActivity other = openDetail(3002);
        // The static float view is moved into the content frame of whichever screen comes to the
        // front while audio plays.
        assertSame(other.findViewById(android.R.id.content), FloatActivity.floatView.getParent());
        assertEquals(R.drawable.audio_float_pause, image(FloatActivity.floatPlay));

        FloatActivity.floatPlay.performClick();
        assertEquals(MediaPlayManager.STATE_PAUSE, player().getState());
        assertEquals(R.drawable.audio_float_play, image(FloatActivity.floatPlay));
        // the player resumed elsewhere: the mini player follows its event
        player().play(player().getCurrent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.audio_float_pause, image(FloatActivity.floatPlay));

        // The round part of the mini player reopens the player for the book that is playing,
        // flagged with from_float.
        FloatActivity.floatRound.performClick();
        Intent back = shadowOf(other).getNextStartedActivity();
        assertEquals(AudioBookCatalogActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(3001, back.getLongExtra("audio_id", 0));
        assertTrue(back.getBooleanExtra("from_float", false));
    }

    @Test
    public void notificationButtonsMoveAndPauseThePlayer() {
        signIn("1");
        AudioBookCatalogActivity player = openPlayer(3001, true);
        waitFor("chapter 1 playing", () -> playing() == 300101);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The shadow looks notifications up by tag and id; the tag used is the package name.
        waitFor("player notification", () -> shadowOf(manager).getNotification("com.weltarix.jihua.an", NotificationUtil.notifyId) != null);

        button(NotificationUtil.BUTTON_NEXT_ID);
        waitFor("chapter 2 playing", () -> playing() == 300102 && text(player, R.id.chapter_desc).equals("第2集"));
        button(NotificationUtil.BUTTON_PLAY_ID);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MediaPlayManager.STATE_PAUSE, player().getState());
        // Once paused, the player screen's own button shows the play icon.
        assertEquals(R.drawable.audio_control_play, image(player.findViewById(R.id.play)));
        button(NotificationUtil.BUTTON_PREV_ID);
        waitFor("chapter 1 playing", () -> playing() == 300101);
    }

    @Test
    public void theNotificationIsPostedForAnAudioWithoutACover() {
        // The stub's cover is cleared before any screen loads the book, so the notification has to
        // be built without an image.
        server.find("audios", "audio_id", "3001").addProperty("cover", "");
        signIn("1");
        openPlayer(3001, true);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        waitFor("player notification", () -> shadowOf(manager).getNotification("com.weltarix.jihua.an", NotificationUtil.notifyId) != null);
    }

    /**
     * Presses a button of the player notification: the broadcast its PendingIntent names. (The
     * shadowed PendingIntent keeps the app's one Intent object, whose extras end as the last
     * button's, so the button's own extras are put here as the platform would have kept them.)
     */
    private void button(int id) {
        Intent intent = new Intent(NotificationUtil.ACTION_BUTTON)
                .setComponent(new ComponentName("com.weltarix.jihua.an", NotificationBroadcastReceiver.class.getName()));
        // FLAG_NO_CREATE returns null unless a matching PendingIntent exists. Intent matching
        // ignores extras, so the request code is what tells the buttons apart.
        assertNotNull("the notification has this button",
                PendingIntent.getBroadcast(app, id, intent, PendingIntent.FLAG_NO_CREATE));
        app.sendBroadcast(intent.putExtra(NotificationUtil.INTENT_BUTTON_ID_TAG, id));
    }

    @Test
    public void downloadBuysLockedChaptersFirstAndLeavesTheFilesInTheCache() throws Exception {
        String token = signIn("1");
        AudioBookInfoActivity info = openDetail(3003);
        // The download control of the detail starts AudioDownActivity, and its grid holds one cell
        // per chapter: four for book 3003.
        info.findViewById(R.id.activity_book_info_add_down_layout).performClick();
        AudioDownActivity down = open(AudioDownActivity.class, shadowOf(info).getNextStartedActivity());
        GridView grid = down.findViewById(R.id.activity_comicdown_gridview);
        waitFor("chapters to choose", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4);

        server.giveCoins(token, 10);
        // Each tap idles the looper, so the download request is taken after the chapter choice.
        tap(down, R.id.activity_comicdown_quanxuan);
        tap(down, R.id.activity_comicdown_down);
        // chapter 4 must be bought first: the purchase sheet for the chosen chapters
        waitFor("purchase sheet", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_purchase_some_buy) != null
                && text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.dialog_purchase_some_buy).equals(app.getString(R.string.read_buy)));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_purchase_some_buy).performClick();
        // Robolectric records startService calls instead of running them. The recorded intent is
        // replayed on a service built here, with flags 0 and start id 1.
        waitFor("download service started", () -> shadowOf(app).peekNextStartedService() != null);
        // The 10 given coins minus the 2 left makes 8 for the locked chapter.
        assertEquals(2, server.find("users", "uid", "1").get("coins").getAsInt());

        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(DownAudioService.class, service).create().startCommand(0, 1);
        waitFor("files in the cache", () -> {
            // The ids 300301 to 300304 are book 3003's four chapters, and status 1 is what the
            // loop takes as downloaded.
            for (long c = 300301; c <= 300304; c++) {
                if (ShareUitls.getAudioDownStatus(app, "" + c, 0) != 1) return false;
            }
            // the service marks a chapter down just before it counts it on the stored book
            return ObjectBoxUtils.getAudioBook(3003).getDown_chapters() == 4;
        });
        // Files are laid out under the audio root as book id, chapter id, then the chapter id with
        // .mp3.
        File file = new File(FileManager.getAudioSDCardRoot() + "3003/300304/300304.mp3");
        assertEquals(16044, file.length()); // the stub's one-second tone
        // the rows are drawn again when the service's event for a chapter reaches the screen,
        // which comes after the chapter's status and count
        waitFor("first row downloaded", () -> {
            frame();
            return text(grid.getChildAt(0), R.id.item_comicdownoption_downstatus).equals(app.getString(R.string.comicdown_local));
        });
        assertEquals(app.getString(R.string.comicdown_local), text(grid.getChildAt(0), R.id.item_comicdownoption_downstatus));

        // offline, the player screen (as the cache list opens it) plays the downloaded files
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created from here on is recorded, so the last one is the player that
        // was given the chapter's source.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(shadow));
        open(AudioBookCatalogActivity.class, new Intent(app, AudioBookCatalogActivity.class).putExtra("audio_id", 3003L)
                .putExtra("audio_book", ObjectBoxUtils.getAudioBook(3003)).putExtra("autoPlay", true));
        waitFor("chapter 1 from the cache", () -> playing() == 300301);
        String first = FileManager.getAudioSDCardRoot() + "3003/300301/300301.mp3";
        // toDataSource builds the shadow's key for a file path, so equality proves that the local
        // file was set rather than a URL.
        assertEquals(DataSource.toDataSource(first), players.get(players.size() - 1).getDataSource());
    }

    @Test
    public void endOfChapterGoesOnToTheNextAndStopsBeforeALockedOne() {
        signIn("1");
        AudioBookCatalogActivity player = openPlayer(3001, false);
        // Row 1 is chapter 300102, which is free.
        row(player, 1).performClick();
        waitFor("chapter 2 playing", () -> playing() == 300102);
        // 61 s runs past the 60000 ms set in mediaFiles, so the shadow completes chapter 2 and the
        // app moves on by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitFor("chapter 3 playing", () -> playing() == 300103 && text(player, R.id.chapter_desc).equals("第3集"));
        assertEquals(300103, ObjectBoxUtils.getAudioBook(3001).getCurrent_chapter_id());
        // Chapter 3 ends the same way, but the next one is locked, so the player stops instead of
        // going on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(MediaPlayManager.STATE_STOP, player().getState());
    }

    @Test
    public void withCoinsAndAutoBuyALockedChapterIsBoughtAndPlayed() {
        String token = signIn("1");
        server.giveCoins(token, 10);
        mainBehind();
        AudioBookCatalogActivity player = openPlayer(3001, false);
        // With coins already on the account and MainActivity behind, the tap buys the chapter at
        // once; the assertions check the 8-coin charge and that no prompt with the batch view is
        // showing.
        row(player, 3).performClick();
        waitFor("chapter 4 playing", () -> playing() == 300104);
        assertEquals(2, server.find("users", "uid", "1").get("coins").getAsInt());
        assertTrue(ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.batch) == null);
    }

    @Test
    public void nextFromTheLastFreeChapterLeadsToThePurchaseInsteadOfPlayingTheLockedOne() {
        signIn("1");
        AudioBookCatalogActivity player = openPlayer(3001, false);
        row(player, 2).performClick();
        waitFor("chapter 3 playing", () -> playing() == 300103);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        waitFor("player notification", () -> shadowOf(manager).getNotification("com.weltarix.jihua.an", NotificationUtil.notifyId) != null);

        // Next from chapter 3, the last free one.
        button(NotificationUtil.BUTTON_NEXT_ID);
        shadowOf(Looper.getMainLooper()).idle();
        // Still on chapter 3: the locked chapter was not started.
        assertEquals(300103, playing());
        // the book's player screen opens on chapter 4 and asks to buy it, as a tap on it does
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(AudioBookCatalogActivity.class.getName(), screen.getComponent().getClassName());
        open(AudioBookCatalogActivity.class, screen);
        waitFor("purchase prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.batch) != null);
        assertEquals("第4集", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.chapter));
        assertEquals(300103, playing());
        // The stub records every path asked for, and the locked chapter's file is not among them.
        assertFalse(server.asked().contains("/files/audio_300104.wav"));
    }

    @Test
    public void aLockedChaptersFileIsServedOnlyToWhoBoughtIt() throws Exception {
        String token = signIn("1");
        server.giveCoins(token, 10);
        mainBehind();
        AudioBookCatalogActivity player = openPlayer(3001, false);
        // The address stored for the locked chapter in the catalog.
        String address = ObjectBoxUtils.getAudioChapter(300104).getContent();
        // fetch returns the HTTP status. Before the purchase, both the stored address and the
        // plain file path get 403, while the free chapter 3 gets 200.
        assertEquals(403, fetch(address));
        assertEquals(403, fetch(server.url() + "/files/audio_300104.wav"));
        assertEquals(200, fetch(ObjectBoxUtils.getAudioChapter(300103).getContent()));

        row(player, 3).performClick();
        waitFor("chapter 4 bought and playing", () -> playing() == 300104);
        // After the purchase, the address the player now holds gets 200 while the plain path still
        // gets 403, so access goes by the address given to the buyer and not by the file path.
        assertEquals(200, fetch(player().getCurrentChapter().getContent()));
        assertEquals(403, fetch(server.url() + "/files/audio_300104.wav"));
    }
}
