/*
 * Sends HTTP requests through the app's OkHttp3 wrapper and turns the server's JSON replies into
 * calls on a ResponseListener. getInstance must be called first: it stores the given activity in a
 * static field, and the request methods use it for network checks, UI-thread posting, toasts and
 * dialogs. Each getInstance call replaces that activity for every callback that runs afterwards.
 * POST replies pass through handleData, which reads the reply's code and then forwards its data,
 * reports an error string, or takes a side action such as logging out, opening the recharge screen
 * or showing a ban dialog. GET and upload replies are forwarded raw.
 */
package com.weltarix.jihua.an.net;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.OkHttp3Instrumentation;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralvovio.library.net.UrlConstants;
import com.weltarix.jihua.an.mine.book_coin_recharge.BookCoinRechargeActivity;
import com.weltarix.jihua.an.ui.activity.SettingActivity;
import com.weltarix.jihua.an.ui.dialog.BanDialogFragment;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.utils.InternetUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class HttpUtils {

    /**
     * Built lazily by getGson; because the field is public, code that reads it directly sees null
     * until getGson has run once.
     */
    public static Gson gson;
    private static HttpUtils httpUtils;
    /**
     * Holds the activity from the most recent getInstance call and is shared by every request
     * method; callbacks read it when they run, not when the request was sent.
     */
    private static Activity context;

    /**
     * Builds the shared Gson once, on first use, skipping final, transient and static fields in
     * both directions, so only ordinary instance fields map to JSON.
     */
    public static Gson getGson() {
        if (gson == null) {
            GsonBuilder builder = new GsonBuilder();
            builder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
            gson = builder.create();
        }
        return gson;
    }

    /**
     * Always overwrites the static activity, even with null, but creates the single instance only
     * for a non-null activity, so a first call with null returns null. The outer check avoids
     * locking once the instance exists.
     */
    public static HttpUtils getInstance(Activity c) {
        context = c;
        if (context != null && httpUtils == null) {
            synchronized (HttpUtils.class) {
                if (httpUtils == null) {
                    httpUtils = new HttpUtils();
                }
            }
        }
        return httpUtils;
    }


    /**
     * 做数据处理
     *
     * @param response
     * @param listener
     */
    public static void handleData(Activity activity, String response, ResponseListener listener) {
        MyToast.Log("bwhttp1", response);
        // When the activity is gone the reply is dropped and the listener is never called;
        // otherwise parsing and every callback run on the UI thread.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Every response must carry "code" and "msg". Without them the parse stops and
                    // the listener gets the parse error. "data" is read only for codes 0 and 315.
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Example: {"code":315,"msg":"Saved","data":"{}"} shows a success toast and
                    // then passes "{}" to onResponse, while {"code":602} passes "602" to
                    // onErrorResponse. Codes 301 and 1008 never call the listener, so a caller
                    // waiting on either callback gets nothing.
                    switch (code) {
                        case 0:
                            listener.onResponse(jsonObject.getString("data"));
                            break;
                        case 602:
                        case 701:
                            listener.onErrorResponse(code + "");
                            break;
                        case 301:
                            // Toasts and logout use the static activity, not the activity
                            // parameter; the parameter is used only for posting to the UI thread
                            // and for the recharge intent.
                            MyToast.ToastError(context, msg);
                            SettingActivity.exitUser(context);
                            break;
                        case 105:
                        case 307:
                        case 770:
                        case 773:
                            MyToast.ToastError(context, msg);
                            listener.onErrorResponse(code + "");
                            break;
                        case 102:
                        case 298:
                        case 901:
                        case 1010:
                        case 299:
                        case 336:
                        case 337:
                        case 342:
                        case 319:
                        case 311:
                            // For these codes the error string is the server's message, not the
                            // number.
                            listener.onErrorResponse(msg);
                            break;
                        case 315:
                            MyToast.ToastSuccess(context, msg);
                            listener.onResponse(jsonObject.getString("data"));
                            break;
                        case 802://跳转到充值页面
                            // Opens the recharge screen from the calling activity, then reports an
                            // empty error string.
                            Intent intent = new Intent(activity, BookCoinRechargeActivity.class);
                            activity.startActivity(intent);
                            listener.onErrorResponse("");
                            break;
                        case 1008://封号
                            // Casts the static activity to FragmentActivity, so it must be one.
                            // The state-loss-tolerant show lets the dialog appear even after the
                            // activity has saved its state.
                            BanDialogFragment.newInstance(msg).showAllowingStateLoss(((FragmentActivity) context).getSupportFragmentManager(), "BanDialogFragment");
                            break;
                        case 1301:
                            MyToast.ToastError(context, msg);
                            listener.onErrorResponse("1301");
                            break;
                        case 1302:
                            listener.onErrorResponse("1302");
                            break;
                        case 811:
                            listener.onErrorResponse(msg);
                            break;
                        default:
                            MyToast.ToastError(context, msg);
                            // An unlisted code reaches the listener as the literal text "null",
                            // not as a null reference.
                            listener.onErrorResponse("null");
                            break;
                    }
                } catch (JSONException e) {
                    listener.onErrorResponse(e.getMessage());
                }
            }
        });

    }

    /**
     * 下载txt文本文件
     */
    public void downloadText(String url, Activity context, OnDownloadListenerText listener) {
        // No switch to the UI thread happens here, so the listener runs on whatever thread the
        // OkHttp3 ResultCallback uses.
        OkHttp3.getInstance(context).getAsyncHttp(url, new ResultCallback() {

            @Override
            public void onFailure(Request request, Exception e) {
                listener.onDownloadFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                // An empty body ends without any callback.
                if (!TextUtils.isEmpty(response)) {
                    MyToast.Log("http", response);
                    listener.onDownloadSuccess(response);
                }
            }
        });
    }

    /**
     * 发送网络请求
     */
    public void sendRequestRequestParams(String url, String params, boolean show, ResponseListener listener) {
        // With a missing or finishing activity and a non-null listener, the method reports "" and
        // stops before any request is built.
        if (context == null || context.isFinishing()) {
            if (listener != null) {
                listener.onErrorResponse("");
                return;
            }
        }

        // Connectivity is checked before sending; when offline, no request goes out and the
        // listener gets "no_net".
        if (InternetUtils.internet(context)) {
            if (show) {
                initDialog();
            }
            // Logs the full address, which is UrlConstants.URL_HOST followed by the relative path,
            // together with the body.
            MyToast.Log("bwhttp2", UrlConstants.URL_HOST + url + " \n  " + params);
            OkHttp3.getInstance(context).postAsyncHttp(url, params, new ResultCallback() {

                @Override
                public void onFailure(Request request, Exception e) {
                    // A transport failure reaches the listener on the UI thread only while the
                    // activity is alive; otherwise it is dropped.
                    if (listener != null && context != null && !context.isFinishing()) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onErrorResponse(e.getMessage());
                            }
                        });
                    }

                }


                @Override
                public void onResponse(String response) {
                    if (listener != null) {
                        // The body goes to handleData, which applies the code rules above using
                        // the activity stored at callback time.
                        handleData(context, response, listener);
                    }

                }
            });
        } else {
            if (listener != null) {
                listener.onErrorResponse("no_net");
            }

        }

    }

    /**
     * 发送网络请求
     */
    public void sendRequsetGetParams(String url, ResponseListener listener) {
        // The listener must not be null here. When offline, no callback fires.
        if (context == null) {
            listener.onErrorResponse("");
            return;
        }
        if (InternetUtils.internet(context)) {
            // Unlike the POST path, the GET body goes to onResponse unparsed, with no code
            // handling.
            OkHttp3.getInstance(context).getAsyncHttp(url, new ResultCallback() {

                @Override
                public void onFailure(Request request, Exception e) {
                    if (context != null && !context.isFinishing()) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onErrorResponse(e.getMessage());
                            }
                        });
                    }
                }

                @Override
                public void onResponse(final String response) {

                    // Posts to the UI thread without the isFinishing check that the failure branch
                    // makes.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResponse(response);
                        }
                    });

                }
            });
        }
    }


    private void initDialog() {

    }

    /**
     * 上传图片
     *
     * @param activity
     * @param url
     * @param listener
     */
    public void uploadMultiFile(final Activity activity, String url, final ResponseListener listener) {
        File file = new File("fileDir", "test.jpg");

        //创建 RequestBody，用于封装构建RequestBody
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);


        //创建RequestBody.setType(MultipartBody.FORM)
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", "test.jpg", fileBody)
                .build();


        //构建请求
        Request request = new Request.Builder()
                .url("upload url")//地址
                .post(multipartBody)//添加请求体
                .build();


        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

        //设置连接超时时长为10S
        okHttpBuilder.connectTimeout(10, TimeUnit.SECONDS);
        //设置写入超时时长为15S
        okHttpBuilder.writeTimeout(15, TimeUnit.SECONDS);
        // okHttpBuilder is always an OkHttpClient.Builder, so the client is always built through
        // the instrumentation's builderInit. The call on the next line is likewise always created
        // through its newCall.
        OkHttpClient client = (OkHttpClient) (okHttpBuilder instanceof OkHttpClient.Builder ? OkHttp3Instrumentation.builderInit(okHttpBuilder) : okHttpBuilder.build());

        Call call = client instanceof OkHttpClient ? OkHttp3Instrumentation.newCall(client, request) : client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onErrorResponse(e.getMessage());
                    }
                });
            }

            //成功响应回调.
            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Reads the whole body on the network thread so that only the finished string is
                // handed to the UI thread. The HTTP status is not checked, so error statuses also
                // arrive at onResponse.
                final String body = response.body().string();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(body);
                    }
                });
            }

        });
    }


    /**
     * onResponse receives either the data field extracted by handleData or a raw body.
     * onErrorResponse may receive a code as text, a server message, an exception message, "",
     * "no_net" or "null".
     */
    public interface ResponseListener {
        void onResponse(String response);

        void onErrorResponse(String errorResponse);
    }


    /**
     * Gets the downloadText body on success, or the exception message when the transfer fails.
     */
    public interface OnDownloadListenerText {
        /**
         * 下载成功
         */
        void onDownloadSuccess(String response);

        /**
         * 下载失败
         */
        void onDownloadFailed(String error);
    }


}
