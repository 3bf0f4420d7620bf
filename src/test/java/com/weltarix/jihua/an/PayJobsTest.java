/*
 * Drives the app's coin, VIP, gift, reward and payment screens under Robolectric against a local
 * server, and checks both what the screens show and what the server's users, orders and books
 * tables hold afterwards. Each test builds an activity, polls for its network answers with
 * waitFor, and taps through it with click, which also drains the main looper so that posted work
 * such as dialog shows has run before the next line. WeChat pay results reach the test over the
 * default EventBus and collect in wxResults, so the subscriber is registered before every test and
 * unregistered after it. The private helpers at the end read rows, find sheets and fragments, lay
 * out lists, and pace taps.
 */
package com.weltarix.jihua.an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.FacebookInitProvider;
import com.ralvovio.library.net.OkHttp3Client;
import com.ralvovio.library.utils.ShareUitls;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.weltarix.jihua.an.net.Phpcallback;
import com.weltarix.jihua.an.ui.activity.AcquireBaoyueActivity;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.activity.MainActivity;
import com.weltarix.jihua.an.ui.activity.SplashActivity;
import com.weltarix.jihua.an.ui.activity.TaskCenterActivity;
import com.weltarix.jihua.an.ui.activity.UserInfoActivity;
import com.weltarix.jihua.an.ui.activity.VipRechargeActivity;
import com.weltarix.jihua.an.ui.activity.WebViewActivity;
import com.weltarix.jihua.an.ui.dialog.NewAwardDialog;
import com.weltarix.jihua.an.ui.dialog.RedPacketDialog;
import com.weltarix.jihua.an.ui.fragment.LiushuijiluFragment;
import com.weltarix.jihua.an.ui.read.ReadActivity;
import com.weltarix.jihua.an.wxapi.WXPayEntryActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.mine.book_coin_recharge.BookCoinRechargeActivity;
import com.weltarix.jihua.an.wxpay.WXPayResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/** Coins, VIP, payment, gifts and rewards, against the stub (whose pay services never pay). */
public class PayJobsTest extends StubTest {

    /** The WeChat pay results the app posts. */
    public final List<Integer> wxResults = new ArrayList<>();

    @Subscribe
    public void onWxPay(WXPayResult result) {
        // Only the code is kept, in posting order, so a test can assert an exact sequence of
        // results, as wxPayEntryPassesWeChatsAnswerOnAndCloses does with a single -2.
        wxResults.add(result.code);
    }

    @Before
    public void listen() {
        // JUnit makes a new instance for each test, so registering here and unregistering in
        // stopListening keeps exactly one live subscriber, and each test's wxResults starts empty.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        // The default EventBus outlives the test instance; without this, instances from earlier
        // tests would keep receiving results.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void coinRechargeShowsProductsAndAnUnpaidPaymentLeavesTheBalance() {
        acceptPrivacy();
        // giveCoins takes the token that signIn returns, so the 50 coins belong to user 1, whose
        // row is checked at the end.
        server.giveCoins(signIn("1"), 50);
        BookCoinRechargeActivity page = Robolectric.buildActivity(BookCoinRechargeActivity.class,
                new Intent(app, BookCoinRechargeActivity.class)).setup().get();
        TextView remain = page.findViewById(R.id.tv_remain);
        // The balance arrives asynchronously from the server, so the label is polled rather than
        // read right after setup.
        waitFor("balance", () -> "50".equals(remain.getText().toString()));
        // The list is laid out first so that getChildAt returns rows; a list that has not been
        // laid out may have no child views.
        RecyclerView products = layOut(page.findViewById(R.id.rv_item_data));
        assertEquals(2, products.getAdapter().getItemCount());
        assertEquals("600", text(products.getChildAt(0), R.id.tv_coin_count));
        assertEquals(4, ((ViewGroup) page.findViewById(R.id.ll_desc)).getChildCount());

        // WeChat (the sheet's default) is not installed: the order is made, nothing is paid
        Dialog sheet = paySheet(products.getChildAt(0));
        // The sheet has its own window, so its price is looked up from the dialog's decor view
        // rather than from the page.
        assertEquals("¥6.00", text(sheet.getWindow().getDecorView(), R.id.price));
        click(sheet.findViewById(R.id.submit));
        // The result arrives through onWxPay, not from the server, so it is waited for in
        // wxResults.
        waitFor("WeChat's answer", () -> wxResults.contains(-1));
        // Alipay's stand-in answers "cancelled"
        sheet = paySheet(products.getChildAt(1));
        // Choosing alipay switches the sheet's channel before submit, so the second order goes
        // through the other pay path.
        click(sheet.findViewById(R.id.alipay));
        click(sheet.findViewById(R.id.submit));
        // Two orders, one per submit, show that both channels reached the server even though
        // neither paid.
        waitFor("two orders", () -> server.table("orders").size() == 2);
        for (JsonElement order : server.table("orders")) {
            assertEquals("unpaid", order.getAsJsonObject().get("status").getAsString());
        }
        // The balance stays at 50 both in the server row and on screen, since no order became
        // paid.
        assertEquals(50, user("1").get("coins").getAsInt());
        assertEquals("50", remain.getText().toString());
    }

