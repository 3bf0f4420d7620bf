/*
 * Turns server-supplied navigation data into Android screen launches. Each of the four entry
 * points reads an action code and a content string. It picks a destination activity with a switch
 * and fills intent extras from the content, which is parsed as a long id, used as a URL or topic
 * id, or split into a user id and name. It then calls startActivity after the switch. Some
 * branches instead post a ToStore event, start the activity themselves, or return without
 * navigating. intentMessageTo and the static intentTo take their data as arguments, while
 * intentBannerTo and the instance intentTo read this object's public fields.
 */
package com.weltarix.jihua.an.model;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ralvovio.library.net.UrlConstants;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.eventbus.ToStore;
import com.weltarix.jihua.an.mine.book_coin_recharge.BookCoinRechargeActivity;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.ui.activity.AudioBookInfoActivity;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.activity.ComicInfoActivity;
import com.weltarix.jihua.an.ui.activity.CommunityCircleActivity;
import com.weltarix.jihua.an.ui.activity.CommunityPostDetailActivity;
import com.weltarix.jihua.an.ui.activity.FeedBackActivity;
import com.weltarix.jihua.an.ui.activity.LoginActivity;
import com.weltarix.jihua.an.ui.activity.MainActivity;
import com.weltarix.jihua.an.ui.activity.MessageNoticeActivity;
import com.weltarix.jihua.an.ui.activity.ProfileActivity;
import com.weltarix.jihua.an.ui.activity.SettingActivity;
import com.weltarix.jihua.an.ui.activity.SubjectActivity;
import com.weltarix.jihua.an.ui.activity.VipRechargeActivity;
import com.weltarix.jihua.an.ui.activity.WebViewActivity;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.utils.SystemUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one navigation record whose public fields drive the two instance navigation methods; the
 * static methods do not touch any instance state.
 */
public class PublicIntent {

    /**
     * Top-level target kind, read only by the instance intentTo; values it does not list fall to
     * its default and open MainActivity.
     */
    public int skip_type;
    /**
     * Top-level action code for intentBannerTo, but in the instance intentTo it instead picks the
     * product when skip_type is 1: 0, 2 or 3 a book, 4 a comic, 5 an audio book.
     */
    public int action;
    /**
     * Product subtype for intentBannerTo when action is 1, with the same mapping as above; any
     * other value makes that method return without navigating.
     */
    public int actionBanner;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    /**
     * Destination payload whose meaning depends on the action code: a numeric id, a URL, a topic,
     * circle or post id, a keyword for action 2, or "uid,name" for profiles.
     */
    public String content;
    public String image;
    public String color;
    public int id;
    public String title;
    /**
     * Not read by any method in this class and left out of toString.
     */
    public String ad_android_key;

