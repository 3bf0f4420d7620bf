/*
 * Shows one mini-player bubble that is shared by every activity extending this class. The bubble
 * is inflated once into static fields and then moved into the content frame of whichever subclass
 * resumes. onCreate builds the view and its rotation animator on first use, binds the close and
 * cover clicks to the current activity, and starts a task that reposts itself to refresh the
 * progress ring every 500 ms until onDestroy. onResume calls showFloat, which detaches the view
 * from its old parent, syncs cover, play icon and spin with MediaPlayManager, and attaches it.
 * dismissFloat hides the bubble, stops playback and cancels the player notification.
 */
package com.weltarix.jihua.an.ui.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BWNApplication;
import com.weltarix.jihua.an.constant.Constants;
import com.weltarix.jihua.an.ui.dialog.PostCommunitySuccessDialog;
import com.weltarix.jihua.an.ui.utils.ImageUtil;
import com.weltarix.jihua.an.ui.view.CircularSeekBar;
import com.weltarix.jihua.an.utils.LanguageUtil;
import com.weltarix.jihua.an.utils.MediaPlayManager;
import com.weltarix.jihua.an.utils.NotificationUtil;
import com.weltarix.jihua.an.utils.ScreenSizeUtils;

@Instrumented
public abstract class FloatActivity extends FragmentActivity {
    /**
     * Static so one bubble survives across activities; showFloat removes it from its old parent
     * before adding it, so it sits in at most one window at a time.
     */
    @SuppressLint("StaticFieldLeak")
    public static View floatView;
    @SuppressLint("StaticFieldLeak")
    public static ImageView floatPlay;
    @SuppressLint("StaticFieldLeak")
    public static ImageView floatClose;
    @SuppressLint("StaticFieldLeak")
    public static ImageView floatRound;
    @SuppressLint("StaticFieldLeak")
    public static CircularSeekBar progressBar;
    /**
     * Spins floatRound one full turn every 5 s without end; it stays null until the first onCreate
     * creates it, hence the null checks in the animation helpers.
     */
    public static ObjectAnimator rotate;
    /**
     * Fixed bubble position, computed once when the class loads, so
     * BWNApplication.applicationContext must already be set by then.
     */
    public static int marginTop;
    public static int marginLeft;
    /**
     * Drives the progress-refresh loop; onDestroy removes its callbacks so the loop ends with the
     * activity.
     */
    private Handler mHandler = new Handler();

    static {
        // Puts the top edge 126 dp above the bottom of the screen, so the 46 dp tall bubble ends
        // 80 dp above it; e.g. a 2000 px screen at 3x density gives 2000 - 378 = 1622.
        marginTop = ScreenSizeUtils.getScreenHeight(BWNApplication.applicationContext) - ImageUtil.dp2px(126);
        marginLeft = ImageUtil.dp2px(16);
    }

    /**
     * Returns true when the float must not be shown: it was never inflated, this is the catalog or
     * splash screen, or the player state is STATE_STOP.
     */
    private boolean filter() {
        if (floatView == null) {
            return true;
        } else return this instanceof AudioBookCatalogActivity || this instanceof SplashActivity || MediaPlayManager.getPlayer().getState() == MediaPlayManager.STATE_STOP;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LanguageUtil so resources in every subclass resolve in the
        // chosen language.
        super.attachBaseContext(LanguageUtil.initLanguage(newBase));
    }

