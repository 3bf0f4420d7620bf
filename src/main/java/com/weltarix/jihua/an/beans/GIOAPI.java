/*
 * Collects the event names and parameter keys the app reports to the GrowingIO analytics SDK, plus
 * three static track overloads that send them. Each constant's string value, not its field name,
 * is what reaches the SDK, so two fields with different values count as separate events even when
 * their notes describe the same figure. The overloads hold no state of their own: each call
 * fetches the SDK object through AbstractGrowingIO.getInstance() and forwards either a bare event
 * name or an event plus a one-entry JSON object. Nothing in the class checks that a string passed
 * to track is one of these constants.
 */
package com.weltarix.jihua.an.beans;

import com.growingio.android.sdk.collection.AbstractGrowingIO;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only static constants and static methods are declared, so callers reference GIOAPI members
 * directly and never need an instance.
 */
public class GIOAPI {

    /**
     * Most constants use the field name itself as the value; the book-mall tab fields further down
     * are the exceptions, whose values carry an extra Book prefix.
     */
    public static final String OLoginNumber = "OLoginNumber";                   //进入网页版登录页面的数量
    public static final String PhoneVerificationCodeNumber = "PhoneVerificationCodeNumber"; //请求手机验证码的数量
    public static final String PhoneLoginNumber = "PhoneLoginNumber";                    //手机登录的次数
    public static final String LoginAndRegisterNumber = "LoginAndRegisterNumber";             //登陆注册页面的访问量
    public static final String TouristLoginClick = "TouristLoginClick";               //游客登录按钮点击量
    public static final String HPageSignedInButtonClick = "HPageSignedInButtonClick";         //首页登录按钮点击量
    public static final String HPageHistoryButtonClick = "HPageHistoryButtonClick";           //首页足迹按钮点击量
    public static final String FindAudioBookNumber = "FindAudioBookNumber";      //发现页面有声书的访问量
    public static final String SearchPageRecProductClick = "SearchPageRecProductClick";  //搜索页面推荐作品点击量
    public static final String VagueSearchClick = "VagueSearchClick";              //模糊搜索作品点击量
    public static final String FindComicNumber = "FindComicNumber";             //发现页面漫画的访问量
    public static final String PersonalPageSkipClick = "PersonalPageSkipClick";        //个人页跳转按钮点击量
    public static final String PersonalPageFllowClick = "PersonalPageFllowClick";      //个人页关注按钮点击量
    public static final String FindBookNumber = "FindBookNumber";             //发现页面电子书的访问量
    public static final String ComicClassifyTabClick = "ComicClassifyTabClick";        //漫画书城分类tab点击量
    public static final String ComicBannerClickSum = "ComicBannerClickSum";         //漫画书城banner点击量
    /**
     * The value ends with an underscore, like BookClassify_, whose note marks it as a prefix;
     * ComicBanner further down holds the same text without the underscore, so the two report under
     * different names.
     */
    public static final String ComicBanner_ = "ComicBanner_";            //漫画书城各个Banner点击数
    public static final String ComicRankingListTabClick = "ComicRankingListTabClick";    //漫画书城排行榜tab点击量
    public static final String ComicVipZoneTabClick = "ComicVipZoneTabClick";          //漫画书城VIP专区tab点击量
    public static final String ComicEndProductsTabClick = "ComicEndProductsTabClick";    //漫画书城完结精品tab点击量
    public static final String ComicRecommendListClick = "ComicRecommendListClick";     //漫画推荐更多点击量
    /**
     * ComicRecommendList, declared further down, lacks the trailing underscore, so the SDK treats
     * the two as distinct strings.
     */
    public static final String ComicRecommendList_ = "ComicRecommendList_";      //漫画推荐每本书点击量
    public static final String SplashScreenClickNum = "SplashScreenClickNum";
    public static final String NewBookBarClick = "NewBookBarClick";            //新书bar点击量
    public static final String ClassicsEndBarClick = "ClassicsEndBarClick";         //经典完结bar点击量
    public static final String WeekRecommendBarClick = "WeekRecommendBarClick";       //周推荐bar点击量
    public static final String HighReadingBarClick = "HighReadingBarClick";         //高分阅读bar点击量
    public static final String BookBannerClickSum = "BookBannerClickSum";          //电子书城banner点击量
    /**
     * BookBanner, declared further down, has the same note but no underscore, so the two strings
     * are separate events in the SDK.
     */
    public static final String BookBanner_ = "BookBanner_";             //电子书城各个Banner点击数
    /**
     * The value differs from the field name: RankingListTabClick sends BookRankingListTabClick,
     * which keeps it apart from ComicRankingListTabClick and AudioBookRankingListTabClick.
     */
    public static final String RankingListTabClick = "BookRankingListTabClick";      //电子书城排行榜tab点击量
    /**
     * Sends BookFreeZoneTabClick, again adding the Book prefix that the field name lacks.
     */
    public static final String FreeZoneTabClick = "BookFreeZoneTabClick";            //电子书城限免专区点击量
    /**
     * Sends BookEndProductsTabClick; the comic and audiobook versions are ComicEndProductsTabClick
     * and AudioBookEndProductsTabClick, so the three media types never share a name.
     */
    public static final String EndProductsTabClick = "BookEndProductsTabClick";       //电子书城完结精品tab点击量
    /**
     * Sends BookClassifyTabClick, which is a different string from both BookClassify and
     * BookClassify_ declared below.
     */
    public static final String ClassifyTabClick = "BookClassifyTabClick";          //电子书城分类tab点击量
    public static final String BookRecommendListClick = "BookRecommendListClick";      //电子书推荐更多点击量
    public static final String BookRecommendList_ = "BookRecommendList_";       //电子书推荐每本书点击量
    public static final String BoxNewUGiftClick = "BoxNewUGiftClick";            //本周新人福利弹框(领取)
    public static final String NewUGiftClick = "NewUGiftClick";               //新人福利每日(领取)
    public static final String WritingCenterClick = "WritingCenterClick";          //写作中心入口点击量
    public static final String BookDetailVIPAdsClick = "BookDetailVIPAdsClick";       //详情页VIP广告点击量
    public static final String MyMenuReadHistoryClick = "MyMenuReadHistoryClick";      //阅读记录点击量
    public static final String MyMenuFollowClick = "MyMenuFollowClick";           //关注作品点击量
    public static final String MyMenuMessageNotificationClick = "MyMenuMessageNotificationClick";//消息通知点击量
    public static final String MyMenuCoinClick = "MyMenuCoinClick";             //我的金币点击量
    public static final String MyMenuCoinChargeClick = "MyMenuCoinChargeClick";       //我的金币-充值点击量
    public static final String MyMenuWalletClick = "MyMenuWalletClick";            //我的钱包点击量
    public static final String MyMenuVIPChargeClick = "MyMenuVIPChargeClick";         //VIP升级充值点击量
    public static final String MyMenuCoinWithdrawClick = "MyMenuCoinWithdrawClick";     //金币提现
    public static final String MyMenuPersonalDataClick = "MyMenuPersonalDataClick";     //个人资料编辑点击量
    public static final String MyMenuSetClick = "MyMenuSetClick";              //设置点击量
    public static final String MySignatureClick = "MySignatureClick";             //我的签名
    public static final String HelpAndFeedbackClick = "HelpAndFeedbackClick";       //帮助与反馈点击量
    public static final String MyFllowClick = "MyFllowClick";                 //关注点击量
    public static final String PersonPage = "PersonPage";                  //个人页
    public static final String BannedCopyServiceWetchatNumber = "BannedCopyServiceWetchatNumber";//禁铜客服微信复制量
    public static final String PersonalPageComReportClick = "PersonalPageComReportClick";//个人页作品举报按钮点击
    public static final String PersonalPageReportClick = "PersonalPageReportClick";//个人页用户举报按钮点击量
    public static final String PersonalPageFavoriteClick = "PersonalPageFavoriteClick";//个人页喜欢点击量
    public static final String PersonalPageBookSkipClick = "PersonalPageBookSkipClick";//个人页书籍跳转按钮点击量
    public static final String Real_Name_Certification_EntryClick = "Real_Name_Certification_EntryClick";//实名认证入口 点击次数
    /**
     * The VIPType_ constants below hold short words rather than event-style names, the shape of a
     * content value for this key in the three-argument track.
     */
    public static final String VIPType = "VIPType";                       //VIP 类型
    public static final String SpecialPage_ = "SpecialPage_";                //专题页
    public static final String BannerToPersonPageNumber = "BannerToPersonPageNumber";          //banner跳转量-到个人页
    public static final String PushToPersonPageNumber = "PushToPersonPageNumber";             //push跳转量-到个人页
    public static final String BannerToSpecialPageNumber = "BannerToSpecialPageNumber";        //banner跳转量-到专题页
    public static final String PushToSpecialPageNumber = "PushToSpecialPageNumber";           //push跳转量-到专题页
    public static final String AnchorinFormationClick = "AnchorinFormationClick";             //开播信息点击量
    public static final String AnchorinFormationFollowClick = "AnchorinFormationFollowClick";  //开播信息-关注按钮点击量
    public static final String RalvovioLiveJumpLinkClick = "RalvovioLiveJumpLinkClick";         //乐播跳转链接点击量
    public static final String ReportClick = "ReportClick";                     //举报按钮点击
    /**
     * Has the same key form as VIPType; ReportProduct, ReportComment and ReportUser after it read
     * as its values, one per kind of reported item.
     */
    public static final String ReportType = "ReportType";                       //举报的数量
    public static final String ReportProduct = "ReportProduct";                 //作品
    public static final String ReportComment = "ReportComment";                 //评论
    public static final String ReportUser = "ReportUser";                       //用户
    /**
     * Opening a push and its arrival are counted under two separate names.
     */
    public static final String PushOpenNumber = "PushOpenNumber";               //push 打开量
    public static final String PushArriveNumber = "PushArriveNumber";           //push 到达量

