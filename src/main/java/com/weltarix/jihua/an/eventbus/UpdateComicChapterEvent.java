/*
 * Event carrying a long chapter value, a name and an int order, all set once in the constructor.
 */
package com.weltarix.jihua.an.eventbus;

public class UpdateComicChapterEvent {

    public UpdateComicChapterEvent(long chapter, String name, int order) {
        this.chapter = chapter;
        this.name = name;
        this.order = order;
    }

    public long chapter;

    public String name;

    public int order;

}
