package com.weltarix.jihua.an.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ralvovio.library.utils.ShareUitls;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.ui.activity.LoginActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * Shelf data for the three shelf tabs, fetched ahead at launch, and the login gate used before
 * actions that need an account. The last shelf reply of each product is also saved in the
 * "MainHttpTask" preference file, per user, and used when a fetch fails.
 */
public class MainHttpTask {

    private static MainHttpTask instance;

    /**
     * Product keys used by ShelfFragment and the path of each shelf.
     */
    private static final String[][] SHELVES = {
            {"ShelfBook", "/user/book-collect"},
            {"ShelfComic", "/fav/index"},
            {"ShelfAudio", "/audio-fav/index"}};

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * "data" of the latest reply per product in this session. Touched on the main thread only.
     */
    private final Map<String, String> results = new HashMap<>();
    /**
     * Products with a fetch in flight, and the callers waiting for it.
     */
    private final Map<String, List<GetHttpData>> waiting = new HashMap<>();

    public interface GetHttpData {
        void getHttpData(String result);
    }

    public static synchronized MainHttpTask getInstance() {
        if (instance == null) {
            instance = new MainHttpTask();
        }
        return instance;
    }

    /**
     * Starts fetching the three shelves so the shelf tabs open with server data.
     */
    public void InitHttpData(Activity activity) {
        if (activity == null) return;
        Context context = activity.getApplicationContext();
        for (String[] shelf : SHELVES) {
            if (!waiting.containsKey(shelf[0])) {
                waiting.put(shelf[0], new ArrayList<>());
                fetch(context, shelf[0], shelf[1]);
            }
        }
    }

    /**
     * Hands the shelf of product to callback: the reply fetched in this session, the one in
     * flight when it arrives, or else a new request. When the request fails, the saved copy is
     * used; with no copy the callback is not called.
     */
    public void getResultString(Activity activity, String product, GetHttpData callback) {
        String result = results.get(product);
        if (result != null) {
            callback.getHttpData(result);
            return;
        }
        List<GetHttpData> list = waiting.get(product);
        if (list != null) {
            list.add(callback);
            return;
        }
        String path = pathOf(product);
        if (path == null || activity == null) return;
        list = new ArrayList<>();
        list.add(callback);
        waiting.put(product, list);
        fetch(activity.getApplicationContext(), product, path);
    }

    /**
     * Requests the shelf at url through HttpUtils (so server codes such as forced logout are
     * handled) and keeps the reply as the latest one of product.
     */
    public void httpSend(Activity activity, String url, final String product, final GetHttpData callback) {
        if (activity == null) return;
        final Context context = activity.getApplicationContext();
        ReaderParams params = new ReaderParams(activity);
        HttpUtils.getInstance(activity).sendRequestRequestParams(url, params.generateParamsJson(), false, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                store(context, product, response);
                if (callback != null) callback.getHttpData(response);
            }

            @Override
            public void onErrorResponse(String errorResponse) {
            }
        });
    }

    /**
     * Drops this session's replies; MainActivity calls it when it finishes.
     */
    public void clean() {
        results.clear();
        waiting.clear();
    }

    /**
     * True when a user is logged in. Otherwise opens LoginActivity and returns false, so the
     * caller stops.
     */
    public boolean Gotologin(Context context) {
        if (context == null) return false;
        if (UserUtils.isLogin(context)) {
            return true;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }

    private static String pathOf(String product) {
        for (String[] shelf : SHELVES) {
            if (shelf[0].equals(product)) return shelf[1];
        }
        return null;
    }

    private void fetch(final Context context, final String product, String path) {
        ReaderParams params = new ReaderParams(context);
        OkHttp3.getInstance(context).postAsyncHttp(path, params.generateParamsJson(), new ResultCallback() {
            @Override
            public void onFailure(Request request, Exception e) {
                deliver(context, product, null);
            }

            @Override
            public void onResponse(String response) {
                String data = null;
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.getInt("code") == 0) {
                        data = json.getString("data");
                    }
                } catch (Exception e) {
                    data = null;
                }
                deliver(context, product, data);
            }
        });
    }

    private void deliver(final Context context, final String product, final String data) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                List<GetHttpData> list = waiting.remove(product);
                String result = data;
                if (result != null) {
                    store(context, product, result);
                } else {
                    result = ShareUitls.getMainHttpTaskString(context, cacheKey(context, product), null);
                }
                if (list != null && result != null) {
                    for (GetHttpData callback : list) {
                        callback.getHttpData(result);
                    }
                }
            }
        });
    }

    private void store(Context context, String product, String data) {
        results.put(product, data);
        ShareUitls.putMainHttpTaskString(context, cacheKey(context, product), data);
    }

    /**
     * One saved copy per product and user, so another account never sees it.
     */
    private static String cacheKey(Context context, String product) {
        return product + "_" + UserUtils.getUID(context);
    }
}
