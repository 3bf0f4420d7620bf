/*
 * Drives the community screens under Robolectric: the tests sign user 1 in, open activities with
 * real intents, tap views, then wait until the screen or the server's tables show the result.
 * Helpers find a shown TextView by its exact text, climb from a view to the RecyclerView row that
 * holds it, and open whichever activity or service a screen started last. A test therefore follows
 * the same chain of screens a user's taps would. Publishing goes through a started service, so
 * runService has to come after the publish tap and before the circle or the server is checked.
 */
package com.weltarix.jihua.an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.weltarix.jihua.an.eventbus.RefreshMsgComment;
import com.weltarix.jihua.an.ui.activity.CommunityCircleActivity;
import com.weltarix.jihua.an.ui.activity.CommunityPostActivity;
import com.weltarix.jihua.an.ui.activity.CommunityPostArticleActivity;
import com.weltarix.jihua.an.ui.activity.CommunityPostDetailActivity;
import com.weltarix.jihua.an.ui.activity.MainActivity;
import com.weltarix.jihua.an.ui.activity.MessageNoticeActivity;
import com.weltarix.jihua.an.ui.dialog.BottomMenuDialogAddPost;
import com.weltarix.jihua.an.ui.dialog.BottomMenuDialogSelf;
import com.weltarix.jihua.an.ui.dialog.CommunityCommentInputDialogFragment;
import com.weltarix.jihua.an.ui.dialog.ReportDialogFragment;
import com.weltarix.jihua.an.ui.fragment.MessageCommentFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The community: feeds, circles, posting (text and images), post detail and comments. */
@Config(qualifiers = "w360dp-h2400dp")
public class CommunityJobsTest extends StubTest {

