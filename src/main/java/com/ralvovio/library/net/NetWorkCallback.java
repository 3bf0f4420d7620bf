package com.ralvovio.library.net;

/**
 * Result of one HttpClient request, delivered on the main thread. tag is the request path. The
 * boolean results are not used by HttpClient.
 */
public interface NetWorkCallback<T> {

    boolean onSuccess(String tag, T response);

    boolean onFailure(String tag, ErrorResponse error);
}
