/*
 * Describes one share: a type code, an action string for the share target, and the content fields
 * for that type, plus flags that show delete and report options. Each constructor sets only its
 * own fields; the rest stay null or false. No constructor sets circleId, activeId, activeIdType or
 * blockStatus, so callers assign those directly.
 */
package com.weltarix.jihua.an.model;

public class ShareBean {
    /**
     * The allowed values for action.
     */
    public static final String ACTION_MOMENT = "moment";
    public static final String ACTION_WECHAT = "wechat";
    public static final String ACTION_QQ = "qq";
    public static final String ACTION_QQ_SPACE = "qq_space";

    /**
     * Codes 0 to 4 for the type field.
     */
    public static final int BOOK_SHARE = 0;
    public static final int IMAGE_SHARE = 1;
    public static final int ACTIVITY_SHARE = 2;//分享活动
    public static final int AUDIO_BOOK_SHARE = 3;//有声书
    public static final int COMIC_SHARE = 4;//图说

    public int type = BOOK_SHARE;
    public boolean showDelete = false;
    public boolean showReport = false;
    public String action;
    //下面是 分享微信 qq 二维码所用
    public String image64;
    //下面的 小说书籍使用
    public String bookName;
    public String shareUrl;
    public String imageUrl;
    public String summary;

    //研习社使用
    public String circleId;
    public String activeId;
    public String activeIdType;
    public String blockStatus;

    //下面的 手写图片使用
    public ShareBean(int type, String action, String image64) {
        // Image share: only type, action and image64 are set, and the book fields stay null.
        this.type = type;
        this.action = action;
        this.image64 = image64;
    }

    //下面的 书籍使用
    public ShareBean(int type, String shareUrl, String bookName, String imageUrl, String summary) {
        // Book fields only; action stays null and both flags stay false.
        this.type = type;
        this.shareUrl = shareUrl;
        this.bookName = bookName;
        this.imageUrl = imageUrl;
        this.summary = summary;
    }

    /**
     * Same as the five-argument form, plus whether the delete and report options are shown.
     */
    public ShareBean(int type, String shareUrl, String bookName, String imageUrl, String summary, boolean showDelete, boolean showReport) {
        this.type = type;
        this.shareUrl = shareUrl;
        this.bookName = bookName;
        this.imageUrl = imageUrl;
        this.summary = summary;
        this.showDelete = showDelete;
        this.showReport = showReport;
    }

    /**
     * Book fields plus the action string; both flags stay false.
     */
    public ShareBean(int type, String action, String shareUrl, String bookName, String imageUrl, String summary) {
        this.type = type;
        this.action = action;
        this.shareUrl = shareUrl;
        this.bookName = bookName;
        this.imageUrl = imageUrl;
        this.summary = summary;
    }
}
