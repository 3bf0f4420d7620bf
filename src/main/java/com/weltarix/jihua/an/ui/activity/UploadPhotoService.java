/*
 * Runs one post-publishing job per intent on the IntentService worker thread. It fetches an upload
 * token, compresses each selected image in turn, uploads the results, then sends the post to
 * "/community/active-add" and reports the outcome as a PostFeedResult on EventBus. Each stage
 * finishes in a callback, so the worker thread parks on mJobDone until the job ends, and the next
 * queued intent cannot touch the shared lists and flags early. Later compression steps run on
 * UIHelper.poolExecutor and the request is built on the main thread. The thread that ends the
 * compression chain waits on mQiniuUploadLock for the uploads and on mLockObject for the request.
 */
package com.weltarix.jihua.an.ui.activity;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.bonree.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.google.gson.Gson;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.eventbus.PostFeedResult;
import com.weltarix.jihua.an.model.CommunityPostItem;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.utils.CloudLogUtil;
import com.weltarix.jihua.an.ui.utils.ImageUploadUtils;
import com.weltarix.jihua.an.ui.utils.ModifyExifUtils;
import com.weltarix.jihua.an.ui.utils.MyOpenCameraAlbum;
import com.weltarix.jihua.an.ui.utils.PhotoUploader;
import com.weltarix.jihua.an.ui.utils.Tasks;
import com.weltarix.jihua.an.ui.utils.UIHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;

@Instrumented
public class UploadPhotoService extends IntentService {
    private static final boolean DEBUG = false;
    private static final String TAG = "UploadPhotoService";
    public static final String INTENT_KEY_LIST = "uploadList";
    public static final String INTENT_KEY_CONTENT = "content";
    public static final String INTENT_KEY_CIRCLE_ID = "circle_id";
    public static final String INTENT_KEY_JOB_ID = "job_id";
    public static final String INTENT_KEY_VIDEO_HEIGHT="single_pic_height";
    public static final String INTENT_KEY_VIDEO_WIDTH="single_pic_width";

    /**
     * Static handler bound to the main looper, so the request task in doPostAllInMainThread is
     * built and sent from the main thread.
     */
    private static final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Source entries for the current job: plain paths, or on Android 10 and later URI strings.
     * Filled in the token callback and cleared once compression has finished.
     */
    private List<String> mUploadFileList = new ArrayList<>();
    /**
     * One FileInfo per source entry, appended in input order by the compression chain. The upload
     * step and releaseBitmap read it.
     */
    ArrayList<FileInfo> mAllFileInfoList = new ArrayList<>();
    private String mFeedContent;
    private String mCircleId;
    private String mTitle;
    private final Object mLockObject = new Object();
    /**
     * Written only through setTaskDone under mLockObject, except for the reset at job start.
     * DoAfterCompress waits on it, so each way the post request can end calls setTaskDone.
     */
    private boolean mTaskCompleted = false;
    /**
     * Read from the intent and used only in log lines.
     */
    private String mJobId = "";
    /**
     * When true, each file gets a generated name and is uploaded before the post, and the post
     * carries those names in "images".
     */
    private boolean mIsCNServer=true;
    /**
     * This lock guards mPendingUploads and every QiniuFileInfo.uploaded flag.
     */
    private final Object mQiniuUploadLock = new Object();
    /**
     * Rebuilt from mAllFileInfoList at the start of each upload round.
     */
    private List<QiniuFileInfo> mAllQiniuInfoList=new ArrayList<>();
    /**
     * Number of upload callbacks not yet received for the current round.
     */
    private int mPendingUploads;
    /**
     * Passed into PostFeedResult only when a circle id is present.
     */
    private boolean mIsDirectSelectCircle=true;
    /**
     * Sent as "active_id_type". The value "3" marks the result as an article.
     */
    private String active_id_type;
    private ArrayList<File> tempFiles = new ArrayList<>();
    /**
     * Holds the message from the most recent failed file upload.
     */
    private String errMsg="";
    /**
     * Counted down when the current job has ended, so the next intent starts only after it.
     */
    private CountDownLatch mJobDone;
    /**
     * "post-service" becomes the name of the worker thread that IntentService creates.
     */
    public UploadPhotoService() {
        super("post-service");
    }


