package com.weltarix.jihua.an.net;

import android.content.Context;

import com.ralvovio.library.net.OkHttp3Client;
import com.ralvovio.library.net.UrlConstants;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Raw transport for HttpUtils: POSTs JSON bodies to URL_HOST + path and GETs text. Callbacks run
 * on OkHttp's thread; callers move to the UI thread themselves.
 */
public class OkHttp3 {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttp3 instance;

    private OkHttp3() {
    }

    /**
     * The context is not kept; all callers share one instance and one OkHttpClient.
     */
    public static synchronized OkHttp3 getInstance(Context context) {
        if (instance == null) {
            instance = new OkHttp3();
        }
        return instance;
    }

    /**
     * POSTs json to URL_HOST + path. onResponse gets the body of any 2xx reply; other replies and
     * network errors go to onFailure.
     */
    public void postAsyncHttp(String path, String json, ResultCallback callback) {
        Request request;
        try {
            request = new Request.Builder()
                    .url(fullUrl(path))
                    .post(RequestBody.create(JSON, json == null ? "{}" : json))
                    .build();
        } catch (IllegalArgumentException e) {
            callback.onFailure(null, e);
            return;
        }
        enqueue(request, callback);
    }

    /**
     * GETs url, which may be absolute or a path on URL_HOST, and hands back the body as text.
     */
    public void getAsyncHttp(String url, ResultCallback callback) {
        Request request;
        try {
            request = new Request.Builder().url(fullUrl(url)).get().build();
        } catch (IllegalArgumentException e) {
            callback.onFailure(null, e);
            return;
        }
        enqueue(request, callback);
    }

    private static String fullUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return UrlConstants.URL_HOST + url;
    }

    private void enqueue(final Request request, final ResultCallback callback) {
        OkHttp3Client.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) callback.onFailure(request, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body() == null ? "" : response.body().string();
                    if (callback == null) return;
                    if (response.isSuccessful()) {
                        callback.onResponse(body);
                    } else {
                        callback.onFailure(request, new IOException("HTTP " + response.code()));
                    }
                } catch (IOException e) {
                    if (callback != null) callback.onFailure(request, e);
                } finally {
                    response.close();
                }
            }
        });
    }
}
