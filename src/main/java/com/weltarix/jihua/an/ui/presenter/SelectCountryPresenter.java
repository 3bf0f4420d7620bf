/*
 * Presenter for an ISelectCountry view that receives network results. On a success, if the view is
 * attached, the api is "/book/info" and the response is a BookInfoResponse, it casts the response
 * to that type. Every success, matched or not, is then passed to the base class, whose result it
 * returns. Failures go straight to the base class.
 */
package com.weltarix.jihua.an.ui.presenter;

import com.ralvovio.library.mvp.BaseResponse;
import com.ralvovio.library.mvp.MvpBasePresenter;
import com.ralvovio.library.net.ErrorResponse;
import com.weltarix.jihua.an.beans.response.BookInfoResponse;
import com.weltarix.jihua.an.ui.iview.ISelectCountry;

public class SelectCountryPresenter extends MvpBasePresenter<ISelectCountry> {

    @Override
    public boolean onSuccess(String api, BaseResponse baseResponse) {
        if(isViewAttached()){
            if(api.equals("/book/info")){
                if(baseResponse instanceof BookInfoResponse){
                    BookInfoResponse bookInfoResponse = (BookInfoResponse)baseResponse;
                }

            }

        }
        return super.onSuccess(api, baseResponse);
    }

    @Override
    public boolean onFailure(String api, ErrorResponse errorResponse) {
        return super.onFailure(api, errorResponse);
    }
}
