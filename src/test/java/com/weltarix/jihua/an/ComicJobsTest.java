/*
 * Exercises the comic reader screens against the stub server: the detail page, favouriting, the
 * reader with its locked chapter and purchase, the catalog, and chapter downloads through the
 * download service. Every screen built through open is recorded in opened, and closeScreens takes
 * each one through pause, stop and destroy after the test. Lists get a fixed 480x2000 layout
 * before their children are read, because a RecyclerView creates item views only during layout.
 * Results are checked in three places: the views, the stub's tables and request log, and the app's
 * local ObjectBox store and download preferences.
 */
package com.weltarix.jihua.an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.library.utils.ShareUitls;
import com.weltarix.jihua.an.model.BaseBookComic;
import com.weltarix.jihua.an.model.BaseComicImage;
import com.weltarix.jihua.an.model.Comic;
import com.weltarix.jihua.an.model.ComicChapter;
import com.weltarix.jihua.an.mine.book_coin_recharge.BookCoinRechargeActivity;
import com.weltarix.jihua.an.ui.activity.ComicDownActivity;
import com.weltarix.jihua.an.ui.activity.ComicInfoActivity;
import com.weltarix.jihua.an.ui.activity.ComicLookActivity;
import com.weltarix.jihua.an.ui.activity.ComicinfoMuluActivity;
import com.weltarix.jihua.an.ui.activity.DownComicService;
import com.weltarix.jihua.an.utils.FileManager;
import com.weltarix.jihua.an.utils.ObjectBoxUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ComicJobsTest extends StubTest {
    /**
     * Controllers are kept in the order their screens were opened, and closeScreens walks them in
     * that same order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Opens a screen with the intent its caller made; it is closed after the test. */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        // Follows the lifecycle order, with pause before stop and stop before destroy.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    private ComicInfoActivity openDetail(long comicId) {
        // Privacy is accepted before the screen is created. Tests that need a user call signIn
        // before openDetail.
        acceptPrivacy();
        Intent intent = new Intent(app, ComicInfoActivity.class).putExtra("comic_id", comicId);
        ComicInfoActivity info = open(ComicInfoActivity.class, intent);
        RecyclerView strip = info.findViewById(R.id.catalog_recycler);
        // A strip with an adapter and at least one item means the detail's chapters have arrived.
        waitFor("detail and chapter strip", () -> strip.getAdapter() != null && strip.getAdapter().getItemCount() > 0);
        return info;
    }

    /** A tap; the main looper then runs, as it would (ButterKnife re-enables clicks through it). */
    private static void click(View view) {
        // Unlike the author tests, this helper also asserts that a click listener ran, since
        // performClick returns false when none is set.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layOut(View list) {
        // The size is exactly 480 by 2000 pixels, so children beyond 2000 pixels are not laid out
        // and cannot be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The names in the detail page's recommendation row. */
    private static String recommended(ComicInfoActivity info) {
        RecyclerView list = info.findViewById(R.id.public_recycleview);
        layOut(list);
        // The grid lives inside a recycler item, so it exists only after the layOut call above.
        GridView grid = list.findViewById(R.id.fragment_store_gridview3_gridview_fore);
        StringBuilder b = new StringBuilder();
        // The names are joined with single spaces and the trailing space is trimmed, for example
        // "樱花之约 机甲少女".
        for (int i = 0; i < grid.getAdapter().getCount(); i++) b.append(((BaseBookComic) grid.getAdapter().getItem(i)).name).append(' ');
        return b.toString().trim();
    }

    @Test
    public void detailShowsComicChaptersCommentsAndOtherBatches() {
        ComicInfoActivity info = openDetail(2001);
        assertEquals("少年行", text(info, R.id.activity_book_info_content_name));
        assertEquals("热血 · 连载中 · 4话", text(info, R.id.activity_book_info_content_word));
        // four chapters and the "more" tile
        assertEquals(5, ((RecyclerView) info.findViewById(R.id.catalog_recycler)).getAdapter().getItemCount());
        assertEquals("查看全部1条评论", text(info, R.id.activity_book_info_lookallcomment));
        // "change batch" brings the next comics of the row
        assertEquals("樱花之约 机甲少女", recommended(info));
        // The "change batch" button sits inside the recommendation row's recycler item.
        click(((RecyclerView) info.findViewById(R.id.public_recycleview)).findViewById(R.id.fragment_store_gridview3_right));
        // The logged request alone is not enough, so the test also polls until the row's first
        // names differ from the first batch.
        waitFor("/comic/refresh", () -> server.asked().contains("/comic/refresh") && !recommended(info).startsWith("樱花之约 机甲"));
        // The new row starts with comic 2004's name, read from the stub, followed by 樱花之约.
        assertEquals(server.find("comics", "comic_id", "2004").get("name").getAsString() + " 樱花之约", recommended(info));
        click(info.findViewById(R.id.titlebar_share_img));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aReprintedComicNamesItsSource() {
        // Comic 2004 is the reprinted one, and its author line names the source in parentheses.
        assertEquals("画师4号(由喵星漫画社转载)", text(openDetail(2004), R.id.activity_book_info_content_author));
    }

    @Test
    public void favouriteGoesToStubShelfAndLocalShelf() {
        // signIn comes before openDetail, so the favourite request carries a user.
        signIn("1");
        ComicInfoActivity info = openDetail(2002);
        click(info.findViewById(R.id.activity_book_info_add_shelf_layout));
        // the app stores the comic and relabels the button at the tap; the stub keeps its row while
        // answering /fav/add, after it has recorded the request
        waitFor("/fav/add", () -> server.table("shelf").size() == 1);
        // The local store marks the comic as collected with is_collect 1.
        assertEquals(1, ObjectBoxUtils.getComic(2002).is_collect);
        assertEquals("已在书架", text(info, R.id.activity_Book_info_add_shelf));
        assertEquals(1, server.table("shelf").size());
        assertEquals("2002", server.table("shelf").get(0).getAsJsonObject().get("comic_id").getAsString());
    }

    @Test
    public void readerShowsImagesMovesOnAndRemembersPlace() {
        ComicInfoActivity info = openDetail(2001);
        click(info.findViewById(R.id.activity_Book_info_start_read));
        Intent read = shadowOf(info).getNextStartedActivity();
        ComicLookActivity look = open(ComicLookActivity.class, read);
        RecyclerView pages = look.findViewById(R.id.activity_comiclook_RecyclerView);
        // Chapter 1 has three images.
        waitFor("chapter 1 images", () -> pages.getAdapter().getItemCount() == 3);
        assertEquals("第1话", text(look, R.id.titlebar_text));
        click(look.findViewById(R.id.activity_comiclook_xiayihua_layout));
        waitFor("chapter 2", () -> "第2话".equals(text(look, R.id.titlebar_text)) && pages.getAdapter().getItemCount() == 3);
        Comic saved = ObjectBoxUtils.getComic(2001);
        // Moving on stores chapter 200102, with display order 1, as the comic's place in the local
        // store.
        assertEquals(200102, saved.getCurrent_chapter_id());
        assertEquals(1, saved.getCurrent_display_order());

        // the detail page now continues at chapter 2
        ComicInfoActivity again = openDetail(2001);
        // With a stored place, the read button says "继续阅读" and reopens the reader at that chapter.
        assertEquals("继续阅读", text(again, R.id.activity_Book_info_start_read));
        click(again.findViewById(R.id.activity_Book_info_start_read));
        ComicLookActivity on = open(ComicLookActivity.class, shadowOf(again).getNextStartedActivity());
        waitFor("chapter 2 again", () -> "第2话".equals(text(on, R.id.titlebar_text)));
    }

    /** The chapter titles the list shows, top down, with "*" after a locked one. */
    private static String shown(RecyclerView list) {
        // Only laid-out children are read, so the result lists the rows within the 2000-pixel
        // height.
        layOut(list);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            TextView title = item.findViewById(R.id.item_comic_chapter_catalog_title);
            // Rows without a chapter title are skipped.
            if (title == null) continue;
            b.append(title.getText()).append(item.findViewById(R.id.item_comic_chapter_catalog_lock).getVisibility() == View.VISIBLE ? "* " : " ");
        }
        return b.toString().trim();
    }

    @Test
    public void catalogListsChaptersWithLockAndFlipsOrder() {
        ComicInfoActivity info = openDetail(2001);
        click(info.findViewById(R.id.catalog_tl));
        ComicinfoMuluActivity mulu = open(ComicinfoMuluActivity.class, shadowOf(info).getNextStartedActivity());
        RecyclerView list = mulu.findViewById(R.id.fragment_comicinfo_mulu_list);
        waitFor("catalog", () -> list.getAdapter() != null && !shown(list).isEmpty());
        assertEquals("第1话 第2话 第3话 第4话*", shown(list));
        click(mulu.findViewById(R.id.fragment_comicinfo_mulu_layout));
        // No wait is needed here, because the flip reorders the list locally.
        assertEquals("第4话* 第3话 第2话 第1话", shown(list));
        assertEquals("倒序", text(mulu, R.id.fragment_comicinfo_mulu_xu));
        // a tap opens the reader at that chapter
        click(list.findViewById(R.id.item_comic_chapter_catalog_layout));
        Intent read = shadowOf(mulu).getNextStartedActivity();
        assertEquals(ComicLookActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(200104, ((Comic) read.getSerializableExtra("baseComic")).getCurrent_chapter_id());
    }

    @Test
    public void lockedChapterOpensOnlyWhenCoinsBuyIt() {
        acceptPrivacy();
        String token = signIn("2");
        // The Comic is built by hand with just the id, name and chapter, which is enough for the
        // reader to open at chapter 4.
        Comic comic = new Comic();
        comic.setComic_id(2001);
        comic.setName("少年行");
        comic.setCurrent_chapter_id(200104);
        ComicLookActivity look = open(ComicLookActivity.class, new Intent(app, ComicLookActivity.class).putExtra("baseComic", comic));
        RecyclerView pages = look.findViewById(R.id.activity_comiclook_RecyclerView);
        // the preview image and the purchase block
        waitFor("locked chapter 4", () -> "第4话".equals(text(look, R.id.titlebar_text)) && pages.getAdapter().getItemCount() == 2);
        // The buy button exists only inside the laid-out lock item.
        layOut(pages);
        click(pages.findViewById(R.id.item_comic_look_lock_buy));
        // Without coins, the buy tap starts the recharge screen, and the test polls the started
        // intents until it appears.
        waitFor("recharge screen", () -> {
            Intent next = shadowOf(look).getNextStartedActivity();
            return next != null && BookCoinRechargeActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The chapter stays locked, still showing the preview and the purchase block.
        assertEquals(2, pages.getAdapter().getItemCount());

        server.giveCoins(token, 15);
        layOut(pages);
        click(pages.findViewById(R.id.item_comic_look_lock_buy));
        waitFor("whole chapter 4", () -> pages.getAdapter().getItemCount() == 3);
        // The balance drops from 15 to 0, so chapter 4 costs 15 coins.
        assertEquals(0, server.find("users", "uid", "2").get("coins").getAsInt());
    }

    @Test
    public void downloadingTwoChaptersCachesTheirImages() {
        ComicInfoActivity info = openDetail(2003);
        click(info.findViewById(R.id.activity_book_info_add_down_layout));
        ComicDownActivity down = open(ComicDownActivity.class, shadowOf(info).getNextStartedActivity());
        GridView grid = down.findViewById(R.id.activity_comicdown_gridview);
        // Chapter 2003 offers four download options.
        waitFor("download options", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4);
        for (int i = 0; i < 2; i++) {
            // A fresh item view is taken from the adapter for positions 0 and 1, and its text view
            // receives the tap.
            click(grid.getAdapter().getView(i, null, grid).findViewById(R.id.item_comicdownoption_text));
        }
        assertEquals("已选择2话", text(down, R.id.activity_comicdown_choose_count));
        click(down.findViewById(R.id.activity_comicdown_down));
        waitFor("/comic/down", () -> server.asked().contains("/comic/down"));
        waitFor("service start", () -> shadowOf(down).peekNextStartedService() != null);
        Intent service = shadowOf(down).getNextStartedService();
        assertEquals(DownComicService.class.getName(), service.getComponent().getClassName());
        // Robolectric records started services but does not run them, so the service is created
        // and given its start command here, with startId 1.
        Robolectric.buildService(DownComicService.class, service).create().startCommand(0, 1);
        // the service stores a chapter's ISDown only after its preference status
        waitFor("both chapters down", () -> {
            for (long chapter : new long[]{200301, 200302}) {
                ComicChapter stored = ObjectBoxUtils.getComicChapter(chapter);
                // A chapter counts as downloaded only when its preference status is 1, its stored
                // row exists and that row's ISDown is 1.
                if (ShareUitls.getComicDownStatus(app, "" + chapter, 0) != 1 || stored == null || stored.getISDown() != 1) return false;
            }
            return ObjectBoxUtils.getComic(2003).getDown_chapters() == 2;
        });
        for (long chapter : new long[]{200301, 200302}) {
            assertEquals(1, ObjectBoxUtils.getComicChapter(chapter).getISDown());
            // The images sit under the comic root, then the comic id, then the chapter id, with
            // three non-empty files per chapter.
            File[] images = new File(FileManager.getManhuaSDCardRoot() + "2003/" + chapter).listFiles();
            assertEquals(3, images.length);
            for (File image : images) assertTrue(image.length() > 0);
        }
        assertEquals(2, ObjectBoxUtils.getComic(2003).getDown_chapters());
        TextView badge = grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_comicdownoption_downstatus);
        // The first option now shows "已下载".
        assertEquals("已下载", badge.getText().toString());

        // the paid chapter 4 is refused (701) until bought: nothing is queued
        click(grid.getAdapter().getView(3, null, grid).findViewById(R.id.item_comicdownoption_text));
        click(down.findViewById(R.id.activity_comicdown_down));
        // the tap's spinner closes when the app has handled the answer, either way
        Dialog spinner = ShadowDialog.getLatestDialog();
        waitFor("second /comic/down answered", () -> server.asked().stream().filter("/comic/down"::equals).count() == 2
                && !spinner.isShowing());
        // Chapter 200304 keeps status 0, and no service is started for it.
        assertEquals(0, ShareUitls.getComicDownStatus(app, "200304", 0));
        assertNull(shadowOf(down).getNextStartedService());
    }

    /** The image addresses the reader shows. */
    @SuppressWarnings("unchecked")
    private static List<String> images(ComicLookActivity look) throws Exception {
        // The reader's private images field is read by reflection, so renaming that field breaks
        // this helper.
        Field shown = ComicLookActivity.class.getDeclaredField("images");
        shown.setAccessible(true);
        List<String> out = new ArrayList<>();
        for (BaseComicImage image : (List<BaseComicImage>) shown.get(look)) out.add(image.image);
        return out;
    }

    @Test
    public void aLockedChaptersImagesAreServedOnlyToWhoBoughtIt() throws Exception {
        acceptPrivacy();
        String token = signIn("2");
        // The user has 15 coins before the reader opens, but the chapter is still locked until
        // bought.
        server.giveCoins(token, 15);
        Comic comic = new Comic();
        comic.setComic_id(2001);
        comic.setCurrent_chapter_id(200104);
        ComicLookActivity look = open(ComicLookActivity.class, new Intent(app, ComicLookActivity.class).putExtra("baseComic", comic));
        RecyclerView pages = look.findViewById(R.id.activity_comiclook_RecyclerView);
        waitFor("locked chapter 4", () -> "第4话".equals(text(look, R.id.titlebar_text)) && pages.getAdapter().getItemCount() == 2);
        // the preview (the first image) for anyone, the others not
        assertEquals(1, images(look).size());
        assertEquals(200, fetch(images(look).get(0)));
        // A token alone does not unlock the second image before the purchase.
        assertEquals(403, fetch(server.url() + "/files/comic_200104_2.png?token=" + token));
        assertEquals(403, fetch(server.url() + "/files/comic_200104_3.png"));

        layOut(pages);
        click(pages.findViewById(R.id.item_comic_look_lock_buy));
        waitFor("whole chapter 4", () -> pages.getAdapter().getItemCount() == 3);
        assertEquals(3, images(look).size());
        for (String image : images(look)) assertEquals(200, fetch(image));
        // After the purchase the reader's addresses all return 200, while the same image without
        // the token is still refused.
        assertEquals(403, fetch(server.url() + "/files/comic_200104_3.png"));
    }
}