    //广告点击数
    public static final String RecruitmentAdsClick = "RecruitmentAdsClick";         //招募广告
    public static final String GetThroughAdsClick = "GetThroughAdsClick";            //通关广告

    /**
     * These four values are plain words, not event names: track("Year") would register a top-level
     * event called Year instead of a value under VIPType.
     */
    public static final String VIPType_Year = "Year";
    public static final String VIPType_ContinuousEachMonth = "ContinuousEachMonth";
    public static final String VIPType_Month = "Month";
    public static final String VIPType_ThreeMonth = "ThreeMonth";

    public static final String BoundPhoneNumber = "BoundPhoneNumber"; // 绑定手机数

    /**
     * AddToBookshelf Sum
     * <p>
     * 加入书架 「选择书籍」收藏量
     */
    public static final String AddToBookshelfChoose = "AddToBookshelfChoose";


    /**
     * AddToBookshelf Sum
     * <p>
     * 加入书架 「阅读中」收藏量
     */
    public static final String AddToBookshelf = "AddToBookshelf";

    // 小说[电子书]
    public static final String ReadingBookNumber = "ReadingBookNumber"; // 阅读本书的人数
    /**
     * Paid and free downloads are reported under two different names, both separate from the
     * BookDownloadClick count just below.
     */
    public static final String PayBookDownloadNumber = "PayBookDownloadNumber";
    public static final String FreeBookDownloadNumber = "FreeBookDownloadNumber";
    public static final String BookDownloadClick = "BookDownloadClick"; // 书籍下载点击量
    public static final String BookBanner = "BookBanner"; // 电子书城各个Banner点击数

