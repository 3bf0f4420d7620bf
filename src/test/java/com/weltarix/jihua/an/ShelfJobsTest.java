/*
 * Covers the shelf tab, reading history, the cache and download lists and the offline shell. The
 * tests build activities and fragments with Robolectric, click their views and poll until the
 * server's tables, its recorded requests or the ObjectBoxUtils store match. Shelf tests reach
 * their pages through openShelf, which starts MainActivity afresh and waits for the shelf request.
 * shelfPage then picks a product's page fragment under Shelf_main_fragment. views and texts
 * collect only shown views of an id, in tree order, so assertions see what a user would see.
 */
package com.weltarix.jihua.an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.facebook.internal.FacebookInitProvider;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.weltarix.jihua.an.model.AudioBook;
import com.weltarix.jihua.an.model.Book;
import com.weltarix.jihua.an.model.BookChapter;
import com.weltarix.jihua.an.model.Comic;
import com.weltarix.jihua.an.model.Downoption;
import com.weltarix.jihua.an.model.ReadHistory;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.ui.activity.AnnounceActivity;
import com.weltarix.jihua.an.ui.activity.BaseOptionActivity;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.activity.ComicLookActivity;
import com.weltarix.jihua.an.ui.activity.MainActivity;
import com.weltarix.jihua.an.ui.activity.MyCacheActivity;
import com.weltarix.jihua.an.ui.activity.SettingActivity;
import com.weltarix.jihua.an.ui.fragment.DownMangerAudioFragment;
import com.weltarix.jihua.an.ui.fragment.DownMangerBookFragment;
import com.weltarix.jihua.an.ui.fragment.DownMangerComicFragment;
import com.weltarix.jihua.an.ui.fragment.Shelf_main_fragment;
import com.weltarix.jihua.an.ui.localshell.localapp.LoaclMainActivity;
import com.weltarix.jihua.an.ui.localshell.localapp.LocalLikeActivity;
import com.weltarix.jihua.an.ui.read.ReadActivity;
import com.weltarix.jihua.an.ui.read.util.TRPage;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The shelf, the reading history, the cache, the download lists and the offline shell. */
public class ShelfJobsTest extends StubTest {

    /** ButterKnife takes clicks again only once the looper ran after the last one. */
    @After
    public void runLooper() {
        idle();
    }

    @Test
    public void aBookAddedFromItsDetailIsOnTheShelfAfterARestart() {
        // Signed in as uid 1, so the add stores a shelf row for that user.
        signIn("1");
        // The id goes in as a long. An int extra would be missed by a getLongExtra read, which
        // falls back to its default.
        Activity detail = Robolectric.buildActivity(BookInfoActivity.class, new Intent(app, BookInfoActivity.class).putExtra("book_id", 1001L)).setup().get();
        waitClock("the detail", () -> texts(detail, R.id.activity_book_info_content_name).contains("青云志"));
        detail.findViewById(R.id.activity_book_info_add_shelf_layout).performClick();
        waitClock("the add on the stub", () -> server.table("shelf").size() == 1); // what the shelf's request reads

        ActivityController<MainActivity> main = openShelf();
        // Only the novel page is read, and its names must be exactly the one book added.
        assertEquals(Arrays.asList("青云志"), texts(shelfPage(main.get(), ProductType.NOVEL.typeVal), R.id.item_book_name));
        // The first MainActivity is run through pause, stop and destroy before the second one is
        // built, as when the user leaves and comes back.
        main.pause().stop().destroy();
        ObjectBoxUtils.removeAllData(Book.class); // so the shelf can only come from the stub

        // openShelf clears MainHttpTask again and waits for a new /user/book-collect request, so
        // this list comes from the server's shelf table.
        ActivityController<MainActivity> again = openShelf();
        View novels = shelfPage(again.get(), ProductType.NOVEL.typeVal);
        assertEquals(Arrays.asList("青云志"), texts(novels, R.id.item_book_name));
        // the banner: a work that is not on the shelf, and the announcement
        assertFalse(texts(novels, R.id.item_BookShelfBannerHolderView_title).contains("青云志"));
        // The announcement view starts an intent. Building AnnounceActivity from that same intent
        // checks what it carries.
        views(novels, R.id.shelf_announce).get(0).performClick();
        Intent announce = shadowOf(again.get()).getNextStartedActivity();
        Activity notice = Robolectric.buildActivity(AnnounceActivity.class, announce).setup().get();
        assertEquals("新书上架，欢迎阅读。", texts(notice, R.id.activity_announce_content).get(0));

        ((View) views(novels, R.id.item_book_name).get(0).getParent().getParent()).performClick(); // opens the reader
        // getNextStartedActivity removes each intent it returns. The poll therefore drops any
        // other started activity and succeeds only once a ReadActivity intent comes.
        waitClock("the reader", () -> {
            Intent next = shadowOf(again.get()).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(ReadActivity.class.getName());
        });
    }

