/*
 * Shows a web page inside a fragment, beneath a top bar sized for the notch or the status bar.
 * initView configures the WebView with JavaScript, a download listener, the CallBack bridge and a
 * WebViewClient, and wires pull-to-refresh. Every load path (refresh, onResume, becoming visible,
 * setUserClickFlag) calls initURL first, so url always carries the current token, language and
 * flag. initData and initInfo do nothing here.
 */
package com.weltarix.jihua.an.ui.fragment;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.ralvovio.library.net.UrlConstants;
import com.ralvovio.library.utils.UserUtils;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BWNApplication;
import com.weltarix.jihua.an.base.BaseFragment;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.constant.Constants;
import com.weltarix.jihua.an.model.PublicIntent;
import com.weltarix.jihua.an.ui.activity.MainActivity;
import com.weltarix.jihua.an.ui.activity.WebViewActivity;
import com.weltarix.jihua.an.ui.dialog.NewAwardDialog;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.ui.view.XWebView;
import com.weltarix.jihua.an.utils.TypefaceUtils;

import org.json.JSONObject;

public class WelfareFragment extends BaseFragment {

    /**
     * Null until initURL first runs, and rebuilt from scratch on each call, so parameters never
     * pile up across reloads.
     */
    private String url;

    @BindView(R.id.public_sns_topbar_title)
    TextView fragment_store_top;

    @Override
    public int initContentView() {
        return R.layout.fragment_fulitask_head;
    }

    @BindView(R.id.activity_webview)
    public XWebView mWebView;

    @BindView(R.id.list_swipe_refresh)
    SwipeRefreshLayout list_swipe_refresh;

    @BindView(R.id.red_packet)
    ImageView red_packet;

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String s) {

    }

    @Override
    public void initView() {

        // The top bar is 50dp plus the notch height when one is known, otherwise plus the status
        // bar height. For example, 150px + 72px = 222px at density 3.
        if (notchHeight != 0) {
            setTopBarHeigth(ImageUtil.dp2px(activity, 50) + notchHeight);
        } else {
            setTopBarHeigth(ImageUtil.dp2px(activity, 50) + ImmersionBar.getStatusBarHeight(this));
        }
        fragment_store_top.setTypeface(TypefaceUtils.getTypeFace(activity));

        initWebview();

        list_swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                initURL();
                mWebView.loadUrl(url);
                // The spinner stops after a fixed one second whether or not the page has finished
                // loading.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        list_swipe_refresh.setRefreshing(false);
                    }
                }, 1000);

            }
        });

    }


    private void setTopBarHeigth(int height) {
        ViewGroup.LayoutParams layoutParams = fragment_store_top.getLayoutParams();
        layoutParams.height = height;
        fragment_store_top.setLayoutParams(layoutParams);
    }


    @SuppressLint("SetJavaScriptEnabled")
    public void initWebview() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.setDownloadListener(new WebViewActivity.MyWebViewDownLoadListener(activity));


        // The CallBack given here implements the two operations in the interface below: showing
        // the reward dialog and routing to an in-app target.
        WebViewActivity.js(mWebView, activity, new CallBack() {
            @Override
            public void showRedPacket() {
                GIOAPI.track("NewBookBarClick");
                // The dialog is built from MainActivity's userAward fields, so in any other host
                // only the tracking event is sent.
                if (getActivity() instanceof MainActivity) {
                    MainActivity activity = (MainActivity) getActivity();
                    NewAwardDialog.newInstance(activity.userAward.title, activity.userAward.desc, activity.userAward.top_award,
                            activity.userAward.condition, activity.userAward.red_packet_url).show(activity.getSupportFragmentManager(), "tag");

                }
            }

            // Called from the page's script to open an in-app target
            @Override
            public void webBannerIntent(String data) {

                MyToast.Log("mWebView", data);
                try {
                    // data must be a JSON object with action, content and title. A missing key
                    // throws JSONException, which is printed, and nothing opens.
                    JSONObject json = new JSONObject(data);
                    String type = json.getString("action");
                    String key = json.getString("content");
                    String title = json.getString("title");
                    PublicIntent.intentTo(activity, type, key, title);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // On a reported error the view is replaced with a blank page, so no browser error
                // page is left on screen.
                view.loadUrl("about:blank");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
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
                // The default WebViewClient handling cancels the load on an SSL error.
                super.onReceivedSslError(view, handler, error);
            }
        };

        mWebView.setWebViewClient(webViewClient);

    }

    private void initURL() {
        // With simplified text and no flag, the result reads
        // host/welfare/index?token=T&lang-app=zh-Hans&osType=2&ver=2.2.4&shumei_device_id=D, where
        // T is the token and D is the device id.
        url = UrlConstants.URL_HOST + "/welfare/index" + "?token=" + UserUtils.getToken(activity);
        if (Constants.ui_isSimple) {
            url += "&lang-app=zh-Hans";
        } else {
            url += "&lang-app=zh-Hant";
        }

        if (!url.contains("osType=")) {
            url += "&osType=2";
        }
        if (!url.contains("ver=")) {
            url += "&ver=2.2.4";
        }

        // by_user=1 is added only while setUserClickFlag(true) is in effect.
        if (userClickFlag) {
            url += "&by_user=1";
        }

        if (!url.contains("shumei_device_id=")) {
            url += "&shumei_device_id=" + BWNApplication.deviceId;
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        initURL();
        mWebView.loadUrl(url);
    }


    /**
     * This flag changes the URL (by_user) and, in setUserVisibleHint, whether the page is loaded
     * once or twice.
     */
    private boolean userClickFlag = false;

    public void setUserClickFlag(boolean flag) {
        userClickFlag = flag;

        initURL();
        // Before the view is bound only url is rebuilt. The page is then loaded by onResume or
        // setUserVisibleHint, which rebuild url themselves.
        if (mWebView != null) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * The two operations the page-side bridge can trigger: showing the reward dialog, and opening
     * an in-app target from a JSON string.
     */
    public interface CallBack {
        void showRedPacket();

        void webBannerIntent(String content);

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible it is reloaded with a freshly built URL. Before the
        // view is bound, onResume does the loading instead.
        if (isVisibleToUser && mWebView != null) {
            initURL();
            mWebView.loadUrl(url);
            // With userClickFlag false, the same url is requested a second time straight after the
            // first.
            if (!userClickFlag) {
                mWebView.loadUrl(url);
            }
        }

    }
}
