/*
 * Fetches temporary credentials from the app's server, builds an OSS client from them, and uploads
 * images and log files to cloud storage buckets. Every upload path shares the static client,
 * bucket names, file prefix and token deadline, so getToken has to succeed before any put call can
 * use mOss. The upload entry points compare the clock with tokenDeadline and call getToken first
 * when it has passed. Async uploads report through callbacks, while the sync variants block on a
 * CountDownLatch until the token callback or the direct upload has finished.
 */
package com.weltarix.jihua.an.ui.utils;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.weltarix.jihua.an.base.BWNApplication;
import com.weltarix.jihua.an.model.AliyunTokenBean;
import com.weltarix.jihua.an.net.HttpUtils;
import com.weltarix.jihua.an.net.ReaderParams;
import com.weltarix.jihua.an.ui.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;

public class ImageUploadUtils {

	/**
	 * Image bucket name, overwritten by initOSS on each successful token fetch; asyncPutImage and
	 * syncPutImage read it.
	 */
	private static String BUCKET_NAME = "";
	/**
	 * Log bucket name, set alongside BUCKET_NAME; only syncPutLog reads it.
	 */
	private static String BUCKET_LOG_NAME = "";
	/**
	 * Prepended to every name that generateFileName builds.
	 */
	private static String PREFIX = "";
	
	/**
	 * Shared client, assigned only in getToken after a non-empty key arrives; every put method
	 * dereferences it, so a successful token fetch must come first.
	 */
	private static OSS mOss;
	
	/**
	 * Holds 52 letters, which matches the 52 multiplier in generateFileName.
	 */
	private static final  String sCandidateChar = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
	/**
	 * Measured on the elapsedRealtime clock, so wall-clock changes don't move it; it starts at 0,
	 * so the first upload through an entry point fetches a token.
	 */
	private static long tokenDeadline;
	
	/**
	 * Asks the server for credentials with token_type 1, and on a usable reply rebuilds mOss and
	 * moves the deadline forward; callBack may be null.
	 */
	public static void getToken(final CallBack callBack) {
		ReaderParams params = new ReaderParams(MainActivity.activity);
		params.putExtraParams("token_type",1);
		String toJson = params.generateParamsJson();
		
		HttpUtils.getInstance(MainActivity.activity).sendRequestRequestParams("/community/aliyun-token",
				toJson, false, new HttpUtils.ResponseListener() {
					@Override
					public void onErrorResponse(String arg0) {
						if(callBack != null){
							callBack.error();
						}
						// On a transport error the callback is told first, then a toast shows the
						// error text.
						MyToast.Toast(BWNApplication.applicationContext, "上传图片异常 getToken() " + arg0);
					}

					@Override
					public void onResponse(String arg0) {
						Gson gson = HttpUtils.getGson();
						AliyunTokenBean bean = gson.fromJson(arg0, AliyunTokenBean.class);
						// With an empty key, error is called, and the previous
						// client and deadline stay in place.
						if(TextUtils.isEmpty(bean.getAccessKeyId())){
							MyToast.Toast(BWNApplication.applicationContext, "上传图片异常 key 为 null");
							if(callBack != null){
								callBack.error();
							}
							return;
						}
						// the token is treated as valid for 50 minutes
						tokenDeadline = SystemClock.elapsedRealtime() + 3000000L;
						mOss = initOSS(bean);
						if(callBack != null){
							callBack.success();
						}
					}
				});
	}

	public interface ImageCallBack {
		public void success(String siteURL);
		public void error(String errorStr);
	}

	public interface CallBack {
		public void success();
		public void error();
	}

	/**
	 * Math.random is in [0,1), so 52*random truncates to 0..51, always a valid index; e.g. 0.5
	 * gives 26, which is 'A'. The result is PREFIX followed by 18 letters.
	 */
	public static String generateFileName(){
		StringBuilder stringBuilder = new StringBuilder(PREFIX);
		for(int i = 0; i < 18; ++i){
			int index = (int)(52*Math.random());
			stringBuilder.append(sCandidateChar.charAt(index));
		}
		return stringBuilder.toString();
	}
	
	public static String generateLogFileName(int length){
		StringBuilder stringBuilder = new StringBuilder("");
		return stringBuilder.toString();
	}

