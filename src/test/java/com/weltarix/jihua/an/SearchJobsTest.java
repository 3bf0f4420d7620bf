/*
 * Drives the search screen end to end in Robolectric tests. Each test opens SearchAllActivity with
 * a PRODUCT extra, enters or taps a keyword, then polls until the views or the server's recorded
 * requests and tables reach the expected state. openSearch, search and results are the shared
 * steps. search goes through the keyboard's search action, so a test runs the same path a user's
 * enter key does.
 */
package com.weltarix.jihua.an;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.ui.activity.SearchAllActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** SearchAllActivity, opened as the store's search icon opens it. */
public class SearchJobsTest extends StoreTestBase {

    private SearchAllActivity openSearch(int product) {
        // Every test passes product 1, which travels as an int extra under "PRODUCT".
        return open(SearchAllActivity.class, new Intent(app, SearchAllActivity.class).putExtra("PRODUCT", product));
    }

    private void search(SearchAllActivity a, String keyword) {
        EditText field = a.findViewById(R.id.activity_search_keywords);
        field.setText(keyword);
        // Setting the text alone only edits the field. Dispatching IME_ACTION_SEARCH is what
        // starts the search, as the keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The result pager (the default tabs have a pager of the same id). */
    private ViewPager results(SearchAllActivity a) {
        // findViewById returns the first match in a depth-first walk. Looking up from
        // rl_search_result keeps the default tabs' pager from being returned in place of the
        // result pager.
        return a.findViewById(R.id.rl_search_result).findViewById(R.id.vp_search_default);
    }

    @Test
    public void aSuggestedTitleIsSearchedAndListed() {
        SearchAllActivity a = openSearch(1);
        EditText field = a.findViewById(R.id.activity_search_keywords);
        // Only the text is set here, with no search action, so what appears in recyclerView is the
        // suggestion list.
        field.setText("长安");
        View suggestions = a.findViewById(R.id.recyclerView);
        waitFor("the suggestion", () -> shows(suggestions, "长安月下"));
        tap(suggestions, "长安月下");
        waitFor("the result tabs", () -> a.findViewById(R.id.rl_search_result).isShown());
        View found = a.findViewById(R.id.rl_search_result);
        waitFor("the book in the all tab", () -> shows(found, "长安月下"));
        // The novel tab's label carries its count of hits, here one.
        assertTrue(shows(found, "小说(1)"));
        // each tab searches the port the server named for it
        String[] ports = {"/search/book/book", "/search/comic/comic", "/search/audio/audio", "/search/user/user",
                "/search/circle/circle", "/search/active/active"};
        // Page 0 of the pager is the all tab, so the six ports map to pages 1 to 6. For example, i
        // = 3 selects page 4 and waits for /search/user/user.
        for (int i = 0; i < ports.length; i++) {
            String port = ports[i];
            results(a).setCurrentItem(i + 1);
            waitFor(port, () -> server.asked().contains(port));
        }
        View posts = a.findViewById(R.id.rv_search_post);
        // startsWith leaves room for whatever follows the post's title in the same text.
        waitFor("the post found", () -> texts(posts).stream().anyMatch(t -> t.startsWith("有没有类似长安月下的古言？")));
    }

    @Test
    public void historyIsKeptAndCleared() {
        SearchAllActivity first = openSearch(1);
        waitFor("the hot words", () -> shows(first, "长安"));
        tap(first.findViewById(R.id.vp_search_default), "长安");
        waitFor("the search", () -> first.findViewById(R.id.rl_search_result).isShown());

        // A second activity stands for reopening the screen, so the chip can only come from
        // history kept by the first search.
        SearchAllActivity again = openSearch(1);
        View history = again.findViewById(R.id.activity_search_his_grid);
        waitFor("the history chip", () -> shows(history, "长安"));
        again.findViewById(R.id.iv_his_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        waitFor("the history cleared", () -> !again.findViewById(R.id.rl_search_history).isShown());
        // The server's row is keyed by "d" plus the device UUID. Finding its keywords empty shows
        // the clear reached the server and not only the local view.
        assertEquals(0, server.find("search_history", "who", "d" + UserUtils.getUUID(app)).getAsJsonArray("keywords").size());
    }

    @Test
    public void defaultTabsShowCirclesAndWorks() throws Exception {
        SearchAllActivity a = openSearch(1);
        View tabs = a.findViewById(R.id.vp_search_default);
        // The condition holds only once all four titles show, whichever list fills last.
        waitFor("the default tabs", () -> shows(tabs, "书友会") && shows(tabs, "青云志") && shows(tabs, "少年行") && shows(tabs, "夜读三国"));
        tap(tabs, "书友会");
        // getNextStartedActivity pops the intent the tap started; its circleId is a string, not a
        // number.
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("circleId"));
    }

    @Test
    public void usersAndCirclesFoundAreFollowedAndJoined() {
        signIn("1");
        SearchAllActivity a = openSearch(1);
        search(a, "漫画");
        waitFor("the result tabs", () -> shows(a, "用户(1)") && shows(a, "圈子(1)"));
        // Page 4 is the user tab and page 5 the circle tab, in the port order above.
        results(a).setCurrentItem(4);
        waitFor("the user found", () -> shows(a, "漫画控"));
        // findViewById returns the first follow_fl inside the user list, that of the one user
        // found.
        a.findViewById(R.id.rv_search_user).findViewById(R.id.follow_fl).performClick();
        // Matching the quoted "1" keeps a follower id such as "21" from passing.
        waitFor("the follow", () -> server.find("users", "uid", "2").getAsJsonArray("followers").toString().contains("\"1\""));

        results(a).setCurrentItem(5);
        waitFor("the circle found", () -> shows(a, "漫画部"));
        View circles = a.findViewById(R.id.rv_search_circle);
        circles.findViewById(R.id.follow_fl).performClick();
        waitFor("the join", () -> server.find("circles", "circle_id", "2").getAsJsonArray("members").toString().contains("\"1\""));
    }

    @Test
    public void anEmptyKeywordIsRefused() {
        SearchAllActivity a = openSearch(1);
        waitFor("the index", () -> shows(a, "长安"));
        // A keyword of only spaces, which must leave the result panel hidden.
        search(a, "  ");
        // the server's refusal, as the app shows it once its answer is back
        waitFor("the refusal", () -> ShadowToast.getLatestToast() != null && shows(ShadowToast.getLatestToast().getView(), "请输入搜索内容"));
        assertFalse(a.findViewById(R.id.rl_search_result).isShown());
    }
}
