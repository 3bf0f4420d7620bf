/*
 * Groups a label and a chapter total with the list of AudioChapter entries offered for download.
 */
package com.weltarix.jihua.an.model;

import java.util.List;

public class AudioDownOptionData {

    public Base_info base_info;
    public List<AudioChapter> down_list;

    public static class Base_info {

        public String display_label;
        public int total_chapters;
    }
}