    /**
     * Routes a message item by its string action code and the product type stored on the model.
     */
    public static void intentMessageTo(Activity activity, MineModel msg) {
        Intent intent = new Intent();
        String action_content = msg.action_content;
        // Parsed before the empty-content check, so a non-numeric msg.action throws
        // NumberFormatException even when there is nothing to open.
        int action = Integer.parseInt(msg.action);
        int productType = msg.productType;
        String title = msg.title;
        // Empty or null action_content ends the call with no navigation, and it also guarantees
        // the keyword switch below never sees null.
        if (TextUtils.isEmpty(action_content))
            return;
        // Each case only prepares the intent; the single startActivity after the switch launches
        // it, so a branch that returns early opens nothing unless it started an activity itself.
        switch (action) {
            case 1:
                // If productType matches none of the three types, nothing is started.
                if (productType == ProductType.NOVEL.typeVal) {
                    intent.setClass(activity, BookInfoActivity.class);
                    // Long.valueOf throws NumberFormatException on non-numeric content such as
                    // "abc", and nothing here catches it.
                    intent.putExtra("book_id", Long.valueOf(action_content));
                } else if (productType == ProductType.COMIC.typeVal) {
                    intent.setClass(activity, ComicInfoActivity.class);
                    intent.putExtra("comic_id", Long.valueOf(action_content));
                } else if (productType == ProductType.AUDIO.typeVal) {
                    intent.setClass(activity, AudioBookInfoActivity.class);
                    intent.putExtra("audio_id", Long.valueOf(action_content));
                } else {
                    return;
                }
                break;
            case 2:
                // Keyword routes to fixed in-app pages; a keyword not in this list returns without
                // navigating.
                switch (action_content) {
                    case "setting":
                        intent.setClass(activity, SettingActivity.class);
                        break;
                    case "task":
                        // Finishes the current screen and posts ToStore(4) on the default EventBus
                        // for its subscribers; no activity is started on this path.
                        activity.finish();
                        EventBus.getDefault().post(new ToStore(4));
                        return;
                    case "sigin":
                        // Gotologin gates the sign-in page: only a true result starts the web
                        // view, and it is started here and followed by return so the shared
                        // startActivity does not run a second time.
                        if (MainHttpTask.getInstance().Gotologin(activity)) {
                            intent.setClass(activity, WebViewActivity.class);
                            intent.putExtra("title", "签到");
                            // The page URL is the shared host plus a fixed path, so it moves with
                            // UrlConstants.URL_HOST.
                            intent.putExtra("url", UrlConstants.URL_HOST + "/welfare/sign");
                            activity.startActivity(intent);
                        }
                        return;
                    case "feedback":
                        intent.setClass(activity, FeedBackActivity.class);
                        break;
                    case "vip":
                        intent.setClass(activity, VipRechargeActivity.class);
                        break;
                    case "login":
                        intent.setClass(activity, LoginActivity.class);
                        break;
                    case "recharge":
                        intent.setClass(activity, BookCoinRechargeActivity.class);
                        break;
                    default:
                        return;
                }
                break;
            case 3:
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("url", action_content);
                intent.putExtra("title", title);
                break;
            case 4://out url
                // Same web view as case 3, but with is_otherBrowser set and no title extra.
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("url", action_content);
                intent.putExtra("is_otherBrowser", true);
                break;
            case 5: //专题
                intent.setClass(activity, SubjectActivity.class);
                intent.putExtra("topic_id", action_content);
                intent.putExtra("from", "banner");
                break;
            case 6://用户
                intent.setClass(activity, ProfileActivity.class);
                // Two parts give uid and author_name: "123,Ann" becomes uid "123" and author_name
                // "Ann". Any other count keeps the whole string as uid. Because split drops
                // trailing empty strings, "123," yields one part and uid "123,".
                String content[] = action_content.split(",");
                if (content.length == 2) {
                    intent.putExtra("uid", content[0]);
                    intent.putExtra("author_name", content[1]);
                } else {
                    intent.putExtra("uid", action_content);
                }
                intent.putExtra("from", "banner");
                break;
            case 7://audio
                intent.setClass(activity, AudioBookInfoActivity.class);
                // Opens an audio book directly, with no product-type check, so the content must
                // parse as a long.
                intent.putExtra("audio_id", Long.valueOf(action_content));
                break;
            case 8://通知中心
                // Cases 8 and 11 open the same notice screen; 11 also adds tab "active".
                intent.setClass(activity, MessageNoticeActivity.class);
                intent.putExtra("from", "push");
                break;
            case 9:
                intent.setClass(activity, MainActivity.class);
                break;
            case 10://动态 详情
                intent.setClass(activity, CommunityPostDetailActivity.class);
                intent.putExtra("active_id", action_content);
                // The post id type is always sent as "1" from every entry point.
                intent.putExtra("active_id_type", "1");
                intent.putExtra("from", "push");
                break;
            case 11://通知中心
                intent.setClass(activity, MessageNoticeActivity.class);
                intent.putExtra("from", "push");
                intent.putExtra("tab", "active");
                break;
            case 12://帖子 圈子
                intent.setClass(activity, CommunityCircleActivity.class);
                intent.putExtra("circleId", action_content);
                break;
            case 13://已安装则打开外部应用，否则打开网页
                // If the fixed external package is installed, the intent gets only a data URI and
                // no class, so Android resolves it implicitly and startActivity throws
                // ActivityNotFoundException if no app handles it.
                if (SystemUtil.isPackageInstalled(activity, "com.redwolfama.peonylespark")) {
                    intent.setData(Uri.parse("op41rnr5://h5_detail"));
                } else {
                    if (!TextUtils.isEmpty(action_content)) {
                        intent.setClass(activity, WebViewActivity.class);
                        intent.putExtra("url", action_content);
                        intent.putExtra("is_otherBrowser", true);
                    } else {
                        intent.setClass(activity, MainActivity.class);
                    }
                }
                break;
            default:
                // Unknown action codes fall back to opening the content as an outside URL in the
                // web view.
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("url", action_content);
                intent.putExtra("is_otherBrowser", true);
                break;
        }
        activity.startActivity(intent);
    }

