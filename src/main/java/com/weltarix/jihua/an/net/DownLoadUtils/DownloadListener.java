/*
 * Events a download reports: progress as a total and percentage, the finished file, failure, pause
 * and cancel.
 */
package com.weltarix.jihua.an.net.DownLoadUtils;

import java.io.File;

public interface DownloadListener {

    void onProgress(long total,int progress);

    void onSuccess(File file);

    void onFailed();

    void onPaused();

    void onCanceled();
}