    /**
     * A null intent does nothing. Otherwise the latch is counted down in one of three places: the
     * token error callback, the catch after a throw, or the end of DoAfterCompress.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // A new latch is needed for each intent because a CountDownLatch cannot be reset.
            mJobDone = new CountDownLatch(1);
            try {
                ImageUploadUtils.getToken(new ImageUploadUtils.CallBack() {
                    @Override
                    public void success() {
                        // The "tag" bundle only decides whether progress updates are posted; a
                        // null bundle means they are.
                        final Bundle bundle = intent.getBundleExtra("tag");
                        // Leftovers from the previous job are cleared here. mTaskCompleted stays
                        // true after a finished job, so without the reset DoAfterCompress would
                        // skip its wait.
                        clearAllList();
                        mTaskCompleted = false;
                        mJobId = intent.getStringExtra(INTENT_KEY_JOB_ID);
                        ArrayList<String> list = intent.getStringArrayListExtra(INTENT_KEY_LIST);
                        if (list != null) {
                            mUploadFileList.addAll(list);
                        }
                        // Drop a trailing empty placeholder entry
                        if(!mUploadFileList.isEmpty() && "".equals(mUploadFileList.get(mUploadFileList.size()-1))){
                            mUploadFileList.remove(mUploadFileList.size()-1);
                        }
                        mFeedContent = intent.getStringExtra(INTENT_KEY_CONTENT);
                        mCircleId = intent.getStringExtra(INTENT_KEY_CIRCLE_ID);
                        mTitle = intent.getStringExtra("title");
                        active_id_type = intent.getStringExtra("active_id_type");
                        mIsDirectSelectCircle=intent.getBooleanExtra("isDirectSelectCircle",true);

                        // Passing a null view means the progress runnables queued by
                        // uploadPicToQiniuServer find no view and do nothing.
                        compress(0,null,bundle);
                    }

                    @Override
                    public void error() {
                        CloudLogUtil.postILog("upload_photo", "getToken error");
                        // Reports failure with no item. Nothing is compressed, uploaded or posted
                        // in this case.
                        EventBus.getDefault().post(new PostFeedResult(false, null));
                        mJobDone.countDown();
                    }
                });

            } catch (Throwable e) {
                Log.e("upload_photo", "task done");
                CloudLogUtil.postILog("upload_photo", e.toString());
                // Marks the task done and counts down, so the await below returns.
                setTaskDone();
                releaseBitmap();
                mJobDone.countDown();
            }
            try {
                // Returns once the latch reaches zero. An interrupt also ends the wait, and the
                // exception is ignored.
                mJobDone.await();
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Handles entry i, then schedules entry i+1 from the compressor's callback, so entries are
     * processed one at a time and in order. With 2 entries the sequence is compress(0), then
     * compress(1) on the pool, then compress(2) on the pool, which reaches DoAfterCompress. With
     * an empty list, compress(0) goes straight to DoAfterCompress on the calling thread.
     */
    final void compress(final int i, final View view, final Bundle bundle) {
        Log.e("upload","compress:"+i);

        if (i >= mUploadFileList.size()) {
            DoAfterCompress(view,bundle);
            return;
        }

        final FileInfo info = new FileInfo();

        // The generated name becomes the remote key used by the upload and by the "images"
        // parameter.
        if (mIsCNServer) {
            info.fileName=ImageUploadUtils.generateFileName();
        }
        info.index = i;
        // On Android 10 and later the entry is a URI string resolved to a File through
        // MyOpenCameraAlbum. Earlier releases treat it as a file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            info.file=MyOpenCameraAlbum.uriToFile(Uri.parse(mUploadFileList.get(i)),getApplicationContext());
        }else{
            info.file = new File(mUploadFileList.get(i));
        }
        info.bitmap = null;

