package com.weltarix.jihua.an.utils;

import com.ralvovio.library.net.HttpClient;
import com.ralvovio.library.net.HttpParams;
import com.ralvovio.library.net.NetWorkCallback;
import com.weltarix.jihua.an.model.AboutBean;

/**
 * Requests made through the library HttpClient.
 */
public class NetworkApi {

    /**
     * Contact details for the About screen.
     */
    public static void serviceAbout(NetWorkCallback<AboutBean> callback) {
        HttpClient.post("/service/about", new HttpParams(), callback, AboutBean.class);
    }
}