    @Test
    public void editModeDeletesFromTheShelfLocallyAndOnTheServer() {
        signIn("1");
        // Two novel rows and one comic row go straight into the server's shelf table. Novels key
        // on book_id with product 1, the comic on comic_id with product 2.
        for (long id : new long[]{1001, 1002}) {
            JsonObject row = new JsonObject(); // a shelf row, as the detail screens' adds leave it
            row.addProperty("uid", "1");
            row.addProperty("product", 1);
            row.addProperty("book_id", id);
            server.table("shelf").add(row);
        }
        JsonObject comic = new JsonObject();
        comic.addProperty("uid", "1");
        comic.addProperty("product", 2);
        comic.addProperty("comic_id", 2001);
        server.table("shelf").add(comic);

        ActivityController<MainActivity> main = openShelf();
        View novels = shelfPage(main.get(), ProductType.NOVEL.typeVal);
        // Both novels must be listed before the long press that enters edit mode.
        waitClock("both books", () -> texts(novels, R.id.item_book_name).size() == 2);
        ((View) views(novels, R.id.item_book_name).get(0).getParent().getParent()).performLongClick();
        // Edit mode shows a single delete bar for the page.
        waitClock("edit mode", () -> views(novels, R.id.shelf_Book_delete_btn).size() == 1);
        assertFalse(main.get().findViewById(R.id.activity_main_RadioGroup).isShown()); // the tab bar hides
        // The long-pressed book is selected on entry, so the button counts one.
        assertEquals("删除(1)", texts(novels, R.id.shelf_Book_delete_del).get(0));
        views(novels, R.id.shelf_Book_delete_del).get(0).performClick();

        // Deleting one of three rows leaves two on the server, and the list drops from two names
        // to one.
        waitClock("the delete", () -> server.table("shelf").size() == 2 && texts(novels, R.id.item_book_name).size() == 1);
        String left = texts(novels, R.id.item_book_name).get(0);
        assertEquals(2, server.table("shelf").size()); // the other book and the comic
        // The local shelf store keeps only the book still shown, matched by name.
        assertEquals(1, ObjectBoxUtils.getBookShelfData().size());
        assertEquals(left, ObjectBoxUtils.getBookShelfData().get(0).getName());
        // The tab bar comes back once the delete ends edit mode.
        assertTrue(main.get().findViewById(R.id.activity_main_RadioGroup).isShown());

        // the comic page opens the comic in the reader
        View bar = shelfPage(main.get(), 0);
        ((ViewPager) views(bar, R.id.fragment_pubic_main_ViewPager).get(0)).setCurrentItem(1);
        // Page 1 of the shelf tab's pager is the comic page, which shelfPage finds by its product
        // argument.
        View comics = shelfPage(main.get(), ProductType.COMIC.typeVal);
        waitClock("the comic shelf", () -> texts(comics, R.id.item_book_name).contains("少年行"));
        ((View) views(comics, R.id.item_book_name).get(0).getParent().getParent()).performClick();
        Intent look = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ComicLookActivity.class.getName(), look.getComponent().getClassName());
        // The comic reaches the viewer as a Serializable Comic under "baseComic", carrying the id
        // from the shelf row.
        assertEquals(2001, ((Comic) look.getSerializableExtra("baseComic")).getComic_id());
        // the shortcuts above it
        views(bar, R.id.fragment_store_search_img1).get(0).performClick();
        // The search shortcut opens search for the product of the current page, COMIC here.
        assertEquals(ProductType.COMIC.typeVal, shadowOf(main.get()).getNextStartedActivity().getIntExtra("PRODUCT", 0));
        // Drains the looper before the next click, for the reason given at runLooper.
        idle();
        views(bar, R.id.fragment_store_search_readHistory).get(0).performClick();
        Intent history = shadowOf(main.get()).getNextStartedActivity();
        // OPTION 7 is the reading-history screen, the same value the history test opens it with.
        assertEquals(7, history.getIntExtra("OPTION", 0));
        assertEquals(ProductType.COMIC.typeVal, history.getIntExtra("PRODUCT", 0));
        idle();
        views(bar, R.id.fragment_store_search_fuli).get(0).performClick();
        // The welfare shortcut opens a web page at the server's /welfare/sign.
        assertEquals(server.url() + "/welfare/sign", shadowOf(main.get()).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void theShelfFetchedAtLaunchServesLaterAndItsSavedCopyWhenTheServerIsGone() {
        // The row is an audio one, product 5 with audio_id 3001, which the prefetch reads through
        // /audio-fav/index.
        signIn("1");
        JsonObject row = new JsonObject();
        row.addProperty("uid", "1");
        row.addProperty("product", 5);
        row.addProperty("audio_id", 3001);
        server.table("shelf").add(row);
        // A bare Activity serves as the context the prefetch and its callbacks are given.
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        MainHttpTask task = MainHttpTask.getInstance();
        // clean drops any earlier prefetch, so InitHttpData starts from nothing.
        task.clean();
        task.InitHttpData(splash); // SplashActivity's prefetch
        // A one-slot array lets the callback hand back its result, since a lambda can only capture
        // effectively final locals.
        String[] got = new String[1];
        task.getResultString(splash, "ShelfAudio", result -> got[0] = result);
        waitFor("the prefetched shelf", () -> got[0] != null);
        assertTrue(got[0].contains("夜读三国"));
        // Exactly one request must be recorded: getResultString takes the prefetched answer
        // instead of asking again.
        assertEquals(1, server.asked().stream().filter("/audio-fav/index"::equals).count());

        // With the in-memory results cleared and the server stopped, the answer can only come from
        // what the first run saved.
        task.clean(); // the next launch, with the server gone
        server.stop();
        got[0] = null;
        task.getResultString(splash, "ShelfAudio", result -> got[0] = result);
        waitFor("the saved copy", () -> got[0] != null);
        assertTrue(got[0].contains("夜读三国"));
    }

    @Test
    public void clearingTheCacheEmptiesItAndSaysSo() throws Exception {
        // A file under the cache directory's glide folder gives the clear something to delete.
        File cached = new File(app.getCacheDir(), "glide/x.png");
        cached.getParentFile().mkdirs();
        cached.createNewFile();
        Activity settings = Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
        settings.findViewById(R.id.activity_settings_clear_cache).performClick();
        // The dialog's confirm button must be pressed before anything is deleted.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertFalse(cached.exists());
        ViewGroup toast = (ViewGroup) ShadowToast.getLatestToast().getView(); // the app's icon toast
        // The message is the last child of the toast's view group.
        assertEquals("缓存已清除", ((TextView) toast.getChildAt(toast.getChildCount() - 1)).getText().toString());
    }

    @Test
    public void historyListsWhatWasReadAndDeletesIt() {
        signIn("1");
        // what the reader calls when a chapter is read
        Activity reader = Robolectric.buildActivity(Activity.class).setup().get();
        ReadHistory.addReadHistory(false, reader, 1001, 100102);
        waitFor("the reading log", () -> server.table("read_log").size() == 1); // what the history's request reads

        // the shelf's history button
        Activity history = Robolectric.buildActivity(BaseOptionActivity.class, new Intent(app, BaseOptionActivity.class)
                .putExtra("title", "阅读历史").putExtra("OPTION", 7).putExtra("PRODUCT", ProductType.NOVEL.typeVal)).setup().get();
        // Waits for the history entry of book 1001, listed under its name.
        waitFor("the history", () -> texts(history, R.id.recyclerview_item_readhistory_name).contains("青云志"));
        assertTrue(texts(history, R.id.recyclerview_item_readhistory_time).get(0).contains("共"));

        views(history, R.id.recyclerview_item_readhistory_book).get(0).performClick(); // reopens the book
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), detail.getComponent().getClassName());
        // The book id comes back as a long extra, 1001.
        assertEquals(1001L, detail.getLongExtra("book_id", 0));