        CloudLogUtil.postILog("upload_photo","luban LuBanCompress == "+i);
        PhotoUploader.LuBanCompress(info.file.getAbsolutePath(), new PhotoUploader.ResultListener() {
            @Override
            public void error() {

                CloudLogUtil.postILog("upload_photo","luban error"+i);

                UIHelper.poolExecutor.execute(new Runnable() {
                    @Override
                    public void run() {

                        CloudLogUtil.postILog("upload_photo","luban error next"+i);
                        // After a compression error the info keeps the uncompressed source file,
                        // so the original image is uploaded instead of being dropped. It is still
                        // added before compress(i + 1), so list order is kept.
                        mAllFileInfoList.add(info);
                        compress(i + 1,view,bundle);
                    }
                });

            }

            @Override
            public void success(File file) {

                CloudLogUtil.postILog("upload_photo","luban success"+i);
                // On success the compressed output replaces the source file.
                info.file=file;
                mAllFileInfoList.add(info);

                // Submitting the next step to the pool keeps the rest of the chain, including
                // DoAfterCompress and its blocking waits, off the compressor's callback thread.
                UIHelper.poolExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        CloudLogUtil.postILog("upload_photo","luban success next"+i);
                        compress(i + 1,view,bundle);
                    }
                });

            }
        });
    }

    /**
     * Blocks the thread that ended the compression chain twice: first until every upload callback
     * has arrived, then until the post request has ended. Only after both does it free bitmaps and
     * release mJobDone.
     */
    private void DoAfterCompress( final View view, Bundle bundle) {

        if(mUploadFileList!=null){
            mUploadFileList.clear();
        }
            if (mIsCNServer){
                uploadPicToQiniuServer(view,bundle);
            }

        // Every upload callback has fired by now, so the uploaded flags are final when the
        // main-thread task reads them.
        doPostAllInMainThread(view,bundle);

        // Block until the post request has finished
        synchronized (mLockObject) {
            // The flag is checked before waiting, so a setTaskDone that ran before this point
            // means no wait. The loop also absorbs spurious wakeups.
            while (!mTaskCompleted) {
                try {
                    mLockObject.wait();
                } catch (Exception e) {
                }
            }
        }

        // Bitmaps may already have been released on the main thread; releaseBitmap skips recycled
        // ones.
        releaseBitmap();
        mJobDone.countDown();
    }

    /**
     * Setting the flag under the waiter's lock before notifyAll lets DoAfterCompress see the flag
     * even when this runs before it starts waiting.
     */
    private void setTaskDone() {
        synchronized (mLockObject) {
            mTaskCompleted = true;
            mLockObject.notifyAll();
        }
    }

    /**
     * Builds the request parameters and sends the post from the main thread. On the upload path
     * every file must have uploaded. If any failed, a failure is posted and no request is sent.
     */
    private void doPostAllInMainThread(final View view, final Bundle bundle) {
        CloudLogUtil.postILog("upload_photo", "doPostAllInMainThread");
        Runnable postTask = new Runnable() {
            @Override
            public void run() {
                ReaderParams params = new ReaderParams(MainActivity.activity);
                // The content is always put, even if null. Circle id, title and type are added
                // only when they are non-empty.
                params.putExtraParams("content", mFeedContent);
                if (!TextUtils.isEmpty(mCircleId)) {
                    params.putExtraParams("circle_id", mCircleId);
                }

                if (!TextUtils.isEmpty(mTitle)) {
                    params.putExtraParams("title", mTitle);
                }

                if (!TextUtils.isEmpty(active_id_type)) {
                    params.putExtraParams("active_id_type", active_id_type);
                }


                try {
                    List<QiniuFileInfo> uploadedList = new ArrayList<>();
                    if (mIsCNServer){
                        StringBuilder sb = new StringBuilder();
                        for (QiniuFileInfo info : mAllQiniuInfoList) {
                            if(info.uploaded) {
                                uploadedList.add(info);
                            }
                        }

                        // For example, with 3 images of which 2 uploaded, 2 < 3, so the failure
                        // event goes out and the request is skipped. setTaskDone still releases
                        // the waiting thread.
                        if (uploadedList.size() < mAllQiniuInfoList.size()) {
                            //给出错误提示
                            setTaskDone();
                            releaseBitmap();
                            EventBus.getDefault().post(new PostFeedResult(false, null));
                            return;
                        }
                        // Names are joined in list order with "|": names a, b and c give "a|b|c",
                        // and a single image gives its name with no separator.
                        for (int i = 0; i < uploadedList.size(); i++) {
                            sb.append(uploadedList.get(i).fileName);
                            if (i != uploadedList.size() - 1) {
                                sb.append("|");
                            }
                        }
                        // With no images the builder stays empty and "images" is omitted, so a
                        // text-only post is still sent.
                        if (sb.length() > 0) {
                            params.putExtraParams("images", sb.toString());
                            CloudLogUtil.postILog("upload_photo", sb.toString());
                        }
                    }

                    String postString = params.generateParamsJson();

                    HttpUtils.getInstance(MainActivity.activity)
                            .sendRequestRequestParams("/community/active-add", postString, false, new HttpUtils.ResponseListener() {

                                @Override
                                public void onErrorResponse(String msg) {
                                    Log.e("postfeed", "onError " + msg);
                                    EventBus.getDefault().post(new PostFeedResult(false, msg, null));
                                    CloudLogUtil.postILog("upload_photo", "postFeed error" + mJobId + "= reason ：" + msg);
                                    deleteTempFile();

                                    setTaskDone();
                                    releaseBitmap();
                                }

                                @Override
                                public void onResponse(String responseString) {
                                    Gson gson=HttpUtils.getGson();
                                    CommunityPostItem responEntity=null;
                                    // For any non-null Gson this check is false, so parsing goes
                                    // through GsonInstrumentation.
                                    if(!(gson instanceof Gson)){
                                        responEntity=gson.fromJson(responseString,CommunityPostItem.class);
                                    }else{
                                        responEntity=GsonInstrumentation.fromJson(gson,responseString,CommunityPostItem.class);
                                    }

                                    // With no circle id the result carries only the item.
                                    // Otherwise it also carries the direct-select flag and the
                                    // circle id. The article flag is set only when active_id_type
                                    // is exactly "3".
                                    if (TextUtils.isEmpty(mCircleId)){
                                        PostFeedResult postFeedResult=new PostFeedResult(true, responEntity);
                                        postFeedResult.setArticle(TextUtils.equals(active_id_type,"3"));
                                        EventBus.getDefault().post(postFeedResult);
                                    }else {
                                        PostFeedResult postFeedResult=new PostFeedResult(true, mIsDirectSelectCircle, mCircleId, responEntity);
                                        postFeedResult.setArticle(TextUtils.equals(active_id_type,"3"));
                                        EventBus.getDefault().post(postFeedResult);
                                    }


                                    Log.e("postfeed", "onSuccessObject");
                                    CloudLogUtil.postILog("upload_photo", "postFeed Success" + mJobId);
                                    deleteTempFile();
                                    // Both response callbacks end in setTaskDone, which is what
                                    // lets DoAfterCompress finish and release mJobDone.
                                    setTaskDone();
                                    releaseBitmap();
                                }
                            });


                } catch (Throwable e) {
                    Log.e("postfeed", "throw Error " + e);
                    // Without this call, a throw while building or sending would leave
                    // DoAfterCompress waiting forever.
                    setTaskDone();
                    EventBus.getDefault().post(new PostFeedResult(false, null));
                }

            }
        };
        // mMainHandler is always a Handler, so the task always goes through
        // AsynchronousInstrumentation.handlerPost.
        if (!(mMainHandler instanceof Handler)) {
            mMainHandler.post(postTask);
        } else {
            AsynchronousInstrumentation.handlerPost(mMainHandler, postTask);
        }
    }

    /**
     * Recycles each bitmap that is not null and not already recycled. It runs both from the post
     * callbacks and from DoAfterCompress, and the second call passes over bitmaps that are already
     * recycled.
     */
    private void releaseBitmap() {
        if (mAllFileInfoList != null) {
            for (FileInfo i : mAllFileInfoList) {
                if (i.bitmap != null && !i.bitmap.isRecycled())
                    i.bitmap.recycle();
            }
        }
    }

    /**
     * Starts one asynchronous upload per file info and blocks the calling thread until every
     * callback has arrived. Entries holding a bitmap use the bitmap upload and all others upload
     * the file. A failure is recorded in the entry's uploaded flag rather than thrown, and
     * doPostAllInMainThread checks those flags.
     */
    private void uploadPicToQiniuServer( final View view, Bundle bundle) {
        mAllQiniuInfoList.clear();
        for (FileInfo f : mAllFileInfoList) {
            mAllQiniuInfoList.add(new QiniuFileInfo(f));
        }
        mPendingUploads = mAllQiniuInfoList.size();
        int fileIndex = 0;
        for (final QiniuFileInfo qiniuInfo : mAllQiniuInfoList) {
            // i is the entry's position, used in log lines and in the progress value.
            final int i = fileIndex++;

            CloudLogUtil.postILog("upload_photo", "uploadPicToQiniuServer file = " + i + "====" + (qiniuInfo.bitmap == null) + "======" + (qiniuInfo.file == null));
            if (qiniuInfo.bitmap != null) {
                ImageUploadUtils.uploadImgBitmapAsync(qiniuInfo.bitmap, qiniuInfo.fileName, new ImageUploadUtils.ImageCallBack() {
                    @Override
                    public void error(String msg) {
                        // Each upload has its own callback, and all of them change mPendingUploads only
                        // under mQiniuUploadLock. notify() is enough here because only the
                        // uploading thread waits on this lock.
                        synchronized (mQiniuUploadLock) {
                            mPendingUploads--;
                            CloudLogUtil.postILog("upload_photo", "mTotalFee =" + mPendingUploads);
                            qiniuInfo.uploaded = false;
                            mQiniuUploadLock.notify();
                        }
                    }

                    @Override
                    public void success(String result) {
                        synchronized (mQiniuUploadLock) {
                            mPendingUploads--;
                            CloudLogUtil.postILog("upload_photo", "mTotalFee =" + mPendingUploads);
                            qiniuInfo.uploaded = true;
                            mQiniuUploadLock.notify();
                        }
                    }
                });
            } else {
                final int index = i;
                if (qiniuInfo.file != null) {
                    CloudLogUtil.postILog("upload_photo", "uploadPicToQiniuServer file = " + i + "====" + qiniuInfo.file.getAbsolutePath());
                }
                ImageUploadUtils.uploadImgFileAsync(qiniuInfo.file, qiniuInfo.fileName, new ImageUploadUtils.ImageCallBack() {
                    @Override
                    public void error(String result) {
                        // Keeps the failure message; this write happens outside mQiniuUploadLock.
                        errMsg=result;
                        CloudLogUtil.postILog("upload_photo", "file i =" + index + "error");

                        synchronized (mQiniuUploadLock) {
                            mPendingUploads--;
                            CloudLogUtil.postILog("upload_photo", "mTotalFee =" + mPendingUploads);
                            qiniuInfo.uploaded = false;
                            mQiniuUploadLock.notify();
                        }
                    }

                    @Override
                    public void success(String result) {
                        CloudLogUtil.postILog("upload_photo", "file i =" + index + "success");

                        synchronized (mQiniuUploadLock) {
                            mPendingUploads--;
                            CloudLogUtil.postILog("upload_photo", "mTotalFee =" + mPendingUploads);
                            qiniuInfo.uploaded = true;
                            mQiniuUploadLock.notify();
                        }
                    }
                });
            }

            Log.e("upload","upload : "+fileIndex);

            // Progress is posted only when no "tag" bundle came with the intent, and it applies
            // only if a view is present.
            if (bundle == null) {
                final int count = i + 1;
                Tasks.post2MainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            CloudLogUtil.postILog("upload_photo", "uploadPicToQiniuServer i =" + (50 + count * 30 / mAllQiniuInfoList.size()));

                            ProgressBar progressBar = view.findViewById(R.id.progress_bar);
                            // Maps uploads started so far into 50 to 80, multiplying before
                            // dividing. With 4 files, counts 1 to 4 give 57, 65, 72 and 80. The
                            // count tracks uploads started, not uploads finished.
                            progressBar.setProgress(50 + count * 30 / mAllQiniuInfoList.size());
                        }
                    }
                });
            }
        }

        // Wait until every upload callback has reported back
        synchronized (mQiniuUploadLock) {
            // mPendingUploads was set to the full count before any upload began, so a callback that
            // fires early cannot make this loop exit too soon. Each callback decrements it exactly
            // once. With no files, the loop never waits.
            while (mPendingUploads > 0) {
                try {
                    CloudLogUtil.postILog("upload_photo", "wait mTotalFee =" + mPendingUploads);
                    // wait releases mQiniuUploadLock, so the callbacks can take it to decrement
                    // the counter and notify.
                    mQiniuUploadLock.wait();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into the app's files directory. The file name
     * comes from SystemClock.currentThreadTimeMillis, which is the current thread's CPU time in
     * milliseconds, not wall-clock time. Returns null if creating or writing the file throws;
     * otherwise EXIF data is set and the file is returned.
     */
    public File saveBitmap(Bitmap croppedImage) {

        File file = new File(this.getFilesDir(), SystemClock.currentThreadTimeMillis()+".jpg");

        try {
            if (!file.exists()) {

                // Creates the parent directory first, because createNewFile needs it to exist.
                file.getParentFile().mkdirs();
                file.createNewFile();
            }

            FileOutputStream fileOutputStream = new FileOutputStream(file);

            croppedImage.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        if (file.exists())
            ModifyExifUtils.setExif(file.getAbsolutePath());

        return file;
    }


    /**
     * Deletes each listed file that is non-null and still exists; the result of delete is ignored.
     * It runs after the post request has answered, on both success and error.
     */
    private void deleteTempFile(){
        for (File file:tempFiles){
            if(file!=null && file.exists()){
                file.delete();
            }
        }
    }

    /**
     * index is the entry's position in the source list. fileName is the remote key and is set only
     * when mIsCNServer is true. file is the compressed output, or the source file if compression
     * failed.
     */
    static class FileInfo {
        File file;
        int index;
        String fileName;
        Bitmap bitmap;
    }

    /**
     * Empties the three per-job lists. tempFiles and errMsg are not touched here.
     */
    private void clearAllList() {
        if (mUploadFileList != null)
            mUploadFileList.clear();
        if (mAllFileInfoList != null)
            mAllFileInfoList.clear();
        if (mAllQiniuInfoList != null)
            mAllQiniuInfoList.clear();
    }


    /**
     * Adds the per-file upload outcome. The flag starts false and is written by the upload
     * callbacks under mQiniuUploadLock.
     */
    public static class QiniuFileInfo extends FileInfo {
        boolean uploaded;

        /**
         * Copies the fields, so the new entry shares the same File and Bitmap objects as the
         * FileInfo it came from.
         */
        QiniuFileInfo(FileInfo info) {
            index = info.index;
            file = info.file;
            bitmap = info.bitmap;
            fileName = info.fileName;
            uploaded = false;
        }
    }
}