    public void clearFloatAnimation() {
        // clearAnimation affects only view animations, so the rotation animator needs its own
        // cancel; after a cancel, the next startFloatAnimation takes the start branch rather than
        // resume.
        floatRound.clearAnimation();
        if (rotate != null) {
            rotate.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Only the first activity created inflates the bubble; later ones reuse the static views
        // and animator.
        if (floatView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            floatView = XMLParseInstrumentation.inflate(layoutInflater, R.layout.floating_window_layout, null);

            floatPlay = floatView.findViewById(R.id.play);
            floatClose = floatView.findViewById(R.id.close);
            floatRound = floatView.findViewById(R.id.round);
            progressBar = floatView.findViewById(R.id.progress_bar);

            // Linear interpolation with infinite repeats gives a constant spin of 72 degrees per
            // second.
            rotate = ObjectAnimator.ofFloat(floatRound, "rotation", 0f, 360f);
            rotate.setInterpolator(new LinearInterpolator());
            rotate.setDuration(5000L);
            rotate.setRepeatCount(Animation.INFINITE);
        }

        // These listeners are reassigned on every onCreate, so clicks run against the most
        // recently created activity.
        floatClose.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismissFloat();
        });
        floatRound.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Opens the catalog for the chapter now playing, passing its audio_id and the extra
            // from_float set to true.
            Intent intent = new Intent(FloatActivity.this, AudioBookCatalogActivity.class);
            intent.putExtra("audio_id", MediaPlayManager.getPlayer().getCurrentChapter().getAudio_id());
            intent.putExtra("from_float", true);
            startActivity(intent);
        });
        // Refreshes the progress ring every 500 ms while audio plays
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Position is read only while playing, but the task reposts either way, so the
                // loop keeps ticking while paused; getCurrentPosition is divided by 1000, e.g.
                // 90500 becomes progress 90.
                if (MediaPlayManager.getPlayer().isPlay()) {
                    progressBar.setMax((int) MediaPlayManager.getPlayer().getCurrentChapter().getTime_long());
                    int currentPosition = MediaPlayManager.getPlayer().getCurrentPosition() / 1000;
                    progressBar.setProgress(currentPosition);
                }
                mHandler.postDelayed(this, 500);
            }
        });
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName());
        super.onResume();

        // Runs on every resume, so the bubble follows the user into each screen that passes
        // filter.
        showFloat();

        // The community dialog is shown only while isShowDialog is set and showDialogTimeLeft is
        // positive; otherwise it is hidden.
        if (!Constants.isShowDialog || Constants.showDialogTimeLeft <= 0) {
            PostCommunitySuccessDialog.hide();
        }else {
            PostCommunitySuccessDialog.show();
        }
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    public void pauseFloatAnimation() {
        if (rotate != null) {
            rotate.pause();
        }
    }

    public void startFloatAnimation() {
        if (rotate != null) {
            // Resuming a paused animator continues from its current angle, whereas start restarts
            // it from 0 degrees.
            if (rotate.isPaused()) {
                rotate.resume();
            } else {
                rotate.start();
            }
        }
    }

    protected void showFloat() {
        if (filter()) {
            return;
        }

        // A view can have only one parent, so it is removed from the previous activity's frame
        // before the addView below.
        if (floatView.getParent() != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }

        // The tag holds the last cover loaded into floatRound, so Glide loads again only when the
        // player's cover changes.
        if (!MediaPlayManager.getPlayer().getCover().equals((String) floatRound.getTag())) {
            Glide.with(getApplicationContext())
                    .load(MediaPlayManager.getPlayer().getCover())
                    .into(floatRound);
            floatRound.setTag(MediaPlayManager.getPlayer().getCover());
        }
        // Icon and spin mirror the player state: pause icon and spinning while playing, play icon
        // and stopped otherwise.
        if (MediaPlayManager.getPlayer().isPlay()) {
            floatPlay.setImageResource(R.drawable.audio_float_pause);
            startFloatAnimation();
        } else {
            floatPlay.setImageResource(R.drawable.audio_float_play);
            clearFloatAnimation();
        }

        // Toggles playback; the notification update gets true after pausing and false after
        // resuming.
        floatPlay.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (MediaPlayManager.getPlayer().isPlay()) {
                MediaPlayManager.getPlayer().pause();
                pauseFloatAnimation();
                floatPlay.setImageResource(R.drawable.audio_float_play);
                NotificationUtil.updateNotificationPlayStatus(this, true);
            } else {
                startFloatAnimation();
                // Resumes by playing the player's current item again through play(getCurrent()).
                MediaPlayManager.getPlayer().play(MediaPlayManager.getPlayer().getCurrent());
                floatPlay.setImageResource(R.drawable.audio_float_pause);
                NotificationUtil.updateNotificationPlayStatus(this, false);
            }
        });
        // Fixed 123×46 dp size, placed by the precomputed top and left margins.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ImageUtil.dp2px(123), ImageUtil.dp2px(46));
        params.topMargin = marginTop;
        params.leftMargin = marginLeft;
        floatView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(floatView, View.VISIBLE);
        // android.R.id.content is a FrameLayout, so the margins place the bubble on top of the
        // activity's own layout.
        View decor = getWindow().getDecorView();
        FrameLayout root = decor.findViewById(android.R.id.content);
        root.addView(floatView, params);
    }

    protected void dismissFloat() {
        // Does nothing if the bubble was never created or is not attached to a window.
        if (floatView != null && floatView.getParent() != null) {
            floatView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(floatView, View.GONE);
            MediaPlayManager.getPlayer().stop();
            clearFloatAnimation();
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Cancels the notification posted under this tag and NotificationUtil.notifyId.
                notificationManager.cancel("com.weltarix.jihua.an", NotificationUtil.notifyId);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(this.getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(this.getClass().getName());
    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(this.getClass().getName());
        super.onRestart();
        ActivityInfo.endReStartTrace(this.getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(this.getClass().getName());
        super.onStart();
        ActivityInfo.endStartTrace(this.getClass().getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending progress runnable so it stops reposting once the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