    /** The shown text view under root that reads text (FullTextView ends it with a zero-width space), or null. */
    private static TextView text(View root, String text) {
        // Hidden views are skipped together with their whole subtree, so a row that exists but is
        // not shown never matches; the search is depth-first and returns the first match in child
        // order.
        if (root.getVisibility() != View.VISIBLE) return null;
        // Only the zero-width space is stripped; the rest must equal text exactly, so a prefix or
        // a substring of a longer text does not match.
        if (root instanceof TextView && ((TextView) root).getText().toString().replace("\u200b", "").equals(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Recursing into each child lets a match sit at any depth, for example a label
                // inside a row inside a RecyclerView inside the decor view.
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        // The callers wait on this becoming non-null, or assert it stays null to prove a text is
        // absent.
        return null;
    }

    /** A tap, then the main looper runs (ButterKnife takes one click per looper turn). */
    private static void tap(View view) {
        // performClick returns false when the view has no click listener, so the assert fails at
        // once on a view that would do nothing; idling afterwards runs whatever the click posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row (a child of a RecyclerView) that holds view. */
    private static View row(View view) {
        // The loop has no stop for a view outside any RecyclerView: at the top of the tree the
        // parent is null or not a View, and the walk throws instead of returning.
        View v = view;
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private MainActivity mainOnCommunity() {
        acceptPrivacy();
        // setup() takes the activity through create, start and resume, so the tab views exist
        // before the community button is checked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        ((CompoundButton) main.findViewById(R.id.activity_main_BookCommunity)).setChecked(true);
        return main;
    }

    /** MainActivity as it lies under every other screen (created, not shown). */
    private void mainBehind() {
        acceptPrivacy();
        // Only create() runs: the activity is never started or resumed, and its controller is
        // dropped.
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).create();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the activity that from started last. */
    private Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // opened here once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing was started", intent != null);
        // The class is read from the intent's component, so this needs an explicit intent; the
        // same intent, extras included, is handed to the new activity.
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Runs the service that the app started last, with its intent, as the system does. */
    private void runService() throws Exception {
        // Services are not run by Robolectric on their own; this takes the last startService
        // intent and runs it by hand.
        Intent intent = shadowOf(app).getNextStartedService();
        assertTrue("no service was started", intent != null);
        // startCommand(0, 1) delivers the intent with no flags and start id 1, after create(), in
        // the order the system uses.
        Robolectric.buildService(Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Service.class), intent)
                .create().startCommand(0, 1);
    }

    private CommunityCircleActivity circle(String id) {
        Intent intent = new Intent(app, CommunityCircleActivity.class);
        intent.putExtra("circleId", id);
        CommunityCircleActivity circle = open(CommunityCircleActivity.class, intent);
        // The follow button turning visible is what the test takes as the circle's data having
        // arrived; name and posts are checked only after this.
        waitClock("the circle", () -> circle.findViewById(R.id.fl_follow).getVisibility() == View.VISIBLE);
        return circle;
    }

    @Test
    public void circlePageListsItsPostsAndJoins() {
        signIn("1");
        CommunityCircleActivity circle = circle("2");
        View decor = circle.getWindow().getDecorView();
        assertEquals("漫画部", ((TextView) circle.findViewById(R.id.tv_circle_name)).getText().toString());
        waitClock("the circle's posts", () -> text(decor, "画风温柔，推荐给大家。") != null);
        // The page must list only the circle's own posts, so the other seeded post's text has to
        // be absent.
        assertEquals(null, text(decor, "《青云志》第三章太好看了！"));
        circle.findViewById(R.id.fl_follow).performClick();
        // The label changes only once the join request has been answered, hence the wait rather
        // than a direct assert.
        waitClock("joined", () -> "已关注".equals(((TextView) circle.findViewById(R.id.tv_follow)).getText().toString()));
        // Member ids are compared as JSON strings, so the check looks for the quoted "1" in the
        // serialized array.
        assertTrue(server.find("circles", "circle_id", "2").getAsJsonArray("members").toString().contains("\"1\""));
    }

    @Test
    public void aTextPostAppearsInItsCircle() throws Exception {
        signIn("1");
        mainBehind();
        CommunityCircleActivity circle = circle("3");
        circle.findViewById(R.id.iv_add_post).performClick();
        // The tap shows a dialog fragment; idling commits it so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        BottomMenuDialogAddPost menu = (BottomMenuDialogAddPost) circle.getSupportFragmentManager().findFragmentByTag("BottomMenuDialogAddPost");
        menu.getDialog().findViewById(R.id.ll_add_post_complex).performClick();
        CommunityPostActivity post = (CommunityPostActivity) next(circle);
        // The circle reaches the post screen through the intent the circle page started, and its
        // name is shown at once.
        assertEquals("有声馆", ((TextView) post.findViewById(R.id.tv_circle_name)).getText().toString());
        ((TextView) post.findViewById(R.id.et_community_post_content)).setText("听了一晚上的三国");
        post.findViewById(R.id.titlebar_publish).performClick();
        // The post screen finishes once it has handed the post to a service; nothing reaches the
        // server until runService.
        waitClock("the post sent", () -> post.isFinishing());
        runService();
        waitClock("the post in its circle", () -> text(circle.getWindow().getDecorView(), "听了一晚上的三国") != null);
        JsonObject row = server.find("posts", "content", "听了一晚上的三国");
        assertEquals("3", row.get("circle_id").getAsString());
        // the banner of the published post opens it
        View banner = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ll_title);
        assertTrue(text(banner, "发布成功，分享给好友吧") != null);
        banner.performClick();
        Intent opened = shadowOf(circle).getNextStartedActivity();
        assertEquals(CommunityPostDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The detail screen is opened for the same active_id the server stored for the new post.
        assertEquals(row.get("active_id").getAsString(), opened.getStringExtra("active_id"));
    }

    @Test
    public void aCircleIsPickedForAPostAndTheDraftKeepsIt() throws Exception {
        signIn("1");
        CommunityPostActivity post = open(CommunityPostActivity.class, new Intent(app, CommunityPostActivity.class));
        // A post screen opened without a circle shows the prompt text instead of a name.
        assertEquals("请选择圈子", ((TextView) post.findViewById(R.id.tv_circle_name)).getText().toString());
        post.findViewById(R.id.ll_circle).performClick();
        Activity select = next(post);
        View decor = select.getWindow().getDecorView();
        waitClock("the circles", () -> text(decor, "有声馆") != null && text(decor, "书友会") != null);
        TextView keyword = select.findViewById(R.id.activity_search_keywords);
        keyword.setText("漫画");
        // The search runs from the keyboard's search action, not from a button.
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitClock("the found circle alone", () -> text(decor, "书友会") == null && text(decor, "漫画部") != null);
        // Tapping the row picks the circle and finishes the selection screen in one step.
        row(text(decor, "漫画部")).performClick();
        assertTrue(select.isFinishing());
        assertEquals("漫画部", ((TextView) post.findViewById(R.id.tv_circle_name)).getText().toString());

        ((TextView) post.findViewById(R.id.et_community_post_content)).setText("草稿里的话");
        // Going back with text typed asks before leaving; idling lets the dialog appear.
        post.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The dialog's right-hand button leaves the screen; the reopened screen below shows that
        // the text and the circle were kept as a draft.
        ask.findViewById(R.id.right).performClick();
        assertTrue(post.isFinishing());
        CommunityPostActivity again = open(CommunityPostActivity.class, new Intent(app, CommunityPostActivity.class));
        // The fresh screen reads back both the draft text and the chosen circle.
        assertEquals("草稿里的话", ((TextView) again.findViewById(R.id.et_community_post_content)).getText().toString());
        assertEquals("漫画部", ((TextView) again.findViewById(R.id.tv_circle_name)).getText().toString());
    }

    @Test
    public void anImagePostUploadsItsImageAndShowsIt() throws Exception {
        signIn("1");
        mainBehind();
        File png = new File(app.getCacheDir(), "picked.png");
        // A 48 by 32 bitmap in one colour, written as PNG to the cache, serves as the picked file;
        // its bytes are compared with the upload later.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(48, 32, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        CommunityPostActivity post = open(CommunityPostActivity.class, new Intent(app, CommunityPostActivity.class));
        RecyclerView grid = post.findViewById(R.id.recycler);
        // The first grid cell is the add-picture cell; tapping it sets up the picker, whose static
        // result listener is called next, so this tap must come first.
        grid.getChildAt(0).findViewById(R.id.fiv).performClick();
        // the picker hands back the picked picture
        LocalMedia media = new LocalMedia();
        media.setPath(png.getAbsolutePath());
        media.setMimeType("image/png");
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
        // A picture alone is enough to enable publishing, with no text typed.
        assertTrue(post.findViewById(R.id.titlebar_publish).isEnabled());
        Thread.sleep(900); // a pause: the picker's guard against double taps counts real time
        post.findViewById(R.id.titlebar_publish).performClick();
        waitClock("the post sent", () -> post.isFinishing());
        runService();
        // The server starts with three posts, so a size of 4 means the new post is in, and it is
        // read at index 3 below.
        waitClock("the post", () -> server.find("posts", "uid", "1") != null && server.table("posts").size() == 4);
        JsonObject row = server.table("posts").get(3).getAsJsonObject();
        String image = row.getAsJsonArray("images").get(0).getAsString();
        assertTrue(image.startsWith("/oss/img/"));
        // The stored object must equal the file byte for byte, so the image is uploaded unchanged.
        assertTrue(Arrays.equals(java.nio.file.Files.readAllBytes(png.toPath()), server.object(image)));

        Intent detail = new Intent(app, CommunityPostDetailActivity.class);
        detail.putExtra("active_id", row.get("active_id").getAsString());
        // Requests made before the page opens are counted here so that only the page's own
        // requests are searched below.
        int asked = server.asked().size(); // the upload asked for the image's path too
        CommunityPostDetailActivity page = open(CommunityPostDetailActivity.class, detail);
        // the picture is bound (with its tap) from the post's answer and fetched by this page
        waitClock("the picture shown", () -> page.findViewById(R.id.iv_single_pic).hasOnClickListeners()
                && server.asked().subList(asked, server.asked().size()).contains(image));
        Thread.sleep(900); // as above
        page.findViewById(R.id.iv_single_pic).performClick();
        Activity preview = next(page);
        // The preview counter shows position over total; one picture gives 1/1.
        assertEquals("1/1", text(preview, R.id.picture_preview_index));
    }

    private CommunityPostDetailActivity detail(String activeId, String shows) {
        Intent intent = new Intent(app, CommunityPostDetailActivity.class);
        intent.putExtra("active_id", activeId);
        // Type "1" marks an ordinary post; the article test below uses "3".
        intent.putExtra("active_id_type", "1");
        CommunityPostDetailActivity page = open(CommunityPostDetailActivity.class, intent);
        waitClock("the post", () -> text(page.getWindow().getDecorView(), shows) != null);
        return page;
    }

    /**
     * This overload reads a view by id, unlike the text(View, String) search above, which matches
     * by text.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aCommentAndAReplyAppearUnderThePostAndOnesOwnIsDeleted() {
        signIn("1");
        CommunityPostDetailActivity page = detail("1", "《青云志》第三章太好看了！");
        View decor = page.getWindow().getDecorView();
        waitClock("its comment", () -> text(decor, "同感！") != null);
        TextView input = page.findViewById(R.id.activity_comment_list_add_comment);
        input.setText("我也这么觉得");
        page.findViewById(R.id.send_comment).performClick();
        View list = page.findViewById(R.id.public_recycleview);
        waitClock("the comment", () -> text(list, "我也这么觉得") != null);
        // The seeded comment plus the new one give the count (2).
        assertEquals("(2)", text(page, R.id.tv_comment_num));

        input.setText("谢谢支持");
        // Tapping the seeded comment's row makes the next send a reply to it; the text typed
        // before the tap is sent as the reply.
        row(text(decor, "同感！")).performClick();
        page.findViewById(R.id.send_comment).performClick();
        // In the post's list a reply shows as name, ASCII colon and text; the feed below uses a
        // full-width colon instead.
        waitClock("the reply", () -> text(list, "书友小白: 谢谢支持") != null);
        JsonObject comment4 = server.find("comments", "comment_id", "4");
        // Comment 4 is the one that was replied to; its replies array grows to 1.
        assertEquals(1, comment4.getAsJsonArray("replies").size());

        // A long press on one's own comment opens the self menu, whose delete removes it from list
        // and server.
        row(text(list, "我也这么觉得")).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        BottomMenuDialogSelf menu = (BottomMenuDialogSelf) page.getSupportFragmentManager().findFragmentByTag("BottomMenuDialogSelf");
        menu.getDialog().findViewById(R.id.tv_delete).performClick();
        waitClock("the comment deleted", () -> text(list, "我也这么觉得") == null);
        assertEquals(null, server.find("comments", "content", "我也这么觉得"));
    }

    @Test
    public void theShareMenuMarksNotInterestedReportsAndDeletesOnesOwnPost() {
        signIn("1");
        CommunityPostDetailActivity page = detail("2", "画风温柔，推荐给大家。");
        page.findViewById(R.id.iv_report).performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // On someone else's post the sheet hides the delete entry.
        assertEquals(View.GONE, sheet.findViewById(R.id.cl_delete).getVisibility());
        sheet.findViewById(R.id.cl_black_list).performClick();
        // the sheet's label follows the page's own state, set once the app's answer is back
        waitClock("not interested", () -> "1".equals(field(page, "mIsDisLike")));
        // The dislikes array must be exactly the one user id, not merely contain it.
        assertTrue(server.find("posts", "active_id", "2").toString().contains("\"dislikes\":[\"1\"]"));
        page.findViewById(R.id.iv_report).performClick();
        sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The reopened sheet reads the page's new state and offers to undo the block.
        assertEquals("取消屏蔽", text(sheet.getWindow().getDecorView(), "取消屏蔽").getText().toString());
        sheet.findViewById(R.id.cl_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The report dialog is found under the tag BottomMenuDialogOther, not under its class
        // name.
        ReportDialogFragment report = (ReportDialogFragment) page.getSupportFragmentManager().findFragmentByTag("BottomMenuDialogOther");
        View reportView = report.getDialog().getWindow().getDecorView();
        waitClock("the reasons", () -> text(reportView, "广告引流") != null);
        // tap, not performClick, so the looper runs and the dialog's next click is accepted.
        tap(row(text(reportView, "广告引流")));
        ((TextView) reportView.findViewById(R.id.et_report_desc)).setText("引流到别的站");
        reportView.findViewById(R.id.tv_submit).performClick();
        waitClock("the report", () -> server.table("reports").size() == 1);
        // The report's exposed_id is the reported post's id, 2.
        assertEquals("2", server.table("reports").get(0).getAsJsonObject().get("exposed_id").getAsString());

        // Post 1 is user 1's own, so its sheet shows delete; the right-hand button confirms, and
        // the page finishes.
        CommunityPostDetailActivity own = detail("1", "《青云志》第三章太好看了！");
        own.findViewById(R.id.iv_report).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.cl_delete).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        waitClock("the post deleted", () -> own.isFinishing());
        assertEquals(null, server.find("posts", "active_id", "1"));
    }

    @Test
    public void suggestFeedShowsPostsAndALikeFollowAndCommentCount() {
        signIn("1");
        MainActivity main = mainOnCommunity();
        View decor = main.getWindow().getDecorView();
        String post2 = "画风温柔，推荐给大家。";
        waitClock("the suggested posts", () -> text(decor, post2) != null);
        // Before any like the counter shows its label; after the like it shows the count 1.
        assertEquals("点赞", ((TextView) row(text(decor, post2)).findViewById(R.id.tv_post_like)).getText().toString());
        tap(row(text(decor, post2)).findViewById(R.id.ll_post_like));
        waitClock("the like", () -> "1".equals(((TextView) row(text(decor, post2)).findViewById(R.id.tv_post_like)).getText().toString()));
        assertTrue(server.find("posts", "active_id", "2").getAsJsonArray("likes").toString().contains("\"1\""));

        tap(row(text(decor, post2)).findViewById(R.id.follow_fl));
        waitClock("followed", () -> row(text(decor, post2)).findViewById(R.id.follow_fl).getVisibility() == View.GONE);
        // Following also hides the follow button on the other listed post.
        assertEquals(View.GONE, row(text(decor, "有没有类似长安月下的古言？")).findViewById(R.id.follow_fl).getVisibility());
        // The follow is stored on user 2's followers, as the quoted id "1".
        assertTrue(server.find("users", "uid", "2").getAsJsonArray("followers").toString().contains("\"1\""));

        tap(row(text(decor, post2)).findViewById(R.id.tv_add_comment));
        // The feed's comment box is a dialog fragment on the main activity, found by its
        // class-name tag.
        CommunityCommentInputDialogFragment input = (CommunityCommentInputDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("CommunityCommentInputDialogFragment");
        ((TextView) input.getDialog().findViewById(R.id.activity_comment_list_add_comment)).setText("求更新");
        tap(input.getDialog().findViewById(R.id.send_comment));
        // The feed shows the newest comment under the post with a full-width colon after the name.
        waitClock("the comment in the feed", () -> text(decor, "书友小白：求更新") != null);
        // The post had no comments, so one new comment gives 1.
        assertEquals("1", ((TextView) row(text(decor, post2)).findViewById(R.id.tv_post_comment)).getText().toString());
    }

    @Test
    public void theFeedCountsRepliesAndOpensAnArticleAsAnArticle() {
        signIn("1");
        String post1 = "《青云志》第三章太好看了！";
        CommunityPostDetailActivity page = detail("1", post1);
        View decor = page.getWindow().getDecorView();
        waitClock("its comment", () -> text(decor, "同感！") != null);
        ((TextView) page.findViewById(R.id.activity_comment_list_add_comment)).setText("谢谢支持");
        row(text(decor, "同感！")).performClick();
        page.findViewById(R.id.send_comment).performClick();
        // The reply is waited for on the server because this test checks the feed afterwards, not
        // this page.
        waitClock("the reply", () -> server.find("comments", "comment_id", "4").getAsJsonArray("replies").size() == 1);
        // An article row (type "3", with a title) is added straight to the server's posts table
        // before the feed loads.
        JsonObject article = new JsonObject();
        article.addProperty("active_id", "9");
        article.addProperty("active_id_type", "3");
        article.addProperty("circle_id", "1");
        article.addProperty("uid", "2");
        article.addProperty("title", "青云志读后");
        article.addProperty("content", "从第一章说起，人物都很立体。");
        article.addProperty("time", "2026-12-04 08:00");
        article.add("likes", new com.google.gson.JsonArray());
        article.addProperty("active_top", 0);
        server.table("posts").add(article);

        MainActivity main = mainOnCommunity();
        View feed = main.getWindow().getDecorView();
        waitClock("the feed", () -> text(feed, post1) != null && text(feed, "青云志读后") != null);
        // the comment and its reply, as the post's page counts them
        assertEquals("2", ((TextView) row(text(feed, post1)).findViewById(R.id.tv_post_comment)).getText().toString());
        // Tapping an article's comment area starts a screen whose extras carry the article's id 9
        // and type 3.
        tap(row(text(feed, "青云志读后")).findViewById(R.id.ll_post_comment));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("9", opened.getStringExtra("active_id"));
        assertEquals("3", opened.getStringExtra("active_id_type"));
    }

    @Test
    public void joiningACircleListsItInTheFollowTab() {
        signIn("1");
        MainActivity main = mainOnCommunity();
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.fragment_pubic_main_ViewPager)).setCurrentItem(0);
        ViewGroup strip = main.findViewById(R.id.ll_circle_container);
        // User 1 starts with exactly one joined circle.
        waitClock("the joined circles", () -> strip.getChildCount() == 1 && text(strip, "书友会") != null);
        // Joining circle 3 on its own page must reach the main activity's strip without reopening
        // it.
        circle("3").findViewById(R.id.fl_follow).performClick();
        waitClock("the new circle in the strip", () -> text(strip, "有声馆") != null);
        assertEquals(2, strip.getChildCount());
    }

    @Test
    public void theCommunityTabTipsACircleAfterAWhile() {
        signIn("1");
        MainActivity main = mainOnCommunity();
        // Advancing the main looper's clock 31 seconds runs every timer due in that time,
        // including the delayed tip request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // The tip depends on the /community/publicize answer, so the request and the dialog text
        // are both waited for.
        waitClock("the tip", () -> server.asked().contains("/community/publicize")
                && org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "来「漫画部」新番与老漫") != null);
        View tip = text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "来「漫画部」新番与老漫");
        ((View) tip.getParent()).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CommunityCircleActivity.class.getName(), opened.getComponent().getClassName());
        // The tip opens the circle page of circle 2.
        assertEquals("2", opened.getStringExtra("circleId"));
    }

    @Test
    public void anArticleNeedsATitleAndTextAndIsPublished() throws Exception {
        signIn("1");
        mainBehind();
        CommunityPostArticleActivity article = open(CommunityPostArticleActivity.class, new Intent(app, CommunityPostArticleActivity.class));
        ((TextView) article.findViewById(R.id.et_community_post_content)).setText("从第一章说起，人物都很立体。");
        // Text alone does not enable publishing an article; the title is required as well.
        assertFalse(article.findViewById(R.id.titlebar_publish).isEnabled());
        ((TextView) article.findViewById(R.id.et_community_post_title)).setText("青云志读后");
        assertTrue(article.findViewById(R.id.titlebar_publish).isEnabled());
        tap(article.findViewById(R.id.titlebar_publish));
        waitClock("the article sent", () -> article.isFinishing());
        runService();
        waitClock("the article", () -> server.find("posts", "title", "青云志读后") != null);
        // The service stores the article with type "3".
        assertEquals("3", server.find("posts", "title", "青云志读后").get("active_id_type").getAsString());
        // The detail page must show the article by its title.
        detail(server.find("posts", "title", "青云志读后").get("active_id").getAsString(), "青云志读后");
    }

    /** The publish rule: three characters (spaces not counted), or no text and a picture. */
    @Test
    public void aPostNeedsThreeCharactersOrAPicture() {
        signIn("1");
        CommunityPostActivity post = open(CommunityPostActivity.class, new Intent(app, CommunityPostActivity.class));
        TextView content = post.findViewById(R.id.et_community_post_content);
        View publish = post.findViewById(R.id.titlebar_publish);
        assertFalse(publish.isEnabled());
        // Two characters surrounded by spaces count as 2, below the limit of 3.
        content.setText("  ab  ");
        assertFalse(publish.isEnabled());
        content.setText("abc");
        assertTrue(publish.isEnabled());
        content.setText("");
        LocalMedia picture = new LocalMedia();
        // Only a path is set; enabling publish does not read the file.
        picture.setPath("/sdcard/a.png");
        ((RecyclerView) post.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.fiv).performClick();
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(picture)));
        assertTrue(publish.isEnabled());
        // With a picture chosen, a text of two characters still disables publishing, so the
        // three-character rule holds whenever text is present.
        content.setText("ab");
        assertFalse(publish.isEnabled());
    }

    /** The message centre's comment tab, refreshed after the last reply to me is gone, is empty. */
    @Test
    public void theCommentNoticesEmptyWhenARefreshFindsNone() {
        signIn("1");
        // A reply by user 2 to user 1 is added to comment 2, so the notice tab has one entry to
        // list.
        JsonObject reply = new JsonObject();
        reply.addProperty("comment_id", "90");
        reply.addProperty("uid", "2");
        reply.addProperty("reply_uid", "1");
        reply.addProperty("content", "说得对");
        reply.addProperty("time", "2026-12-02 08:00");
        com.google.gson.JsonArray replies = server.find("comments", "comment_id", "2").getAsJsonArray("replies");
        replies.add(reply);
        MessageNoticeActivity notices = open(MessageNoticeActivity.class, new Intent(app, MessageNoticeActivity.class));
        // The activity's fragments list is read by reflection; index 0 is the comment tab.
        MessageCommentFragment tab = (MessageCommentFragment) ((List<?>) field(notices, "fragments")).get(0);
        waitClock("the reply", () -> tab.commentList.size() == 1);
        // The reply is removed on the server before the refresh, so the reload finds none.
        replies.remove(0);
        // The refresh arrives only through the event bus, not through any view action.
        EventBus.getDefault().post(new RefreshMsgComment());
        View empty = tab.getView().findViewById(R.id.fragment_option_noresult);
        waitClock("the empty view", () -> empty.getVisibility() == View.VISIBLE);
        // The list is emptied as well, not just hidden behind the empty view.
        assertTrue(tab.commentList.isEmpty());
    }
}
