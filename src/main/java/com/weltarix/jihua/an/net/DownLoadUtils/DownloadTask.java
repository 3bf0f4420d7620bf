/*
 * Downloads one file on an AsyncTask and resumes partial files. doInBackground first asks the
 * server for the full length and compares it with the bytes already on disk. It then requests only
 * the remainder, writes it at the resume point and publishes percent progress. onPostExecute turns
 * the returned status into one listener call. pauseDownload and cancelDownload only set flags that
 * the copy loop checks before each chunk; a paused file stays for a new task to resume, while a
 * canceled one is deleted.
 */
package com.weltarix.jihua.an.net.DownLoadUtils;

import android.content.Context;
import android.os.AsyncTask;

import com.ralvovio.library.net.OkHttp3Client;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one URL to a file on a background thread: execute(url, filePath). A file already
 * partly there is resumed with a Range request. The listener is called on the main thread.
 */
public class DownloadTask extends AsyncTask<String, Integer, Integer> {

    /**
     * Status codes returned by doInBackground; onPostExecute sends any value other than success,
     * paused or canceled to onFailed.
     */
    private static final int TYPE_SUCCESS = 0;
    private static final int TYPE_FAILED = 1;
    private static final int TYPE_PAUSED = 2;
    private static final int TYPE_CANCELED = 3;

    private final DownloadListener listener;

    /**
     * volatile because the flags are set on the caller's thread and read by the background loop.
     */
    private volatile boolean isCanceled = false;
    private volatile boolean isPaused = false;
    /**
     * Starts below 0 so the first published percent, even 0, reaches the listener.
     */
    private int lastProgress = -1;
    private long contentLength;
    private File file;

    /**
     * context is the caller's application; the task itself needs none.
     */
    public DownloadTask(DownloadListener listener, Context context) {
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(String... params) {
        String downloadUrl = params[0];
        file = new File(params[1]);
        // The bytes already on disk set the resume point; for example, a 300000-byte partial file
        // resumes at byte 300000.
        long downloadedLength = file.exists() ? file.length() : 0;
        InputStream is = null;
        RandomAccessFile savedFile = null;
        Response response = null;
        try {
            contentLength = getContentLength(downloadUrl);
            // ResponseBody.contentLength() is -1 when the server sends no length, so such
            // downloads end as failures.
            if (contentLength <= 0) {
                return TYPE_FAILED;
            }
            // Equal lengths count as complete without the content being read or checked.
            if (contentLength == downloadedLength) {
                return TYPE_SUCCESS;
            }
            if (downloadedLength > contentLength) {
                // A stale larger file cannot be resumed; start over.
                file.delete();
                downloadedLength = 0;
            }
            Request request = new Request.Builder()
                    .addHeader("RANGE", "bytes=" + downloadedLength + "-")
                    .url(downloadUrl)
                    .build();
            response = OkHttp3Client.getClient().newCall(request).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return TYPE_FAILED;
            }
            // Resetting to 0 makes setLength below empty the file and makes writing start at byte
            // 0; otherwise the full body would be appended after the old bytes.
            if (response.code() != 206 && downloadedLength > 0) {
                // The server ignored the range and sends the whole file.
                downloadedLength = 0;
            }
            is = body.byteStream();
            savedFile = new RandomAccessFile(file, "rw");
            savedFile.setLength(downloadedLength);
            savedFile.seek(downloadedLength);
            byte[] b = new byte[8192];
            long total = downloadedLength;
            int len;
            while ((len = is.read(b)) != -1) {
                // The flags are checked before each chunk is written, so that chunk is dropped and
                // the file keeps only what was written before.
                if (isCanceled) {
                    return TYPE_CANCELED;
                } else if (isPaused) {
                    return TYPE_PAUSED;
                }
                total += len;
                savedFile.write(b, 0, len);
                // Computed in long before the cast, so large files do not overflow int; for
                // example, 500000 * 100 / 2000000 = 25.
                publishProgress((int) (total * 100 / contentLength));
            }
            return TYPE_SUCCESS;
        } catch (Exception e) {
            return TYPE_FAILED;
        } finally {
            try {
                if (is != null) is.close();
                if (savedFile != null) savedFile.close();
                if (response != null) response.close();
                if (isCanceled && file != null) file.delete();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        int progress = values[0];
        // Many 8 KB chunks give the same percent, so only a rise is forwarded.
        if (progress > lastProgress) {
            listener.onProgress(contentLength, progress);
            lastProgress = progress;
        }
    }

    @Override
    protected void onPostExecute(Integer status) {
        switch (status) {
            case TYPE_SUCCESS:
                listener.onSuccess(file);
                break;
            case TYPE_PAUSED:
                listener.onPaused();
                break;
            case TYPE_CANCELED:
                listener.onCanceled();
                break;
            default:
                listener.onFailed();
                break;
        }
    }

    /**
     * Takes effect at the next chunk; an AsyncTask runs only once, so resuming needs a new
     * DownloadTask on the same path.
     */
    public void pauseDownload() {
        isPaused = true;
    }

    public void cancelDownload() {
        isCanceled = true;
    }

    /**
     * Length the server reports for url, or 0 when unknown or on error.
     */
    private long getContentLength(String downloadUrl) throws Exception {
        Request request = new Request.Builder().url(downloadUrl).build();
        Response response = OkHttp3Client.getClient().newCall(request).execute();
        try {
            if (response.isSuccessful() && response.body() != null) {
                return response.body().contentLength();
            }
            return 0;
        } finally {
            response.close();
        }
    }
}
