/*
 * Hosts an in-app browser screen for pages from the app server and for outside pages, and links
 * page script to native screens. On creation, initUrl decorates the address from the intent with
 * language, login token, device and channel parameters, and initView then configures the WebView,
 * registers the "decoObject" script bridge and loads the page. Bridge methods pass JSON strings in
 * and act on the UI thread only while the page shown is on the app server, checked by isAppHost.
 * File choosing goes from the chrome client through take() and onActivityResult back to the stored
 * upload callback. A login noticed on resume, or a RefreshMine event, reloads the page with the
 * new token and clears history.
 */
package com.weltarix.jihua.an.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.ralvovio.library.net.UrlConstants;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BWNApplication;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.constant.Constants;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.eventbus.ToShelf;
import com.weltarix.jihua.an.eventbus.ToStore;
import com.weltarix.jihua.an.eventbus.UploadVerifyPhotoResult;
import com.weltarix.jihua.an.mine.book_coin_recharge.BookCoinRechargeActivity;
import com.weltarix.jihua.an.model.PublicIntent;
import com.weltarix.jihua.an.model.ShareBean;
import com.weltarix.jihua.an.net.MainHttpTask;
import com.weltarix.jihua.an.net.Phpcallback;
import com.weltarix.jihua.an.ui.activity.works.BookListActivity;
import com.weltarix.jihua.an.ui.dialog.ExchangeDialogFragment;
import com.weltarix.jihua.an.ui.dialog.HalfScreenPayDialog;
import com.weltarix.jihua.an.ui.dialog.ShareDialog;
import com.weltarix.jihua.an.ui.fragment.WelfareFragment;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.view.GlideEngine;
import com.weltarix.jihua.an.ui.view.XWebView;
import com.weltarix.jihua.an.utils.InternetUtils;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.SystemUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Activity that shows one web page with a title bar, an optional share button and a native bridge;
 * the static members below are shared by every instance and by other hosts that call js().
 */
