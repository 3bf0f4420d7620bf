/*
 * Sends one library request and reports its outcome on the main thread. post builds the request
 * and queues it on the shared OkHttp client. OkHttp calls back on its own threads: a transport
 * error, an HTTP error, a non-zero "code" or a parse error goes through fail, and a good reply is
 * parsed and posted as onSuccess. Each path ends in at most one callback call, and none when
 * callback is null.
 */
package com.ralvovio.library.net;

import android.os.Handler;
import android.os.Looper;

import com.ralvovio.library.utils.GsonSource;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Library requests: POSTs the signed JSON body to URL_HOST + path and parses the "data" of a
 * {"code":0,"msg":"","data":...} reply into the given class. Results come on the main thread.
 */
public class HttpClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * OkHttp runs its callbacks off the main thread, so every result is handed to this main-looper
     * handler before it reaches the callback.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * callback may be null, and then the result is dropped; clazz is the type that the reply's
     * "data" is parsed into.
     */
    public static <T> void post(final String path, HttpParams params, final NetWorkCallback<T> callback, final Class<T> clazz) {
        Request request;
        // Building the body can throw, for example when no app context is set yet; that is
        // reported as code -1 and nothing is sent.
        try {
            request = new Request.Builder()
                    .url(UrlConstants.URL_HOST + path)
                    .post(RequestBody.create(JSON, OkHttp3Client.buildBody(params)))
                    .build();
        } catch (Exception e) {
            fail(path, callback, -1, e.toString());
            return;
        }
        OkHttp3Client.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(path, callback, -1, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body stream can be read only once, so it is read here and both the error
                    // and the success path use this string.
                    String body = response.body() == null ? "" : response.body().string();
                    // For an HTTP error status the ErrorResponse carries that status and the raw
                    // body, e.g. 500 and the server's error page.
                    if (!response.isSuccessful()) {
                        fail(path, callback, response.code(), body);
                        return;
                    }
                    JSONObject json = new JSONObject(body);
                    // getInt throws when "code" is missing or not a number; the catch below turns
                    // that into code -1.
                    int code = json.getInt("code");
                    String msg = json.optString("msg");
                    if (code != 0) {
                        fail(path, callback, code, msg);
                        return;
                    }
                    // A missing or null "data" is parsed as "{}", so {"code":0,"msg":"ok"} still
                    // yields an instance of clazz with default fields.
                    String data = json.has("data") && !json.isNull("data") ? json.get("data").toString() : "{}";
                    final T result = GsonSource.DATASOURCE.getGson().fromJson(data, clazz);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) callback.onSuccess(path, result);
                        }
                    });
                } catch (Exception e) {
                    fail(path, callback, -1, e.toString());
                } finally {
                    // Closing in finally frees the connection on every path, the early returns
                    // included.
                    response.close();
                }
            }
        });
    }

    private static <T> void fail(final String path, final NetWorkCallback<T> callback, int code, String msg) {
        final ErrorResponse error = new ErrorResponse(code, msg);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onFailure(path, error);
            }
        });
    }
}
