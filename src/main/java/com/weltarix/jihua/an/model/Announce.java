package com.weltarix.jihua.an.model;

/**
 * One shelf notice: a title and its text (shown by AnnounceActivity).
 */
public class Announce {

    public String title;
    public String content;
}
