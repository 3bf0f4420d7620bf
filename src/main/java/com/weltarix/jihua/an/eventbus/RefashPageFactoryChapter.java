/*
 * Pairs a BookChapter with an Activity in two public fields, both set by the only constructor.
 */
package com.weltarix.jihua.an.eventbus;

import android.app.Activity;

import com.weltarix.jihua.an.model.BookChapter;

public class RefashPageFactoryChapter {
    public RefashPageFactoryChapter(BookChapter bookChapter, Activity activity) {
        this.bookChapter = bookChapter;
        this.activity = activity;
    }
    public BookChapter bookChapter;
    public Activity activity;
}
