/*
 * Event carrying a success flag and a result string, both set in the constructor.
 */
package com.weltarix.jihua.an.eventbus;

/**
 * 上传验证照片结果
 */

public class UploadVerifyPhotoResult {

    public UploadVerifyPhotoResult(boolean success, String result) {
        this.success = success;
        this.result = result;
    }

    public boolean success;

    public String result;
}
