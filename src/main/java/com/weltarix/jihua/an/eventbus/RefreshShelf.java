package com.weltarix.jihua.an.eventbus;

/**
 * Shelf refresh for one product type. With all payloads null the shelf is reloaded from the
 * server; otherwise the payload of the matching product is applied locally.
 */
public class RefreshShelf {

    public int PRODUCT;
    public RefreshBookSelf refreshBookSelf;
    public RefreshComicShelf refreshComicShelf;
    public RefreshAudioShelf refreshAudioShelf;

    public RefreshShelf(int PRODUCT, RefreshBookSelf refreshBookSelf, RefreshComicShelf refreshComicShelf) {
        this.PRODUCT = PRODUCT;
        this.refreshBookSelf = refreshBookSelf;
        this.refreshComicShelf = refreshComicShelf;
    }

    public RefreshShelf(int PRODUCT, RefreshBookSelf refreshBookSelf, RefreshComicShelf refreshComicShelf, RefreshAudioShelf refreshAudioShelf) {
        this(PRODUCT, refreshBookSelf, refreshComicShelf);
        this.refreshAudioShelf = refreshAudioShelf;
    }

    public int getPRODUCT() {
        return PRODUCT;
    }
}
