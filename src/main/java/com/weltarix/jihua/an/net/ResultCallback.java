/*
 * Callback for HTTP requests. Implementers handle failures and the body text; the Response
 * overload does nothing by default.
 */
package com.weltarix.jihua.an.net;

import okhttp3.Request;
import okhttp3.Response;

public abstract class    ResultCallback<T> {
    public abstract void onFailure(Request request, Exception e);

    public void onResponse(Response response){

    }

    public abstract void onResponse(String response);
}
