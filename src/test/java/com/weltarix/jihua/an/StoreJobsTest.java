/*
 * Drives MainActivity's store tab against the stub server. store(page) stores the privacy consent,
 * opens MainActivity and jumps its pager to one store page; each test then waits for seeded texts,
 * taps one and either checks the extra of the intent that was started or opens that activity with
 * follow. The store pager and the banner pager lay out their neighbouring pages too, so page and
 * tapBanner pick the child whose left edge equals the pager's scroll offset. shownBanner searches
 * only that page.
 */
package com.weltarix.jihua.an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.weltarix.jihua.an.ui.activity.MainActivity;
import com.weltarix.jihua.an.ui.view.banner.ConvenientBanner;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** The store tab of MainActivity: the novel, comic and audio store pages and what they open. */
public class StoreJobsTest extends StoreTestBase {

    /** MainActivity on its first tab, the store, showing the given page of it. */
    private MainActivity store(int page) {
        // The consent flag is stored before the activity is built, so MainActivity opens as it
        // does for a user who has already accepted.
        acceptPrivacy();
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        ViewPager pages = main.findViewById(R.id.fragment_pubic_main_ViewPager);
        // Without smooth scrolling the pager's scroll offset is final at once, which page relies
        // on when it matches a child's left edge.
        pages.setCurrentItem(page, false);
        return main;
    }

