/*
 * Shows an in-app update prompt as a PopupWindow and runs the APK download and install from it.
 * The constructor fills the views and shows the window at once. The OK button either installs a
 * file that is already downloaded or starts a download, binding AppDownloadService the first time.
 * The service connection keeps the binder and starts the download, and the download listener sends
 * progress, success, failure, pause and cancel back to the UI thread to update the bar and the
 * button. dismiss is overridden so that a forced update cannot close and so that the service is
 * unbound on close.
 */
package com.weltarix.jihua.an.ui.dialog;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.model.AppUpdate;
import com.weltarix.jihua.an.net.DownLoadUtils.AppDownloadService;
import com.weltarix.jihua.an.net.DownLoadUtils.DownloadListener;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.weltarix.jihua.an.utils.LanguageUtil;

import java.io.File;

/**
 * Update pop-up built from AppUpdate.version_update: shows its message; "update" downloads the
 * APK from its url through AppDownloadService and opens the installer. status 1 is an optional
 * update that can be closed; status 2 is a forced update with no close button, and Back does not
 * close it (MainActivity swallows touches and Back while it shows).
 */
public class UpAppPopWindow extends PopupWindow {

    public static final int STATUS_OPTIONAL = 1;
    /**
     * Only this value is compared, so any other status, 1 or an unknown one alike, is treated as
     * optional and gets a close button.
     */
    public static final int STATUS_FORCED = 2;

    private final Activity activity;
    private final AppUpdate.VersionUpdateBean versionUpdate;
    /**
     * Fixed once in the constructor; it decides the close button, focus, what happens after a
     * successful download, and whether dismiss does anything.
     */
    private final boolean forced;
    private ProgressBar progressBar;
    private TextView progressText;
    private TextView okView;
    /**
     * Set when the service connects and cleared when it disconnects; while it is non-null, a later
     * download starts directly on it instead of binding again.
     */
    private AppDownloadService.DownloadBinder binder;
    /**
     * True only when bindService returned true, so dismiss unbinds only a binding that was
     * actually requested.
     */
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (AppDownloadService.DownloadBinder) service;
            // The first download starts here, because startDownload only requests the binding and
            // the binder exists only once this callback arrives.
            binder.startDownload(versionUpdate.getUrl(), downloadListener);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            binder = null;
        }
    };

    /**
     * Each callback passes its view changes to runOnUiThread, which runs them at once when already
     * on the UI thread and otherwise queues them there.
     */
    private final DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onProgress(long total, final int progress) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setProgress(progress);
                    // The bar's max is 100, so a progress of 42 fills 42% of the bar and shows
                    // "42%".
                    progressText.setText(progress + "%");
                }
            });
        }

        @Override
        public void onSuccess(final File file) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setProgress(100);
                    progressText.setText("100%");
                    // install records the file first, so the OK button of a forced update can open
                    // the installer again without a new download.
                    install(file);
                    if (!forced) {
                        dismiss();
                    } else {
                        // A forced update stays until installed; the button installs again.
                        okView.setEnabled(true);
                        okView.setText(R.string.update_install);
                    }
                }
            });
        }

        @Override
        public void onFailed() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.update_download_fail));
                    // Re-enabling the button lets the user start the download again; the progress
                    // bar keeps its last value.
                    resetButton();
                }
            });
        }

        @Override
        public void onPaused() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    resetButton();
                }
            });
        }

        @Override
        public void onCanceled() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    resetButton();
                }
            });
        }
    };

    /**
     * Null until install runs; from then on, OK reinstalls this file instead of downloading.
     */
    private File downloadedFile;

    /**
     * Shows the pop-up at once, centred over parent, or over the activity's window when parent is
     * null.
     */
    public UpAppPopWindow(Activity activity, int width, int height, AppUpdate.VersionUpdateBean versionUpdate, View parent) {
        // Inflated with no root, so the layout's root size attributes are ignored and the width
        // and height given here set the window size.
        super(LayoutInflater.from(activity).inflate(R.layout.pop_up_app, null), width, height);
        this.activity = activity;
        this.versionUpdate = versionUpdate;
        this.forced = versionUpdate.getStatus() == STATUS_FORCED;

        View view = getContentView();
        TextView msg = view.findViewById(R.id.pop_up_app_msg);
        msg.setText(versionUpdate.getMsg());
        progressBar = view.findViewById(R.id.pop_up_app_progress);
        progressText = view.findViewById(R.id.pop_up_app_progress_text);
        okView = view.findViewById(R.id.pop_up_app_ok);
        View cancel = view.findViewById(R.id.pop_up_app_cancel);
        progressBar.setMax(100);
        // The bar and percentage stay hidden until startDownload shows them.
        progressBar.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
        cancel.setVisibility(forced ? View.GONE : View.VISIBLE);

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a download, OK only opens the installer for the stored file again.
                if (downloadedFile != null) {
                    install(downloadedFile);
                    return;
                }
                startDownload();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A running download is cancelled only when the service is already bound; dismiss
                // then unbinds it.
                if (binder != null) {
                    binder.cancelDownload();
                }
                dismiss();
            }
        });

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside the window do not close it.
        setOutsideTouchable(false);
        // Only the optional update takes focus, so only it can be closed with Back.
        setFocusable(!forced);
        View anchor = parent != null ? parent : activity.getWindow().getDecorView();
        // While the activity is finishing, the pop-up is built but never shown.
        if (!activity.isFinishing()) {
            showAtLocation(anchor, Gravity.CENTER, 0, 0);
            VdsAgent.showAtLocation(this, anchor, Gravity.CENTER, 0, 0);
        }
    }

    private void startDownload() {
        // With no url, no download starts and the button stays active.
        if (TextUtils.isEmpty(versionUpdate.getUrl())) {
            MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.update_download_fail));
            return;
        }
        // The button is disabled while downloading, so repeated taps cannot start a second
        // download; the listener re-enables it.
        okView.setEnabled(false);
        okView.setText(R.string.update_downloading);
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        progressText.setText("0%");
        if (binder != null) {
            binder.startDownload(versionUpdate.getUrl(), downloadListener);
        } else {
            // BIND_AUTO_CREATE creates the service if needed; the download begins in
            // onServiceConnected.
            bound = activity.bindService(new Intent(activity, AppDownloadService.class), connection, Context.BIND_AUTO_CREATE);
        }
    }

    private void resetButton() {
        okView.setEnabled(true);
        okView.setText(R.string.update_now);
    }

    private void install(File file) {
        downloadedFile = file;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, "com.weltarix.jihua.an.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.update_download_fail));
        }
    }

    @Override
    public void dismiss() {
        // A forced update never closes.
        if (forced) {
            return;
        }
        super.dismiss();
        if (bound) {
            bound = false;
            // unbindService throws IllegalArgumentException for a connection that is not
            // registered; this is ignored, since the window is already closed.
            try {
                activity.unbindService(connection);
            } catch (IllegalArgumentException ignored) {
            }
        }
    }
}