	/**
	 * As a side effect this overwrites the static BUCKET_NAME, BUCKET_LOG_NAME and PREFIX, which
	 * later uploads and file names read. Timeouts are 15 * 1000 = 15000 ms, with at most 5
	 * parallel requests and 2 retries.
	 */
	public static OSS initOSS(AliyunTokenBean bean) {
		String accessKeyId = bean.getAccessKeyId();
		String accessKeySecret = bean.getAccessKeySecret();
		String securityToken = bean.getSecurityToken();
		BUCKET_NAME = bean.getBucket_info().getImg().getBucketName();
		PREFIX = bean.getBucket_info().getImg().getPrefix();
		BUCKET_LOG_NAME = bean.getBucket_info().getLog().getBucketName();
		OSSStsTokenCredentialProvider credentialProvider;
		OSS oss;
		credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId,
				accessKeySecret, securityToken);
		// The endpoint comes from the image bucket info only, so this one client also serves
		// uploads to BUCKET_LOG_NAME.
		String endpoint = bean.getBucket_info().getImg().getEndpoint();

		ClientConfiguration conf = new ClientConfiguration();
		conf.setConnectionTimeout(15 * 1000);
		conf.setSocketTimeout(15 * 1000);
		conf.setMaxConcurrentRequest(5);
		conf.setMaxErrorRetry(2);
		oss = new OSSClient(BWNApplication.applicationContext, endpoint, credentialProvider,
				conf);
		return  oss;
	}

	/**
	 * Uploads localFile under objectName without blocking and needs mOss from getToken; an empty
	 * name or a missing file only logs a warning and returns without calling callBack.
	 */
	public static void asyncPutImage(final String objectName, String localFile, final ImageCallBack callBack) {
		final long start = System.currentTimeMillis();
		OSSLog.logDebug("upload start");

		if (objectName.equals("")) {
			Log.w("AsyncPutImage","ObjectNull");
			return;
		}

		File file = new File(localFile);
		if (!file.exists()) {
			Log.w("AsyncPutImage", "FileNotExist");
			Log.w("LocalFile", localFile);
			return;
		}
		
		OSSLog.logDebug("create PutObjectRequest ");
		// Reads the static bucket at call time, so a token refresh between calls can change the
		// target bucket.
		PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objectName, localFile);

		// 设置上传过程回调
		put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
			@Override
			public void onProgress(PutObjectRequest request, long currentSize,
								   long totalSize) {
				Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
				long progress = (currentSize * 100 / totalSize);
			}
		});

		OSSLog.logDebug(" asyncPutObject ");
		mOss.asyncPutObject(put,
				new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
					@Override
					public void onSuccess(PutObjectRequest request, PutObjectResult result) {
						MyToast.Log("============ put success");
						Log.d("PutObject", "UploadSuccess");
						Log.d("ETag", result.getETag());
						Log.d("RequestId", result.getRequestId());
						long end = System.currentTimeMillis();
						// The callback receives objectName itself, not a URL built from it.
						callBack.success(objectName);
						// E.g. 2350 ms elapsed gives 2.35 seconds.
						float seconds = (end - start)/1000.0f;

						OSSLog.logDebug("upload cost: " + seconds);

						CloudLogUtil.postILog("upload_photo","asyncPutImage file = "+objectName+"===="+localFile+"==== success");
					}

					@Override
					public void onFailure(PutObjectRequest request, ClientException clientExcepion,
										  ServiceException serviceException) {
						MyToast.Log("============ put fail, clientExcepion = " + clientExcepion + ", serviceException = " + serviceException);
						CloudLogUtil.postILog("upload_photo","asyncPutImage file = "+objectName+"===="+localFile+"==== failure");
						// Each exception argument is checked on its own, so callBack.error runs
						// once per non-null exception.
						if (clientExcepion != null) {
							// 本地异常如网络异常等
							CloudLogUtil.postILog("upload_photo","asyncPutImage file = "+objectName+"===="+localFile+"==== failureClientException");
							postError("0", ""+clientExcepion.toString());
							clientExcepion.printStackTrace();
							String errorStr = clientExcepion.toString();
							callBack.error(errorStr);
						}
						if (serviceException != null) {
							// 服务异常
							CloudLogUtil.postILog("upload_photo","asyncPutImage file = "+objectName+"===="+localFile+"==== failureServiceException");
							Log.e("ErrorCode", serviceException.getErrorCode());
							Log.e("RequestId", serviceException.getRequestId());
							Log.e("HostId", serviceException.getHostId());
							Log.e("RawMessage", serviceException.getRawMessage());
							postError(serviceException.getErrorCode(), serviceException.getRequestId() + "==" + serviceException.getHostId() + "==" + serviceException.getRawMessage());
							String errorStr = serviceException.toString();
							callBack.error(errorStr);
						}
					}
				});
	}

	/**
	 * The bucket parameter shadows the static BUCKET_NAME, so the argument decides the bucket;
	 * returns true on success and false after a toast and logging on either exception.
	 */
	public static boolean syncPutFile(String objectName, String localFile, String BUCKET_NAME) {
		PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objectName, localFile);

		try {
			// 设置上传过程回调
			put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
				@Override
				public void onProgress(PutObjectRequest request, long currentSize,
									   long totalSize) {
					Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
					long progress = (currentSize * 100 / totalSize);
				}
			});
			// putObject blocks the calling thread until the request completes or throws.
			PutObjectResult result = mOss.putObject(put);

			Log.d("PutObject", "UploadSuccess");
			Log.d("ETag", result.getETag());
			Log.d("RequestId", result.getRequestId());

			return true;
		} catch (ClientException e) {
			// 本地异常如网络异常等
			MyToast.Toast(BWNApplication.applicationContext, "图片上传异常 ClientException" + e.toString());
			postError("0", ""+e.toString());
			e.printStackTrace();
			return false;
		} catch (ServiceException e1) {
			// 服务异常
			MyToast.Toast(BWNApplication.applicationContext, "图片上传异常 ServiceException" + e1.toString());
			Log.e("RequestId", e1.getRequestId());
			Log.e("ErrorCode", e1.getErrorCode());
			Log.e("HostId", e1.getHostId());
			Log.e("RawMessage", e1.getRawMessage());
			postError(e1.getErrorCode(), e1.getRequestId() + "==" + e1.getHostId() + "==" + e1.getRawMessage());
			return false;
		}
	}

	/**
	 * Uses the image bucket set by the last initOSS.
	 */
	public static boolean syncPutImage(String objectName, String localFile) {
		return syncPutFile(objectName, localFile, BUCKET_NAME);
	}

	/**
	 * Sends to the log bucket through the same client and endpoint as images.
	 */
	public static boolean syncPutLog(String objectName, String localFile) {
		return syncPutFile(objectName, localFile, BUCKET_LOG_NAME);
	}
	
	/**
	 * Refreshes the token when the deadline has passed, then saves the bitmap as a JPEG and
	 * uploads it asynchronously; with a fresh token it skips the request. Exceptions thrown on the
	 * calling thread become callBack.error with the exception text.
	 */
	public static void uploadImgBitmapAsync(final Bitmap bitmap,final String objectName,final ImageCallBack callBack) {
		try{
			if(SystemClock.elapsedRealtime() > tokenDeadline){
				getToken(new CallBack() {
					
					@Override
					public void success() {
						// In the refresh path a failed save reports "saveBitmap failed" instead of
						// uploading.
						File saveBitmap = saveBitmap(bitmap);
						if(saveBitmap == null){
							callBack.error("saveBitmap failed");
							return;
						}
						String imageLocalPath = saveBitmap.getAbsolutePath();
						asyncPutImage(objectName, imageLocalPath, callBack);
					}
					
					@Override
					public void error() {
						callBack.error("getToken error");
					}
				});
			}else{
				File saveBitmap = saveBitmap(bitmap);
				String imageLocalPath = saveBitmap.getAbsolutePath();
				asyncPutImage(objectName, imageLocalPath, callBack);
			}
		}catch(Exception e){
			callBack.error(e.toString());
	
		}
	}
	
	/**
	 * Same refresh-then-upload flow as uploadImgBitmapAsync, but the file already exists, so there
	 * is no save step.
	 */
	public static void uploadImgFileAsync(final File file,final String objectName,final ImageCallBack callBack) {
		try{
			if(SystemClock.elapsedRealtime() > tokenDeadline){
				getToken(new CallBack() {
					
					@Override
					public void success() {
						asyncPutImage(objectName, file.getAbsolutePath(), callBack);
					}
					
					@Override
					public void error() {
						callBack.error("getToken error");
					}
				});
			}else{
				asyncPutImage(objectName, file.getAbsolutePath(), callBack);
			}
		}catch(Exception e){
			callBack.error(e.toString());
	
		}
	}

	/**
	 * Writes a JPEG at quality 100 into the app's files directory, named by elapsedRealtime in
	 * milliseconds, e.g. 123456789.jpg; returns null after logging if any step throws.
	 */
	public static File saveBitmap(Bitmap bitmap) {
		 File f = new File((BWNApplication.applicationContext).getFilesDir(), SystemClock.elapsedRealtime() + ".jpg");
         FileOutputStream fOut = null;
         try {
			 if(!f.exists()){
				 // Makes sure the parent directory exists before createNewFile.
				 f.getParentFile().mkdirs();
				 f.createNewFile();
			 }
			 fOut =  new FileOutputStream(f);
			 bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
			 fOut.flush();
			 fOut.close();

		 } catch (Exception e) {
			 // Closes the stream on the failure path as well, so a half-written file isn't left
			 // open.
			 if(fOut != null){
				 try { fOut.close(); } catch (Exception ignored) { }
			 }
			 CloudLogUtil.postILog("upload_photo","saveBitmap"+e.toString());
			 e.printStackTrace();
			 return null;
		 }
		// EXIF is set only once the JPEG is on disk, after the stream has been closed.
		if(f.exists()){
			ModifyExifUtils.setExif(f.getAbsolutePath());
		}
		return f;
	}
	
	/**
	 * Blocking image upload that returns the generated object name, or null if the token fetch or
	 * upload fails; single-element arrays let the anonymous callback store results that are read
	 * after the latch.
	 */
	public static String uploadImgFileSync(final  File file) {
		final String[] objectName = {null};
		final boolean[] uploadResult = {false};
		// Count 1: each path, whether token success, token error, direct upload or a thrown
		// exception, counts down once and releases await.
		final CountDownLatch countDownLatch = new CountDownLatch(1);
		try{
			if(SystemClock.elapsedRealtime() > tokenDeadline){
				getToken(new CallBack() {

					@Override
					public void success() {
						objectName[0] = generateFileName();
						uploadResult[0] = syncPutImage(objectName[0], file.getAbsolutePath());
						countDownLatch.countDown();
					}

					@Override
					public void error() {
						countDownLatch.countDown();
					}
				});
			}else{
				objectName[0] = generateFileName();
				uploadResult[0] = syncPutImage(objectName[0], file.getAbsolutePath());
				countDownLatch.countDown();
			}
		}catch(Exception e){
			countDownLatch.countDown();
		}
		try {
			// If the wait is interrupted, the catch swallows it, skips the null check and returns
			// objectName as it stands.
			countDownLatch.await();
			// A failed upload clears the name, so callers get null instead of a name with no
			// object behind it.
			if(!uploadResult[0]){
				objectName[0] = null;
			}
		} catch (Exception e) {
		}
		return objectName[0];
	}

	/**
	 * Same latch pattern as uploadImgFileSync, but the name comes from generateLogFileName and the
	 * upload goes to the log bucket through syncPutLog.
	 */
	public static String uploadLogFileSync(final  File file, final int percent) {
		final String[] objectName = {null};
		final boolean[] uploadResult = {false};
		final CountDownLatch countDownLatch = new CountDownLatch(1);
		try{
			if(SystemClock.elapsedRealtime() > tokenDeadline){
				getToken(new CallBack() {

					@Override
					public void success() {
						objectName[0] = generateLogFileName(percent);
						uploadResult[0] = syncPutLog(objectName[0], file.getAbsolutePath());
						countDownLatch.countDown();
					}

					@Override
					public void error() {
						countDownLatch.countDown();
					}
				});
			}else{
				objectName[0] = generateLogFileName(percent);
				uploadResult[0] = syncPutLog(objectName[0], file.getAbsolutePath());
				countDownLatch.countDown();
			}
		}catch(Exception e){
			countDownLatch.countDown();
		}
		try {
			countDownLatch.await();
			if(!uploadResult[0]){
				objectName[0] = null;
			}
		} catch (Exception e) {
		}
		return objectName[0];
	}

	public static void postError(String errorCode,String message){
	}
}
