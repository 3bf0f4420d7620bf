/*
 * Uploads a list of photos passed in an intent and reports the outcome once through EventBus as an
 * UploadVerifyPhotoResult. The flow is: fetch an upload token, compress the files one by one,
 * upload every compressed file at the same time, then join the uploaded names on the main thread.
 * The run spreads across several threads. It coordinates them with two monitors: mLockObject with
 * mTaskCompleted holds the intent until a result is posted, and mQiniuUploadLock with
 * mPendingUploads waits for every upload callback. Every exit path calls setTaskDone so that those
 * waiters are released.
 */
package com.weltarix.jihua.an.ui.activity;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.weltarix.jihua.an.eventbus.UploadVerifyPhotoResult;
import com.weltarix.jihua.an.ui.utils.CloudLogUtil;
import com.weltarix.jihua.an.ui.utils.ImageUploadUtils;
import com.weltarix.jihua.an.ui.utils.MyOpenCameraAlbum;
import com.weltarix.jihua.an.ui.utils.PhotoUploader;
import com.weltarix.jihua.an.ui.utils.UIHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UploadVerifyPhotoService extends IntentService {

    private static final String TAG = "UploadVerifyPhotoService";
    /**
     * Intent extra key. Its value is a string list; on Android Q and above each entry is parsed as
     * a content Uri, and below Q as a file path.
     */
    public static final String INTENT_KEY_LIST = "uploadList";
    /**
     * Source entries for the current run. It is cleared when a token arrives and again after
     * compression ends.
     */
    private List<String> mUploadFileList = new ArrayList<>();
    /**
     * Static handler on the main looper, so processUploadResult always joins and posts results on
     * the UI thread.
     */
    private static final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Count of uploads still waiting for a callback. It is only changed under mQiniuUploadLock
     * once the uploads have started.
     */
    private int mPendingUploads;

    //所有文件信息
    ArrayList<FileInfo> mAllFileInfoList = new ArrayList<>();
    //等待任务完成的锁
    private final Object mLockObject = new Object();
    //任务是否完成
    private boolean mTaskCompleted = false;


    public UploadVerifyPhotoService() {
        super("UploadVerifyPhotoService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (null == intent) {
            return;
        }
        // Resets the flag before the token request, so the wait at the end blocks until this run
        // finishes rather than the last one.
        synchronized (mLockObject) {
            mTaskCompleted = false;
        }
        try {
            ImageUploadUtils.getToken(new ImageUploadUtils.CallBack() {
                @Override
                public void success() {
                    // Drops leftovers from an earlier intent so that indexes restart at zero.
                    clearAllList();
                    mTaskCompleted = false;
                    ArrayList<String> fileArrList = intent.getStringArrayListExtra(INTENT_KEY_LIST);

                    if (null != fileArrList) {
                        mUploadFileList.addAll(fileArrList);
                    }
                    // Starts the compression chain. Each step schedules the next one, so the files
                    // are handled strictly in list order.
                    compress(0);
                }

                @Override
                public void error() {
                    // A token failure ends the run with a failure result and no uploads.
                    setTaskDone();
                    EventBus.getDefault().post(new UploadVerifyPhotoResult(false, null));
                }
            });
        }catch (Throwable ex){
            // A synchronous throw from the token request fails the run the same way, so the wait
            // below can still end.
            CloudLogUtil.postILog("upload_photo", ex.toString());
            setTaskDone();
            releaseBitmap();
            EventBus.getDefault().post(new UploadVerifyPhotoResult(false, null));
        }
        // Holds this intent until its result is posted, so the next intent waits for this run.
        synchronized (mLockObject) {
            while (!mTaskCompleted) {
                try {
                    mLockObject.wait();
                } catch (Exception ex) {
                }
            }
        }
    }



    /**
     * Compresses entry index, then continues with index + 1 on UIHelper.poolExecutor. When index
     * passes the end, for example index 3 with three entries, it calls DoAfterCompress on
     * whichever thread reached that point. An empty list goes straight to DoAfterCompress.
     */
    final void compress(int index) {
        Log.e("upload", "compress:" + index);
        if (index >= mUploadFileList.size()) {
            DoAfterCompress();
            return;
        }
        FileInfo info = new FileInfo();
        // Each upload name is generated here, before compression, so a file keeps its name whether
        // compression succeeds or not.
        if (mIsCNServer) {
            info.fileName = ImageUploadUtils.generateFileName();
        }
        info.index = index;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            info.file = MyOpenCameraAlbum.uriToFile(Uri.parse(mUploadFileList.get(index)), getApplicationContext());
        } else {
            info.file = new File(mUploadFileList.get(index));
        }
        // The bitmap is only ever set to null in this class, so the upload step takes its file
        // branch.
        info.bitmap = null;
        CloudLogUtil.postILog("upload_photo", "luban LuBanCompress == " + index);
        PhotoUploader.LuBanCompress(info.file.getAbsolutePath(), new PhotoUploader.ResultListener() {

            @Override
            public void success(File file1) {
                CloudLogUtil.postILog("upload_photo", "luban success" + index);
                // Replaces the source with the compressed output, so the upload sends the smaller
                // file.
                info.file = file1;
                mAllFileInfoList.add(info);
                // Moves to the pool before recursing, which keeps the compressor callback short
                // and stops the call stack from growing with each file.
                UIHelper.poolExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                                CloudLogUtil.postILog("upload_photo", "luban success next" + index);
                        compress(index + 1);
                    }
                });

            }

            @Override
            public void error() {
                CloudLogUtil.postILog("upload_photo", "luban error" + index);
                UIHelper.poolExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        CloudLogUtil.postILog("upload_photo", "luban error next" + index);
                        // A failed compression still adds the entry with its original file, so the
                        // file is uploaded uncompressed instead of being skipped.
                        mAllFileInfoList.add(info);
                        compress(index + 1);
                    }
                });

            }
        });
    }

    /**
     * Only true is ever assigned here. It gates name generation, the upload and the result step.
     */
    private boolean mIsCNServer = true;

    /**
     * Builds the result on the main thread. The run counts as a success only if every upload
     * succeeded; one failure posts a failure result without names.
     */
    private void processUploadResult() {
        CloudLogUtil.postILog("upload_photo", "doPostAllInMainThread");
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {

                try {
                    List<QiniuFileInfo> list = new ArrayList<>();
                    if (mIsCNServer) {
                        StringBuilder appendUrl = new StringBuilder();
                        // Collects the entries that a callback marked as successful; those left
                        // false count as failures.
                        for (QiniuFileInfo info : mAllQiniuInfoList) {
                            if (info.uploadSuccess) {
                                list.add(info);
                            }
                        }
                        if (list.size() < mAllQiniuInfoList.size()) {
                            setTaskDone();
                            releaseBitmap();
                            EventBus.getDefault().post(new UploadVerifyPhotoResult(false, null));
                            return;
                        } else {
                            // Joins names with "|" with no trailing separator. Names a, b and c
                            // give "a|b|c", and an empty list gives "".
                            for (int i = 0; i < list.size(); i++) {
                                appendUrl.append(list.get(i).fileName);
                                if (i != list.size() - 1) {
                                    appendUrl.append("|");
                                }
                            }
                            if (appendUrl.length() > 0) {
                                CloudLogUtil.postILog("upload_photo", appendUrl.toString());
                            }

                        }
                        // Setting the flag here wakes DoAfterCompress's waiting thread, which then
                        // recycles the bitmaps again.
                        setTaskDone();
                        releaseBitmap();

                        UploadVerifyPhotoResult uploadPhotoResult = new UploadVerifyPhotoResult(true, appendUrl.toString());
                        EventBus.getDefault().post(uploadPhotoResult);
                    }
                } catch (Throwable ex) {
                    Log.e("postfeed", "throw Error " + ex);
                    setTaskDone();

                    releaseBitmap();

                    EventBus.getDefault().post(new UploadVerifyPhotoResult(false, null));
                }
            }
        });
    }

    /**
     * Recycles every bitmap not yet recycled. Calling it twice is harmless because of the
     * isRecycled check.
     */
    private void releaseBitmap() {
        //释放图片
        if (null != mAllFileInfoList) {
            for (FileInfo info : mAllFileInfoList) {
                if (null != info.bitmap) {
                    if (!info.bitmap.isRecycled()) {
                        //主动释放图片
                        info.bitmap.recycle();
                    }
                }
            }
        }
    }

    /**
     * One file's compression state: its position in the source list, current file, optional bitmap
     * and generated upload name.
     */
    static class FileInfo {
        int index;
        File file;
        Bitmap bitmap;
        String fileName;
    }

    /**
     * Upload state for one file. uploadSuccess is written by the upload callbacks and read by
     * processUploadResult.
     */
    public static class QiniuFileInfo extends FileInfo {
        //七牛上传是否成功（针对七牛多线程回调）
        boolean uploadSuccess;

        /**
         * Copies the fields so that the upload list can be rebuilt from mAllFileInfoList.
         * uploadSuccess starts false until a success callback sets it.
         */
        QiniuFileInfo(FileInfo info) {
            this.index = info.index;
            this.file = info.file;
            this.bitmap = info.bitmap;
            this.fileName = info.fileName;
            this.uploadSuccess = false;
        }
    }

    /**
     * notifyAll is used because both onHandleIntent and DoAfterCompress may be waiting on
     * mLockObject at the same moment.
     */
    private void setTaskDone() {
        synchronized (mLockObject) {
            mTaskCompleted = true;
            mLockObject.notifyAll();
        }
    }


    /**
     * Clears all three lists so that no state leaks between intents handled by the same instance.
     */
    private void clearAllList() {
        if (null != mUploadFileList) {
            mUploadFileList.clear();
        }
        if (null != mAllFileInfoList) {
            mAllFileInfoList.clear();
        }
        if (null != mAllQiniuInfoList) {
            mAllQiniuInfoList.clear();
        }
    }


    private final Object mQiniuUploadLock = new Object();
    //七牛所有的信息
    private List<QiniuFileInfo> mAllQiniuInfoList = new ArrayList<>();

    //上传图片资源到七牛服务器
    private void uploadPicToQiniuServer() {
        // Starts uploads for all files at once, then blocks the calling thread until every
        // callback has reported.
        mAllQiniuInfoList.clear();
        for (FileInfo info : mAllFileInfoList) {
            QiniuFileInfo qiniuInfo = new QiniuFileInfo(info);
            mAllQiniuInfoList.add(qiniuInfo);
        }
        // The count is set before any upload starts. A callback that fires early then decrements
        // from the full total. With 3 files the count goes 3, 2, 1, 0 and the wait ends at 0.
        mPendingUploads = mAllQiniuInfoList.size();
        int i = 0;
        for (final QiniuFileInfo qiniuInfo : mAllQiniuInfoList) {
            CloudLogUtil.postILog("upload_photo", "uploadPicToQiniuServer file = " + i + "====" + (null == qiniuInfo.bitmap) + "======" + (null == qiniuInfo.file));

            final int fileIndex = i;
            if (null != qiniuInfo.bitmap) {
                ImageUploadUtils.uploadImgBitmapAsync(qiniuInfo.bitmap, qiniuInfo.fileName, new ImageUploadUtils.ImageCallBack() {
                    @Override
                    public void error(String msg) {
                        synchronized (mQiniuUploadLock) {
                            // Errors and successes both decrement the count, so a failed upload
                            // still lets the wait finish. The failure is only recorded in
                            // uploadSuccess.
                            mPendingUploads--;
                            CloudLogUtil.postILog("upload_photo", "mTotalFee =" + mPendingUploads);
                            qiniuInfo.uploadSuccess = false;
                            mQiniuUploadLock.notify();
                        }
                    }

                    @Override
                    public void success(String result) {
                        synchronized (mQiniuUploadLock) {
                            mPendingUploads--;
                            CloudLogUtil.postILog("upload_photo", "mTotalFee =" + mPendingUploads);
                            qiniuInfo.uploadSuccess = true;
                            mQiniuUploadLock.notify();
                        }

                    }
                });
            } else {
                if (null != qiniuInfo.file) {
                    CloudLogUtil.postILog("upload_photo", "uploadPicToQiniuServer file = " + i + "====" + qiniuInfo.file.getAbsolutePath());
                }
                ImageUploadUtils.uploadImgFileAsync(qiniuInfo.file, qiniuInfo.fileName, new ImageUploadUtils.ImageCallBack() {
                    @Override
                    public void error(String msg) {

                        CloudLogUtil.postILog("upload_photo", "file i =" + fileIndex + "error");
                        synchronized (mQiniuUploadLock) {
                            mPendingUploads--;
                            CloudLogUtil.postILog("upload_photo", "mTotalFee =" + mPendingUploads);
                            qiniuInfo.uploadSuccess = false;
                            mQiniuUploadLock.notify();
                        }
                    }

                    @Override
                    public void success(String result) {
                        CloudLogUtil.postILog("upload_photo", "file i =" + fileIndex + "success");
                        synchronized (mQiniuUploadLock) {
                            mPendingUploads--;
                            CloudLogUtil.postILog("upload_photo", "mTotalFee =" + mPendingUploads);
                            qiniuInfo.uploadSuccess = true;
                            mQiniuUploadLock.notify();
                        }
                    }
                });
            }
            i++;
            Log.e("upload", "upload : " + i);
        }
        // The loop re-checks the count after every notify. With no files the count is 0, so the
        // method returns at once.
        synchronized (mQiniuUploadLock) {
            while (mPendingUploads > 0) {
                try {
                    CloudLogUtil.postILog("upload_photo", "wait mTotalFee =" + mPendingUploads);
                    mQiniuUploadLock.wait();
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * Runs after the last compression step. It uploads, hands the result work to the main thread,
     * then waits for that work to call setTaskDone before freeing bitmaps.
     */
    private void DoAfterCompress() {
        if (mUploadFileList != null) {
            mUploadFileList.clear();
        }
        if (mIsCNServer) {
            this.uploadPicToQiniuServer();
        }
        // Only posts to the main handler; the wait below is what keeps this thread until the
        // result is delivered.
        processUploadResult();
        //等待所有线程执行完毕
        synchronized (mLockObject) {
            while (!mTaskCompleted) {
                try {
                    mLockObject.wait();
                } catch (Exception ex) {
                }
            }
        }

        // Runs after the main-thread step has set the done flag, so every path ends with the
        // bitmaps freed.
        releaseBitmap();
    }
}