@Instrumented
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.activity_webview)
    public XWebView mWebView;
    @BindView(R.id.public_share)
    LinearLayout public_share;
    @BindView(R.id.public_sns_topbar_title)
    public TextView public_sns_topbar_title;
    /**
     * Weak handle to the most recently initialised instance; getWeChatStyle, naviTitle and the
     * picture result callback read it, so they only work after some instance has run initView.
     */
    public static WeakReference<WebViewActivity> context;
    /**
     * Action string from the last share() bridge call, kept in a static so it outlives the page
     * that sent it.
     */
    static String shareAction;
    /**
     * Activity that last registered the bridge through js(); the back paths treat null as "no
     * screen underneath" and open MainActivity first, and onDestroy and messageHandler reset it to
     * MainActivity.activity.
     */
    static Activity hostActivity;

    String pageTitle;
    /**
     * Intent extra "showShare": only the exact string "1" shows the share button; null or any
     * other value hides it.
     */
    private String showShare = "0";
    /**
     * Intent extra "fromPage"; the value 1 stops onResume from ever reloading the page after a
     * login.
     */
    private int fromPage = 0;

    /**
     * Upload callback from onShowFileChooser (array form); it must be answered once, with results
     * or null, and is cleared after each answer so a later result can't reuse it.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Single-Uri upload callback from the legacy openFileChooser overloads, answered and cleared
     * in onActivityResult.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Request code that ties the chooser started in take() to its result in onActivityResult.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;
    /**
     * Address of the file the camera is asked to write in take(); used as the answer when the
     * chooser returns no data, which is how a camera capture comes back.
     */
    private Uri imageUri;
    /**
     * Set by refresh() before a reload and consumed by DemoWebViewClient.doUpdateVisitedHistory,
     * which then clears the back stack once.
     */
    private boolean needClear = false;
    // the token the page was last loaded with: a resume reloads it only once that has changed (a login)
    private String loadedToken;

    //获取权限
    private void getPermission() {
        // Asks for the camera permission at run time; on grant take() opens the chooser, on denial
        // the array callback gets null so the page's file input is released.
        AndPermission.with(this).runtime()
                .permission(Manifest.permission.CAMERA)
                .onGranted(strings -> take())
                .onDenied(strings -> {
                    if (mUploadCallbackAboveL != null) {
                        mUploadCallbackAboveL.onReceiveValue(null);
                        mUploadCallbackAboveL = null;
                    }
                })
                .start();
    }

    /**
     * Builds the picker look used by evokeCamera; the colour lookups go through context.get(), so
     * this needs a live instance in the static context.
     */
    private static PictureParameterStyle getWeChatStyle() {
        PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        mPictureParameterStyle.isOpenCheckNumStyle = true;
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");
        mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(context.get(), R.color.black);
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up;
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down;
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close;
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(context.get(), R.color.picture_color_white);
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(context.get(), R.color.picture_color_53575e);
        mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(context.get(), R.color.picture_color_53575e);
        mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(context.get(), R.color.picture_color_white);
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg;
        mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg;
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector;
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg;
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb;
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back;
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(context.get(), R.color.picture_color_grey);
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(context.get(), R.color.picture_color_white);
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(context.get(), R.color.picture_color_9b);
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(context.get(), R.color.picture_color_white);
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(context.get(), R.color.picture_color_53575e);
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(context.get(), R.color.picture_color_half_grey);
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.mipmap.iv_preview_del;
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(context.get(), R.color.white);
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");
        return mPictureParameterStyle;
    }

    @Override
    public int initContentView() {
        // Both flags are set before the layout id is returned, so the base class sees them when it
        // applies window settings.
        transparentStatusBar = true;
        fullScreen = true;
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        // Published first so anything later in setup, including bridge calls, finds this instance
        // through context.
        context = new WeakReference<WebViewActivity>(this);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "yinsi" flag, or a known host activity, means a screen already lies
                // underneath, so only finish; otherwise MainActivity is started first so leaving
                // doesn't close the app.
                if (hostActivity == null && !(flag != null && flag.equals("yinsi")))
                    startActivity(new Intent(activity, MainActivity.class));
                finish();
            }
        });

        // Must run before loadUrl below, since it builds the decorated address in url and records
        // loadedToken for onResume.
        initUrl();

        fromPage = intent.getIntExtra("fromPage", 0);
        flag = intent.getStringExtra("flag");
        pageTitle = intent.getStringExtra("title");
        showShare = intent.getStringExtra("showShare");

        // With "is_otherBrowser" the decorated address goes to any app that handles ACTION_VIEW
        // and this screen finishes; if no app takes it the exception is caught and the screen
        // still finishes.
        isOtherBrowser = intent.getBooleanExtra("is_otherBrowser", false);
        if (isOtherBrowser) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                WebViewActivity.this.startActivity(intent);
                finish();
            } catch (Exception e) {
                finish();
            }
        }

        // An empty or missing title falls back to the app name.
        if (!TextUtils.isEmpty(pageTitle))
            public_sns_topbar_title.setText(pageTitle);
        else
            public_sns_topbar_title.setText(getString(R.string.app_name));

        // The share button shares the undecorated intent address, see shareActive.
        if (TextUtils.equals("1", showShare)) {
            public_share.setVisibility(View.VISIBLE);
            public_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareActive();
                }
            });
        } else {
            public_share.setVisibility(View.GONE);
        }
        // JavaScript, DOM storage, databases, file access and the app cache are enabled for the
        // pages; mixed content follows the WebView compatibility mode.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(getApplication().getCacheDir().getAbsolutePath());
        webSettings.setDatabaseEnabled(true);

        // The marker is appended to the existing user agent rather than replacing it, so pages
        // still see the normal browser string.
        String userAgent = mWebView.getSettings().getUserAgentString();
        mWebView.getSettings().setUserAgentString(userAgent + "; " + "jihua");

        MyToast.Log("mWebView", url);

        // Downloads are not stored here; the listener passes the address to another app.
        mWebView.setDownloadListener(new MyWebViewDownLoadListener(activity));

        mWebView.setWebViewClient(new DemoWebViewClient(activity));
        // Chrome client that routes page file inputs through the camera-or-gallery chooser in
        // take().
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The callback is stored before the chooser opens; onActivityResult, or the denial
                // branch of getPermission, answers it later.
                mUploadCallbackAboveL = filePathCallback;
                if (AndPermission.hasPermissions(WebViewActivity.this, Manifest.permission.CAMERA)) {
                    take();
                } else
                    getPermission();
                // Returning true tells the WebView this app answers filePathCallback itself.
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            // These three overloads carry no @Override because they are not public WebChromeClient
            // methods; they only run on WebView builds that look them up by name, and they skip
            // the camera permission check.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                take();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                take();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                take();
            }
        });

        // The bridge is registered before the first load so the page's scripts find "decoObject"
        // when they run; passing null means the welfare callbacks do nothing here.
        js(mWebView, activity, null);
        mWebView.loadUrl(url);
    }

    private void initUrl() {
        url = intent.getStringExtra("url");
        if (url != null && url.contains("?"))
            url = url + "&";
        else
            url = url + "?";

        if (Constants.ui_isSimple)
            url = url + "lang-app=zh-Hans";
        else
            url = url + "lang-app=zh-Hant";
        loadedToken = UserUtils.getToken(activity);
        // only the app server's pages get the user's token
        if (isAppHost(url)) {
            // An existing token is replaced only when empty: in "…?token=&x=1" the '&' sits
            // exactly six characters after "token=", so the current token is filled in; a
            // non-empty or trailing "token=" is left as it is.
            if (!url.contains("token=")) {
                url = url + "&" + "token=" + loadedToken;
            } else {
                int index = url.indexOf("token=");
                int next_index = url.indexOf("&", index);
                if (next_index != -1 && next_index == index + 6)
                    url = url.replace("token=", "token=" + loadedToken);
            }
        }
        // Each parameter is appended only when its key is absent, so an address already carrying
        // one keeps its own value; the check is a plain substring test.
        if (!url.contains("osType="))
            url = url + "&" + "osType=" + 2;
        if (!url.contains("ver="))
            url = url + "&" + "ver=" + "2.2.4";
        if (!url.contains("shumei_device_id="))
            url = url + "&" + "shumei_device_id=" + BWNApplication.deviceId;
        if (!url.contains("marketChannel="))
            url = url + "&" + "marketChannel=" + BWNApplication.channel;
    }

    /** Whether the address is on the app server (UrlConstants.URL_HOST), whose pages alone get the token and the bridge. */
    private static boolean isAppHost(String url) {
        // Compares hosts without regard to case; a null address, an address with no host, or a
        // host that differs gives false.
        String appHost = Uri.parse(UrlConstants.URL_HOST).getHost();
        return url != null && appHost != null && appHost.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /** Runs a bridge call on the UI thread, and only while the page shown is on the app server. */
    private static void runOnAppPage(final WebView webView, Activity host, final Runnable call) {
        // getUrl is read inside the posted task, on the UI thread as the WebView requires, so the
        // check uses the page shown when the call actually runs, not when script made it.
        host.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isAppHost(webView.getUrl()))
                    call.run();
            }
        });
    }

    /**
     * Opens one system chooser offering the gallery plus every installed camera, with cameras told
     * to write into a fresh file whose address is kept in imageUri.
     */
    private void take() {
        File imageStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "MyApp");
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        // A millisecond timestamp in the name gives each capture its own file under the app's
        // pictures folder.
        File file = new File(imageStorageDir + File.separator + "IMG_" + System.currentTimeMillis() + ".jpg");
        // from Android 7 on another app (the camera) takes a content:// address only
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            imageUri = FileProvider.getUriForFile(this, "com.weltarix.jihua.an.fileprovider", file);
        else
            imageUri = Uri.fromFile(file);

        // One explicit intent per camera app is built so each appears as its own entry in the
        // chooser.
        final List<Intent> cameraIntents = new ArrayList<Intent>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Write permission lets the camera app store the photo at the content address; read is
            // granted alongside.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraIntents.add(intent);
        }
        // The gallery intent is the chooser's main entry; the camera intents are added as extra
        // initial entries.
        final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.setType("image/*");

        // Chooser of filesystem options.
        final Intent chooserIntent = Intent.createChooser(galleryIntent, "Image Chooser");

        // Add the camera options.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
        // Results come back in onActivityResult under FILECHOOSER_RESULTCODE.
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Results for other request codes go only to the base class.
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // No pending callback means nothing is waiting, so the result is dropped.
            if (null == mUploadMessage && null == mUploadCallbackAboveL) return;
            // A cancelled result or missing intent counts as no data.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {
                // With no data the legacy callback gets imageUri, the camera's target file, even
                // when the chooser was cancelled.
                if (result == null) {
                    mUploadMessage.onReceiveValue(imageUri);
                    mUploadMessage = null;
                } else {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }
        }
    }

    /**
     * Works out the Uri array for the modern callback and always answers it, so the page's input
     * is never left waiting.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadCallbackAboveL == null) {
            return;
        }

        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            // A successful result without an intent is taken as a camera capture written to
            // imageUri.
            if (intent == null) {
                results = new Uri[]{imageUri};
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Multiple picks arrive as clip data, one Uri per item.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                // When the intent also carries a single data string, that one address replaces the
                // clip data list.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }

        if (results != null) {
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        } else {
            // Success without usable data still answers with the camera file; any other result
            // code answers null, which the WebView treats as cancelled.
            Uri[] result = resultCode == Activity.RESULT_OK ? new Uri[]{imageUri} : null;
            mUploadCallbackAboveL.onReceiveValue(result);
            mUploadCallbackAboveL = null;
        }
    }

    /**
     * Shares the raw intent address, without the token or other parameters added by initUrl.
     */
    private void shareActive() {
        String webUrl = intent.getStringExtra("url");

        String title = getString(R.string.activity_title);
        // Type 0 share with a fixed image address and a single-space summary.
        ShareDialog.show(new ShareBean(0, webUrl, title,
                "http://img.app.example/comic/image//391ad42e989b384912cb9df7fb3a62dd.png", " "), this);
    }

    /**
     * Registers the native bridge as "decoObject" on any WebView and records host as hostActivity;
     * the host opens screens, and callBack, which may be null, gets the welfare banner and red
     * packet calls.
     */
    public static void js(WebView mWebView, final FragmentActivity host, final WelfareFragment.CallBack callBack) {
        hostActivity = host;
        mWebView.addJavascriptInterface(new Phpcallback() {
            @Override
            @JavascriptInterface
            public void welfareBanner(String content) {
                // Each bridge method runs on a WebView background thread, so the work is handed to
                // runOnAppPage, which moves it to the UI thread and drops it unless the page shown
                // is on the app server.
                runOnAppPage(mWebView, host, new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null)
                            callBack.webBannerIntent(content);
                    }
                });
            }

            @Override
            @JavascriptInterface
            public void entranceClick(String content) {
                runOnAppPage(mWebView, host, new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null)
                            callBack.showRedPacket();
                    }
                });
            }

            // Accepted and ignored.
            @Override
            @JavascriptInterface
            public void gopubfeedback(String content) {
            }

            // Expects JSON with "url" and "title", and opens a new WebViewActivity on them; a
            // missing key or bad JSON throws and the call is silently dropped.
            @Override
            @JavascriptInterface
            public void webview(final String url) {
                runOnAppPage(mWebView, host, new Runnable() {
                    @Override
                    public void run() {
                        MyToast.Log("JavascriptInterface ", url);
                        try {
                            JSONObject jsonObject = new JSONObject(url);
                            String link = jsonObject.getString("url");
                            String title = jsonObject.getString("title");
                            host.startActivity(new Intent(host, WebViewActivity.class).putExtra("url", link).putExtra("title", title));
                        } catch (Exception e) {
                        }
                    }
                });
            }

            @Override
            @JavascriptInterface
            public void webviewWithShare(final String url) {
                // Same as webview, but the new screen also shows the share button.
                runOnAppPage(mWebView, host, new Runnable() {
                    @Override
                    public void run() {
                        MyToast.Log("JavascriptInterface ", url);
                        try {
                            JSONObject jsonObject = new JSONObject(url);
                            String link = jsonObject.getString("url");
                            String title = jsonObject.getString("title");
                            host.startActivity(new Intent(host, WebViewActivity.class).putExtra("url", link)
                                    .putExtra("title", title).putExtra("showShare", "1"));
                        } catch (Exception e) {
                        }
                    }
                });
            }

            @Override
            @JavascriptInterface
            public void recharge(String content) {
                // Opens the book coin recharge screen and records the named event through
                // GIOAPI.track.
                runOnAppPage(mWebView, host, new Runnable() {
                    @Override
                    public void run() {
                        host.startActivity(new Intent(host, BookCoinRechargeActivity.class));
                        GIOAPI.track("GestureDataNumber");
                    }
                });
            }

            @Override
            @JavascriptInterface
            public void vipcharge() {
                MyToast.Log("JavascriptInterface ", "vipcharge");
                runOnAppPage(mWebView, host, new Runnable() {
                    @Override
                    public void run() {
                        host.startActivity(new Intent(host, VipRechargeActivity.class));
                    }
                });
            }

            @Override
            @JavascriptInterface
            public void gohome(String content) {
                // Posts ToStore(0) on the default EventBus; whatever subscribes decides which tab
                // that is.
                runOnAppPage(mWebView, host, new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new ToStore(0));
                    }
                });
            }


            @Override
            @JavascriptInterface
            public void goRalvovio(String content) {
                MyToast.Log("JavascriptInterface ", "goDownRalvovio");

                // If the package named in the check is installed, its custom address is opened
                // through ACTION_VIEW; otherwise a non-empty content goes to PublicIntent with
                // skip_type 4, and an empty one does nothing.
                runOnAppPage(mWebView, host, new Runnable() {
                    @Override
                    public void run() {
                        if (SystemUtil.isPackageInstalled(host, "com.redwolfama.peonylespark")) {
                            Uri uri = Uri.parse("op41rnr5://h5_detail");
                            Intent intent = new Intent();
                            intent.setData(uri);
                            host.startActivity(intent);
                        } else if (!TextUtils.isEmpty(content)) {
                            PublicIntent publicIntent = new PublicIntent();
                            publicIntent.skip_type = 4;
                            publicIntent.setContent(content);
                            publicIntent.intentTo(host);
                        }
                    }
                });
            }

            @Override
            @JavascriptInterface
            public void gowelfare(String content) {
                // Closes the host activity, which is whatever screen called js(), not always this
                // one.
                runOnAppPage(mWebView, host, new Runnable() {
                    @Override
                    public void run() {
                        host.finish();
                    }
                });
            }

            @Override
            @JavascriptInterface
            public void gocircle(String content) {

                MyToast.Log("JavascriptInterface ", "gocircle");
                // Posts ToStore(4), the same event as gohome with a different index.
                runOnAppPage(mWebView, host, new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new ToStore(4));
                    }
                });
            }

            @Override
            @JavascriptInterface
            public void bookList() {
                MyToast.Log("JavascriptInterface ", "bookList");
                // Opens the book list screen and posts RefreshMine, which every subscribed
                // refresh(), including this activity's, receives.
                runOnAppPage(mWebView, host, new Runnable() {
                    @Override
                    public void run() {
                        host.startActivity(new Intent(host, BookListActivity.class));
                        EventBus.getDefault().post(new RefreshMine());
                    }
                });
            }

            @Override
            @JavascriptInterface
            public void login(String url) {
                MyToast.Log("JavascriptInterface ", "login");
                // Gotologin decides whether a login screen is needed; nothing else happens here
                // either way.
                runOnAppPage(mWebView, host, new Runnable() {
                    @Override
                    public void run() {
                        if (!MainHttpTask.getInstance().Gotologin(host))
                            return;
                    }
                });
            }

            @Override
            @JavascriptInterface
            public void bookshelf(final String url) {
                MyToast.Log("JavascriptInterface ", "bookshelf, work_type = " +url);
                // Expects JSON with a numeric string "work_type"; a missing key or a non-numeric
                // value throws and is ignored, so no ToShelf event is posted.
                runOnAppPage(mWebView, host, new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(url);
                            String work_type = jsonObject.getString("work_type");
                            EventBus.getDefault().post(new ToShelf(Integer.parseInt(work_type)));
                        } catch (Exception e) {
                        }
                    }
                });
            }

            @Override
            @JavascriptInterface
            public void mine(String url) {
                MyToast.Log("JavascriptInterface ", "mine");
                // Opens the user info screen only when Gotologin returns true.
                runOnAppPage(mWebView, host, new Runnable() {
                    @Override
                    public void run() {
                        MyToast.Log("JavascriptInterface", "mine");
                        if (!MainHttpTask.getInstance().Gotologin(host))
                            return;
                        host.startActivity(new Intent(host, UserInfoActivity.class));
                    }
                });
            }

            @Override
            @JavascriptInterface
            public void copy(final String url) {
                MyToast.Log("copy", url);
                // Expects JSON with "copy"; its text goes to the clipboard and a success toast
                // follows, and a bad payload is ignored without a toast.
                runOnAppPage(mWebView, host, new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(url);
                            String copy = jsonObject.getString("copy");
                            ClipboardManager cm = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText(copy);
                            MyToast.ToastSuccess(host, LanguageUtil.getString(host, R.string._adultvideolistinfo_yifuzhi));
                        } catch (Exception e) {
                        }
                    }
                });
            }

            @Override
            @JavascriptInterface
            public void integralExchange(String s) {
                // Without a network a toast is shown and no dialog opens; with one the exchange
                // dialog opens with kind 1 and the event is tracked.
                runOnAppPage(mWebView, host, new Runnable() {
                    @Override
                    public void run() {
                        if (!InternetUtils.internet(host)) {
                            MyToast.Toast(host, LanguageUtil.getString(host, R.string.read_comment_no_net));
                            return;
                        }
                        // The cast assumes the host is a WebViewActivity; the dialog uses
                        // state-loss-tolerant showing, so it still opens after state has been
                        // saved.
                        ExchangeDialogFragment.newInstance(1L).showAllowingStateLoss(((WebViewActivity) host).getSupportFragmentManager(),
                                "PointsDialogFragment");
                        GIOAPI.track("GestureLiveNumber");
                    }
                });
            }

            @Override
            @JavascriptInterface
            public void roseExchange(String s) {
                // Same flow as integralExchange with kind 2 and its own tracking name; the dialog
                // tag is shared.
                runOnAppPage(mWebView, host, new Runnable() {
                    @Override
                    public void run() {
                        if (!InternetUtils.internet(host)) {
                            MyToast.Toast(host, LanguageUtil.getString(host, R.string.read_comment_no_net));
                            return;
                        }
                        ExchangeDialogFragment.newInstance(2L).showAllowingStateLoss(((WebViewActivity) host).getSupportFragmentManager(),
                                "PointsDialogFragment");
                        GIOAPI.track("GossipAllNumber");
                    }
                });
            }

            @Override
            @JavascriptInterface
            public void roseWithdraw(String s) {
                // Same flow with kind 3; all three exchange calls share the "PointsDialogFragment"
                // tag.
                runOnAppPage(mWebView, host, new Runnable() {
                    @Override
                    public void run() {
                        if (!InternetUtils.internet(host)) {
                            MyToast.Toast(host, LanguageUtil.getString(host, R.string.read_comment_no_net));
                            return;
                        }
                        ExchangeDialogFragment.newInstance(3L).showAllowingStateLoss(((WebViewActivity) host).getSupportFragmentManager(),
                                "PointsDialogFragment");
                        GIOAPI.track("GossipCloseNumber");
                    }
                });
            }

            @Override
            @JavascriptInterface
            public void watch(String s) {
                // Only shows a "not supported yet" toast.
                runOnAppPage(mWebView, host, new Runnable() {
                    @Override
                    public void run() {
                        MyToast.ToastError(host, "暂不支持，敬请期待");
                    }
                });
            }

            @Override
            @JavascriptInterface
            public void evokeCamera() {
                runOnAppPage(mWebView, host, new Runnable() {
                    @Override
                    public void run() {
                        // Opens a single-image picker with a camera option, no crop and no
                        // compression; the selected image is uploaded by a service and its server
                        // address later reaches the page through onUploadVerifyPhotoResult.
                        PictureSelector.create(host)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isWeChatStyle(true)
                                .isUseCustomCamera(false)
                                .setPictureStyle(getWeChatStyle())
                                .setLanguage(Constants.ui_isSimple ? 0 : 1)
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .imageSpanCount(3)
                                .isReturnEmpty(false)
                                .setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .isPreviewImage(true)
                                .isCamera(true)
                                .isZoomAnim(true)
                                .imageFormat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "image/png" : ".png")
                                .isEnableCrop(false)
                                .isCompress(false)
                                .synOrAsy(false)
                                .selectionData(null)
                                .cutOutQuality(90)
                                .minimumCompressSize(100)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // A null static context means no instance is alive to
                                        // start the service, so the pick is dropped.
                                        if (context.get() == null)
                                            return;
                                        if (result != null && result.size() > 0) {
                                            ArrayList<String> list = new ArrayList<>();
                                            for (LocalMedia localMedia : result
                                            ) {
                                                list.add(localMedia.getPath());
                                            }
                                            // The paths travel in "uploadList"; the service posts
                                            // UploadVerifyPhotoResult when done.
                                            Intent uploadVerifyPhotoIntent = new Intent(context.get(), UploadVerifyPhotoService.class);
                                            uploadVerifyPhotoIntent.putExtra("uploadList", list);
                                            context.get().startService(uploadVerifyPhotoIntent);
                                            // Calls the page's loadingImg() so it can show
                                            // progress while the upload runs.
                                            mWebView.evaluateJavascript("loadingImg();", null);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                });
            }

            /**
             * 调用分享
             *
             * @param data
             */
            @Override
            @JavascriptInterface

            public void share(final String data) {
                // Expects JSON with "action" and "image"; everything up to the first comma is cut,
                // so "data:image/png;base64,AAAA" becomes "AAAA", and with no comma indexOf gives
                // -1 and the whole string is kept.
                runOnAppPage(mWebView, host, new Runnable() {
                    @Override
                    public void run() {
                        MyToast.Log("mWebView", data);
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            shareAction = jsonObject.getString("action");
                            String imageBytes = jsonObject.getString("image");
                            String imageBytesStr = imageBytes.substring(imageBytes.indexOf(",") + 1);
                            ShareDialog.show(new ShareBean(1, shareAction, imageBytesStr), host);
                            // Queues message 0 for messageHandler, whose handleMessage swaps a
                            // finished or destroyed hostActivity for MainActivity.activity.
                            AsynchronousInstrumentation.sendEmptyMessage(messageHandler, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            @JavascriptInterface
            public void shareUrl(final String data) {
                // Expects "action", "url", "title", "summary" and "imageUrl"; all five must be
                // present or the exception is printed and no dialog opens.
                runOnAppPage(mWebView, host, new Runnable() {
                    @Override
                    public void run() {
                        MyToast.Log("mWebView", data);
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            String action = jsonObject.getString("action");
                            String url = jsonObject.getString("url");
                            String title = jsonObject.getString("title");
                            String summary = jsonObject.getString("summary");
                            String imageUrl = jsonObject.getString("imageUrl");
                            ShareDialog.show(new ShareBean(2, action, url, title, imageUrl, summary), host);
                            AsynchronousInstrumentation.sendEmptyMessage(messageHandler, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            @JavascriptInterface
            public void rechargeActivity(final String data) {
                // Expects "price" and "id" as strings and opens the half-screen pay dialog on the
                // host.
                runOnAppPage(mWebView, host, new Runnable() {
                    @Override
                    public void run() {
                        MyToast.Log("mWebView", data);
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            String price = jsonObject.getString("price");
                            String id = jsonObject.getString("id");
                            HalfScreenPayDialog.show(host, price, id);
                            AsynchronousInstrumentation.sendEmptyMessage(messageHandler, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            @JavascriptInterface
            public void naviTitle(final String title) {
                // Sets the title of the instance in the static context, which may differ from the
                // host when js() was called elsewhere.
                runOnAppPage(mWebView, host, new Runnable() {
                    @Override
                    public void run() {
                        if (context != null) {
                            WebViewActivity webViewActivity = context.get();
                            if (webViewActivity != null) {
                                webViewActivity.public_sns_topbar_title.setText(title);
                            }
                        }
                    }
                });
            }
        }, "decoObject");
    }

    /**
     * Download listener that ignores everything but the address and passes it to an app handling
     * ACTION_VIEW; it throws if no app accepts it.
     */
    public static class MyWebViewDownLoadListener implements DownloadListener {
        Activity activity;

        public MyWebViewDownLoadListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onDownloadStart(String arg0, String arg1, String arg2,
                                    String arg3, long arg4) {
            Uri uri = Uri.parse(arg0);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        }
    }

    /**
     * Inner, not static, because it reads and clears the enclosing activity's needClear flag.
     */
    @Instrumented
    public class DemoWebViewClient extends WebViewClient {
        Activity activity;

        public DemoWebViewClient(Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(intent);
                }
            } catch (Exception ignored) {
            }
            return true;
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Null lets the WebView load every request itself.
            return null;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only a main-frame failure blanks the page; failed images or scripts leave it as it
            // is.
            if (request.isForMainFrame())
                view.loadUrl("about:blank");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            // refresh() sets needClear before loading, so the first history update of the new load
            // clears the back stack and Back can't return to the page with the old token.
            if (needClear) {
                view.clearHistory();
                needClear = false;
            }
        }
    }

    /**
     * Intent extra "is_otherBrowser": when true, initView hands the page to an outside app and
     * finishes.
     */
    boolean isOtherBrowser;

    /**
     * Intent extra "flag"; "yinsi" makes Back just finish without opening MainActivity.
     */
    String flag;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history, but on the two listed paths or with no history it leaves
        // the screen, opening MainActivity first when nothing lies underneath.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // The test uses the address held in url, the decorated start address or the one
            // refresh() last loaded, not the page shown now.
            if (!mWebView.canGoBack() || (url.contains("/candy/extract-view") || url.contains("/candy/index"))) {
                if (hostActivity == null && !(flag != null && flag.equals("yinsi")))
                    startActivity(new Intent(activity, MainActivity.class));
                finish();
                return true;
            } else {
                mWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Every lifecycle override wraps its super call in start and end trace calls from
        // ActivityInfo.
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        // A reload happens only when the stored token differs from the current one, for example
        // null before login and a token after, and never for fromPage 1.
        if (fromPage == 1 || TextUtils.equals(loadedToken, UserUtils.getToken(activity))) {
            ActivityInfo.endResumeTrace(getClass().getName());
            return;
        }
        // The reload runs a second later through refresh(), which also updates loadedToken, so the
        // next resume skips it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh(new RefreshMine());
            }
        }, 1000);
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void initInfo(String json) {

    }

    @Override
    public void initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadVerifyPhotoResult(UploadVerifyPhotoResult event) {
        // The page's getCameraImg receives the uploaded file's full address; failed uploads are
        // ignored.
        if (event.success) {
            String url = "http://img.app.example/" + event.result;
            mWebView.evaluateJavascript("getCameraImg('" + url + "');", null);
        }
    }


    /**
     * Reloads the page shown with the current token; it is both a main-thread EventBus subscriber
     * and called directly from onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshMine refreshMine) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                needClear = true;
                // The address comes from the WebView, so the reload keeps the page the user moved
                // to, not the start page.
                url = mWebView.getUrl();
                // With no page loaded yet there is nothing to reload, but needClear stays set for
                // the next load.
                if (TextUtils.isEmpty(url))
                    return;
                // As in initUrl, only an empty token is filled: in "…token=&…" the '&' is six past
                // the key, and the app host check keeps the token off other sites.
                int index = url.indexOf("token=");
                int next_index = url.indexOf("&", index);
                loadedToken = UserUtils.getToken(activity);
                if (next_index != -1 && next_index == index + 6 && isAppHost(url))
                    url = url.replace("token=", "token=" + loadedToken);
                mWebView.loadUrl(url);
                mWebView.evaluateJavascript("messageHandlers_refreshToken", null);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        setInitParam(false);
        // The trace pair wraps super.onCreate, which is where BaseActivity runs its setup steps.
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the activity that registered itself resets the shared host, so a later registrant
        // is left alone.
        if (hostActivity == this)
            hostActivity = MainActivity.activity;
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(getClass().getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(getClass().getName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(getClass().getName());
    }

    /**
     * Static Handler made with the no-argument constructor, so it uses the Looper of the thread
     * that first loads this class; the share bridge calls queue messages to it.
     */
    @SuppressLint("HandlerLeak")
    static Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AsynchronousInstrumentation.handlerMessageBegin(this, msg);
            super.handleMessage(msg);
            // Any message makes it check the shared host: a null, finishing or destroyed
            // hostActivity is replaced by MainActivity.activity so later back handling sees a live
            // screen.
            if (hostActivity == null || hostActivity.isFinishing() || hostActivity.isDestroyed()) {
                //重置hostActivity
                hostActivity = MainActivity.activity;
            }
            AsynchronousInstrumentation.handlerMessageEnd();
        }
    };

}
