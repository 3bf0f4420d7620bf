/*
 * Callback for reporting progress as total and current counts plus a done flag.
 */
package com.weltarix.jihua.an.net.UploadUtils;

public interface ProgressListener {
    void onProgress(long total, long current, boolean done);
}
