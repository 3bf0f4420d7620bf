/*
 * Drives the book screens (detail, catalog, reader, comments, downloads, cache) under Robolectric
 * against the test server, checking both the views and the local ObjectBox store. A @Before step
 * registers the Facebook init provider and sends a sticky battery broadcast before each test,
 * because the reader's page draws the battery level. Helpers chain the screens: openBook waits for
 * the detail page's title, startReadingUnder taps start reading, builds the reader from the intent
 * the detail page started, and waits for the first chapter's text. click and tap idle the main
 * looper after each event, because ButterKnife's listeners take one click per frame.
 */
package com.weltarix.jihua.an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.model.BaseBookComic;
import com.weltarix.jihua.an.model.Downoption;
import com.weltarix.jihua.an.mine.book_coin_recharge.BookCoinRechargeActivity;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.ui.activity.BookCatalogActivity;
import com.weltarix.jihua.an.ui.activity.BookCommentActivity;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.activity.MainActivity;
import com.weltarix.jihua.an.ui.activity.MyCacheActivity;
import com.weltarix.jihua.an.ui.activity.SplashActivity;
import com.weltarix.jihua.an.ui.fragment.DownMangerBookFragment;
import com.weltarix.jihua.an.ui.dialog.BottomMenuDialogSelf;
import com.weltarix.jihua.an.ui.read.ReadActivity;
import com.weltarix.jihua.an.ui.read.ReadingConfig;
import com.weltarix.jihua.an.ui.read.dialog.AutoProgress;
import com.weltarix.jihua.an.ui.read.manager.ChapterManager;
import com.weltarix.jihua.an.ui.read.util.TRPage;
import com.weltarix.jihua.an.ui.view.AdaptionGridViewNoMargin;
import com.weltarix.jihua.an.utils.FileManager;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;
import com.weltarix.jihua.an.utils.TxTtsUtil;

