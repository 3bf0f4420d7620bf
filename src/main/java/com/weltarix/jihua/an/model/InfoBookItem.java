package com.weltarix.jihua.an.model;

import com.weltarix.jihua.an.ui.view.banner_view.model.BannerBean;

import java.util.List;

/**
 * book and audio share the InfoBook type, but only book has accessors.
 */
public class InfoBookItem {

    public InfoBook book;
    public InfoBook audio;
    public BaseAd advert;
    public List<Comment> comment;
    public List<BaseLabelBean> label;
    /**
     * getBannerBeans and setBannerBeans read and write this field, whose name is speakers.
     */
    private List<BannerBean> speakers;

    public BaseAd getAdvert() {
        return advert;
    }

    public List<BannerBean> getBannerBeans() {
        return speakers;
    }

    public InfoBook getBook() {
        return book;
    }

    public List<Comment> getComment() {
        return comment;
    }

    public List<BaseLabelBean> getLabel() {
        return label;
    }

    public void setAdvert(BaseAd advert) {
        this.advert = advert;
    }

    public void setBannerBeans(List<BannerBean> bannerBeans) {
        speakers = bannerBeans;
    }

    public void setBook(InfoBook book) {
        this.book = book;
    }

    public void setComment(List<Comment> comment) {
        this.comment = comment;
    }

    public void setLabel(List<BaseLabelBean> label) {
        this.label = label;
    }

}
