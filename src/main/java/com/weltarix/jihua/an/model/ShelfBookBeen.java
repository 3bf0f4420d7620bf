/*
 * Holds the shelf books with recommendations and announcements. toString prints the announcements
 * and recommendations but leaves out the book list.
 */
package com.weltarix.jihua.an.model;

import java.util.List;

/**
 * 书架数据 返回 实体信息
 */
public class ShelfBookBeen {

    public List<Book> list;
    public List<BaseBookComic> recommend;
    public List<Announce> announce;


    @Override
    public String toString() {
        return "ShelfBookBeen{" +
                "announce=" + announce +
                ", recommend=" + recommend +
                '}';
    }


}