    @Test
    public void inModeOneAnUnboundUserMustBindBeforePaying() {
        acceptPrivacy();
        signIn("1");
        // The mode is set after sign-in and before the page is built and tapped, so the tap on a
        // product sees mode 1.
        UserUtils.setMode("1"); // as MineFragment keeps it from /user/center
        BookCoinRechargeActivity page = Robolectric.buildActivity(BookCoinRechargeActivity.class).setup().get();
        RecyclerView products = page.findViewById(R.id.rv_item_data);
        // The adapter count is polled before layOut, because rows can only be laid out once the
        // two products have arrived.
        waitFor("products", () -> products.getAdapter().getItemCount() == 2);
        layOut(products);
        click(products.getChildAt(0).findViewById(R.id.rl_content));
        // Tapping a product opens the bind dialog instead of the pay sheet; its tv_go_bind button
        // starts UserInfoActivity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_go_bind));
        assertEquals(UserInfoActivity.class.getName(), Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // server.asked() lists the request paths; no /pay/wxpay means the tap never reached a
        // payment request.
        assertFalse(server.asked().contains("/pay/wxpay"));
    }

    @Test
    public void wxPayEntryPassesWeChatsAnswerOnAndCloses() {
        // Built without an intent or sign-in, since onResp is called directly with a hand-made
        // PayResp.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        entry.onResp(cancelled);
        // errCode travels unchanged into WXPayResult.code, and exactly one result is posted.
        assertEquals(Arrays.asList(-2), wxResults);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void vipPageShowsPackagesAndAnUnpaidPurchaseChangesNothing() {
        acceptPrivacy();
        signIn("1");
        VipRechargeActivity page = Robolectric.buildActivity(VipRechargeActivity.class,
                new Intent(app, VipRechargeActivity.class)).setup().get();
        ViewGroup packages = page.findViewById(R.id.ll_taocan_container);
        ViewGroup strip = page.findViewById(R.id.ll_fuli_container);
        // Packages and the seven-cell sign-in strip fill from separate answers, so the wait covers
        // both counts.
        waitFor("packages and sign-in strip", () -> packages.getChildCount() == 2 && strip.getChildCount() == 7);
        assertEquals("书友小白", text(page.getWindow().getDecorView(), R.id.tv_user_name));
        assertEquals("包月VIP", text(packages.getChildAt(0), R.id.tv_item_taocan_vip));
        assertEquals(3, ((ViewGroup) page.findViewById(R.id.ll_recharge_tips)).getChildCount());
        // For a user who is not VIP the submit label is baoyue_kaitong;
        // aVipClaimsTodaysSignInCoins expects baoyue_xufei once the user is VIP.
        assertEquals(page.getString(R.string.baoyue_kaitong), text(page.getWindow().getDecorView(), R.id.tv_btn_submit));

        // Selecting the second package sets what the sheet and the order carry: price 168.00 and
        // goods_id 12.
        click(packages.getChildAt(1));
        click(page.findViewById(R.id.tv_btn_submit));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("168.00", text(sheet.getWindow().getDecorView(), R.id.price));
        click(sheet.findViewById(R.id.submit));
        waitFor("WeChat's answer", () -> wxResults.contains(-1));
        assertEquals("12", server.table("orders").get(0).getAsJsonObject().get("goods_id").getAsString());
        // is_vip stays 0 because the order was made but never paid.
        assertEquals(0, user("1").get("is_vip").getAsInt());
    }

    @Test
    public void aLoggedOutVisitorSeesTheVipPackages() {
        acceptPrivacy();
        VipRechargeActivity page = Robolectric.buildActivity(VipRechargeActivity.class).setup().get();
        ViewGroup packages = page.findViewById(R.id.ll_taocan_container);
        waitFor("packages", () -> packages.getChildCount() == 2);
        // With no sign-in the name label shows the mine_newfragment_nologin string, yet the
        // packages still load.
        assertEquals(page.getString(R.string.mine_newfragment_nologin), text(page.getWindow().getDecorView(), R.id.tv_user_name));
        assertEquals("包月VIP", text(packages.getChildAt(0), R.id.tv_item_taocan_vip));
    }

    @Test
    public void aVipClaimsTodaysSignInCoins() {
        acceptPrivacy();
        server.makeVip(signIn("1"));
        VipRechargeActivity page = Robolectric.buildActivity(VipRechargeActivity.class).setup().get();
        ViewGroup strip = page.findViewById(R.id.ll_fuli_container);
        // The VIP state shows as the submit label turning into baoyue_xufei; the strip must also
        // be filled before its first cell is tapped.
        waitFor("VIP state", () -> page.getString(R.string.baoyue_xufei).equals(text(page.getWindow().getDecorView(), R.id.tv_btn_submit))
                && strip.getChildCount() == 7);
        // Tapping the first cell claims today's coins, which shows the vip_sign_success toast and
        // leaves user 1 with 10 coins.
        click(strip.getChildAt(0));
        waitFor("claimed", () -> page.getString(R.string.vip_sign_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, user("1").get("coins").getAsInt());
        // The page asks /pay/vip-sign again after /pay/add-vip-sign; waiting for a vip-sign
        // request later than the add call ensures the refresh ran before vip_signs is counted.
        waitFor("strip again", () -> server.asked().lastIndexOf("/pay/vip-sign") > server.asked().indexOf("/pay/add-vip-sign"));
        assertEquals(1, user("1").getAsJsonArray("vip_signs").size());
    }

    @Test
    public void monthlyPageShowsTiersAndItsWebGatewayLeavesTheOrderUnpaid() throws Exception {
        acceptPrivacy();
        String token = signIn("1");
        AcquireBaoyueActivity page = Robolectric.buildActivity(AcquireBaoyueActivity.class,
                new Intent(app, AcquireBaoyueActivity.class)).setup().get();
        ListView channels = page.findViewById(R.id.alipay_pay);
        // The list holds three pay channels and the grid two tiers; both fill from the server's
        // answer, so the wait needs the title and the channel count.
        waitFor("tiers", () -> "包月VIP".equals(text(page.getWindow().getDecorView(), R.id.fee_title)) && channels.getAdapter().getCount() == 3);
        assertEquals(2, ((GridView) page.findViewById(R.id.activity_acquire_pay_gridview)).getAdapter().getCount());

        // Position 2 with id 2 picks the third channel, the one that hands payment to a web page
        // instead of opening a sheet.
        channels.performItemClick(channels.getAdapter().getView(2, null, channels), 2, 2);
        click(page.findViewById(R.id.fragment_comicinfo_current_goonread));
        Intent web = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("url");
        // The gateway URL carries goods_id 11 and the raw token, so the whole string is compared.
        assertEquals(server.url() + "/pay/gateway?goods_id=11&token=" + token, url);
        // what the web view shows there
        try (Scanner shown = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
            assertTrue(shown.next().contains("待支付"));
        }
        assertEquals("unpaid", server.table("orders").get(0).getAsJsonObject().get("status").getAsString());
        assertEquals(0, user("1").get("is_vip").getAsInt());
    }

    @Test
    public void aGiftMovesCoinsToTheAuthorAndTooFewCoinsAreRefused() {
        // The provider is registered under the app's authority before the book page is built, as
        // the reading-reward test does too.
        Robolectric.setupContentProvider(FacebookInitProvider.class, app.getPackageName() + ".FacebookInitProvider");
        acceptPrivacy();
        String token = signIn("1");
        server.giveCoins(token, 30);
        BookInfoActivity info = Robolectric.buildActivity(BookInfoActivity.class,
                new Intent(app, BookInfoActivity.class).putExtra("book_id", 1001L)).setup().get();
        // The title bar fills once book 1001's detail has arrived.
        waitFor("detail", () -> info.titlebar_text.getText().length() > 0);
        click(info.findViewById(R.id.rl_add_gift));
        View gift = ((DialogFragment) info.getSupportFragmentManager().findFragmentByTag("GiftDialogFragment")).getView();
        waitFor("balance", () -> "余额：30书币".equals(text(gift, R.id.tv_account)));
        // btn_add raises the count to 2; at 10 coins each that costs 20, so 30 becomes 10 for user
        // 1 while the author, user 500, gets 20 and gift_num becomes 2.
        click(gift.findViewById(R.id.btn_add));
        click(gift.findViewById(R.id.btn_confirm));
        // The gift is sent only after the confirm dialog's right button is tapped.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right));
        waitFor("sent", () -> "余额：10书币".equals(text(gift, R.id.tv_account)));
        assertEquals(10, user("1").get("coins").getAsInt());
        assertEquals(20, user("500").get("coins").getAsInt());
        assertEquals(2, server.find("books", "book_id", "1001").get("gift_num").getAsInt());

        // two more cost 20: refused here, before asking the stub
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right));
        // Without this wait the next tap would fall inside the sheet's 800 ms throttle and be
        // ignored.
        later();
        click(gift.findViewById(R.id.btn_confirm));
        assertEquals(app.getString(R.string.gift_not_enough_money), ShadowToast.getTextOfLatestToast());
        // one is affordable here, but the coins went meanwhile: the stub answers 802, recharge opens
        server.giveCoins(token, -10);
        click(gift.findViewById(R.id.btn_minus));
        later();
        click(gift.findViewById(R.id.btn_confirm));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right));
        // peekNextStartedActivity leaves the intent in place, so polling does not consume the
        // recharge intent it is looking for.
        waitFor("recharge", () -> {
            Intent next = Shadows.shadowOf(info).peekNextStartedActivity();
            return next != null && BookCoinRechargeActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // gift_num still 2 shows that the refused send was not counted.
        assertEquals(2, server.find("books", "book_id", "1001").get("gift_num").getAsInt());
    }

    @Test
    public void pointsOfTheSignInExchangeIntoCoinsThatTheHistoryLists() {
        acceptPrivacy();
        signIn("1");
        // Gives user 1 the day's 10 points that the exchange below spends.
        signInOfTheDay();
        assertEquals(10, user("1").get("score").getAsInt());
        WebViewActivity wallet = Robolectric.buildActivity(WebViewActivity.class, new Intent(app, WebViewActivity.class)
                .putExtra("url", server.url() + "/candy/index?type=4").putExtra("title", "钱包")).setup().get();
        WebView web = wallet.findViewById(R.id.activity_webview);
        ((Phpcallback) Shadows.shadowOf(web).getJavascriptInterface("decoObject")).integralExchange("");
        // The bridge posts its work to the main thread, so the looper is drained before the sheet
        // is looked up.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) wallet.getSupportFragmentManager().findFragmentByTag("PointsDialogFragment");
        View exchange = sheet.getView();
        waitFor("points", () -> "当前积分：10".equals(text(exchange, R.id.tv_exchange_info)));
        // The default amount of 1 coin uses all 10 points: after the exchange the user has 1 coin
        // and a score of 0.
        assertEquals("1", text(exchange, R.id.et_amount));
        assertEquals("10", text(exchange, R.id.tv_remain));
        click(exchange.findViewById(R.id.btn_confirm));
        waitFor("exchanged", () -> user("1").get("coins").getAsInt() == 1);
        assertEquals(0, user("1").get("score").getAsInt());

        // the coin history (LiushuijiluFragment) lists it
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its list can be found on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LiushuijiluFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.public_recycleview);
        // Laid out again on every poll, since rows appear only after the history arrives and a
        // layout pass binds them.
        waitFor("history", () -> layOut(list).findViewById(R.id.item_pay_gold_detail_detail) != null);
        assertEquals("+1书币", text(list, R.id.item_pay_gold_detail_detail));
        assertEquals("积分兑换", text(list, R.id.item_pay_gold_detail_article));
    }

