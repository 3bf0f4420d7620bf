/*
 * Downloads a file from a URL into the app's directory in the background and mirrors its state in
 * a notification. Clients bind to the service and call the returned DownloadBinder. startDownload
 * builds a DownloadTask whose events pass through NoticeListener, which updates notification id 1
 * and then forwards each event to the caller's listener. The service enters the foreground when a
 * download starts and leaves it on success, failure, pause or cancel. The binder calls share
 * downloadTask and downloadUrl, and a start request is ignored while downloadTask is non-null.
 */
package com.weltarix.jihua.an.net.DownLoadUtils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.bonree.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.ui.activity.MainActivity;
import com.weltarix.jihua.an.utils.FileManager;

import java.io.File;

@Instrumented
public class AppDownloadService extends Service {
    /**
     * Set by startDownload. While it is non-null, further start requests do nothing, and pause and
     * cancel act on this task.
     */
    private DownloadTask downloadTask;

    /**
     * Kept so cancelDownload can rebuild the same file path that startDownload wrote to.
     */
    private String downloadUrl;

    /**
     * The same id names the channel and is passed to every Notification.Builder, so all notices go
     * to one channel.
     */
    final String channelId = "channel_id_1";
    final String channelName = "channel_name_1";

    /**
     * One binder for the whole service: every onBind returns it, so all bound clients drive the
     * same task.
     */
    private AppDownloadService.DownloadBinder mBinder = new AppDownloadService.DownloadBinder();


    public AppDownloadService() {
    }

    /**
     * Builds a notice that opens MainActivity when tapped, and creates the channel on each call. A
     * progress of 42 shows the text "42%" and a bar at 42 of 100, while 0 or -1 shows only the
     * title.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private Notification getNotification(String title, int progress) {
        Intent intent = new Intent(this, MainActivity.class);
        PendingIntent pi = PendingIntent.getActivities(this,0,new Intent[]{intent},0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            getNotificationManager().createNotificationChannel(channel);
        }
        Notification.Builder builder = new Notification.Builder(this, channelId);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setLargeIcon(BitmapFactoryInstrumentation.decodeResource(getResources(), R.mipmap.ic_launcher));
        builder.setContentIntent(pi);
        builder.setContentTitle(title);
        if (progress > 0) {
            // 当progress大于0时才需显示下载进度
            builder.setContentText(progress + "%");
            builder.setProgress(100, progress, false);
        }
        return builder.build();
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /** Posts the download's progress notification (id 1, which cancelDownload removes). */
    private void notice(String title, int progress, boolean foreground) {
        // Below Android O nothing is posted, since getNotification uses the channel-based builder.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        if (foreground) {
            // Both branches use id 1, so later progress updates replace the foreground notice
            // instead of adding another.
            startForeground(1, getNotification(title, progress));
        } else {
            getNotificationManager().notify(1, getNotification(title, progress));
        }
    }

    /** Shows the task's progress in the notification, then hands each call on to the caller's listener. */
    private class NoticeListener implements DownloadListener {
        private final DownloadListener listener;

        NoticeListener(DownloadListener listener) {
            this.listener = listener;
        }

        @Override
        public void onProgress(long total, int progress) {
            notice("Downloading...", progress, false);
            listener.onProgress(total, progress);
        }

        @Override
        public void onSuccess(File file) {
            // Leaving the foreground with true removes notice 1 first. The result notice is then
            // posted with -1, so it has no bar.
            stopForeground(true);
            notice("Download Success", -1, false);
            listener.onSuccess(file);
        }

        @Override
        public void onFailed() {
            stopForeground(true);
            notice("Download Failed", -1, false);
            listener.onFailed();
        }

        @Override
        public void onPaused() {
            // Pause and cancel only drop the notice and post no new one.
            stopForeground(true);
            listener.onPaused();
        }

        @Override
        public void onCanceled() {
            stopForeground(true);
            listener.onCanceled();
        }
    }

    public class DownloadBinder extends Binder {

        /**
         * Does nothing if a task already exists.
         */
        public void startDownload(String url, DownloadListener listener) {
            if (downloadTask == null) {
                downloadUrl = url;
                String directory = FileManager.getAPP();
                String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/"));
                File file = new File(directory);
                // The directory is created before the task starts writing into it.
                if (!file.exists()) {
                    file.mkdirs();
                }
                final String fullPath = directory + fileName;
                downloadTask = new DownloadTask(new NoticeListener(listener), getApplication());
                downloadTask.execute(downloadUrl, fullPath);
                // Progress 0 gives a title-only notice as the service enters the foreground.
                notice("Downloading...", 0, true);
            }
        }

        public void pauseDownload() {
            if (downloadTask != null) {
                downloadTask.pauseDownload();
            }
        }

        public void cancelDownload() {
            if (downloadTask != null) {
                downloadTask.cancelDownload();
            }
            // Cleanup runs whenever a URL was ever given, even if no task exists. The file at the
            // path startDownload built is deleted, notice 1 is removed and the foreground is left.
            if (downloadUrl != null) {
                String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/"));
                String directory = FileManager.getAPP();
                File file = new File(directory + fileName);
                if (file.exists()) {
                    file.delete();
                }
                getNotificationManager().cancel(1);
                stopForeground(true);
                Toast toast = Toast.makeText(AppDownloadService.this, "Canceled", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }
    }
}
