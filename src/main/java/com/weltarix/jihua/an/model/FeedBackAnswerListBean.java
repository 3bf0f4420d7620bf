package com.weltarix.jihua.an.model;

public class FeedBackAnswerListBean {
    public String answer;
    public String title;
    /**
     * Defaults to true. The accessors are named isClick and setClick rather than after the field.
     */
    public boolean isClick = true;

    public String getAnswer() {
        return answer;
    }

    public String getTitle() {
        return title;
    }

    public boolean isClick() {
        return isClick;
    }


    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
