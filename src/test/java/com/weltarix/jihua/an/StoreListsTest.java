/*
 * Opens BaseOptionActivity directly, with the product, option and title extras that option builds,
 * and checks each store list's rows, paging and filters against the stub server. rows counts a
 * list's works through its adapter, and scrollToEnd asks for the next page. A load or the end of a
 * list is detected by waiting for texts, by the latest toast, or by asking, which looks for the
 * list's request among the OkHttp client's running and queued calls. Two paging tests set a
 * 400dp-high screen, so later pages come only by scrolling.
 */
package com.weltarix.jihua.an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.ralvovio.library.net.OkHttp3Client;
import com.weltarix.jihua.an.ui.activity.BaseOptionActivity;
import com.weltarix.jihua.an.ui.view.screcyclerview.SCRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;

/** The store's lists in BaseOptionActivity, opened as the store's shortcuts open them. */
public class StoreListsTest extends StoreTestBase {

    /**
     * Builds the intent for one list from a product, an option number and a title; callers chain
     * further extras such as rank_type onto it.
     */
    private Intent option(int product, int option, String title) {
        return new Intent(app, BaseOptionActivity.class).putExtra("PRODUCT", product)
                .putExtra("OPTION", option).putExtra("title", title);
    }

    /**
     * A 400dp-high screen replaces the base class's tall one, so the first page overflows the view
     * and a second page loads only after scrollToEnd.
     */
    @Test
    @Config(qualifiers = "w360dp-h400dp")
    public void rankIndexOpensARankingThatPages() throws Exception {
        Activity index = open(BaseOptionActivity.class, option(1, 3, "排行榜"));
        waitFor("the rankings", () -> shows(index, "点击榜"));
        ListView rows = index.findViewById(R.id.fragment_rankindex_listview);
        // This taps the third ranking row (position 2). The opened ranking is then expected to
        // show the same ranking name as its heading.
        rows.performItemClick(rows.getChildAt(2), 2, 0);
        Activity rank = follow(index);
        assertTrue(shows(rank, "点击榜"));
        waitFor("the first page", () -> shows(rank, "青云志"));
        SCRecyclerView list = rank.findViewById(R.id.public_recycleview);
        // rows drops the refresh header and the load-more footer, so the first page holds 4 works
        // and the second page brings the total to 6.
        assertEquals(4, rows(list));
        tap(list, "青云志");
        assertEquals(1001L, shadowOf(rank).getNextStartedActivity().getLongExtra("book_id", 0));
        scrollToEnd(list);
        waitFor("the second page", () -> rows(list) == 6);
    }

    @Test
    @Config(qualifiers = "w360dp-h400dp")
    public void rankingAndCategoryListsPageToTheirEnd() {
        // a ranking: the refresh header alone above its rows
        Activity rank = open(BaseOptionActivity.class, option(1, 103, "人气榜").putExtra("rank_type", "1"));
        waitFor("the first page", () -> shows(rank, "青云志"));
        SCRecyclerView list = rank.findViewById(R.id.public_recycleview);
        scrollToEnd(list);
        waitFor("the second page", () -> rows(list) == 6);
        scrollToEnd(list);
        // Scrolling to the end once more after the last page makes the list show the
        // nomore_loading toast instead of loading more rows.
        waitFor("the end", () -> toast(app.getString(R.string.nomore_loading)));
        assertTrue(shows(rank, "校园时光"));

        // the category list: its filter rows are a header of its own
        Activity category = open(BaseOptionActivity.class, option(1, 102, "分类"));
        waitFor("the first page", () -> shows(category, "青云志"));
        SCRecyclerView books = category.findViewById(R.id.public_recycleview);
        scrollToEnd(books);
        // This count of 7 holds because, unlike the ranking, the category list's filter rows are
        // an adapter row of their own.
        waitFor("the second page", () -> rows(books) == 7); // six books and the filter rows
        scrollToEnd(books);
        // The category list marks its end with a toast carrying the read_chapterfail string, not
        // nomore_loading.
        waitFor("the end", () -> toast(app.getString(R.string.read_chapterfail)));
        assertTrue(shows(category, "校园时光"));
    }

    /** True while the app's client still has a call to path of this test's server queued or running. */
    private boolean asking(String path) {
        // Reads the calls from the app's shared OkHttp client, copying both lists into one so that
        // running and queued calls are checked alike.
        Dispatcher calls = OkHttp3Client.getClient().dispatcher();
        List<Call> all = new ArrayList<>(calls.runningCalls());
        all.addAll(calls.queuedCalls());
        for (Call call : all) {
            HttpUrl url = call.request().url();
            // Comparing ports keeps only calls to this test's stub server. For example, with the
            // stub on port 41234, a call to that port with path /book/category-index counts.
            if (url.encodedPath().equals(path) && url.port() == HttpUrl.get(server.url()).port()) return true;
        }
        return false;
    }

    private static boolean toast(String text) {
        // getLatestToast is null until a toast has been shown; after that, the text is looked for
        // in the toast's view.
        return ShadowToast.getLatestToast() != null && shows(ShadowToast.getLatestToast().getView(), text);
    }

