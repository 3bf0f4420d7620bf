package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * The images of one comic chapter; a downloaded chapter keeps this as JSON in
 * ComicChapter.ImagesText.
 */
public class ComicChapterItem {

    public long chapter_id;
    public List<BaseComicImage> image_list;
}
