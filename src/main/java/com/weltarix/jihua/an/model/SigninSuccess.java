/*
 * Holds a sign-in result: today's award, the day count and tomorrow's award as strings. It also
 * has book and comic lists that reuse Recommend.RecommendProduc. All fields are private, with
 * getters and setters.
 */
package com.weltarix.jihua.an.model;

import java.util.List;

public class SigninSuccess{


    /**
     * award : 2500
     * comic : []
     * sign_days : 1
     * tomorrow_award : 2700
     */

    private String award;
    /**
     * Counts and awards are strings, so callers must parse them before any arithmetic such as
     * adding a day or comparing awards.
     */
    private String sign_days;
    private String tomorrow_award;
    private List<Recommend.RecommendProduc> book;
    private List<Recommend.RecommendProduc> comic;

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public String getSign_days() {
        return sign_days;
    }

    public void setSign_days(String sign_days) {
        this.sign_days = sign_days;
    }

    public String getTomorrow_award() {
        return tomorrow_award;
    }

    public void setTomorrow_award(String tomorrow_award) {
        this.tomorrow_award = tomorrow_award;
    }

    public List<Recommend.RecommendProduc> getBook() {
        return book;
    }

    public void setBook(List<Recommend.RecommendProduc> book) {
        this.book = book;
    }

    public List<Recommend.RecommendProduc> getComic() {
        return comic;
    }

    public void setComic(List<Recommend.RecommendProduc> comic) {
        this.comic = comic;
    }


}
