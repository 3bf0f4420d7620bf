/*
 * Drives the author screens end to end under Robolectric against the stub server from StubTest.
 * Each test accepts privacy, signs in, builds the works list or the book form, taps views, waits
 * for the asynchronous answers, and then checks both the views and the stub's tables. A screen
 * started for a result is built from the caller's recorded intent with open and handed back with
 * answer, so answer only works once that screen has finished. seedWork puts a work straight into
 * the stub's "works" table and adds chapters through the same GET that the web editor page sends.
 */
package com.weltarix.jihua.an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.weltarix.jihua.an.model.BookLabel;
import com.weltarix.jihua.an.ui.activity.WebViewActivity;
import com.weltarix.jihua.an.ui.activity.works.BookCatalogListActivity;
import com.weltarix.jihua.an.ui.activity.works.BookClassActivity;
import com.weltarix.jihua.an.ui.activity.works.BookLabelActivity;
import com.weltarix.jihua.an.ui.activity.works.BookListActivity;
import com.weltarix.jihua.an.ui.activity.works.ChapterWebViewActivity;
import com.weltarix.jihua.an.ui.activity.works.NewBookActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class AuthorJobsTest extends StubTest {

    /** The views with this id under root, in layout order. */
    static List<View> views(View root, int id) {
        // The search is depth-first and pre-order: the root is checked before its children, so a
        // matching parent comes before matching descendants. A view that is not a ViewGroup ends
        // the recursion, and no match gives an empty list, never null.
        List<View> found = new ArrayList<>();
        if (root.getId() == id) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    static View root(Activity a) {
        // The decor view is the top of the window, so searches from it also reach views outside
        // the content layout, such as the title bar.
        return a.getWindow().getDecorView();
    }

    static List<String> texts(View root, int id) {
        List<String> t = new ArrayList<>();
        // Each match is cast to TextView, so a view with this id that is not a TextView throws
        // ClassCastException.
        for (View v : views(root, id)) t.add(((TextView) v).getText().toString());
        return t;
    }

    /** A tap, then the main looper runs (ButterKnife's click debouncing waits for it). */
    static void click(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Opens the screen the caller started for a result. */
    static <T extends Activity> T open(Intent started, Class<T> screen) {
        // Fails fast when the caller started a different screen, before anything is built from the
        // intent; setup() then runs create, start and resume.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Hands the screen's result back to the caller, as the system does when it finishes. */
    static void answer(Activity caller, Intent started, Activity screen) {
        // Robolectric records a result only when the screen finishes, so the screen's complete tap
        // must come first; receiveResult then delivers that code and intent to the caller's
        // onActivityResult.
        assertTrue(screen.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** A GET on the stub, as a web page asks it. */
    String get(String pathAndQuery) throws Exception {
        // The path is appended to server.url() as is. getInputStream throws for an error status,
        // so any 4xx or 5xx answer fails the test instead of returning a body.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + pathAndQuery).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(readAll(in), "UTF-8");
        }
    }

    static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // Reads in 4096-byte blocks until read returns -1 at the end of the stream; because the
        // test is > 0, a read of 0 would also stop the loop.
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    /** A work of the signed-in user, with chapters saved through the web editor's form. */
    String seedWork(String token, String... chapters) throws Exception {
        // The work is fixed at book_id 777 and owned by uid "1", so callers sign in as "1" for it
        // to appear among their works. The edit test expects the form to show the category 古言 for
        // this row, and cid1 is the only category field it carries.
        JsonObject w = new JsonObject();
        w.addProperty("book_id", 777);
        w.addProperty("uid", "1");
        w.addProperty("name", "我的书");
        w.addProperty("description", "简介");
        w.addProperty("cover", "");
        w.addProperty("cid1", "2");
        w.addProperty("status", "1");
        w.addProperty("is_reprint", "0");
        w.addProperty("author", "书友小白");
        w.add("tags", new com.google.gson.JsonArray());
        w.add("chapters", new com.google.gson.JsonArray());
        // The row is added before the chapter loop, so each save below names a book that is
        // already in the table.
        server.table("works").add(w);
        for (String title : chapters) {
            // Titles are Chinese, so they are URL-encoded as UTF-8, and each body is the title
            // followed by "的正文". The varargs order is the chapter order: "第一章", "第二章" gives the
            // two chapters that the catalog tests expect in that sequence.
            String page = get("/edit/book-chapter?book_id=777&save=1&token=" + token + "&chapter_title="
                    + URLEncoder.encode(title, "UTF-8") + "&content=" + URLEncoder.encode(title + "的正文", "UTF-8"));
            assertTrue(page, page.contains("已保存"));
        }
        // Callers either ignore the returned id or use the same "777" in server.find.
        return "777";
    }

    @Test
    public void creatingABookWithACategoryTwoLabelsAndACoverListsItInMyWorks() throws Exception {
        acceptPrivacy();
        signIn("1");
        // The list is kept in a variable because the form finishes after creating, and the new
        // work is then checked on this list. Waiting for ll_no_result makes sure the first, empty
        // load has finished before the tap.
        BookListActivity list = Robolectric.buildActivity(BookListActivity.class).setup().get();
        waitFor("no works yet", () -> list.findViewById(R.id.ll_no_result).getVisibility() == View.VISIBLE);

        click(list.findViewById(R.id.btn_new_works));
        Intent started = shadowOf(list).getNextStartedActivity();
        // The form is built from the intent the tap recorded, so it gets whatever extras the list
        // put in.
        NewBookActivity form = Robolectric.buildActivity(NewBookActivity.class, started).setup().get();
        ((EditText) form.findViewById(R.id.et_book_name)).setText("星河旅人");
        ((EditText) form.findViewById(R.id.et_book_intro)).setText("一段星际旅程");
        click(form.findViewById(R.id.rb_book_over_no));

        // the cover, picked from the gallery (request 300), goes up through MyOpenCameraAlbum
        File png = new File(app.getCacheDir(), "cover.png");
        // A real 30x40 PNG is written so the upload has actual file bytes. uploadImg is then
        // called directly with request code 3, in place of the gallery callback.
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // what the gallery's callback does with the picked file
        com.weltarix.jihua.an.ui.utils.MyOpenCameraAlbum.uploadImg(form, png, 3);
        // The private coverUrl field stays null until the upload's answer arrives, so the test
        // polls it.
        waitFor("the cover's address in the form", () -> field(form, "coverUrl") != null);

        click(form.findViewById(R.id.rl_class));
        Intent toClasses = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity classes = open(toClasses, BookClassActivity.class);
        // "> 1" waits until more than one category row is laid out, which means the category list
        // has arrived.
        waitFor("the categories", () -> views(root(classes), R.id.tv_class).size() > 1);
        View scifi = null;
        for (View v : views(root(classes), R.id.tv_class)) if ("科幻".contentEquals(((TextView) v).getText())) scifi = v;
        // The tap goes to the first item_layout under the matched text's parent, which is the row
        // holding "科幻".
        click(views((View) scifi.getParent(), R.id.item_layout).get(0));
        click(classes.findViewById(R.id.tv_complete));
        answer(form, toClasses, classes);

        click(form.findViewById(R.id.rl_label));
        Intent toLabels = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity labels = open(toLabels, BookLabelActivity.class);
        // Seven recommended labels are expected. Positions 0 and 2, tapped next, are the ones
        // checked below as "热血" and "穿越", so the stub's label order decides these picks.
        waitFor("the recommended labels", () -> ((ViewGroup) labels.findViewById(R.id.tf_label_recommend)).getChildCount() == 7);
        ViewGroup recommend = labels.findViewById(R.id.tf_label_recommend);
        click(recommend.getChildAt(0));
        click(recommend.getChildAt(2));
        click(labels.findViewById(R.id.tv_complete));
        answer(form, toLabels, labels);
        // The form shows only what the two result screens sent back through answer.
        assertEquals(list("科幻"), texts(form.findViewById(R.id.tf_class), R.id.tv_item));
        assertEquals(list("热血", "穿越"), texts(form.findViewById(R.id.tf_label_grid), R.id.tv_item));

        click(form.findViewById(R.id.btn_create));
        // The list reloads its works after the create tap, so the test waits for a title to appear
        // before reading the list.
        waitFor("my works after creating", () -> !views(root(list), R.id.tv_book_title).isEmpty());
        assertTrue(form.isFinishing());
        assertEquals(list("星河旅人"), texts(root(list), R.id.tv_book_title));
        assertEquals(list("分类：科幻"), texts(root(list), R.id.tv_book_class));
        JsonObject work = server.table("works").get(0).getAsJsonObject();
        // The two picked labels are stored as the tag ids "1" and "3", in tap order.
        assertEquals("[\"1\",\"3\"]", work.get("tags").toString());
        String cover = work.get("cover").getAsString();
        assertTrue(cover, cover.contains("/upload/cover/"));
        // The cover is an absolute address on the stub. Cutting off server.url() leaves the path
        // for get, which must return a non-empty body.
        assertTrue(get(cover.substring(server.url().length())).length() > 0);

        // the verification entry opens its web page
        click(list.findViewById(R.id.public_sns_topbar_right_other));
        Intent web = shadowOf(list).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://api.books.example/verify/index", web.getStringExtra("url"));
    }

    static List<String> list(String... s) {
        // Arrays.asList returns a fixed-size List whose equals compares element by element, so it
        // can be compared with what texts returns.
        return java.util.Arrays.asList(s);
    }

    @Test
    public void aSixthLabelIsRefusedAndSearchFindsLabels() {
        acceptPrivacy();
        signIn("1");
        // An empty Intent means the screen starts with no preselected labels.
        BookLabelActivity labels = Robolectric.buildActivity(BookLabelActivity.class, new Intent()).setup().get();
        ViewGroup recommend = labels.findViewById(R.id.tf_label_recommend);
        waitFor("the recommended labels", () -> recommend.getChildCount() == 7);
        // Six taps on the first six recommended labels leave only five selected, so the sixth is
        // refused.
        for (int i = 0; i < 6; i++) click(recommend.getChildAt(i));
        assertEquals(5, ((ViewGroup) labels.findViewById(R.id.tf_label_selected)).getChildCount());
        click(labels.findViewById(R.id.tv_complete));
        // The result is read from the shadow directly, because this screen has no caller to
        // answer.
        ArrayList<BookLabel> chosen = shadowOf(labels).getResultIntent().getParcelableArrayListExtra("selectLabel");
        assertEquals(5, chosen.size());

        // A separate, fresh screen keeps the five selections above out of the search.
        BookLabelActivity search = Robolectric.buildActivity(BookLabelActivity.class, new Intent()).setup().get();
        // typed once the screen has its labels: their answer would hide the results
        waitFor("its recommended labels", () -> ((ViewGroup) search.findViewById(R.id.tf_label_recommend)).getChildCount() == 7);
        ((EditText) search.findViewById(R.id.et_label_keyword)).setText("甜");
        androidx.recyclerview.widget.RecyclerView results = search.findViewById(R.id.rv_search_result);
        // Exactly one label matches "甜", and the results list must also become visible.
        waitFor("the search", () -> results.getAdapter().getItemCount() == 1 && results.getVisibility() == View.VISIBLE);
    }

    @Test
    public void editingABookLoadsItsFormAndSavesTheChange() throws Exception {
        acceptPrivacy();
        seedWork(signIn("1"));
        BookListActivity list = Robolectric.buildActivity(BookListActivity.class).setup().get();
        waitFor("my works", () -> !views(root(list), R.id.item_layout).isEmpty());
        // Tapping the first work row opens the form for that book instead of a blank one.
        click(views(root(list), R.id.item_layout).get(0));
        NewBookActivity form = Robolectric.buildActivity(NewBookActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        EditText name = form.findViewById(R.id.et_book_name);
        // The name field fills only after the book's details arrive, so the test waits for it
        // before editing.
        waitFor("the book's form", () -> "我的书".contentEquals(name.getText()));
        assertEquals(list("古言"), texts(form.findViewById(R.id.tf_class), R.id.tv_item));
        name.setText("我的新书");
        click(form.findViewById(R.id.btn_create));
        // The list, still alive under the finished form, reloads and shows the new name.
        waitFor("my works after the edit", () -> texts(root(list), R.id.tv_book_title).contains("我的新书"));
        // The change must also reach the stub's stored row, not only the list's display.
        assertEquals("我的新书", server.find("works", "book_id", "777").get("name").getAsString());
    }

    @Test
    public void myWorksShowAWorkTakenOffTheShelvesAndAChapterUnderReview() throws Exception {
        acceptPrivacy();
        seedWork(signIn("1"), "第一章", "第二章");
        // what the server's review decided
        JsonObject work = server.find("works", "book_id", "777");
        // Both values are set on the stub's row before the list is built, so the first load
        // already sees them.
        work.addProperty("online", 2);
        work.getAsJsonArray("chapters").get(1).getAsJsonObject().addProperty("status", "审核中");
        BookListActivity list = Robolectric.buildActivity(BookListActivity.class).setup().get();
        waitFor("my works", () -> !views(root(list), R.id.btn_update).isEmpty());
        assertEquals(View.VISIBLE, views(root(list), R.id.ll_off_shelf).get(0).getVisibility());
        click(views(root(list), R.id.btn_update).get(0));
        BookCatalogListActivity catalog = Robolectric.buildActivity(BookCatalogListActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor("the chapters", () -> texts(root(catalog), R.id.tv_chapter_title).size() == 2);
        // The first chapter keeps "已发布", while the second shows the status set directly on its
        // row.
        assertEquals(list("已发布", "审核中"), texts(root(catalog), R.id.tv_chapter_status));
    }

    @Test
    public void deletingAChapterRemovesItAndTheEditorOpensOnTheBook() throws Exception {
        acceptPrivacy();
        String token = signIn("1");
        seedWork(token, "第一章", "第二章");
        BookListActivity list = Robolectric.buildActivity(BookListActivity.class).setup().get();
        waitFor("my works", () -> !views(root(list), R.id.btn_update).isEmpty());
        click(views(root(list), R.id.btn_update).get(0));
        BookCatalogListActivity catalog = Robolectric.buildActivity(BookCatalogListActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor("the chapters", () -> texts(root(catalog), R.id.tv_chapter_title).size() == 2);

        click(views(root(catalog), R.id.btn_delete).get(0));
        // Deleting asks through a dialog, and its right button confirms the delete.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right));
        // Only "第二章" remains after the first chapter is deleted.
        waitFor("the chapters after deleting", () -> texts(root(catalog), R.id.tv_chapter_title).equals(list("第二章")));

        click(catalog.findViewById(R.id.btn_new_chapter));
        Intent edit = shadowOf(catalog).getNextStartedActivity();
        assertEquals(ChapterWebViewActivity.class.getName(), edit.getComponent().getClassName());
        ChapterWebViewActivity editor = Robolectric.buildActivity(ChapterWebViewActivity.class, edit).setup().get();
        // The shadow records the URL the web view was asked to load, without fetching it.
        String url = shadowOf((WebView) views(root(editor), R.id.activity_webview).get(0)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url() + "/edit/book-chapter?book_id=777") && url.contains("token=" + token));
        // The page itself is fetched from the stub and must hold the chapter_title field, the same
        // field seedWork fills.
        assertTrue(get(url.substring(server.url().length())).contains("name=\"chapter_title\""));
    }
}