    // 阅读书籍
    public static final String BookTable = "BookTable"; // 本书ID


    // 漫画本次阅读某个值
    public static final String ReadingComicNumber = "ReadingComicNumber"; // 漫画本次阅读某个值
    public static final String NightModeClick = "NightModeClick"; // 阅读页设置 --> 夜间模式
    public static final String AutoReadingOpenNumber = "AutoReadingOpenNumber"; // 开启自动阅读

    // 有声还阅读过
    public static final String ListenAudioBookNumber = "ListenAudioBookNumber";

    /**
     * 底部tab点击量
     */
    public static final String BottomTab = "BottomTab";
    /**
     * Notification pushes and reply pushes get two distinct names, counted apart from
     * PushOpenNumber and PushArriveNumber above.
     */
    public static final String PushToMessageNotificationNumber = "PushToMessageNotificationNumber";//消息通知推送量
    public static final String ReplyMessageNotificationNumber = "ReplyMessageNotificationNumber";//回复消息通知推送量

    /**
     * 登陆注册登陆成功量
     */
    public static final String LoginAndRegisterCloseNumber = "LoginAndRegisterCloseNumber";
    /**
     * 发现页面有声书的访问量
     */
    public static final String HomePageAudioBookClick = "HomePageAudioBookClick";
    /**
     * 发现页面漫画的访问量
     */
    public static final String HomePageComicClick = "HomePageComicClick";
    /**
     * 漫画推荐榜单
     */
    public static final String ComicRecommendList = "ComicRecommendList";
    /**
     * 显示主页
     */
    public static final String HomePage = "HomePage";
    /**
     * 每本书点击量
     */
    public static final String BookRecommendList = "BookRecommendList";

