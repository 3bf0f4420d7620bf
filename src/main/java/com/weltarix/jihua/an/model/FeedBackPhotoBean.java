package com.weltarix.jihua.an.model;

/**
 * Keeps img and show_img as two separate strings that are set independently.
 */
public class FeedBackPhotoBean {
    public String img;
    public String show_img;

    public String getImg() {
        return img;
    }

    public String getShow_img() {
        return show_img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setShow_img(String show_img) {
        this.show_img = show_img;
    }
}
