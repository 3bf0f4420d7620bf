/*
 * Holds download options: basic comic info, such as the chapter total, and the chapters offered.
 */
package com.weltarix.jihua.an.model;

import java.util.List;

public class ComicDownOptionData {


    public Base_info base_info;//最基本的信息，最大章节等
    public List<ComicChapter> down_list;

    public static class Base_info {

        public String display_label;
        public int total_chapters;//最大章节

    }

}
