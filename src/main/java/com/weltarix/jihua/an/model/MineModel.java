package com.weltarix.jihua.an.model;

import android.content.Intent;

import java.util.List;

/**
 * Many public fields have no accessors (url, date, type, action_content, needLogin), so they are
 * read and written directly.
 */
public class MineModel {
    public int iconLocal;
    public String icon;
    public String title;
    public String content;
    public String subTitle;
    public boolean isTopLine;
    public boolean isonLine;
    public String label;
    public boolean needLogin;
    /**
     * The screen a local row opens; never part of the server's JSON, so Gson leaves it out.
     */
    public transient Intent intent;
    public String action;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String url;

    /**
     * Returns this so calls can be chained. There is no matching getter, so read url directly.
     */
    public MineModel setUrl(String url) {
        this.url = url;
        return this;
    }

    public String date;


    public String message_noread_num;


    public int type;

    public String action_content;
    /**
     * An int here, while ActiveCommentBean.productType is a String.
     */
    public int productType;

    /**
     * Kept explicitly because declaring the other constructors removes Java's default no-arg
     * constructor.
     */
    public MineModel() {
    }

    /**
     * Both flags start false and stay false until set.
     */
    public boolean hasFeedBackMsg = false;
    public boolean hasSysMsg = false;

    public boolean isHasFeedBackMsg() {
        return hasFeedBackMsg;
    }

    public boolean isHasSysMsg() {
        return hasSysMsg;
    }

    public void setHasFeedBackMsg(boolean hasFeedBackMsg) {
        this.hasFeedBackMsg = hasFeedBackMsg;
    }

    public void setHasSysMsg(boolean hasSysMsg) {
        this.hasSysMsg = hasSysMsg;
    }

    public List<BaseTag> tag;
    public String sub_title;

    /**
     * Leaves needLogin false. Use the other constructor to set it.
     */
    public MineModel(int iconLocal, String title, String subTitle, boolean isTopLine, Intent intent) {
        this.iconLocal = iconLocal;
        this.title = title;
        this.subTitle = subTitle;
        this.isTopLine = isTopLine;
        this.intent = intent;
    }

    public MineModel(int iconLocal, boolean needLogin, String title, String subTitle, boolean isTopLine, Intent intent) {
        this.iconLocal = iconLocal;
        this.title = title;
        this.subTitle = subTitle;
        this.isTopLine = isTopLine;
        this.needLogin = needLogin;
        this.intent = intent;
    }


    public int getIconLocal() {
        return iconLocal;
    }

    public void setIconLocal(int iconLocal) {
        this.iconLocal = iconLocal;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public boolean isTopLine() {
        return isTopLine;
    }

    /**
     * Named setTopLine, but it writes isTopLine.
     */
    public void setTopLine(boolean topLine) {
        isTopLine = topLine;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }


    public List<BaseTag> getTag() {
        return tag;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setTag(List<BaseTag> tag) {
        this.tag = tag;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }
}