    //banner 平台资源
    public void intentBannerTo(Activity activity) {
        // Uses the same routing as intentMessageTo, but the code comes from this object's action
        // field and the payload from its content field. Empty content returns before any intent is
        // filled.
        Intent intent = new Intent();
        if (TextUtils.isEmpty(content))
            return;
        switch (action) {
            case 1:
                // Product subtype comes from the raw actionBanner number here, not from a
                // ProductType lookup.
                if (actionBanner == 0 || actionBanner == 2 || actionBanner == 3) {
                    intent.setClass(activity, BookInfoActivity.class);
                    intent.putExtra("book_id", Long.valueOf(content));
                } else if (actionBanner == 4) {
                    intent.setClass(activity, ComicInfoActivity.class);
                    intent.putExtra("comic_id", Long.valueOf(content));
                } else if (actionBanner == 5) {
                    intent.setClass(activity, AudioBookInfoActivity.class);
                    intent.putExtra("audio_id", Long.valueOf(content));
                } else {
                    return;
                }
                break;
            case 2:
                // getContent() returns the same content field checked above, so the string switch
                // never receives null.
                switch (getContent()) {
                    case "setting":
                        intent.setClass(activity, SettingActivity.class);
                        break;
                    case "task":
                        // Unlike intentMessageTo, the current activity is not finished before
                        // posting ToStore(4).
                        EventBus.getDefault().post(new ToStore(4));
                        return;
                    case "sigin":
                        // Starts the page itself and returns, so a false login result or a
                        // successful start both skip the shared startActivity.
                        if (MainHttpTask.getInstance().Gotologin(activity)) {
                            intent.setClass(activity, WebViewActivity.class);
                            intent.putExtra("title", "签到");
                            intent.putExtra("url", UrlConstants.URL_HOST + "/welfare/sign");
                            activity.startActivity(intent);
                        }
                        return;
                    case "feedback":
                        intent.setClass(activity, FeedBackActivity.class);
                        break;
                    case "vip":
                        intent.setClass(activity, VipRechargeActivity.class);
                        break;
                    case "login":
                        intent.setClass(activity, LoginActivity.class);
                        break;
                    case "recharge":
                        intent.setClass(activity, BookCoinRechargeActivity.class);
                        break;
                    default:
                        return;
                }
                break;
            case 3:
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("url", content);
                intent.putExtra("title", title);
                break;
            case 4://out url
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("url", content);
                intent.putExtra("is_otherBrowser", true);
                break;
            case 5: //专题
                intent.setClass(activity, SubjectActivity.class);
                intent.putExtra("topic_id", content);
                intent.putExtra("from", "banner");
                break;
            case 6://用户
                intent.setClass(activity, ProfileActivity.class);
                // Same "uid,name" split as intentMessageTo: exactly two parts fill both extras;
                // otherwise the whole content is the uid.
                String parts[] = content.split(",");
                if (parts.length == 2) {
                    intent.putExtra("uid", parts[0]);
                    intent.putExtra("author_name", parts[1]);
                } else {
                    intent.putExtra("uid", content);
                }
                intent.putExtra("from", "banner");
                break;
            case 7://audio
                intent.setClass(activity, AudioBookInfoActivity.class);
                intent.putExtra("audio_id", Long.valueOf(content));
                break;
            case 8://通知中心
                intent.setClass(activity, MessageNoticeActivity.class);
                intent.putExtra("from", "push");
                break;
            case 9:
                intent.setClass(activity, MainActivity.class);
                break;
            case 10://动态 详情
                intent.setClass(activity, CommunityPostDetailActivity.class);
                intent.putExtra("active_id", content);
                intent.putExtra("active_id_type", "1");
                intent.putExtra("from", "push");
                break;
            case 11://通知中心
                intent.setClass(activity, MessageNoticeActivity.class);
                intent.putExtra("from", "push");
                intent.putExtra("tab", "active");
                break;
            case 12://帖子 圈子
                intent.setClass(activity, CommunityCircleActivity.class);
                intent.putExtra("circleId", content);
                break;
            case 13://已安装则打开外部应用，否则打开网页
                // Same implicit data-URI launch as in intentMessageTo, which needs an installed
                // app able to handle the URI.
                if (SystemUtil.isPackageInstalled(activity, "com.redwolfama.peonylespark")) {
                    intent.setData(Uri.parse("op41rnr5://h5_detail"));
                } else {
                    if (!TextUtils.isEmpty(content)) {
                        intent.setClass(activity, WebViewActivity.class);
                        intent.putExtra("url", content);
                        intent.putExtra("is_otherBrowser", true);
                    } else {
                        intent.setClass(activity, MainActivity.class);
                    }
                }
                break;
            default:
                // Unlisted action codes open the content as an outside URL.
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("url", content);
                intent.putExtra("is_otherBrowser", true);
                break;
        }
        activity.startActivity(intent);
    }


