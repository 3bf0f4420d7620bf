/*
 * Picks or captures a profile image, crops it, and uploads it as a base64 data URI. The launching
 * methods record shared static URIs (captureUri, mCutUri, androidRCutUri). resultCramera reads
 * those URIs later, when the host activity forwards its onActivityResult data, so a launch must
 * happen before its matching result is handled in the same process. A camera or gallery result
 * leads to cropPhoto, and the crop result leads to display, an event post and uploadImg;
 * openPhotoAlbumForCrop uses the library picker instead and goes straight to upload. uploadImg
 * compresses on a worker thread, then sends on the UI thread to one of three endpoints chosen by
 * an int type.
 */
package com.weltarix.jihua.an.ui.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.weltarix.jihua.an.constant.Constants;
import com.weltarix.jihua.an.eventbus.RefreshCoverInfo;
import com.weltarix.jihua.an.eventbus.RefreshMine;
import com.weltarix.jihua.an.eventbus.RefreshMineListItem;
import com.weltarix.jihua.an.model.FeedBackPhotoBean;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.adapter.UserInfoAdapter;
import com.weltarix.jihua.an.ui.dialog.WaitDialog;
import com.weltarix.jihua.an.ui.view.GlideEngine;
import com.weltarix.jihua.an.utils.FileManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOpenCameraAlbum {
    /**
     * Content URI (Android 7.0 and up) or file URI of the camera output; openCamera writes it and
     * the CAMERA result reads it as the crop source, so it holds only the latest launch.
     */
    public static Uri captureUri;
    /**
     * 创建保存拍照图片的文件
     */
    public static File cameraSavePath;
    /**
     * MediaStore row for the crop output on Android 11 and up, set only by createImageFile; it
     * stays null if the insert returns null, and cropPhoto then falls back to mCutUri as the
     * output target.
     */
    public static Uri androidRCutUri;
    /**
     * File URI of the latest crop target, set by cropPhoto or by the picker callback from the
     * library's cut path; the REQUEST_CROP branch loads and uploads from its path.
     */
    public static Uri mCutUri;

    /**
     * Builds a name like IMG_<15-character timestamp>_CROP.jpg and returns a File for it without
     * creating the file itself. Returns null if anything throws, for example when
     * getExternalFilesDir yields null.
     */
    public static File createImageFile(Context context) {

        File cameraPath;
        try {
            // Create an image file name
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            String imageFileName = "IMG_" + timeStamp + "_CROP.jpg";
            // The app-specific capture folder is created on every call but is used below only on
            // versions before Android 11.
            File storageDir = new File(context.getExternalFilesDir(null).getAbsoluteFile() + File.separator + "capture");
  
            // 判断目录是否存在，不存在则创建
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
  
            // On Android 11 and up the file goes to the shared Pictures folder and a MediaStore
            // row is inserted for it, with the returned URI kept in androidRCutUri as a side
            // effect; callers rely on both the File and that field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                cameraPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + imageFileName);
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.Media.DATA, cameraPath.getAbsolutePath());
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME,imageFileName);
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                androidRCutUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,contentValues);
  
            }else{
                cameraPath = new File(storageDir.getAbsolutePath() + File.separator + imageFileName);
            }
            return cameraPath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 启动裁剪
     * srcUri  裁剪前的图片
     */
    private static void cropPhoto(Activity activity, Uri srcUri, boolean existsCrop) {
        // Sends the crop intent with a 1:1 aspect ratio and a 200 by 200 pixel output, granting
        // the cropping app read and write access to the URIs it receives; the result comes back to
        // the activity under REQUEST_CROP.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(srcUri, "image/*");
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("noFaceDetection", true); // no face detection
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // createImageFile must run before the output extra is chosen, since on Android 11 and up
        // it refreshes androidRCutUri.
        File cropFile = createImageFile(activity);
        mCutUri = Uri.fromFile(cropFile);
        // The MediaStore URI is preferred when present; otherwise the plain file URI in mCutUri is
        // the output.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && androidRCutUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, androidRCutUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCutUri);
        }
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /*
     * 根据Uri获取File文件路径
     * */
    public static File getCropFile(Context context, Uri uri) {
        // Reads the DATA column of the first row to rebuild a File; a null cursor or an empty
        // result gives null, and an existing cursor is closed on both paths.
        ContentResolver cr = context.getContentResolver();
        String[] picPathStr = {MediaStore.Images.ImageColumns.DATA};
        Cursor cursor = cr.query(uri, picPathStr, null, null, null);
        if (cursor == null) {
            return null;
        }
        if (cursor.moveToFirst()) {
            String path = cursor.getString(cursor.getColumnIndexOrThrow(picPathStr[0]));
            cursor.close();
            return new File(path);
        }
        cursor.close();
        return null;
    }

    //打开相机
    public static void openCamera(Activity activity, int requestCode) {
        // Each launch gets a new file in the app's Pictures folder named by the current
        // milliseconds, e.g. 5000.jpg for a clock of 5000.
        cameraSavePath =new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android 7.0 a file URI cannot be handed to another app, so a FileProvider URI with
        // the app's authority is used and read permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            captureUri = FileProvider.getUriForFile(activity, "com.weltarix.jihua.an.fileprovider", cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            captureUri = Uri.fromFile(cameraSavePath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        // If no camera app resolves, nothing is started and no result will arrive.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
  
    // 打开相册
    public static void openPhotoAlbum(Activity activity, int requestCode) {
        // The picked image comes back as intent data under the given request code; resultCramera's
        // GALLERY branch copies it with uriToFile.
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        // 如果限制上传到服务器的图片类型时可以直接写如："image/jpeg 、 image/png等的类型"
        pickIntent.setType("image/*");
        // setFlags replaces any flags on the intent rather than adding to them.
        pickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        if (pickIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(pickIntent, requestCode);
        }
    }
    @SuppressLint("CheckResult")
    public static void openPhotoAlbumForCrop(Activity activity, int requestCode,ImageView img) {
        // The library gallery is limited to exactly one image, with cropping on and compression
        // off, and its language follows Constants.ui_isSimple (0 when true, 1 otherwise).
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine()) 
                .isWeChatStyle(true)
                .isUseCustomCamera(false)
                .setLanguage(Constants.ui_isSimple ? 0 : 1)
                .maxSelectNum(1) 
                .minSelectNum(1) 
                .imageSpanCount(3) 
                .isReturnEmpty(false) 
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isPreviewImage(false) 
                .isCamera(false) 
                .isZoomAnim(true) 
                .imageFormat(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "image/png" : ".png")
                .isEnableCrop(true) 
                .isCompress(false) 
                .synOrAsy(false)
                .cutOutQuality(90) 
                .minimumCompressSize(100) 
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first result's crop path is used; parsing it as a Uri lets
                        // getPath give the file path for Glide and uriToFile.
                        mCutUri = Uri.parse(result.get(0).getCutPath());
                        Glide.with(activity).load(mCutUri.getPath()).into(img);
                        // Type 1 sends the cropped image as the new avatar.
                        uploadImg(activity,uriToFile(mCutUri,activity),1);
                        EventBus.getDefault().post(new RefreshMineListItem(mCutUri.getPath()));
                    }
                    @Override
                    public void onCancel() {}
                });
    }
  
    /*
     * 从相册相机获得图片
     * */
    public static void resultCramera(Activity activity, int requestCode, int resultCode, Intent intent, ImageView img, UserInfoAdapter adapter) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            try {
                // Camera result: crop the file written at captureUri.
                if (requestCode == CAMERA) {//相机
                    cropPhoto(activity, captureUri, true);
                } else if (requestCode == GALLERY) {//相册
                    // The gallery URI is first copied into a local cache file, then rewrapped as a
                    // FileProvider URI (or a file URI before Android 7.0) so the cropping app can
                    // read it.
                    File file = uriToFile(intent.getData(), activity);
                    Uri originalUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        originalUri = FileProvider.getUriForFile(activity, "com.weltarix.jihua.an.fileprovider", file);
                    } else {
                        originalUri = Uri.fromFile(file);
                    }
                    cropPhoto(activity, originalUri, false);
                } else if (requestCode == REQUEST_CROP) {
                    // Crop result: the path from mCutUri is announced, shown in the ImageView and
                    // uploaded as an avatar.
                    EventBus.getDefault().post(new RefreshMineListItem(mCutUri.getPath()));
                    Glide.with(activity).load(mCutUri.getPath()).into(img);
                    uploadImg(activity,uriToFile(mCutUri,activity),1);
                }else  if (requestCode == FeedBackCAMERA) {
                    // Feedback image: the returned data URI is copied to a file and uploaded as
                    // type 2 without cropping.
                    File file=uriToFile(intent.getData(),activity);
                    MyToast.Log("requestCode2233", "1080"+file.getPath());
                    uploadImg(activity,file,2);
                }
            }catch (Exception e){
                // Any exception in the branches, including a null intent or a failed copy, is only
                // logged.
                MyToast.Log("requestCode", e.getMessage());
            }
        }
    }
    /**
     * Runs compression off the main thread, then builds a data URI of the form
     * data:image/jpeg;base64,<payload> and posts the network call to the UI thread. Type 1 goes to
     * /user/set-avatar under avatar, type 2 to /upload/image under image, and type 3 to
     * /creation/upload-cover under cover. A wait dialog is shown first, and for these three types
     * both listener callbacks dismiss it.
     */
    public static void uploadImg(Activity activity,File file,int type){
        Thread uploadThread =new Thread(new Runnable() {
            @Override
            public void run() {
                ImageUtil.Getluban(activity, file.getAbsolutePath(), new ImageUtil.LubanSunccess() {
                    @Override
                    public void getluban(File files) {
                        String sendImage = ImageUtil.imageToBase64(files);
                        String result = "data:image/jpeg;base64," + sendImage;
                        if (!result.isEmpty()) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    WaitDialog waitDialog = new WaitDialog(activity, 1);
                                    waitDialog.showDailog();
                                    
                                    if (type == 1){
                                        ReaderParams params = new ReaderParams(activity);
                                        params.putExtraParams("avatar", result);
                                        String paramsJson = params.generateParamsJson();
                                        HttpUtils.getInstance(activity).sendRequestRequestParams("/user/set-avatar", paramsJson, true, new HttpUtils.ResponseListener() {
                                            @Override
                                            public void onErrorResponse(String error) {
                                                waitDialog.dismissDialog();
                                            }

                                            @Override
                                            public void onResponse(String response) {
                                                // A successful avatar upload asks subscribers to
                                                // refresh the profile view; the response body is not
                                                // read.
                                                EventBus.getDefault().post(new RefreshMine(null));
                                                waitDialog.dismissDialog();
                                            }
                                        });
                                    }else if (type == 2) {
                                        ReaderParams params = new ReaderParams(activity);
                                        params.putExtraParams("image", result);
                                        String paramsJson = params.generateParamsJson();
                                        HttpUtils.getInstance(activity).sendRequestRequestParams("/upload/image", paramsJson, true, new HttpUtils.ResponseListener() {
                                            @Override
                                            public void onErrorResponse(String error) {
                                                waitDialog.dismissDialog();
                                                MyToast.Log("requestCode666666666", error);
                                            }
                                            @Override
                                            public void onResponse(String response
                                            ) {
                                                MyToast.Log("requestCode666666666", response);
                                                // The response is parsed into FeedBackPhotoBean and
                                                // posted unchanged to EventBus subscribers.
                                                FeedBackPhotoBean bean = new Gson().fromJson(response, FeedBackPhotoBean.class);
                                                EventBus.getDefault().post(bean);
                                                waitDialog.dismissDialog();
                                            }
                                        });
                                    }else if(type == 3){
                                        ReaderParams params = new ReaderParams(activity);
                                        params.putExtraParams("cover", result);
                                        String paramsJson = params.generateParamsJson();
                                        HttpUtils.getInstance(activity).sendRequestRequestParams("/creation/upload-cover", paramsJson, true, new HttpUtils.ResponseListener() {
                                            @Override
                                            public void onErrorResponse(String error) {
                                                waitDialog.dismissDialog();
                                            }

                                            @Override
                                            public void onResponse(String response) {
                                                try {
                                                    // The uploaded cover location is read from the dir
                                                    // field; if it is missing or the body is not JSON,
                                                    // no event is posted but the dialog is still
                                                    // dismissed.
                                                    String url =  new JSONObject(response).getString("dir");
                                                    EventBus.getDefault().post(new RefreshCoverInfo(url));
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                waitDialog.dismissDialog();
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
        uploadThread.start();
    }
    /**
     * Returns a readable File for a file, content or bare-path URI, and null for a null URI or any
     * other form.
     */
    public static File uriToFile(Uri fileUri, Context activity) {
        File fileFirst = null;
        if (fileUri == null) {
            return null;
        } else if (ContentResolver.SCHEME_FILE.equals(fileUri.getScheme())) {
            fileFirst= new File(fileUri.getPath());
        } else if (ContentResolver.SCHEME_CONTENT.equals(fileUri.getScheme())) {
            final ContentResolver contentResolver = activity
                    .getContentResolver();
            long currentTimeMillis = System.currentTimeMillis();
            // The cache name is a number plus an extension from the content's MIME type. Both
            // parts of the number are longs, so they are added before concatenation: a clock of
            // 5000 and a random value of 0.25 give 5000 + 1250 = 6250, and image/png gives
            // 6250.png.
            String displayName = currentTimeMillis + Math.round((Math.random() + 1) * 1000) + "."+ MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(fileUri));
            InputStream inputStream = null;
            FileOutputStream fos = null;
            try {
                inputStream = contentResolver.openInputStream(fileUri);
                File file = new File(activity.getCacheDir().getAbsolutePath(), displayName);
                fos = new FileOutputStream(file);  
                // If opening or copying throws an IOException, fileFirst stays null and the method
                // returns null.
                FileManager.copyFileStream(inputStream, fos);
                // 复制完成后即使关闭流失败也返回该文件
                fileFirst = file;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Each stream is closed in its own try, so a failure closing the output still lets
                // the input close.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (fileUri.getPath().startsWith("/")) {
            // A URI with no file or content scheme but an absolute path is treated as a plain file
            // path.
            fileFirst= new File(fileUri.getPath());
        }
        return fileFirst;
    }
    /**
     * Request codes shared with the host activity, whose onActivityResult must pass them to
     * resultCramera unchanged; CAMERA marks a camera capture that is then cropped.
     */
    public static final int CAMERA = 1078;
    /*打开系统相册*/
    public static final int GALLERY = 1077;
    /*请求裁剪图片*/
    public static final int REQUEST_CROP = 1079;
    /*
    * 反馈上传图片
    * */
    public static final int FeedBackCAMERA = 1080;
}
