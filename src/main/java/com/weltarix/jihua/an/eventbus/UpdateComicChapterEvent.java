package com.weltarix.jihua.an.eventbus;

public class UpdateComicChapterEvent {

    /**
     * The vipWebtoon argument is stored in name.
     */
    public UpdateComicChapterEvent(long chapter, String vipWebtoon, int order) {
        this.chapter = chapter;
        this.name = vipWebtoon;
        this.order = order;
    }

    public long chapter;

    public String name;

    public int order;

}