import com.facebook.internal.FacebookInitProvider;
import com.google.gson.JsonElement;
import com.tencent.qcloudtts.VoiceSpeed;
import com.zcw.togglebutton.ToggleButton;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NovelJobsTest extends StubTest {

    /**
     * What a device has from its start: the manifest's providers (the Facebook SDK's init) and the
     * battery's sticky broadcast, which the reader's page draws from; and a fresh process, as the
     * tests share one: no activities of earlier tests in statics (MainActivity.activity, the
     * ChapterManager) or on the event bus, and ButterKnife's static click debounce open (an earlier
     * test may leave it shut, its re-opening message dropped with the looper's reset).
     */
    @Before
    public void startDevice() throws Exception {
        // The provider is created under the package's FacebookInitProvider authority, so its
        // onCreate runs before any screen is built.
        Robolectric.setupContentProvider(FacebookInitProvider.class, app.getPackageName() + ".FacebookInitProvider");
        // Level 80 over scale 100 is 80 percent; being sticky, the broadcast reaches receivers
        // that register later, such as the reader's page.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80).putExtra("scale", 100));
    }

    @Test
    public void detailShowsBookAndAddsItToTheShelf() {
        acceptPrivacy();
        signIn("1");
        BookInfoActivity info = openBook(1001L);
        assertEquals("青云志", ((TextView) info.findViewById(R.id.activity_book_info_content_name)).getText().toString());
        // The detail shows one tag and one comment for book 1001.
        assertEquals(1, ((ViewGroup) info.findViewById(R.id.activity_Book_info_tag)).getChildCount());
        assertEquals(1, ((RecyclerView) info.findViewById(R.id.activity_Book_info_content_comment_container)).getAdapter().getItemCount());

        // the recommendations and their "change batch"
        layOut(info.findViewById(R.id.public_recycleview));
        AdaptionGridViewNoMargin grid = info.findViewById(R.id.fragment_store_gridview3_gridview_first);
        // The first recommended name is kept so the wait can tell when the change-batch answer has
        // replaced it.
        String first = ((BaseBookComic) grid.getAdapter().getItem(0)).name;
        info.findViewById(R.id.fragment_store_gridview3_right).performClick();
        waitFor("another batch", () -> !first.equals(((BaseBookComic) grid.getAdapter().getItem(0)).name));

        info.findViewById(R.id.activity_book_info_add_shelf_layout).performClick();
        // The local flag is set as soon as the button is tapped; the server request follows later,
        // hence the wait.
        assertEquals(1, ObjectBoxUtils.getBook(1001L).is_collect);
        waitFor("shelf on the stub", () -> server.asked().contains("/user/collect-add"));
    }

    @Test
    public void detailDownloadsChaptersBuyingTheLockedOneAndSharesWithoutWeChatInstalled() {
        acceptPrivacy();
        // 10 coins are given, exactly enough for the locked chapter among the first five.
        server.giveCoins(signIn("1"), 10);
        BookInfoActivity info = openBook(1001L);
        info.findViewById(R.id.titlebar_down_img).performClick();
        waitFor("download options", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_down_option_list) != null);
        ViewGroup options = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_down_option_list);
        assertEquals(2, options.getChildCount());
        options.getChildAt(0).performClick();
        // the first 5 chapters hold a locked one: the sheet buys it, then the download runs
        waitFor("purchase sheet", () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_purchase_some_buy) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_purchase_some_buy)).getText().length() > 0);
        RecyclerView comments = info.findViewById(R.id.activity_Book_info_content_comment_container);
        // The adapter is kept by reference: a reload installs a new adapter, so a change of
        // identity marks it.
        Object shownComments = comments.getAdapter();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_purchase_some_buy).performClick();
        // The download record is done when its current count reaches 5.
        waitFor("downloaded", () -> ObjectBoxUtils.getDownoption("1001_100101_5") != null
                && ObjectBoxUtils.getDownoption("1001_100101_5").down_cunrrent_num == 5);
        // 10 coins minus the chapter's price left 0, so the locked chapter cost 10.
        assertEquals(0, server.find("users", "uid", "1").get("coins").getAsInt());
        // Chapter files are stored under the book's folder; this checks the fifth chapter's text
        // file.
        assertTrue(new File(FileManager.getSDCardRoot() + "Reader/book/1001/100105/0/1700000005.txt").isFile());

        // the detail page reloads on the buy's RefreshMine (a new comment list), which races the
        // download; as when it comes after the download, the page keeps the downloaded count
        waitFor("the detail's reload", () -> comments.getAdapter() != shownComments);
        Object reloaded = comments.getAdapter();
        // A second RefreshMine after the download must still leave the cache page reporting 5 of 6
        // chapters.
        EventBus.getDefault().post(new RefreshMine(null));
        waitFor("the detail's reload after the download", () -> comments.getAdapter() != reloaded);
        Activity cache = Robolectric.buildActivity(MyCacheActivity.class, new Intent(app, MyCacheActivity.class)).setup().get();
        // The cache page's label reads 5 downloaded chapters out of 6.
        waitFor("My cache", () -> ShelfJobsTest.texts(cache, R.id.tv_down_desc).contains("已下载：5章/6章"));
        // the download list names the chapters 1 to 5
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A bare FragmentActivity hosts the download list fragment on its own, with no other
        // screen around it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DownMangerBookFragment()).commitNow();
        waitFor("the download list", () -> !ShelfJobsTest.texts(host, R.id.item_dowmmanger_Downoption_title).isEmpty());
        assertEquals("1-5章", ShelfJobsTest.texts(host, R.id.item_dowmmanger_Downoption_title).get(0));
        // deleting it in My cache takes its chapter files
        ShelfJobsTest.views(cache, R.id.rl_info).get(0).performLongClick();
        waitFor("edit mode", () -> !ShelfJobsTest.views(cache, R.id.shelf_Book_delete_btn).isEmpty());
        ShelfJobsTest.views(cache, R.id.shelf_Book_delete_del).get(0).performClick();
        waitFor("the delete", () -> ShelfJobsTest.texts(cache, R.id.tv_product_name).isEmpty());
        // The whole book folder is gone, not only the chapter files.
        assertFalse(new File(FileManager.getSDCardRoot() + "Reader/book/1001").exists());

        info.findViewById(R.id.titlebar_share_img).performClick();
        // The WeChat entry of the share sheet gives a not-installed toast when WeChat is absent.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wx).performClick();
        waitFor("no WeChat", () -> app.getString(R.string.wx_not_install).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aDownloadWithoutCoinsIsNeitherAnnouncedNorListed() {
        acceptPrivacy();
        signIn("1");
        BookInfoActivity info = openBook(1001L);
        info.findViewById(R.id.titlebar_down_img).performClick();
        waitFor("download options", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_down_option_list) != null);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_down_option_list)).getChildAt(0).performClick();
        waitFor("purchase sheet", () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_purchase_some_buy) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_purchase_some_buy)).getText().length() > 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_purchase_some_buy).performClick();
        // With no coins the buy opens the recharge screen instead of downloading.
        started(info, BookCoinRechargeActivity.class); // no coins: the recharge page, nothing bought
        // The app's icon toasts keep their text in a custom view, so each shown toast's view is
        // searched for the added-to-downloads text.
        assertFalse(Shadows.shadowOf(app).getShownToasts().stream() // the app's icon toasts hold their text in a view
                .anyMatch(t -> StoreTestBase.shows(t.getView(), app.getString(R.string.bookinfo_down_adddown))));
        // No download record is stored at all.
        assertTrue(ObjectBoxUtils.getAllData(Downoption.class).isEmpty());
    }

    @Test
    public void downloadingTheSameChaptersAgainCountsThemOnce() {
        acceptPrivacy();
        server.giveCoins(signIn("1"), 10);
        BookInfoActivity info = openBook(1001L);
        for (int round = 1; round <= 2; round++) {
            // Toasts are cleared each round so the wait below sees only that round's completion
            // toast.
            ShadowToast.reset();
            info.findViewById(R.id.titlebar_down_img).performClick();
            waitFor("download options", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_down_option_list) != null);
            ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_down_option_list)).getChildAt(0).performClick();
            // In round 2 the locked chapter is already bought, so no purchase sheet appears.
            if (round == 1) { // the first 5 chapters hold a locked one: the sheet buys it
                waitFor("purchase sheet", () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_purchase_some_buy) != null
                        && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_purchase_some_buy)).getText().length() > 0);
                ShadowDialog.getLatestDialog().findViewById(R.id.dialog_purchase_some_buy).performClick();
            }
            waitFor("downloaded", () -> ShadowToast.getLatestToast() != null // the app's icon toast
                    && StoreTestBase.shows(ShadowToast.getLatestToast().getView(), app.getString(R.string.bookinfo_down_downcompletesize)));
        }
        // Two downloads of the same 5 chapters leave 5, not 10.
        assertEquals(5, ObjectBoxUtils.getBook(1001L).down_chapters); // the 5 chapters, once
    }

    @Test
    public void theReaderOfflineGroupsItsCatalogByTheStoredVolumes() {
        acceptPrivacy();
        signIn("1");
        BookInfoActivity info = openBook(1001L);
        // Reading once while online stores the catalog, its volumes and chapter 1; the reader is
        // then closed.
        startReading(info).finish(); // the catalog, its volumes and the first chapter are stored
        ShadowConnectivityManager network = Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // A null active network makes the app see no connection for the second reader.
        network.setActiveNetworkInfo(null);
        ReadActivity offline = startReading(info);
        RecyclerView catalog = layOut(offline.findViewById(R.id.public_recycleview)); // in the closed drawer
        List<String> volumes = new ArrayList<>();
        for (int i = 0; i < catalog.getChildCount(); i++) {
            TextView t = catalog.getChildAt(i).findViewById(R.id.tv_group_title);
            if (t != null) volumes.add(t.getText().toString());
        }
        // The offline catalog shows both stored volume headers in order.
        assertEquals(Arrays.asList("第一卷", "第二卷"), volumes);
    }

    @Test
    public void aRestartReopensTheBookAtTheChapterLastRead() {
        acceptPrivacy();
        signIn("1");
        ActivityController<ReadActivity> reading = startReadingUnder(openBook(1001L));
        ReadActivity reader = reading.get();
        turnToChapter(reader, 2);
        reading.pause().stop(); // the home key; then the process ends
        // Clearing these statics plays a fresh process, in which no reader or main activity
        // survives.
        ChapterManager.mReadingManager = null;
        MainActivity.activity = null;

        // The splash screen is built from the package's launch intent, as the launcher starts it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        splash.windowFocusChanged(true);
        Intent[] next = new Intent[1];
        // Each turn advances the clock 20 ms and takes any started activity, skipping others,
        // until the splash screen starts the reader.
        waitFor("the reader", () -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent i = Shadows.shadowOf(splash.get()).getNextStartedActivity();
            if (i != null && i.getComponent().getClassName().equals(ReadActivity.class.getName())) next[0] = i;
            return next[0] != null;
        });
        ReadActivity again = Robolectric.buildActivity(ReadActivity.class, next[0]).setup().get();
        // The reader reopened from the splash screen must show chapter 2, the chapter last read.
        waitFor("chapter 2 again", () -> page(again).contains("青云志的第2章第1段"));
    }

    @Test
    public void readingTurnsToTheNextChapterRemembersItAndOffersTheShelfOnLeaving() {
        acceptPrivacy();
        signIn("1");
        BookInfoActivity info = openBook(1001L);
        ReadActivity reader = startReading(info);
        // the chapter's end: the author's note (from /chapter/coda) and the comment/gift strip
        waitFor("author's note and the strip", () -> ObjectBoxUtils.getBookChapterAuthorSay(100101L) != null
                && reader.activity_read_comment_layout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, reader.activity_read_comment_layout.getVisibility());
        turnToChapter(reader, 2);
        // Turning into chapter 2 stores its id 100102 as the book's current chapter.
        assertEquals(100102L, ObjectBoxUtils.getBook(1001L).current_chapter_id);
        waitFor("the reading log", () -> server.asked().contains("/user/add-read-log"));

        // leaving a book that is not on the shelf asks to add it
        click(reader.findViewById(R.id.activity_read_top_back_view));
        // Confirming adds the book to the shelf and leaves the reader.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertTrue(reader.isFinishing());
        assertEquals(1, ObjectBoxUtils.getBook(1001L).is_collect);
        // The shelf add also reaches the server's shelf table.
        waitFor("shelf on the stub", () -> server.table("shelf").size() == 1);
    }

    @Test
    public void theBackKeyOnABookOffTheShelfAsksBeforeLeaving() {
        acceptPrivacy();
        signIn("1");
        ReadActivity reader = startReading(openBook(1001L));
        // Down and up are both sent, as a real key press; idling then shows the dialog the back
        // key opens.
        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the reader stays under the shelf dialog", reader.isFinishing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertTrue(reader.isFinishing());
    }

    @Test
    public void closingTheReaderBeforeReadAloudRetriesLeavesItEnded() {
        acceptPrivacy();
        signIn("1");
        ActivityController<ReadActivity> controller = startReadingUnder(openBook(1001L));
        ReadActivity reader = controller.get();
        View page = reader.getBookPage();
        // A tap in the page's centre opens the reader's menu, which holds the read-aloud button.
        tap(page, page.getWidth() / 2f, page.getHeight() / 2f);
        click(reader.findViewById(R.id.fl_tv_voice));
        // the stand-in's synthesis error pauses read-aloud, which retries one second later
        waitFor("read-aloud paused", () -> TxTtsUtil.status == TxTtsUtil.Status.PAUSE);
        // The reader is destroyed while read-aloud waits to retry.
        controller.pause().stop().destroy();
        // Advancing one second lets the pending retry run after the close; it must find the reader
        // gone and leave the status at EXIT.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(TxTtsUtil.Status.EXIT, TxTtsUtil.status);
    }

    @Test
    public void catalogShowsPricesOfLockedChaptersAndOpensTheTappedOne() {
        acceptPrivacy();
        signIn("1");
        BookCatalogActivity catalog = openCatalog();
        View row = row(catalog, "第5章 归来");
        // The locked chapter's row shows its price, which starts with 10, and a visible lock tip.
        assertTrue(((TextView) row.findViewById(R.id.item_chapter_catalog_vip)).getText().toString().startsWith("10"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_chapter_catalog_vip_tips).getVisibility());
        row(catalog, "第2章 风起").performClick();
        // Tapping a catalog row starts the reader on that chapter.
        ReadActivity reader = Robolectric.buildActivity(ReadActivity.class, started(catalog, ReadActivity.class)).setup().get();
        waitFor("chapter 2", () -> page(reader).contains("青云志的第2章第3段"));
    }

    @Test
    public void aPaidChapterIsLockedUntilTheUsersCoinsBuyIt() {
        acceptPrivacy();
        String token = signIn("1");
        BookCatalogActivity catalog = openCatalog();
        row(catalog, "第5章 归来").performClick();
        ReadActivity reader = Robolectric.buildActivity(ReadActivity.class, started(catalog, ReadActivity.class)).setup().get();
        waitFor("preview", () -> page(reader).contains("青云志的第5章第1段"));
        // A locked chapter shows only its opening paragraph until bought.
        assertFalse(page(reader).contains("第5章第2段"));
        assertEquals(View.VISIBLE, reader.activity_read_purchase_layout.getVisibility());

        // without coins: 802, the recharge page opens and the chapter stays locked
        reader.findViewById(R.id.activity_read_purchase_one).performClick();
        started(reader, BookCoinRechargeActivity.class);
        assertEquals(View.VISIBLE, reader.activity_read_purchase_layout.getVisibility());
        assertFalse(page(reader).contains("第5章第2段"));

        // 15 coins less the chapter's price of 10 leave the 5 checked below.
        server.giveCoins(token, 15);
        reader.findViewById(R.id.activity_read_purchase_one).performClick();
        waitFor("whole chapter", () -> page(reader).contains("青云志的第5章第3段"));
        assertEquals(View.GONE, reader.activity_read_purchase_layout.getVisibility());
        assertEquals(5, server.find("users", "uid", "1").get("coins").getAsInt());
    }

    @Test
    public void commentsListPostAndDeleteOwnAndRefuseAnEmptyOne() {
        acceptPrivacy();
        signIn("1");
        BookInfoActivity info = openBook(1001L);
        info.findViewById(R.id.activity_book_info_content_add_comment).performClick();
        BookCommentActivity comments = Robolectric.buildActivity(BookCommentActivity.class, started(info, BookCommentActivity.class)).setup().get();
        RecyclerView list = comments.findViewById(R.id.public_recycleview);
        waitFor("comments", () -> commentRow(list, "开篇很吸引人。") != null);

        EditText input = comments.findViewById(R.id.activity_comment_list_add_comment);
        // A blank comment of three spaces is refused without a request; one /comment/post request
        // in all proves it.
        input.setText("   ");
        comments.findViewById(R.id.send_comment).performClick();
        input.setText("后面更精彩");
        comments.findViewById(R.id.send_comment).performClick();
        waitFor("posted", () -> commentRow(list, "后面更精彩") != null);
        assertEquals(1, server.asked().stream().filter("/comment/post"::equals).count());
        // The seeded comment plus the new one give 2 comments on book 1001.
        assertEquals(2, bookComments());

        commentRow(list, "后面更精彩").performLongClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The self menu is found by its class's simple name used as the tag.
        BottomMenuDialogSelf menu = (BottomMenuDialogSelf) comments.getSupportFragmentManager()
                .findFragmentByTag(BottomMenuDialogSelf.class.getSimpleName());
        menu.getView().findViewById(R.id.tv_delete).performClick();
        waitFor("deleted", () -> commentRow(list, "后面更精彩") == null);
        assertEquals(1, bookComments());
    }

    @Test
    public void theBatchPurchaseSheetBuysTheNextChaptersAndTogglesAutoBuy() {
        acceptPrivacy();
        // 20 coins cover the next 2 chapters at 10 each, leaving 0.
        server.giveCoins(signIn("1"), 20);
        BookCatalogActivity catalog = openCatalog();
        row(catalog, "第5章 归来").performClick();
        ReadActivity reader = Robolectric.buildActivity(ReadActivity.class, started(catalog, ReadActivity.class)).setup().get();
        waitFor("preview", () -> page(reader).contains("青云志的第5章第1段"));

        reader.findViewById(R.id.activity_read_purchase_some).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RadioGroup options = sheet.findViewById(R.id.dialog_purchase_some_select_rgs);
        // The sheet's options arrive from the server; the second offers the next 2 chapters.
        waitFor("options", () -> options.getChildCount() == 2);
        assertEquals("后2章", ((RadioButton) options.getChildAt(1)).getText().toString());
        options.check(1);
        ToggleButton autoBuy = sheet.findViewById(R.id.dialog_purchase_some_auto_buy);
        autoBuy.performClick();
        // Turning auto-buy off writes auto_sub 0 on the server's user row.
        waitFor("auto-buy off on the stub", () -> server.find("users", "uid", "1").has("auto_sub"));
        assertEquals(0, server.find("users", "uid", "1").get("auto_sub").getAsInt());
        waitFor("auto-buy off", () -> !autoBuy.isToggleOn());

        sheet.findViewById(R.id.dialog_purchase_some_buy).performClick();
        waitFor("whole chapter", () -> page(reader).contains("青云志的第5章第3段"));
        assertEquals(0, server.find("users", "uid", "1").get("coins").getAsInt());
        // The later chapter 100106, bought in the same batch, is stored as no longer a preview.
        assertEquals(0, ObjectBoxUtils.getBookChapter(100106L).is_preview);
    }

    @Test
    public void theSettingsPanelSetsTheFontSizeAndStartsAutoRead() {
        acceptPrivacy();
        signIn("1");
        ReadActivity reader = startReading(openBook(1001L));
        // The line count at the starting font size, compared after enlarging.
        int lines = reader.getPageFactory().getmLineCount();
        View page = reader.getBookPage();
        tap(page, page.getWidth() / 2f, page.getHeight() / 2f);
        assertEquals(View.VISIBLE, reader.findViewById(R.id.activity_read_bottom_view).getVisibility());
        click(reader.findViewById(R.id.tv_setting));
        Dialog settings = ShadowDialog.getLatestDialog();
        // Eight presses of the plus button enlarge the font; a larger font fits fewer lines on a
        // page.
        for (int i = 0; i < 8; i++) click(settings.findViewById(R.id.tv_add));
        assertTrue(reader.getPageFactory().getmLineCount() < lines);
        // The page factory's font size must match the saved setting within 0.5.
        assertEquals(ReadingConfig.getInstance().getFontSize(), reader.getPageFactory().getFontSize(), 0.5f);

        // auto-read from the same panel; a tap on the page then shows its panel, whose exit stops it
        click(settings.findViewById(R.id.auto_read_layout));
        assertTrue(AutoProgress.getInstance().isStarted());
        tap(page, page.getWidth() / 2f, page.getHeight() / 2f);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.auto_setting_exit));
        assertFalse(AutoProgress.getInstance().isStarted());
    }

    @Test
    public void readerPanelsSetTheBrightnessAndTheReadAloudSpeed() {
        acceptPrivacy();
        signIn("1");
        ReadActivity reader = startReading(openBook(1001L));
        View page = reader.getBookPage();
        tap(page, page.getWidth() / 2f, page.getHeight() / 2f);
        click(reader.findViewById(R.id.tv_brightness));
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bright_seekBar)).setProgress(100);
        // Setting the seek bar to 100 saves 100 as the brightness.
        assertEquals(100, ReadingConfig.getInstance().getBrightnessValue());

        tap(page, page.getWidth() / 2f, page.getHeight() / 2f);
        click(reader.findViewById(R.id.fl_tv_voice));
        // Starting read-aloud hides its button; the next tap opens the read-aloud panel.
        assertEquals(View.GONE, reader.findViewById(R.id.fl_tv_voice).getVisibility());
        tap(page, page.getWidth() / 2f, page.getHeight() / 2f);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_speed));
        // The fifth speed option saves the very-fast voice speed.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_speed_5));
        assertEquals(VoiceSpeed.VOICE_SPEED_VERY_FAST.getNum(), ReadingConfig.getInstance().getVoiceSpeedValue());
    }

    @Test
    public void thePageShowsTheBatteryLevelOfTheLatestBroadcast() {
        acceptPrivacy();
        signIn("1");
        ReadActivity reader = startReading(openBook(1001L));
        // A newer sticky broadcast at 20 percent must replace the 80 sent before the test.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 20).putExtra("scale", 100));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The page factory's level field is read by reflection.
        assertEquals(20, field(reader.getPageFactory(), "level"));
    }

    @Test
    public void theReaderWithNoBookToShowCloses() {
        acceptPrivacy();
        // as when the system restores the reader in a new process: ChapterManager holds no book
        ReadActivity reader = Robolectric.buildActivity(ReadActivity.class, new Intent(app, ReadActivity.class)).create().get();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void aFailedTextDownloadIsReported() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-element array lets the anonymous listener set the flag the wait reads.
        boolean[] failed = {false};
        // The file does not exist on the server, so the failure callback must run.
        HttpUtils.getInstance(activity).downloadText(server.url() + "/files/none.txt", activity, new HttpUtils.OnDownloadListenerText() {
            @Override
            public void onDownloadSuccess(String response) {
            }

            @Override
            public void onDownloadFailed(String error) {
                failed[0] = true;
            }
        });
        waitFor("the failure", () -> failed[0]);
    }

    /** Start reading on the detail page: the reader on its first chapter. */
    private ReadActivity startReading(BookInfoActivity info) {
        return startReadingUnder(info).get();
    }

    /** As startReading, giving the reader's controller to the tests that pause or close it. */
    private ActivityController<ReadActivity> startReadingUnder(BookInfoActivity info) {
        info.findViewById(R.id.activity_Book_info_start_read).performClick();
        // The reader is built from the intent the detail page actually started, so its extras are
        // the app's own.
        ActivityController<ReadActivity> reading = Robolectric.buildActivity(ReadActivity.class, started(info, ReadActivity.class)).setup();
        waitFor("first page", () -> page(reading.get()).contains("青云志的第1章第1段"));
        return reading;
    }

    /** A click as a user makes it: ButterKnife's listeners take one click per frame. */
    private static void click(View view) {
        // The looper is idled after the click so the next click in a test is accepted.
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View view, float x, float y) {
        // Down and up share one down time and come 50 ms apart, a quick tap at the same point.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the page on show. */
    private static String page(ReadActivity reader) {
        // A missing page factory, page or line list gives an empty string, so the contains checks
        // return false instead of throwing.
        TRPage page = reader.getPageFactory() == null ? null : reader.getPageFactory().getCurrentPage();
        return page == null || page.getLines() == null ? "" : String.join("", page.getLines());
    }

    /** A tap near the right edge of the page, and the turn's animation. */
    private static void nextPage(ReadActivity reader) {
        View page = reader.getBookPage();
        // A tap at nine tenths of width and height lands in the lower right, the next-page zone.
        tap(page, page.getWidth() * 0.9f, page.getHeight() * 0.9f);
        // Two seconds let the page-turn animation finish before the page is read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Turns pages until the chapter's first page shows. A turn made before the reader was ready
     * (its catalog or the chapter's text still on the way) does not take: as a reader would, the
     * test turns again after a second on the same page.
     */
    private void turnToChapter(ReadActivity reader, int chapter) {
        // turned starts at 0, so the first turn is made at once; later turns wait a second on the
        // same page.
        long[] turned = {0};
        waitFor("chapter " + chapter, () -> {
            // Turning stops once the page shows the chapter number, so the reader is not turned
            // past it.
            if (!page(reader).contains("第" + chapter + "章") && System.currentTimeMillis() - turned[0] > 1000) {
                nextPage(reader);
                turned[0] = System.currentTimeMillis();
            }
            return page(reader).contains("青云志的第" + chapter + "章第1段");
        });
    }

    private BookInfoActivity openBook(long id) {
        Intent intent = new Intent(app, BookInfoActivity.class).putExtra("book_id", id);
        BookInfoActivity info = Robolectric.buildActivity(BookInfoActivity.class, intent).setup().get();
        // A non-empty title means the book's detail has loaded.
        waitFor("detail", () -> info.titlebar_text.getText().length() > 0);
        return info;
    }

    /** The intent with which the activity started the screen (waiting for the app's requests). */
    private Intent started(Activity from, Class<?> screen) {
        waitFor(screen.getSimpleName(), () -> {
            // peek leaves the intent in place, so the wait can look repeatedly; only the match is
            // taken off below.
            Intent next = Shadows.shadowOf(from).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(screen.getName());
        });
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    private BookCatalogActivity openCatalog() {
        BookInfoActivity info = openBook(1001L);
        info.findViewById(R.id.activity_Book_info_content_category_layout).performClick();
        BookCatalogActivity catalog = Robolectric.buildActivity(BookCatalogActivity.class, started(info, BookCatalogActivity.class)).setup().get();
        // Book 1001 has six chapters, so the catalog is ready at six items.
        waitFor("catalog", () -> catalog.mItemList.size() == 6);
        return catalog;
    }

    /** The catalog row of a chapter, laid out. */
    private View row(BookCatalogActivity catalog, String title) {
        // The list is laid out tall enough to hold all six rows, so every title can be found.
        RecyclerView list = layOut(catalog.findViewById(R.id.public_recycleview));
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.item_chapter_catalog_title);
            if (t != null && title.equals(t.getText().toString())) return list.getChildAt(i);
        }
        // A missing title fails the test here instead of returning null.
        throw new AssertionError("no row " + title);
    }

    /** The stub's comments on book 1001. */
    private int bookComments() {
        int n = 0;
        for (JsonElement e : server.table("comments")) {
            // Only comments whose target_id is 1001 are counted.
            n += e.getAsJsonObject().get("target_id").getAsString().equals("1001") ? 1 : 0;
        }
        return n;
    }

    /** Lays a list out on a tall screen, so that all its rows are there. */
    private static <T extends View> T layOut(T list) {
        // 1080 by 5000 pixels, both exact, so the list creates a row for every item it holds.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /** The list row showing a comment's text, or null. */
    private static View commentRow(RecyclerView list, String content) {
        // The list is laid out again on each call, so rows added since the last call are present.
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_comment_content);
            if (t != null && content.equals(t.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }
}
