/*
 * Loads images into ImageViews through Glide, and builds OSS image URLs and display sizes from
 * image links. Most loaders build a RequestOptions with a placeholder, an error drawable, cache
 * settings and an optional transformation, then start the request on the application context,
 * often through setGlide, which swallows exceptions. The static overrideWidth and overrideHeight
 * fields are written by getMyGlide and read only by the local-first comic loader, so that loader
 * uses whatever size the most recent getMyGlide call set. The URL helpers read a
 * "width=N&height=M" query pair to classify long images, choose crop or resize parameters, and
 * pick fixed dp box sizes.
 */
package com.weltarix.jihua.an.ui.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bonree.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BWNApplication;
import com.weltarix.jihua.an.model.BaseComicImage;
import com.weltarix.jihua.an.utils.FileManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MyGlide {
    /**
     * Lazily created single instance returned by getMyGlide.
     */
    private static MyGlide myGlide ;
    /**
     * Target size shared by all callers: every getMyGlide call overwrites it, and GlideImage for a
     * BaseComicImage reads it, so the last call wins.
     */
    static int overrideWidth ;
    static int overrideHeight ;

    /**
     * Overwrites the shared size on every call, even when the instance already exists, then
     * creates the instance at most once using double-checked locking on the class.
     */
    public static MyGlide getMyGlide(Activity activity, int width, int height){
        overrideWidth = width;
        overrideHeight = height;

        if(myGlide == null){
            synchronized (MyGlide.class){
                if(myGlide == null){
                    myGlide = new MyGlide();
                }
            }
        }
        return myGlide ;
    }


    /**
     * 签名头像
     * @param context
     * @param url
     * @param view
     */
    public static void GlideCicleHead(Activity context, String url, ImageView view) {

        // A null or empty url sets the default head directly and starts no request, so the view
        // does not keep showing an earlier image.
        if(url == null || url.length() == 0) {
            view.setImageResource(R.mipmap.icon_def_head);
            return;
        }
        RequestOptions mOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_def_head) //图片加载出来前，显示的图片
                .error(R.mipmap.icon_def_head) //图片加载失败后，显示的图片
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Starting from circleCropTransform and applying mOptions merges the placeholder, error
        // and cache settings into the circle-crop options.
        RequestOptions requestOptions = RequestOptions.circleCropTransform().apply(mOptions);
        // Loading with the application context ties the request to the application's lifecycle
        // rather than the Activity's, so it is not paused or cleared when the Activity stops.
        Glide.with(BWNApplication.applicationContext).load(url).apply(requestOptions).into(view);
    }

    /**
     * 签名抖音头像
     * @param context
     * @param url
     * @param view
     */
    public static void GlideCicleHeadDouyin(Activity context, String url, ImageView view) {
        if(url == null || url.length() == 0) {
            view.setImageResource(R.mipmap.icon_def_head);
            return;
        }
        // GlideCircleWithBorder receives the Activity, 1 and Color.WHITE; the default head is
        // shown both while loading and on failure.
        RequestOptions mOptions = new RequestOptions()
                .error(R.mipmap.icon_def_head)
                .placeholder(R.mipmap.icon_def_head)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleWithBorder(context, 1, Color.WHITE));
        Glide.with(BWNApplication.applicationContext)
                .load(url)
                .apply(mOptions)
                .into(view);

    }


    public static String getBigAvatarUrl(String url) {
        if (url != null && !url.isEmpty()) {
            // 去除?及其后面的参数
            if (url.contains("?")) {
                url = url.substring(0, url.indexOf("?"));
            }
            return url;
        }
        return "";
    }



    /**
     * 加载漫画界面图片
     * @param context
     * @param url
     * @param view
     */
    public static void GlideImage(Activity context, String url, ImageView view) {
        // Returns silently on a null Activity or view; the url is not checked here and goes
        // straight to setGlide.
        if(context == null || view == null)return ;
        RequestOptions mOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_comic_def) //图片加载出来前，显示的图片
                .error(R.mipmap.icon_comic_def) //图片加载失败后，显示的图片
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        setGlide(context ,url, view , mOptions);
    }

    //指定宽高
    public static void GlideImage(Activity context, String url, ImageView view , int overrideWidth,int overrideHeight) {
        // Same as the overload above, but decodes to the given pixel size before centerCrop, so
        // the decoded size does not depend on the view.
        if(context == null || view == null)return ;
        RequestOptions mOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_comic_def) //图片加载出来前，显示的图片
                .error(R.mipmap.icon_comic_def) //图片加载失败后，显示的图片
                .override(overrideWidth, overrideHeight)
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        setGlide(context ,url, view , mOptions);
    }

    /**
     * 加载漫画图片，本地文件存在时优先加载本地文件，失败后再加载网络图片
     * @param context
     * @param comicImage
     * @param view
     */
    public static void GlideImage(Activity context, BaseComicImage comicImage, ImageView view) throws Throwable {
        // Prefers the downloaded copy of the comic page: a null file from FileManager aborts, an
        // existing file is loaded without disk caching because it is already local, and otherwise
        // comicImage.image is loaded from the network. Both paths size the decode with the static
        // override fields and prefer ARGB_8888.
        File localFile = FileManager.getLocalComicImageFile(comicImage);
        if (localFile == null) return;
        if (localFile.exists()) {
            RequestOptions mOptions = new RequestOptions()
                    .placeholder(R.mipmap.icon_comic_def) //图片加载出来前，显示的图片
                    .error(R.mipmap.icon_comic_def) //图片加载失败后，显示的图片
                    .skipMemoryCache(false)
                    .override(overrideWidth, overrideHeight)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(BWNApplication.applicationContext)
                    .load(localFile)
                    .apply(mOptions)
                    .listener(new RequestListener<Drawable>() {
                        // Runs when the local file cannot be decoded. It posts a network load onto
                        // a new Handler instead of starting it here, because Glide rejects
                        // starting a load from inside a request callback. Returning false lets
                        // Glide show the error drawable until the network image replaces it.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // 本地文件加载失败，改为加载网络图片
                            AsynchronousInstrumentation.handlerPost(new Handler(), new Runnable() {
                                @Override
                                public void run() {
                                    // Reuses mOptions, so the network retry keeps the override
                                    // size and also skips disk caching.
                                    Glide.with(BWNApplication.applicationContext).load(comicImage.image).apply(mOptions).into(view);
                                }
                            });
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(view);
        } else {
            // With no local file, a null or empty image url leaves the view untouched.
            String image = comicImage.image;
            if (image != null && image.length() != 0) {
                RequestOptions mOptions = new RequestOptions()
                        .placeholder(R.mipmap.icon_comic_def) //图片加载出来前，显示的图片
                        .error(R.mipmap.icon_comic_def) //图片加载失败后，显示的图片
                        .skipMemoryCache(false)
                        .override(overrideWidth, overrideHeight)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(BWNApplication.applicationContext).load(image).apply(mOptions).into(view);
            }
        }
    }

    /**  封面图片加载 这里和本地下载图片有关   */
    @SuppressLint("CheckResult")
    public static void DownLordImage(Activity activity, String url, final String savePath){
        // Logs first. On API 24 and above it downloads url through Glide on an io thread and
        // copies the result on a new thread; on older versions nothing is downloaded.
        MyToast.Log("DownLordImage",url);
        // API 24 及以上
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //子线程下载图片
            Observable.create(new ObservableOnSubscribe<File>() {
                @Override
                public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                    // downloadOnly at SIZE_ORIGINAL fetches the undecoded source, and get() blocks
                    // until it is in Glide's cache, which is why this runs under Schedulers.io().
                    // The returned File lives in that cache, hence the copy below.
                    File file = Glide.with(BWNApplication.applicationContext).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    emitter.onNext(file);
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) throws Exception {
                            // The cached download is copied to the location
                            // FileManager.getSquareBigImgs derives from savePath.
                            File tarFile = FileManager.getSquareBigImgs(savePath);
                            FileManager.GlideCopy(file, tarFile);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                        }
                    }, new Consumer<Throwable>() {
                        // Failures of either the download or the copy reach this consumer and are
                        // only printed.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        }
    }


    /**
     * 加载广告图片
     * @param context
     * @param url 图片路径地址
     * @param view 图片加载在这
     * @param overrideWidth 压缩后的图片宽度
     * @param overrideHeight 压缩后的图片高度
     */
    public static void GlideImageAD(Activity context, String url, ImageView view , int overrideWidth,int overrideHeight) {
        // A null or empty url returns before any request. Unlike GlideImage, no centerCrop or size
        // override is set, so the view's scale type decides the fit.
        if (url == null || url.length() == 0) return;
        RequestOptions mOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_comic_def) //图片加载出来前，显示的图片
                .error(R.mipmap.icon_comic_def) //图片加载失败后，显示的图片
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        setGlide(context, url, view, mOptions);
    }



    /**
     * 第一次进入缓存的图片
     * @param context
     * @param url
     * @param view
     */
    public static void IoadImage(Activity context, String url , int level , ImageView view) {
        // Forwards to GlideImageNoSize with the url and view.
        GlideImageNoSize(context, url, view);
    }


    public static void GlideImageNoSize(Activity context, String url , ImageView view) {
        // Same placeholder, error and caching as GlideImage, but with no crop and no override, so
        // Glide sizes the image from the view.
        if(url == null || url.length() == 0)return ;
        RequestOptions mOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_comic_def) //图片加载出来前，显示的图片
                .error(R.mipmap.icon_comic_def) //图片加载失败后，显示的图片
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        setGlide(context ,url, view , mOptions);
    }

    /**
     * Only null takes the first branch, which loads the default head resource through the same
     * CircleCrop; an empty string goes on to the network path.
     */
    public static void GlideImageHeadNoSize(Activity context, String url , ImageView view) {
        if(url == null){
            Glide.with(BWNApplication.applicationContext)
                    .load(R.mipmap.icon_def_head)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(view);
            return;
        }
        RequestOptions mOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_def_head) //图片加载出来前，显示的图片
                .error(R.mipmap.icon_def_head) //图片加载失败后，显示的图片
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The second apply adds CircleCrop on top of mOptions, so the loaded head is cut to a
        // circle while the cache settings stay.
        Glide.with(BWNApplication.applicationContext)
                .load(url)
                .apply(mOptions)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(view);
    }





    public static void GlideImageRoundedCorners(int round, Activity context, String url , ImageView imageView,int overrideWidth,int overrideHeight) {
        // Also returns when the Activity is finishing.
        if(context == null || context.isFinishing() || url == null || url.length() == 0)return ;

        RequestOptions options = new RequestOptions()
                .error(R.mipmap.icon_comic_def)
                .override(overrideWidth, overrideHeight)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Both transformations run in order: CenterCrop fills the override box first, then corners
        // of radius dp2px(context, round) pixels and margin 0 are cut. For example, round = 8
        // gives the pixel value of 8 dp.
        RequestOptions mOptions = options.transform(new CenterCrop(), new RoundedCornersTransformation(ImageUtil.dp2px(context, round), 0));
        setGlide(context ,url, imageView , mOptions);


    }

    /**
     * Same rounding as GlideImageRoundedCorners, but without the finishing check or size override,
     * so the crop fills the view's measured size.
     */
    public static void GlideImageRoundedCornersNoSize(int round, Activity context, String url , ImageView imageView) {
        if(url == null || url.length() == 0)return ;

        RequestOptions options = new RequestOptions()
                .error(R.mipmap.icon_comic_def)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        RequestOptions mOptions = options.transform(new CenterCrop(), new RoundedCornersTransformation(ImageUtil.dp2px(context, round), 0));
        setGlide(context ,url, imageView , mOptions);
    }

    public static void RoundedCornersNoSize(int round, Activity context, String url , ImageView imageView) {
        if(url == null || url.length() == 0)return;

        RequestOptions mOptions = new RequestOptions()
                .placeholder(R.mipmap.iv_pic_default) // 预加载占位图
                .error(R.mipmap.icon_comic_def) // 错误时显示的图片
                .skipMemoryCache(false) // 不手动跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL); // 启用所有缓存策略
        // mOptions sets no transformation, so Glide derives one from the view's scale type when
        // into is called; setting CENTER_CROP before setGlide makes the load center-cropped.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setGlide(context, url, imageView, mOptions);
    }

    public static void SingleRoundedCornersNoSize(int round, Activity context, String url , ImageView imageView) {
        if(url == null || url.length() == 0)return;

        RequestOptions mOptions = new RequestOptions()
                .placeholder(R.mipmap.iv_pic_default) // 预加载占位图
                .error(R.mipmap.icon_comic_def) // 错误时显示的图片
                .skipMemoryCache(false) // 不手动跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL); // 启用所有缓存策略
        // As in RoundedCornersNoSize, the scale type must be set before setGlide for Glide to
        // choose center-crop.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setGlide(context, url, imageView, mOptions);


    }


    /**
     * 加载漫画的模糊背景图片
     * @param context
     * @param url
     * @param view
     */
    public static void GlideImageRoundedGasoMohu(Activity context, String url , ImageView view ) {
        // Blurs with radius 25 after sampling the image down by 8, and skips the memory cache for
        // the result while disk caching stays at its default.
        if(url == null || url.length() == 0)return ;
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_comic_def)
                .error(R.mipmap.icon_comic_def);

        RequestOptions mOptions = options.transform(
                new BlurTransformation(25, 8))
                .skipMemoryCache(true);

        Glide.with(BWNApplication.applicationContext)
                .load(url)
                .apply(mOptions)
                .into(view);
    }



    /**
     * Shared entry for many loaders. Any exception thrown while building or starting the request,
     * such as a null view or a call off the main thread, is printed and swallowed, so callers
     * never see a failure.
     */
    private static void setGlide(Activity context,String url , ImageView view, RequestOptions mOptions){
        try {
            Glide.with(BWNApplication.applicationContext).load(url).apply(mOptions).into(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    // 复制文件
    public static void copy(File sourceFile, File targetFile) {
        // Copies bytes in 1024-byte chunks until read returns -1. The target is created or
        // truncated, and errors are printed rather than thrown, so a failed copy can leave a
        // partial target file.
        InputStream input =  null;
        OutputStream out =  null;// 读入原文件
        try {
            input = new FileInputStream(sourceFile);
            out = new FileOutputStream(targetFile);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = input.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    public static void displayBlurImage(Activity context, String url , ImageView imageView, int round ) {
        Glide.with(BWNApplication.applicationContext)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(round,3)))
                .into(imageView);
    }



    /**
     * Scales the bitmap so its short side matches 159 dp (212 dp for a square), then crops the
     * long side to 212 dp from the top-left. This gives a 212×159 dp box for wide images, 159×212
     * dp for tall ones and 212×212 dp for squares.
     */
    public static Bitmap getNewBitmap(Bitmap resource){
        int w = resource.getWidth(); // 得到图片的宽，高
        int h = resource.getHeight();

        float dph = 212;
        float dpw =  159;
        float scaleWidth =1f;
        float scaleHeight =1f;
        // Both axes use the same factor, so the aspect ratio is kept. Example with P = dp2px(159):
        // a 1000×500 bitmap is scaled by P/500, becoming 2P wide and P high.
        if(w > h){
            scaleHeight = ImageUtil.dp2px(dpw)/(float)h;
            scaleWidth = ImageUtil.dp2px(dpw)/(float)h;
        }
        else if(w < h){
            scaleHeight = ImageUtil.dp2px(dpw)/(float)w;
            scaleWidth = ImageUtil.dp2px(dpw)/(float)w;
        }
        else {
            scaleHeight = ImageUtil.dp2px(dph)/(float)h;
            scaleWidth = ImageUtil.dp2px(dph)/(float)h;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight); // 长和宽放大缩小的比例
        resource = Bitmap.createBitmap(resource, 0, 0, w, h, matrix, true);

        int newH = resource.getHeight();
        int newW = resource.getWidth();

        // 按原图的宽高关系裁剪缩放后的图片
        if(w > h){
            // Continuing the example, 2P exceeds dp2px(212) ≈ 1.33P, so the width is cut to
            // dp2px(212) starting at x = 0; a scaled result that is already narrower is kept
            // whole. Squares skip cropping.
            if(newW > ImageUtil.dp2px(dph))
                resource = Bitmap.createBitmap(resource, 0, 0, ImageUtil.dp2px(dph), newH);
        }
        else if(w < h){
            if(newH > ImageUtil.dp2px(dph))
                resource = Bitmap.createBitmap(resource, 0, 0, newW, ImageUtil.dp2px(dph));
        }

        return resource;
    }

    /**
     * 判断图片类型，并返回一个长图或宽图标记
     *
     * @param url 形如https://img.example/1.jpg?width=1440&height=3200
     */
    public static boolean isLongImg(String url) {
        // Needs "width=N&height=M" in the query, in that order and adjacent. Without it, or when a
        // digit string is too large for int, the result is false. A wide image counts as long when
        // width/height exceeds 16/9, a tall one when it is below 9/19.
        boolean result = false;
        try {
            if (url == null || url.isEmpty()) {
                return false;
            }
            if (url.contains("?")) {
                String pattern = "width=(\\d+)&height=(\\d+)";
                Pattern r = Pattern.compile(pattern);
                Matcher m = r.matcher(url);

                if (m.find()) {
                    int width = Integer.parseInt(m.group(1));
                    int height = Integer.parseInt(m.group(2));
                    // 长图判断
                    if (width > height) {
                        // 1920×1080 gives exactly 16/9 in float, which is not greater, so the
                        // result is false; 2400×1000 gives 2.4, so true. A zero height with a
                        // positive width divides in float to Infinity and counts as long.
                        if ((width + 0f) / height > 16f / 9f) {
                            result = true;
                        }
                    } else {
                        // 1440×3200 gives 0.45, below 9/19 ≈ 0.474, so true; 1080×1920 gives
                        // 0.5625, so false.
                        if ((width + 0f) / height < 9f / 19f) {
                            result = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            return false;
        }
        return result;
    }


    /**
     * 同上，不过输入是宽、高，而不是url
     * @param width
     * @param height
     * @return
     */
    public static boolean isLongImg(int width, int height) {
        // Uses the same wide threshold as the url version, but a tall image counts as long below
        // 9/16 rather than 9/19, so 1080×2000 (0.54) is long here. Width and height both zero give
        // NaN, which compares false.
        boolean result = false;
        if (width > height) {
            if ((width + 0f) / height > 16f / 9f) {
                result = true;
            }
        } else {
            if ((width + 0f) / height < 9f / 16f) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 长图时生成 OSS 裁剪参数的图片链接，否则只去掉?后面的参数
     *
     * @param previewUrl
     * @return
     */
    public static String getOssCropImgUrl(String previewUrl, boolean isCenter) {
        // Returns "" for null or empty input, and returns the input unchanged when it has no "?".
        // Otherwise the query is dropped, and a crop parameter is appended only when the
        // width/height pair marks a long image under the int isLongImg.
        String result = "";
        if (previewUrl == null || previewUrl.isEmpty()) {
            return result;
        }
        // 去除?及其后面的参数
        if (previewUrl.contains("?")) {
            String baseUrl = previewUrl.substring(0, previewUrl.indexOf("?"));

            // 正则表达式，匹配宽度和高度
            String pattern = "width=(\\d+)&height=(\\d+)";
            Pattern r = Pattern.compile(pattern);
            Matcher m = r.matcher(previewUrl);

            if (m.find()) {
                // 提取宽度和高度
                int width = Integer.parseInt(m.group(1));
                int height = Integer.parseInt(m.group(2));
                int h, w;
                if (isLongImg(width, height)) {
                    result += "?x-oss-process=image%2Fcrop%2C";
                    // The crop keeps the short side and sets the other to 212/159 (4/3) of it:
                    // 3200×1000 gives w = (int)(1000 × 212/159) = 1333 and h = 1000, so the suffix
                    // is "?x-oss-process=image%2Fcrop%2Cw_1333%2Ch_1000".
                    if (width > height) {
                        w = (int) (height * 212f / 159f);
                        h = height;
                        result += "w_" + w + "%2Ch_" + h;
                    } else {
                        // Tall case: 1440×3200 gives w = 1440 and h = 1920; %2F and %2C are the
                        // URL-encoded "/" and ",".
                        w = width;
                        h = (int) (width * 212f / 159f);
                        result += "w_" + w + "%2Ch_" + h;
                    }
                    // isCenter appends "%2Cg_center" after the size, for example
                    // "...w_1440%2Ch_1920%2Cg_center".
                    if (isCenter) {
                        result += "%2Cg_center";
                    }
                }
            }
            previewUrl = baseUrl + result;
        }
        return previewUrl;
    }


    /**
     * 构建一个带有规定尺寸的OSS thumbnail
     * @param url 原始图片链接，形如https://img.example/id/1.jpg?width=1440&height=3200，将被转为https://img.example/id/1.jpg?x-oss-process=image/resize,w_300,h_300,m_lfit
     * @param width 缩略图宽
     * @param height 缩略图高
     * @return
     */
    public static String getThumbUrl(String url, int width, int height) {
        // Any existing query is dropped before the URL-encoded resize parameter is appended; width
        // and height are not validated, so the caller's numbers go into the link as given.
        if (url == null || url.isEmpty()) {
            return "";
        }
        String baseUrl = url;
        // 剔除？后面的参数
        if (url.contains("?")) {
            baseUrl = url.substring(0, url.indexOf("?"));
        }
        String newUrl = "?x-oss-process=image%2Fresize%2Cw_" + width + "%2Ch_" + height + "%2Cm_lfit";
        return baseUrl + newUrl;
    }


    /**
     * 原样返回图片链接，为空时返回空字符串
     * @param url 形如https://img.example/img.jpg
     * @return
     */
    public static String getWidthAndHeight(String url) {
        if (url == null || url.isEmpty()) {
            return "";
        }
        return url;
    }
    /**
     * @return 获取单张图片的高度
     */
    public static int getSingleImgHeight(String url) {
        // Returns 0 for a null or empty url. Only orientation matters: wide images get 181 dp,
        // while tall or square images and urls without the pair get 240 dp. Together with
        // getSingleImgWidth this yields 240×181 dp for wide images and 181×240 dp for tall ones. A
        // digit string beyond int range throws NumberFormatException to the caller.
        if (url == null || url.isEmpty()) {
            return 0;
        }
        int h = 0, w = 0;
        if (url.contains("?")) {
            String pattern = "width=(\\d+)&height=(\\d+)";
            Pattern r = Pattern.compile(pattern);
            Matcher m = r.matcher(url);

            if (m.find()) {
                w = Integer.parseInt(m.group(1));
                h = Integer.parseInt(m.group(2));

                if (w > h) {
                    h = UIHelper.dip2px(181);
                } else if (w < h) {
                    h = UIHelper.dip2px(240);
                } else {
                    h = UIHelper.dip2px(240);
                }
            } else {
                h = UIHelper.dip2px(240);
            }
        }else {
            h=UIHelper.dip2px(240);
        }
        return h;
    }


    /**
     * @return 获取单张图片的宽度
     */
    public static int getSingleImgWidth(String url) {
        // Mirrors getSingleImgHeight: wide images get 240 dp, tall ones 181 dp, and squares or
        // urls without the pair get 240 dp; a null or empty url returns 0.
        if (url == null || url.isEmpty()) {
            return 0;
        }
        int w = 0;
        if (url.contains("?")) {
            String pattern = "width=(\\d+)&height=(\\d+)";
            Pattern r = Pattern.compile(pattern);
            Matcher m = r.matcher(url);

            if (m.find()) {
                w = Integer.parseInt(m.group(1));
                int h = Integer.parseInt(m.group(2));

                if (w > h) {
                    w = UIHelper.dip2px(240);
                } else if (w < h) {
                    w = UIHelper.dip2px(181);
                } else {
                    w = UIHelper.dip2px(240);
                }
            } else {
                w = UIHelper.dip2px(240);
            }
        }else {
            w=UIHelper.dip2px(240);
        }
        return w;
    }





    /**
     * get以后显示的大图用这个，注意keep
     *
     * @return
     */
    public static String get_640x640Thumb(String url) {
        // Passes a square 640 px box to getThumbUrl; the other square thumbnail helpers below
        // differ only in box size.
        return getThumbUrl(url, 640, 640);
    }

    /**
     * 缩略图，注意keep
     *
     * @return
     */
    public static String get_150x150Thumb(String url) {
        return getThumbUrl(url, 150, 150);
    }

    /**
     * 缩略图，注意keep
     *
     * @return
     */
    public static String get_100x100Thumb(String url) {
        return getThumbUrl(url, 100, 100);
    }

    /**
     * Same as get_640x640Thumb with a 960 px box.
     */
    public static String get_960x960Thumb(String url) {
        return getThumbUrl(url, 960, 960);
    }

    public static String get_1080x1080Thumb(String url) {
        return getThumbUrl(url, 1080, 1080);
    }

}