        // Deleting opens a confirmation AlertDialog, and only its positive button goes on.
        views(history, R.id.recyclerview_item_readhistory_del).get(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait needs both the list and the server's read_log table empty, so a delete that
        // stayed local would not pass.
        waitFor("the delete", () -> texts(history, R.id.recyclerview_item_readhistory_name).isEmpty()
                && server.table("read_log").isEmpty());
        // With no entries left, fragment_readhistory_pop turns visible.
        assertEquals(View.VISIBLE, history.findViewById(R.id.fragment_readhistory_pop).getVisibility());
    }

    @Test
    public void cacheListsADownloadFollowsItsProgressAndDeletesIt() {
        // what DownComicService stores once a chapter's images are in
        Comic comic = new Comic();
        // One of three chapters is down, which the comic tab shows as 1 of 3.
        comic.setComic_id(2001);
        comic.setName("少年行");
        comic.setTotal_chapters(3);
        comic.setDown_chapters(1);
        comic.setDownload_time(System.currentTimeMillis());
        ObjectBoxUtils.addData(comic, Comic.class);

        Activity cache = Robolectric.buildActivity(MyCacheActivity.class, new Intent(app, MyCacheActivity.class)).setup().get();
        ((ViewPager) cache.findViewById(R.id.activity_baseoption_viewpage)).setCurrentItem(1);
        waitFor("the comic tab", () -> texts(cache, R.id.tv_product_name).contains("少年行"));
        // The text is built from down_chapters over total_chapters, 1 and 3 here.
        assertEquals("已下载：1话/3话", texts(cache, R.id.tv_down_desc).get(0));

        // the service's progress event after the next chapter
        comic.setDown_chapters(2);
        // The same Comic object, now at 2 chapters, goes out on the bus, and the shown count must
        // follow it to 2 of 3.
        EventBus.getDefault().post(comic);
        waitFor("the progress", () -> texts(cache, R.id.tv_down_desc).contains("已下载：2话/3话"));

        // Opening a cached comic starts ComicLookActivity.
        views(cache, R.id.tv_open).get(0).performClick();
        assertEquals(ComicLookActivity.class.getName(), shadowOf(cache).getNextStartedActivity().getComponent().getClassName());
        // A long press on the row enters edit mode, which adds the delete bar.
        views(cache, R.id.rl_info).get(0).performLongClick();
        waitFor("edit mode", () -> !views(cache, R.id.shelf_Book_delete_btn).isEmpty());
        views(cache, R.id.shelf_Book_delete_del).get(0).performClick();
        waitFor("the delete", () -> texts(cache, R.id.tv_product_name).isEmpty());
        // The delete removes the comic from the local store too, not only from the list.
        assertNull(ObjectBoxUtils.getComic(2001));
    }

