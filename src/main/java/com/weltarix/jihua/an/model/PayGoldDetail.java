package com.weltarix.jihua.an.model;

/**
 * One row of the coin statement: what it was for (article), when, and the amount text.
 */
public class PayGoldDetail {

    private String article;
    private String date;
    private String detail;

    public String getArticle() {
        return article;
    }

    public String getDate() {
        return date;
    }

    public String getDetail() {
        return detail;
    }
}
