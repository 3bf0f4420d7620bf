package com.ralvovio.library.mvp;

import com.ralvovio.library.net.ErrorResponse;
import com.ralvovio.library.net.NetWorkCallback;

import java.lang.ref.WeakReference;

/**
 * Presenter that receives HttpClient results for a view it holds weakly. Subclasses override
 * onSuccess/onFailure and check isViewAttached before touching the view.
 */
public class MvpBasePresenter<V> implements NetWorkCallback<BaseResponse> {

    private WeakReference<V> viewRef;

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }

    @Override
    public boolean onSuccess(String api, BaseResponse baseResponse) {
        return false;
    }

    @Override
    public boolean onFailure(String api, ErrorResponse errorResponse) {
        return false;
    }
}