    /**
     * 清除阅读页数据
     */
    public static final String ReadingTabShareNumber = "ReadingTabShareNumber"; // 阅读中分享点击量

    /**
     * 专题页
     */
    public static final String SpecialPage = "SpecialPage";

    /**
     * 个人页 banner标题
     */
    public static final String PersonPage_ = "PersonPage_";

    /**
     * 举报成功 type 各环节举报成功数量
     */
    public static final String ReportSuccessNumber = "ReportSuccessNumber";
    /**
     * 我的菜单
     */
    public static final String MyMenu = "MyMenu"; // 我的菜单
    /**
     * 金币提现 type 数量
     */
    public static final String CoinWithdrawClick = "CoinWithdrawClick";
    /**
     * 分类点击量
     */
    public static final String TabClickSum = "TabClickSum";

    /**
     * 评论量
     */
    public static final String BookCommentNumber = "BookCommentNumber";
    /**
     * 详情页无，读者点击进入 书源该作者的个人页
     */
    public static final String BookDetailPersonEntClick = "BookDetailPersonEntClick";

    /**
     * 有声书id
     */
    public static final String AudioBookId = "AudioBookId";

    /**
     * 有声书收听时长
     */
    public static final String AudioBookListenDuration = "AudioBookListenDuration";
    /**
     * EndProductsTabClick
     * 有声书城导航栏完结精品Tab点击量
     */
    public static final String AudioBookEndProductsTabClick = "AudioBookEndProductsTabClick";
    /**
     * 有声书城导航栏分类Tab点击量
     */
    public static final String AudioBookClassifyTabClick = "AudioBookClassifyTabClick";
    /**
     * 有声书城导航栏排行榜Tab点击量
     */
    public static final String AudioBookRankingListTabClick = "AudioBookRankingListTabClick";
    /**
     * 有声书城导航栏VIP专区Tab点击量
     */
    public static final String AudioBookVipZoneTabClick = "AudioBookVipZoneTabClick";
    /**
     * 有声书推荐榜单
     */
    public static final String AudioBookRecommendList = "AudioBookRecommendList";
    /**
     * 有声书推荐更多点击量
     */
    public static final String AudioBookRecommendListClick = "AudioBookRecommendListClick";
    /**
     * 有声书城banner
     */
    public static final String AudioBookBanner = "AudioBookBanner";