    @Test
    public void categoryOpensItsListAndTheFiltersNarrowIt() throws Exception {
        Activity index = open(BaseOptionActivity.class, option(1, 2, "分类"));
        waitFor("the categories", () -> shows(index, "玄幻"));
        tap(index.getWindow().getDecorView(), "玄幻");
        Activity list = follow(index);
        waitFor("the category's books", () -> shows(list, "青云志"));
        // Only one of these four novels shows, so the category list is already filtered to the
        // tapped category.
        assertEquals(1, count(list.getWindow().getDecorView(), "青云志", "长安月下", "星海旅人", "都市医圣"));
        // building the rows asks for no second list, whose answer could put the unfiltered list back
        waitFor("the rows' one load", () -> server.asked().stream().filter("/book/category-index"::equals).count() == 1
                && !asking("/book/category-index"));
        // Once the one load has finished, its answer is run before any filter is tapped, so a late
        // unfiltered answer cannot replace the filtered rows.
        shadowOf(Looper.getMainLooper()).idle(); // the answer the finished call posted

        tap(list.getWindow().getDecorView(), "完结");
        // The no-result view shows when the category holds no finished book.
        waitFor("no finished book of the category", () -> list.findViewById(R.id.fragment_option_noresult).isShown());
        tap(list.getWindow().getDecorView(), "全部");
        waitFor("the finished books of all categories", () -> shows(list, "长安月下"));
        // Three of these four titles show: the finished books of every category, with the
        // unfinished one left out.
        assertEquals(3, count(list.getWindow().getDecorView(), "长安月下", "都市医圣", "校园时光", "青云志"));
    }

    @Test
    public void finishedNovelsListOnlyFinishedBooks() {
        Activity a = open(BaseOptionActivity.class, option(1, 100, "完结"));
        waitFor("the finished books", () -> shows(a, "长安月下"));
        // Three of the five titles show, which are the finished ones.
        assertEquals(3, count(a.getWindow().getDecorView(), "长安月下", "都市医圣", "校园时光", "青云志", "星海旅人"));
    }

    @Test
    public void freeListLoadsTheFreeBooksAgainWhenRecreated() {
        // The controller is kept so that the same activity can be recreated later; setup runs it
        // through to resumed.
        ActivityController<BaseOptionActivity> free = Robolectric.buildActivity(BaseOptionActivity.class, option(1, 101, "限免")).setup();
        waitFor("the free books", () -> server.asked().contains("/book/free"));
        // The size of the request log marks where to start, so only requests made after recreation
        // are inspected.
        int before = server.asked().size();
        // a rotation: the system recreates the list's fragment with its empty constructor
        free.recreate();
        waitFor("the list asked again", () -> server.asked().stream().skip(before).anyMatch(p -> p.startsWith("/book/")));
        // The first book request after recreation must again be /book/free, showing that the
        // recreated fragment still knows which list it loads.
        assertEquals("/book/free", server.asked().stream().skip(before).filter(p -> p.startsWith("/book/")).findFirst().get());
    }

    @Test
    public void finishedListRefreshedEmptyShowsNoBooks() {
        Activity a = open(BaseOptionActivity.class, option(1, 1, "完结"));
        waitFor("the finished books", () -> shows(a, "长安月下"));
        // Every book in the stub's table is marked unfinished in place. The first fragment's
        // loadingListener, read by reflection, is then refreshed, so the next answer contains no
        // finished book.
        for (com.google.gson.JsonElement book : server.table("books")) book.getAsJsonObject().addProperty("is_finished", 0);
        ((SCRecyclerView.LoadingListener) field(((List<?>) field(a, "fragments")).get(0), "loadingListener")).onRefresh();
        waitFor("the empty list", () -> a.findViewById(R.id.fragment_option_noresult).isShown());
        // None of the earlier finished titles may remain on screen after the empty refresh.
        assertEquals(0, count(a.getWindow().getDecorView(), "长安月下", "都市医圣", "校园时光"));
    }

    @Test
    public void recommendListTakesItsTitleFromTheServer() {
        // FeaturedAdapter's "more" of a store section
        Activity a = open(BaseOptionActivity.class, new Intent(app, BaseOptionActivity.class)
                .putExtra("OPTION", 9).putExtra("PRODUCT", 1).putExtra("recommend_id", "11"));
        waitFor("the recommendations", () -> shows(a, "青云志"));
        assertTrue(shows(a, "主编力荐"));
    }

    @Test
    public void monthlyZoneShowsTheUsersStateAndVipBooks() throws Exception {
        String token = signIn("1");
        // The user is signed in and made VIP before the zone opens, so its header can show the
        // user and the already-subscribed state.
        server.makeVip(token);
        // MineFragment's "vip" entrance
        Activity a = open(BaseOptionActivity.class, new Intent(app, BaseOptionActivity.class)
                .putExtra("OPTION", 4).putExtra("title", "包月"));
        waitFor("the header", () -> shows(a, "书友小白") && shows(a, "青云志"));
        assertTrue(shows(a, app.getString(R.string.baoyue_yikaitong)));
        // the catalogue on the header's left
        tap(a.getWindow().getDecorView(), app.getString(R.string.baoyue_baoyueshuku));
        Activity catalogue = follow(a);
        // The catalogue is ready only once both a book and a category filter show.
        waitFor("the catalogue and its filters", () -> shows(catalogue, "青云志") && shows(catalogue, "玄幻"));
    }
}
