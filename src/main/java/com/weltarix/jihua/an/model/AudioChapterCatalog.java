package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * Audio book catalog from /audio-chapter/catalog: the book's name and cover and its chapters.
 */
public class AudioChapterCatalog {

    public String name;
    public String cover;
    public List<AudioChapter> chapter_list;

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public List<AudioChapter> getChapter_list() {
        return chapter_list;
    }
}