    @Test
    public void aPageOutsideTheAppServerCannotUseTheBridge() {
        acceptPrivacy();
        signIn("1");
        WebViewActivity wallet = Robolectric.buildActivity(WebViewActivity.class, new Intent(app, WebViewActivity.class)
                .putExtra("url", server.url() + "/candy/index?type=4")).setup().get();
        WebView web = wallet.findViewById(R.id.activity_webview);
        // After this load the web view's current page is no longer on server.url(), so recharge
        // must start no activity.
        web.loadUrl("http://h5.example/a"); // a link of the page leads elsewhere
        ((Phpcallback) Shadows.shadowOf(web).getJavascriptInterface("decoObject")).recharge("");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(Shadows.shadowOf(wallet).getNextStartedActivity());
    }

    @Test
    public void theWalletReloadsOnResumeOnlyAfterALogin() {
        acceptPrivacy();
        ActivityController<WebViewActivity> wallet = Robolectric.buildActivity(WebViewActivity.class, new Intent(app, WebViewActivity.class)
                .putExtra("url", server.url() + "/candy/index?type=4")).setup();
        WebView web = wallet.get().findViewById(R.id.activity_webview);
        // back from another screen: the page stays as it was (a reload tells it the token again)
        wallet.pause().resume();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(Shadows.shadowOf(web).getLastEvaluatedJavascript());
        // back from a login: reloaded with the new token
        String token = signIn("1");
        wallet.pause().resume();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The trailing & makes the match cover the whole token parameter rather than a prefix of a
        // longer value.
        assertTrue(web.getUrl().contains("token=" + token + "&"));
    }