    /** Taps the banner's page `index` of the store page shown. */
    private void tapBanner(Activity a, int index) {
        ConvenientBanner banner = shownBanner(page(a));
        ViewPager pager = find(banner, ViewPager.class);
        // The move is relative to the banner's current item: index 0 taps the page in view and 1
        // taps the next one.
        pager.setCurrentItem(pager.getCurrentItem() + index, false);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // If banner pages are 360 px wide and scrollX is 720, the child laid out at left 720
            // is the one in view and gets the click.
            if (page.getLeft() == pager.getScrollX()) {
                page.performClick();
                return;
            }
        }
        // The test fails here rather than passing without a tap when no child lines up with the
        // scroll offset.
        throw new AssertionError("no banner page shown");
    }

    /** The store page shown (the pages beside it are laid out too). */
    private static View page(Activity a) {
        ViewPager pages = a.findViewById(R.id.fragment_pubic_main_ViewPager);
        for (int i = 0; i < pages.getChildCount(); i++) {
            // This is the same left-edge test, applied to the store pages.
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) return pages.getChildAt(i);
        }
        throw new AssertionError("no store page shown");
    }

    private static ConvenientBanner shownBanner(View v) {
        // isShown needs this view and all its ancestors to be visible, so a hidden banner is
        // passed over. The search goes on depth first and returns null when no banner is shown;
        // the topic test polls for that.
        if (v instanceof ConvenientBanner && v.isShown()) return (ConvenientBanner) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ConvenientBanner b = shownBanner(((ViewGroup) v).getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }

    @Test
    public void novelStoreShowsItsSectionsAndOpensBookAndShortcut() throws Exception {
        MainActivity main = store(0);
        // Both texts show only once the stub server's answers have been bound into the page.
        waitFor("the sections", () -> shows(main, "主编力荐") && shows(main, "星海旅人"));
        tap(main.getWindow().getDecorView(), "星海旅人");
        // getNextStartedActivity takes the intent off the recorded queue, so the later
        // follow(main) gets the shortcut's intent and not this book's.
        Intent book = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(1003L, book.getLongExtra("book_id", 0));

        tap(main.getWindow().getDecorView(), app.getString(R.string.storeFragment_Paihangbang));
        Activity ranks = follow(main);
        waitFor("the rankings", () -> shows(ranks, "人气榜"));
    }

    @Test
    public void aSectionsMoreListsTheSectionsWorks() throws Exception {
        MainActivity main = store(1);
        waitFor("the comic sections", () -> shows(main, "新作速递"));
        // The search is limited to the shown page because the neighbouring store pages are laid
        // out as well and could hold the same title.
        View section = findText(page(main), "新作速递");
        while (!(section.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) section = (View) section.getParent();
        // The climb stops at the row that is a direct child of the RecyclerView, so this tap
        // reaches this section's "more" and not that of an earlier section with the same label.
        tap(section, app.getString(R.string.store_more));
        Activity more = follow(main);
        // The more button opens the list with OPTION 9, the recommend list that StoreListsTest
        // also opens.
        assertEquals(9, more.getIntent().getIntExtra("OPTION", 0));
        waitFor("the section's works", () -> shows(more, "猫咪咖啡馆"));
        // The section's list holds only its own works; a title from another section must not
        // appear in it.
        assertTrue(!shows(more, "少年行"));
    }

    @Test
    public void comicStoreChangesABatch() {
        MainActivity main = store(1);
        waitFor("the comic sections", () -> shows(main, "人气漫画") && shows(main, "樱花之约"));
        tap(page(main), "樱花之约");
        assertEquals(2002L, org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getLongExtra("comic_id", 0));
        // The change-batch control is found by its string resource and searched across the whole
        // window.
        tap(main.getWindow().getDecorView(), app.getString(R.string.storeFragment_huanyihuan));
        waitFor("another batch", () -> shows(main, "猫咪咖啡馆"));
    }

    @Test
    public void audioStoreBannerOpensTheAudioBook() throws Exception {
        MainActivity main = store(2);
        waitFor("the audio sections", () -> shows(main, "热门有声") && shows(main, "相声精选"));
        // Index 0 taps the banner page that is in view when the tap happens.
        tapBanner(main, 0);
        Intent audio = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(3001L, audio.getLongExtra("audio_id", 0));
    }

    @Test
    public void audioStoreFreeListsTheFreeAudioBooks() throws Exception {
        MainActivity main = store(2);
        waitFor("the audio sections", () -> shows(main, "热门有声"));
        // The tap stays within the audio page, since other store pages may carry the same shortcut
        // label.
        tap(page(main), app.getString(R.string.storeFragment_xianmian));
        Activity free = follow(main);
        waitFor("the free audio books", () -> shows(free, "相声精选"));
        // Exactly one of these titles shows, so the list holds the free audio book and none of the
        // other seeded works named here.
        assertEquals(1, count(free.getWindow().getDecorView(), "相声精选", "夜读三国", "星海旅人（有声版）", "少年行", "樱花之约"));
    }

    @Test
    public void signInIconOpensTheUsersSignInPage() throws Exception {
        signIn("1");
        // The stub's user record gets a score of 30 before the store loads, so the sign-in page
        // must show that value.
        server.find("users", "uid", "1").addProperty("score", 30);
        MainActivity main = store(0);
        main.findViewById(R.id.fragment_store_search_fuli).performClick();
        Activity web = follow(main);
        // A Robolectric WebView renders nothing, so the test reads the page itself from the URL
        // the WebView last loaded.
        String url = shadowOf((WebView) web.findViewById(R.id.activity_webview)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes the Scanner return the whole response as one token.
            String page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(page, page.contains("书友小白") && page.contains("今日未签到") && page.contains("积分：30"));
        }
    }

    @Test
    public void topicBannerOpensTheTopicAndItsBooks() throws Exception {
        MainActivity main = store(0);
        // The wait also covers the banner being shown, because tapBanner fails when no banner is
        // found.
        waitFor("the banner", () -> shownBanner(page(main)) != null && shows(main, "主编力荐"));
        tapBanner(main, 1);
        Activity topic = follow(main);
        waitFor("the topic", () -> shows(topic, "冬日暖心书单") && shows(topic, "校园时光"));
        assertTrue(shows(topic, "长安月下"));
        tap(topic.getWindow().getDecorView(), "长安月下");
        // The intent comes from the topic activity's queue, since the topic activity is the one
        // that started the book.
        Intent book = org.robolectric.Shadows.shadowOf(topic).getNextStartedActivity();
        assertEquals(1002L, book.getLongExtra("book_id", 0));
    }
}