    /**
     * 开启页面跳转：启动类，跳转相关页面
     */
    public void intentTo(Activity activity) {
        // Logs this record, then starts MainActivity before the target, so the target opens above
        // the main screen. Early returns still leave MainActivity started.
        MyToast.Log("intentTo", toString());
        Intent intent = new Intent();
        Intent intentMain = new Intent(activity, MainActivity.class);
        activity.startActivity(intentMain);

        // skip_type chooses the destination, and for 1 the action field chooses the product.
        // Unlike the other methods there is no empty-content guard, so the cases that parse or
        // split content need it set.
        switch (skip_type) {
            case 1:
                if (action == 0 || action == 2 || action == 3) {
                    intent.setClass(activity, BookInfoActivity.class);
                    intent.putExtra("book_id", Long.valueOf(content));
                } else if (action == 4) {
                    intent.setClass(activity, ComicInfoActivity.class);
                    intent.putExtra("comic_id", Long.valueOf(content));
                } else if (action == 5) {
                    intent.setClass(activity, AudioBookInfoActivity.class);
                    intent.putExtra("audio_id", Long.valueOf(content));
                } else {
                    // An unknown product action returns after MainActivity has already been
                    // started, so only the main screen opens.
                    return;
                }
                break;
            case 2:
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("url", content);
                intent.putExtra("title", title);
                break;
            case 3:
                //漫画
                intent.setClass(activity, ComicInfoActivity.class);
                // Long.parseLong and the Long.valueOf calls elsewhere both end as a long extra;
                // both throw NumberFormatException on non-numeric content.
                intent.putExtra("comic_id", Long.parseLong(content));
                break;
            case 4:
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("url", content);
                intent.putExtra("is_otherBrowser", true);
                break;
            case 5: //专题
                intent.setClass(activity, SubjectActivity.class);
                intent.putExtra("topic_id", content);
                intent.putExtra("from", "banner");
                break;
            case 6://用户
                intent.setClass(activity, ProfileActivity.class);
                // Splits "uid,name" into uid and author_name when there are exactly two parts,
                // otherwise passes the whole content as uid.
                String parts[] = this.content.split(",");
                if (parts.length == 2) {
                    intent.putExtra("uid", parts[0]);
                    intent.putExtra("author_name", parts[1]);
                } else {
                    intent.putExtra("uid", this.content);
                }
                intent.putExtra("from", "banner");
                break;
            case 7://audio
                intent.setClass(activity, AudioBookInfoActivity.class);
                intent.putExtra("audio_id", Long.parseLong(this.content));
                break;
            case 8://通知中心
                intent.setClass(activity, MessageNoticeActivity.class);
                intent.putExtra("from", "push");
                break;
            case 9:
                intent.setClass(activity, MainActivity.class);
                break;
            case 10://动态 详情
                intent.setClass(activity, CommunityPostDetailActivity.class);
                intent.putExtra("active_id", content);
                intent.putExtra("active_id_type", "1");
                intent.putExtra("from", "push");
                break;
            case 11://通知中心
                intent.setClass(activity, MessageNoticeActivity.class);
                intent.putExtra("from", "push");
                intent.putExtra("tab", "active");
                break;
            case 12://帖子 圈子
                intent.setClass(activity, CommunityCircleActivity.class);
                intent.putExtra("circleId", content);
                // Records the circle tap through GIOAPI before the intent is started.
                GIOAPI.track("flash_screen_circle_hits");
                break;
            case 13://已安装则打开外部应用，否则打开网页
                // Installed fixed package gets an implicit data-URI intent; otherwise content
                // chooses between the outside-URL web view and MainActivity.
                if (SystemUtil.isPackageInstalled(activity, "com.redwolfama.peonylespark")) {
                    intent.setData(Uri.parse("op41rnr5://h5_detail"));
                } else {
                    if (!TextUtils.isEmpty(this.content)) {
                        intent.setClass(activity, WebViewActivity.class);
                        intent.putExtra("url", this.content);
                        intent.putExtra("is_otherBrowser", true);
                    } else {
                        intent.setClass(activity, MainActivity.class);
                    }
                }
                // Tracked for every case-13 path, whether the external app, a page or MainActivity
                // is opened.
                GIOAPI.track("flash_cilck_number");
                break;
            default:
                // Unlisted skip_type values start MainActivity a second time, on top of the one
                // started above.
                intent.setClass(activity, MainActivity.class);
                break;
        }
        activity.startActivity(intent);
    }

