/*
 * Holds the app-wide IWXAPI and sends share messages through it. regToWx creates and registers the
 * instance, getApi hands it to WXEntryActivity, and share uses it directly, so regToWx must be
 * called before either. share first records an analytics event chosen by the type of the calling
 * activity. It then branches on data.type: 1 sends a base64-decoded image at once, while 0 and 2
 * load a thumbnail with Glide and send a webpage message from the load callback. DrawableToBitmap
 * is a standalone utility that renders a drawable into a new bitmap.
 */
package com.weltarix.jihua.an.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.constant.Constants;
import com.weltarix.jihua.an.model.ShareBean;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.activity.WebViewActivity;
import com.weltarix.jihua.an.ui.read.ReadActivity;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXhelper {
    /**
     * Stays null until regToWx assigns it, as getApi and share read it directly.
     */
    private static IWXAPI api;

    /**
     * 注册到微信
     */
    public static void regToWx(Context context) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public static IWXAPI getApi() {
        return api;
    }

    /**
     * 分享到微信
     */

    public static void share(Context context, int type, ShareBean data) {
        // Contexts other than these three activities record no analytics event, but sharing still
        // proceeds.
        if (context instanceof ReadActivity) {
            GIOAPI.track("ReadingTabShareNumber");
        } else if (context instanceof BookInfoActivity) {
            GIOAPI.track("BookDetailsShareNumber");
        } else if (context instanceof WebViewActivity) {
            GIOAPI.track("InviteFriendsShareNumber");
        }
        // Any data.type other than 0, 1 or 2 matches no case, so nothing is sent and no message is
        // shown.
        switch (data.type) {
            case 1:
                // Checked before decoding, so a missing WeChat app costs only a toast; break
                // leaves the switch without sending.
                if (!api.isWXAppInstalled()) {
                    MyToast.Toast(context,context.getResources().getString(R.string.wx_not_install));
                    break;
                }
                Bitmap image = ImageUtil.base64ToBitmap(data.image64);
                WXImageObject wxImage = new WXImageObject(image);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = wxImage;
                // 构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // transaction字段用于唯一标识一个请求（必须）
                req.transaction = buildTransaction("img");
                req.message = msg;
                // Only type equal to Constants.WX_SHARE goes to a chat session; any other value
                // posts to the Timeline.
                req.scene = type == Constants.WX_SHARE ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                api.sendReq(req);
                break;
            case 0:
            case 2:
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = data.shareUrl;
                final WXMediaMessage mediaMessage = new WXMediaMessage(webpage);
                mediaMessage.title = data.bookName;
                mediaMessage.description = data.summary;
                // The request is sent asynchronously, only once Glide delivers the 200×200
                // centre-cropped bitmap. If the image never loads, nothing is sent, because only
                // onResourceReady issues the request. context is captured by the callback and used
                // after this method has returned.
                Glide.with(context).asBitmap()
                        .load(data.imageUrl)
                        .centerCrop()
                        .override(200, 200)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // In this branch the install check comes after the image load, so
                                // the download still happens even when WeChat is missing.
                                if (!api.isWXAppInstalled()) {
                                    MyToast.Toast(context,context.getResources().getString(R.string.wx_not_install));
                                    return;
                                }

                                // The compressed bytes become the message thumbnail, not the
                                // shared content itself, which is the page URL.
                                byte[] compressBitmap = ImageUtil.bmpToByteArray(resource, 32);
                                mediaMessage.thumbData = compressBitmap;
                                // 构造一个Req
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                // transaction字段用于唯一标识一个请求（必须）
                                req.transaction = buildTransaction("webpage");
                                req.message = mediaMessage;
                                req.scene = type == Constants.WX_SHARE ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                                api.sendReq(req);
                            }

                            // Nothing is kept from the loaded bitmap, so there is nothing to
                            // release when Glide clears the target.
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });


                break;


        }
    }

    private static String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the prefix; with prefix "webpage" and a
        // clock of 1234 the result is "webpage1234". An empty or null prefix yields the bare
        // millisecond string.
        return TextUtils.isEmpty(type) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * drawable 转换成bitmap
     *
     * @param drawable
     * @return
     */
    public static Bitmap DrawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();   // 取 drawable 的长宽
        int height = drawable.getIntrinsicHeight();
        // Drawables that are not opaque get ARGB_8888 to keep their alpha, at 4 bytes per pixel;
        // opaque ones use RGB_565 at 2 bytes per pixel.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;   // 取 drawable 的颜色格式
        // Needs a drawable with positive intrinsic width and height, since createBitmap rejects
        // dimensions that are zero or negative.
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);     // 建立对应 bitmap
        Canvas canvas = new Canvas(bitmap);         // 建立对应 bitmap 的画布
        // The bounds must match the bitmap before drawing; otherwise the drawable paints into
        // whatever bounds it already had.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);      // 把 drawable 内容画到画布中
        return bitmap;
    }

}
