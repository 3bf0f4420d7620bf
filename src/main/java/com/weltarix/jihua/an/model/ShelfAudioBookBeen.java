/*
 * Holds the audio book shelf list with announcements and recommendations. toString prints only the
 * announcements and recommendations.
 */
package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * 有声书添加到书架返回实体响应
 */
public class ShelfAudioBookBeen {

    public List<AudioBook> list;
    public List<Announce> announce;
    public List<BaseBookComic> recommend_list;


    @Override
    public String toString() {
        return "ShelfBookBeen{" +
                "announce=" + announce +
                ", recommend=" + recommend_list +
                '}';
    }


}