    @Test
    public void downloadListsShowProgressAndDelete() {
        // what DownDialog stores for two chapter ranges of one book, the second one under way
        ObjectBoxUtils.addData(option("1001_1", 1, 10, true, 10, 10), Downoption.class);
        ObjectBoxUtils.addData(option("1001_2", 11, 18, false, 8, 3), Downoption.class);
        AudioBook audio = new AudioBook();
        audio.setAudio_id(3001);
        audio.setName("夜读三国");
        audio.setTotal_chapter(3);
        audio.setDown_chapters(1);
        ObjectBoxUtils.addData(audio, AudioBook.class);

        // A bare FragmentActivity hosts each download fragment. commitNow attaches it at once, so
        // its views exist when the wait starts.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DownMangerBookFragment()).commitNow();
        waitFor("the novel list", () -> texts(host, R.id.item_dowmmanger_Downoption_yixizai).size() == 2);
        // The finished range shows a label, and the other shows the share of its chapters fetched:
        // 3 of 8 is 0.375, shown as "37.5%".
        assertEquals(Arrays.asList("已下载", "37.5%"), texts(host, R.id.item_dowmmanger_Downoption_yixizai));
        // Both ranges belong to book 1002, so the book's name shows once over its two rows.
        assertEquals(Arrays.asList("长安"), texts(host, R.id.item_dowmmanger_name));
        // One delete removes both ranges from the store, and the empty view shows.
        views(host, R.id.item_dowmmanger_delete).get(0).performClick();
        assertTrue(ObjectBoxUtils.getAllData(Downoption.class).isEmpty());
        assertTrue(host.findViewById(R.id.mFragmentBookshelfNoresult).isShown());

        Comic comic = new Comic();
        comic.setComic_id(2001);
        comic.setName("少年行");
        comic.setTotal_chapters(3);
        comic.setDown_chapters(2);
        ObjectBoxUtils.addData(comic, Comic.class);
        // replace swaps the comic list in for the novel one in the same container.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new DownMangerComicFragment()).commitNow();
        // Comic progress reads chapters down over total, 2 of 3, in the comic's unit.
        waitFor("the comic list", () -> texts(host, R.id.item_downmanger_product_progress).contains("已下载：2/3话"));

        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new DownMangerAudioFragment()).commitNow();
        waitFor("the audio list", () -> texts(host, R.id.item_downmanger_product_progress).contains("已下载：1/3集"));
        audio.setDown_chapters(2);
        // Posting the updated AudioBook moves the shown count from 1 to 2 of 3.
        EventBus.getDefault().post(audio);
        waitFor("the progress", () -> texts(host, R.id.item_downmanger_product_progress).contains("已下载：2/3集"));
    }

    /**
     * Builds one stored download range. Every range belongs to book 1002 under one name, and the
     * file name tells the ranges apart. start_order and end_order bound the chapters, down_num
     * counts them and down_cunrrent_num counts those fetched so far.
     */
    private static Downoption option(String file, int start, int end, boolean done, int num, int current) {
        Downoption o = new Downoption();
        o.file_name = file;
        o.book_id = 1002;
        o.bookname = "长安";
        o.start_order = start;
        o.end_order = end;
        o.isdown = done;
        o.down_num = num;
        o.down_cunrrent_num = current;
        return o;
    }

    @Test
    public void offlineShellImportsATxtBookLikesItAndOpensIt() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "Books");
        folder.mkdirs();
        File txt = new File(folder, "山居.txt");
        try (FileOutputStream out = new FileOutputStream(txt)) {
            // Each line is 29 bytes in UTF-8: nine characters at three bytes each, plus a space
            // and a newline. So 800 lines make 23,200 bytes, over the shell's 10 KB.
            for (int i = 0; i < 800; i++) out.write("第一章 山居的一天。\n".getBytes("UTF-8"));
        }
        new FileOutputStream(new File(folder, "短.txt")).close(); // under the 10 KB the shell asks for

        LoaclMainActivity shell = Robolectric.buildActivity(LoaclMainActivity.class, new Intent(app, LoaclMainActivity.class)).setup().get();
        // On an empty shell, this view is what opens the import.
        shell.findViewById(R.id.main_recycler_null).performClick();
        waitFor("the file list", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        AlertDialog pick = ShadowAlertDialog.getLatestAlertDialog();
        // Only the large file is listed, since the empty one falls under the size limit.
        assertEquals(1, pick.getListView().getCount());
        pick.getListView().performItemClick(null, 0, 0);
        // The item must be checked before the positive button imports it.
        pick.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the imported book", () -> texts(shell, R.id.item_local_book_name).contains("山居"));
        // The local shelf keeps the file's absolute path, which the reader later opens.
        assertEquals(txt.getAbsolutePath(), ObjectBoxUtils.getLocalBookShelfData().get(0).Local_path);
        // a tap where the book shows on the screen opens it (the import hint lies not over the grid)
        View book = (View) views(shell, R.id.item_local_book_name).get(0).getParent();
        int[] at = new int[2];
        // The touch goes in at the book's center in window coordinates through the decor view, so
        // the real hit test decides what receives it.
        book.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            shell.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + book.getWidth() / 2f, at[1] + book.getHeight() / 2f, 0));
        }
        // peekNextStartedActivity leaves the intent in place for the check that follows.
        waitFor("the reader", () -> shadowOf(shell).peekNextStartedActivity() != null);
        assertEquals(ReadActivity.class.getName(), shadowOf(shell).getNextStartedActivity().getComponent().getClassName());

        ((View) views(shell, R.id.item_local_book_name).get(0).getParent()).performLongClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Item 1 of the long-press menu marks the book liked, stored as isLike 1.
        assertEquals(1, ObjectBoxUtils.getLocalBookShelfData().get(0).isLike);

        NavigationView drawer = shell.findViewById(R.id.navigation_view);
        ((MenuBuilder) drawer.getMenu()).performItemAction(drawer.getMenu().getItem(0), 0);
        // The drawer's first item starts LocalLikeActivity, and its intent is replayed to build
        // that activity.
        Intent like = shadowOf(shell).getNextStartedActivity();
        Activity liked = Robolectric.buildActivity(LocalLikeActivity.class, like).setup().get();
        waitFor("the liked book", () -> texts(liked, R.id.item_local_book_name).contains("山居"));
        ((View) views(liked, R.id.item_local_book_name).get(0).getParent()).performClick();
        waitFor("the reader", () -> shadowOf(liked).peekNextStartedActivity() != null);
        Intent reader = shadowOf(liked).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), reader.getComponent().getClassName());
        // The reader gets the txt file's path inside a BookChapter under "Chapter".
        assertEquals(txt.getAbsolutePath(), ((BookChapter) reader.getSerializableExtra("Chapter")).getChapter_path());
        Robolectric.setupContentProvider(FacebookInitProvider.class, app.getPackageName() + ".FacebookInitProvider");
        // A sticky battery intent, level 80 of scale 100, is returned at once to any receiver
        // registered for ACTION_BATTERY_CHANGED.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80).putExtra("scale", 100));
        ReadActivity read = Robolectric.buildActivity(ReadActivity.class, reader).setup().get();
        waitFor("the page", () -> {
            // getPageFactory can be null until the reader has loaded, so the poll checks each step
            // before joining the current page's lines.
            TRPage page = read.getPageFactory() == null ? null : read.getPageFactory().getCurrentPage();
            return page != null && page.getLines() != null && String.join("", page.getLines()).contains("山居的一天");
        });
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** MainActivity on its shelf tab once the server's shelf is in. */
    private ActivityController<MainActivity> openShelf() {
        MainHttpTask.getInstance().clean(); // a new process
        // Requests made before this call are skipped, so only a shelf request from this start
        // counts.
        int asked = server.asked().size();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        // The bottom bar's shelf button switches MainActivity to the shelf tab.
        main.get().findViewById(R.id.activity_main_Bookshelf).performClick();
        // The banner titles must be filled as well, since the tests read them.
        waitClock("the shelf", () -> server.asked().subList(asked, server.asked().size()).contains("/user/book-collect")
                && !texts(main.get(), R.id.item_BookShelfBannerHolderView_title).isEmpty());
        return main;
    }

    private static void idle() {
        // Runs every task already due on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<View> views(Activity a, int id) {
        // The search starts from the activity's decor view, so views in a dialog's own window are
        // not reached.
        return views(a.getWindow().getDecorView(), id);
    }

    static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    static List<String> texts(Activity a, int id) {
        return texts(a.getWindow().getDecorView(), id);
    }

    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        // Every match is cast to TextView, so the id must belong to a TextView.
        for (View v : views(root, id)) out.add(((TextView) v).getText().toString());
        return out;
    }

    /** The view of the shelf tab's page of a product (0: the shelf tab itself). */
    static View shelfPage(FragmentActivity main, int product) {
        // Only Shelf_main_fragment hosts count. Product 0 gives the host's own view, and any other
        // value gives the child page whose "product" argument matches.
        for (Fragment host : main.getSupportFragmentManager().getFragments()) {
            if (!(host instanceof Shelf_main_fragment)) continue;
            if (product == 0) return host.getView();
            for (Fragment page : host.getChildFragmentManager().getFragments()) {
                if (page.getArguments().getInt("product") == product) return page.getView();
            }
        }
        // No match fails the test with the product in its message.
        throw new AssertionError("no shelf page " + product);
    }

    private static void collect(View v, int id, List<View> out) {
        // A view counts only if it and every ancestor are visible. It is added before its
        // children, so matches come in tree order.
        if (v.getId() == id && v.isShown()) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }
}
