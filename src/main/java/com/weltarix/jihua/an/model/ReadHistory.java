/*
 * Records reading progress for a book or an audio book by building JSON params with ReaderParams
 * and sending them through HttpUtils. When the caller asks, a successful response posts a
 * RefreshReadHistory event on the default EventBus. Both static helpers run the same guards in
 * order: a zero id or no connectivity returns before any params are built. The book helper also
 * requires a logged-in user. Error responses are ignored, so a caller gets no signal of failure.
 * The list field holds the history entries.
 */
package com.weltarix.jihua.an.model;

import android.app.Activity;

import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.eventbus.RefreshReadHistory;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.utils.ProductType;
import com.weltarix.jihua.an.utils.InternetUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReadHistory extends PublicPage {
    public List<BaseReadHistory> list;


    /**
     * Sends audio_id and chapter_id with the same params to two endpoints. Each success posts its
     * own AUDIO refresh event when FORM_READHISTORY is true, so one call can yield up to two
     * events. No login check is made here.
     */
    public static void addAudioHistory(final boolean FORM_READHISTORY, final Activity context, long bookId, long chapterID) {
        // A zero id stops at once; for example, bookId 0 sends no request and posts no event.
        if (bookId == 0) {
            return;
        }

        if (!InternetUtils.internet(context)) {
            return;
        }

        ReaderParams readerParams = new ReaderParams(context);
        readerParams.putExtraParams("audio_id", bookId);
        readerParams.putExtraParams("chapter_id", chapterID);
        String params = readerParams.generateParamsJson();

        HttpUtils.getInstance(context).sendRequestRequestParams("/audio-chapter/add-read", params, false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                if (FORM_READHISTORY) {
                    EventBus.getDefault().post(new RefreshReadHistory(ProductType.AUDIO.typeVal));
                }
            }

            @Override
            public void onErrorResponse(String error) {

            }
        });

        HttpUtils.getInstance(context).sendRequestRequestParams("/audio/add-read-log", params, false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                if (FORM_READHISTORY) {
                    EventBus.getDefault().post(new RefreshReadHistory(ProductType.AUDIO.typeVal));
                }
            }

            @Override
            public void onErrorResponse(String error) {

            }
        });
    }

    /**
     * Like the audio helper, but sends one request with book_id and posts a NOVEL refresh event.
     */
    public static void addReadHistory(final boolean FORM_READHISTORY, final Activity context, long bookId, long chapterID) {
        if (bookId == 0) {
            return;
        }

        if (!InternetUtils.internet(context)) {
            return;
        }

        // The audio path has no equivalent check, so only book progress is skipped for a
        // logged-out user.
        if (!UserUtils.isLogin(context)) {
            return;
        }

        ReaderParams readerParams = new ReaderParams(context);
        readerParams.putExtraParams("book_id", bookId);
        readerParams.putExtraParams("chapter_id", chapterID);
        String params = readerParams.generateParamsJson();

        HttpUtils.getInstance(context).sendRequestRequestParams("/user/add-read-log", params, false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                if (FORM_READHISTORY) {
                    EventBus.getDefault().post(new RefreshReadHistory(ProductType.NOVEL.typeVal));
                }
            }

            @Override
            public void onErrorResponse(String error) {

            }
        });
    }

}
