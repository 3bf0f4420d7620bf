// Stand-in for the Aliyun mobile push SDK (CommonCallback), which no registry serves.
package com.alibaba.sdk.android.push;

public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
