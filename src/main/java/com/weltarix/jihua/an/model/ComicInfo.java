/*
 * Detail data for one comic: reprint flag and name, advert, comic, labels, comments and author id.
 */
package com.weltarix.jihua.an.model;

import java.util.List;

//单本漫画，漫画简介内容
public class ComicInfo {
    //判断是否是转载漫画
    public int is_reprint = 0;
    public String reprint_name = "";


    public BaseAd advert;
    public BaseBookComic comic;
    public List<BaseLabelBean> label;
    public List<Comment> comment;
    public String author_id;



}