    /**
     * 漫画数量名称
     */
    /**
     * 漫画导航栏分类Tab点击量
     */
    public static final String ClassifyClickSum = "ClassifyClickSum";
    /**
     * 漫画书城banner
     */
    public static final String ComicBanner = "ComicBanner";

    /**
     * 电子书分类
     */
    public static final String BookClassify = "BookClassify";
    /**
     * 电子书分类 前缀
     */
    public static final String BookClassify_ = "BookClassify_";


    /****************************非约束**********************************************/

    /**
     * 书籍分享量
     */
    public static final String BookDetailsShareNumber = "BookDetailsShareNumber";
    /**
     * 分享量
     */
    public static final String InviteFriendsShareNumber = "InviteFriendsShareNumber";

    /**
     * 个人页面隐私设置按钮点
     */
    public static final String PersonalPagePrivacyClose = "PersonalPagePrivacyClose";


    /**
     * 听书点击量
     */
    public static final String ListenBookModeClick = "ListenBookModeClick";

    /**
     * 漫画详情分享量
     */
    public static final String ComicDetailsShareNumber = "ComicDetailsShareNumber";

    /**
     * 有声书详情分享量
     */
    public static final String AudioBookDetailsShareNumber = "AudioBookDetailsShareNumber";

    /**
     * 有声书城banner点击量
     */
    public static final String AudioBookBannerClickSum = "AudioBookBannerClickSum";
    /**
     * Like most constants, its value equals its field name, and it is sent only when a caller
     * passes it to one of the track overloads.
     */
    public static final String SeeOthers = "SeeOthers"; // 别人的 书籍页
    /**
     * 是否加入书架数量
     */
    public static final String IfAddToBookshelfNumber = "IfAddToBookshelfNumber";
    /**
     * 充值数量
     */
    public static final String ChargeNumberALL = "ChargeNumberALL";
    /**
     * VIP点击量
     */
    public static final String VIPClickNumber = "VIPClickNumber";
    /**
     * 福利
     */
    public static final String Welfare = "Welfare";

    /**
     * 用于分类埋点事件.
     *
     * @param id_value 为分类点击的 id。[“ 1 ”,”2”,”3”….]
     */
    public static void track(int id_value) {
        // String.valueOf turns the id into the event name, so track(3) sends the event "3", the
        // same event that track("3") would send; a negative id yields a name such as "-1".
        AbstractGrowingIO.getInstance().track(String.valueOf(id_value));
    }

    /**
     * 用于埋点事件.
     *
     * @param key_value 事件名
     */
    public static void track(String key_value) {
        // The name goes to the SDK unchanged, with no trimming, case change or check against the
        // constants above, so a misspelled string becomes a new event.
        AbstractGrowingIO.getInstance().track(key_value);
    }

    /**
     * 用于带一个参数的埋点事件.
     *
     * @param event   事件名
     * @param key     参数名
     * @param content 参数值
     */
    public static void track(String event, String key, String content) {
        // A new JSONObject per call keeps the parameters of one event out of the next; it ends up
        // holding at most the single key and content pair.
        JSONObject gioData = new JSONObject();
        try {
            // With Android's org.json, a null key makes put throw JSONException, while a null
            // content leaves the object without that key.
            gioData.put(key, content);
        } catch (JSONException e) {
            // The exception is only printed and execution falls through, so the event is still
            // sent, carrying an empty JSONObject.
            e.printStackTrace();
        }
        // Runs whether or not put succeeded; for example track(BottomTab, "index", "2") sends
        // event BottomTab with data {"index":"2"}.
        AbstractGrowingIO.getInstance().track(event, gioData);
    }
}
