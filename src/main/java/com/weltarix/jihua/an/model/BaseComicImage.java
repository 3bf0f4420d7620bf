package com.weltarix.jihua.an.model;

/**
 * One page image of a comic chapter. comic_id and chapter_id are filled in locally; they place
 * the downloaded file under comic/chapter.
 */
public class BaseComicImage {

    public String image_id;
    public String image;
    public long comic_id;
    public long chapter_id;
}
