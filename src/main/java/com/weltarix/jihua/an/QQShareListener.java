/*
 * Starts a QQ or QZone share as soon as it is constructed and acts as the Tencent SDK's listener
 * for that share. The constructor records one analytics event chosen by the calling screen's
 * class. It then builds a parameter Bundle from the ShareBean: type 0 shares a link with title,
 * image URL and summary, while type 1 first writes image64 to a PNG on external storage and shares
 * that local file.
 */
package com.weltarix.jihua.an;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;

import com.weltarix.jihua.an.beans.GIOAPI;
import com.weltarix.jihua.an.constant.Constants;
import com.weltarix.jihua.an.model.ShareBean;
import com.weltarix.jihua.an.ui.activity.BookInfoActivity;
import com.weltarix.jihua.an.ui.activity.WebViewActivity;
import com.weltarix.jihua.an.ui.read.ReadActivity;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.File;
import java.util.ArrayList;

public class QQShareListener implements IUiListener {

    private ShareCallBack callBack;

    /**
     * The share request is sent from inside the constructor, with this instance as the listener.
     * For a type other than 0 or 1, or a platform other than QQ_SHARE or ZONE_SHARE, the analytics
     * event is still recorded but nothing is shared.
     */
    public QQShareListener(final Activity activity, int platform, final ShareBean shareBean, ShareCallBack shareCallBack) {
        // At most one event is tracked, and screens other than these three track none.
        if (activity instanceof ReadActivity) {
            GIOAPI.track("ReadingTabShareNumber");
        } else if (activity instanceof BookInfoActivity) {
            GIOAPI.track("BookDetailsShareNumber");
        } else if (activity instanceof WebViewActivity) {
            GIOAPI.track("InviteFriendsShareNumber");
        }
        final Bundle bundle = new Bundle();
        if(shareBean.type ==0){
            if (platform==Constants.QQ_SHARE) {
                bundle.putInt("req_type", 1);
                bundle.putString("targetUrl", shareBean.shareUrl);
                bundle.putString("title", shareBean.bookName);
                bundle.putString("imageUrl", shareBean.imageUrl);
                bundle.putString("summary", shareBean.summary);
                bundle.putString("appName", activity.getString(R.string.app_name));
                Constants.getTencent().shareToQQ(activity, bundle, this);
            } else if (platform==Constants.ZONE_SHARE) {
                bundle.putInt("req_type", 0);
                bundle.putString("targetUrl", shareBean.shareUrl);
                bundle.putString("title", shareBean.bookName);
                // The QZone link share passes the image as a list, where the QQ share passes a
                // single string.
                ArrayList<String> imgList = new ArrayList<String>();
                imgList.add(shareBean.imageUrl);
                bundle.putStringArrayList("imageUrl", imgList);
                bundle.putString("summary", shareBean.summary);
                bundle.putString("appName", activity.getString(R.string.app_name));
                Constants.getTencent().shareToQzone(activity, bundle, this);
            }

        }else if(shareBean.type ==1){
            String localPath = Environment.getExternalStorageDirectory().getPath() + "/IMAGE64";
            // The name is the current time in whole seconds, so two shares within one second build
            // the same path.
            String imgName = System.currentTimeMillis() / 1000 + ".png";
            String imagePath = localPath + "/" + imgName;
            File parent = new File(localPath);
            // mkdir creates only the last directory level, and its result is ignored.
            if (!parent.exists()) {
                parent.mkdir();
            }
            // If the image cannot be written, the constructor returns before any share call, so no
            // listener callback follows.
            if (!ImageUtil.generateImage(shareBean.image64, imagePath)) {
                return;
            }

            if(platform == Constants.QQ_SHARE){
                Bundle params = new Bundle();
                params.putString("imageLocalUrl", imagePath);
                params.putString("appName", activity.getString(R.string.app_name));
                params.putInt("req_type", 5);
                Constants.getTencent().shareToQQ(activity, params, this);
            } else if(platform ==Constants.ZONE_SHARE){
                Bundle params = new Bundle();
                params.putString("imageLocalUrl", imagePath);
                params.putString("appName", activity.getString(R.string.app_name));      //应用名称
                params.putInt("req_type", 5);
                // image share through QQ with the QZone flag set
                params.putInt("cflag", 1);
                // Both image branches call shareToQQ; the QZone case differs only by cflag.
                Constants.getTencent().shareToQQ(activity, params, this);
            }

        }
    }

    @Override
    public void onComplete(Object o) {
    }

    @Override
    public void onError(UiError uiError) {
    }

    @Override
    public void onCancel() {

    }

    public interface ShareCallBack {
        void onSuccess();

    }
}