    /**
     * 开启页面跳转：启动类，跳转相关页面；带参数
     */
    public static void intentTo(Activity activity, String type, String target, String title) {
        // String-coded variant of the same routing: type holds the action code as text and target
        // the payload. An empty target returns with no navigation, and type "1" always opens a
        // book with no product-type check.
        Intent intent = new Intent();
        if (TextUtils.isEmpty(target))
            return;
        // No "4" case exists, so "4" and any other unlisted type reach the default outside-URL
        // route.
        switch (type) {
            case "1":
                intent.setClass(activity, BookInfoActivity.class);
                intent.putExtra("book_id", Long.valueOf(target));
                break;
            case "2":
                switch (target) {
                    case "recharge":
                        intent.setClass(activity, BookCoinRechargeActivity.class);
                        break;
                    case "feedback":
                        intent.setClass(activity, FeedBackActivity.class);
                        break;
                    case "vip":
                        intent.setClass(activity, VipRechargeActivity.class);
                        break;
                    case "task":
                        EventBus.getDefault().post(new ToStore(4));
                        // Posts ToStore(4) and finishes the current screen only when it is not
                        // MainActivity, so a call from the main screen keeps it open.
                        if (!(activity instanceof MainActivity)) {
                            activity.finish();
                        }
                        return;
                    case "login":
                        intent.setClass(activity, LoginActivity.class);
                        break;
                    case "sigin":
                        // Here a true Gotologin result breaks to the shared startActivity instead
                        // of starting the page itself; a false result returns with nothing opened.
                        if (MainHttpTask.getInstance().Gotologin(activity)) {
                            intent.setClass(activity, WebViewActivity.class);
                            intent.putExtra("title", "签到");
                            intent.putExtra("url", UrlConstants.URL_HOST + "/welfare/sign");
                        } else {
                            return;
                        }
                        break;
                    case "setting":
                        intent.setClass(activity, SettingActivity.class);
                        break;
                    default:
                        return;
                }
                break;
            case "3":
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("url", target);
                intent.putExtra("title", title);
                break;
            case "5"://专题
                intent.setClass(activity, SubjectActivity.class);
                intent.putExtra("topic_id", target);
                intent.putExtra("from", "banner");
                break;
            case "6"://用户中心
                intent.setClass(activity, ProfileActivity.class);
                // Same split rule: "123,Ann" gives uid "123" and author_name "Ann"; any other part
                // count keeps target whole as uid.
                String content[] = target.split(",");
                if (content.length == 2) {
                    intent.putExtra("uid", content[0]);
                    intent.putExtra("author_name", content[1]);
                } else {
                    intent.putExtra("uid", target);
                }
                intent.putExtra("from", "banner");
                break;
            case "7"://audio
                intent.setClass(activity, AudioBookInfoActivity.class);
                // Throws NumberFormatException if target is not a number.
                intent.putExtra("audio_id", Long.valueOf(target));
                break;
            case "8"://通知中心
                intent.setClass(activity, MessageNoticeActivity.class);
                intent.putExtra("from", "push");
                break;
            case "9":
                intent.setClass(activity, MainActivity.class);
                break;
            case "10"://动态 详情
                intent.setClass(activity, CommunityPostDetailActivity.class);
                intent.putExtra("active_id", target);
                intent.putExtra("active_id_type", "1");
                intent.putExtra("from", "push");
                break;
            case "11"://通知中心
                intent.setClass(activity, MessageNoticeActivity.class);
                intent.putExtra("from", "push");
                intent.putExtra("tab", "active");
                break;
            case "12"://帖子 圈子
                intent.setClass(activity, CommunityCircleActivity.class);
                intent.putExtra("circleId", target);
                break;
            case "13"://已安装则打开外部应用，否则打开网页
                if (SystemUtil.isPackageInstalled(activity, "com.redwolfama.peonylespark")) {
                    // Implicit data-URI launch when the fixed package is installed, else the
                    // outside-URL web view.
                    intent.setData(Uri.parse("op41rnr5://h5_detail"));
                } else {
                    if (!TextUtils.isEmpty(target)) {
                        intent.setClass(activity, WebViewActivity.class);
                        intent.putExtra("url", target);
                        intent.putExtra("is_otherBrowser", true);
                    } else {
                        intent.setClass(activity, MainActivity.class);
                    }
                }
                break;
            default:
                // Unlisted type codes treat target as an outside URL.
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("url", target);
                intent.putExtra("is_otherBrowser", true);
                break;
        }
        activity.startActivity(intent);
    }

    @Override
    public String toString() {
        // Used by the instance intentTo's log line; includes the routing fields, image, color and
        // title but not id or ad_android_key.
        return "PublicIntent{" +
                "skip_type=" + skip_type +
                ", action=" + action +
                ", actionBanner=" + actionBanner +
                ", content='" + content + '\'' +
                ", image='" + image + '\'' +
                ", color='" + color + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Also read by intentBannerTo's keyword switch for action 2.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