    @Test
    public void thePagesCameraGetsAContentAddressToWriteTo() {
        acceptPrivacy();
        // The permission and a resolvable capture activity are needed so that the chooser includes
        // a camera intent.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, new Intent(app, WebViewActivity.class)
                .putExtra("url", server.url() + "/candy/index?type=4")).setup().get();
        WebView web = page.findViewById(R.id.activity_webview);
        // The callback does nothing because only the started chooser intent is inspected.
        Shadows.shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> { }, null);
        Intent chooser = Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
        // The capture intent is the first of the chooser's initial intents; its output must be a
        // content URI, the form another app can be granted to write to.
        Intent capture = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals("content", ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
    }

    @Test
    public void theNewUserRedPacketShowsTheStubsAwardOnce() {
        acceptPrivacy();
        signIn("1");
        OkHttp3Client.clearParams(); // as a login does: the library client's fields name the token
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewAwardDialog.newInstance("新人红包", "新用户专享", "100书币", "登录即可领取", "").show(main.getSupportFragmentManager(), "tag");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Tapping ll on the award dialog opens RedPacketDialog, which is found by type because its
        // tag is not set here.
        click(main.getSupportFragmentManager().findFragmentByTag("tag").getView().findViewById(R.id.ll));
        RedPacketDialog packet = fragment(main, RedPacketDialog.class);
        waitFor("award", () -> "100书币".equals(text(packet.getView(), R.id.price)));
        assertEquals("新人红包", text(packet.getView(), R.id.title));
        assertEquals(100, user("1").get("coins").getAsInt());

        // A second packet for the same user removes itself once the server refuses, and the coins
        // stay at 100.
        RedPacketDialog again = new RedPacketDialog();
        again.show(main.getSupportFragmentManager(), "again");
        waitFor("refused", () -> !again.isAdded());
        assertEquals(100, user("1").get("coins").getAsInt());
    }

    @Test
    public void theTaskCenterPopsUpTheSignInOfTheDay() {
        acceptPrivacy();
        signIn("1");
        signInOfTheDay();
        Robolectric.buildActivity(TaskCenterActivity.class, new Intent(app, TaskCenterActivity.class)).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The task center shows the sign-in pop-up as a PopupWindow, read through the app's
        // shadow.
        PopupWindow pop = Shadows.shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertEquals("10", text(pop.getContentView(), R.id.popwindow_sign_golds));
        assertEquals("20", text(pop.getContentView(), R.id.popwindow_sign_golds_tomorrow));
        // sign_pop is emptied once the pop-up has shown, so the same sign-in does not pop up
        // twice.
        assertEquals("", ShareUitls.getString(app, "sign_pop", ""));
    }

    @Test
    public void readingLongEnoughEarnsTheReadingReward() {
        Robolectric.setupContentProvider(FacebookInitProvider.class, app.getPackageName() + ".FacebookInitProvider");
        acceptPrivacy();
        signIn("1");
        ShareUitls.putInt(app, "continue_time", 1); // as UpdateApp keeps the config's reading time
        BookInfoActivity info = Robolectric.buildActivity(BookInfoActivity.class,
                new Intent(app, BookInfoActivity.class).putExtra("book_id", 1001L)).setup().get();
        waitFor("detail", () -> info.titlebar_text.getText().length() > 0);
        // Clicked without draining the looper, because the reader's start is polled for next.
        info.findViewById(R.id.activity_Book_info_start_read).performClick();
        waitFor("reader", () -> Shadows.shadowOf(info).peekNextStartedActivity() != null);
        // ReadActivity is built from the intent that the book page started, so it opens book 1001
        // as the app would.
        ReadActivity reader = Robolectric.buildActivity(ReadActivity.class, Shadows.shadowOf(info).getNextStartedActivity()).setup().get();
        View ring = reader.findViewById(R.id.read_ringProgress);
        // the ring shows from the start; the reader's reward timer (isDrawerOpen) runs once the app has the offer
        waitFor("reward offered", () -> ring.getVisibility() == View.VISIBLE && (Boolean) field(reader, "isDrawerOpen"));
        // time passes while the page is read
        waitFor("rewarded", () -> {
            // Each poll advances the looper clock by 200 ms, which is what drives the reader's
            // reward timer.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return user("1").has("score") && user("1").get("score").getAsInt() >= 10;
        });
        // The reward comes from the server through /remain/report-reward, not from the page alone.
        assertTrue(server.asked().contains("/remain/report-reward"));
    }

    // ---- helpers -------------------------------------------------------------------------------

    private JsonObject user(String uid) {
        // Fetches the server's current row on each call, so tests re-read after an action instead
        // of holding stale JSON.
        return server.find("users", "uid", uid);
    }

    /** Taps a coin package and returns the pay sheet it opens. */
    private static Dialog paySheet(View product) {
        click(product.findViewById(R.id.rl_content));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // getLatestDialog can return an earlier dialog, so the check that it is showing catches a
        // tap that opened none.
        assertTrue(sheet.isShowing());
        return sheet;
    }

    /**
     * The day's sign-in, as a logged-in start asks it (SplashActivity keeps it for the pop-up). A
     * start page holds the splash, whose closing would drop the answer, while the looper's clock stands.
     */
    private void signInOfTheDay() {
        // The start page keeps the splash open long enough for the sign-in answer to arrive.
        server.showStartPage();
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()))
                .setup().windowFocusChanged(true);
        // The sign_pop preference turns non-empty once SplashActivity has stored the day's answer.
        waitFor("sign-in", () -> !ShareUitls.getString(app, "sign_pop", "").isEmpty());
    }

    private static <T extends Fragment> T fragment(FragmentActivity host, Class<T> type) {
        // Returns the first fragment of the requested type in the manager's list.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // A missing fragment fails the test with its class name instead of a NullPointerException
        // later.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A moment later: the sheets take one tap of a button per 800 ms (of the wall clock). */
    private static void later() {
        try {
            // 900 ms clears the 800 ms throttle with 100 ms to spare; Thread.sleep is used because
            // the throttle reads the wall clock, which idling the looper does not move.
            Thread.sleep(900);
        } catch (InterruptedException e) {
            // An interruption fails the test rather than letting it continue too early.
            throw new AssertionError(e);
        }
    }

    private static String text(View in, int id) {
        // The cast means that an id naming some other kind of view fails with ClassCastException,
        // and a missing id with NullPointerException.
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        // Draining the main looper runs what the click posted, such as a dialog show, so the next
        // line can find it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a view out on a tall screen, so that all its rows are there. */
    private static <T extends View> T layOut(T view) {
        // Both sizes are EXACTLY 1080 by 5000 pixels, tall enough for every row of these lists to
        // be bound at once; the view is returned so calls can chain, as in
        // layOut(list).findViewById.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 5000);
        return view;
    }
}
