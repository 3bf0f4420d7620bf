/*
 * Wraps one shared long-text speech controller in static methods that drive playback and publish
 * state changes as TTSEvents on the default EventBus. initTTS must run first: it creates and
 * configures the controller, takes audio focus and registers a network receiver. start then feeds
 * text and maps the controller's start and end callbacks onto the shared status field. pause,
 * resume, stop, exit and destroy act on the same controller and status, while the error handler,
 * the network receiver and the sleep timer change them from callbacks. destroy nulls the
 * controller, so initTTS is needed again before further playback.
 */
package com.weltarix.jihua.an.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.facebook.FacebookSdk;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.weltarix.jihua.an.base.BWNApplication;
import com.weltarix.jihua.an.eventbus.TTSEvent;
import com.weltarix.jihua.an.ui.utils.MyToast;
import com.tencent.qcloudtts.LongTextTTS.LongTextTtsController;
import com.tencent.qcloudtts.VoiceLanguage;
import com.tencent.qcloudtts.VoiceSpeed;
import com.tencent.qcloudtts.VoiceType;
import com.tencent.qcloudtts.callback.QCloudPlayerCallback;
import com.tencent.qcloudtts.callback.TtsExceptionHandler;
import com.tencent.qcloudtts.exception.TtsException;
import com.tencent.utils.NetworkUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 腾讯语音合成控制
 */

public class TxTtsUtil {
    private static final String TAG = "TxTtsUtil";

    /**
     * Regex character classes. enPunctuationStr matches ASCII punctuation and bigChPunctuationStr
     * a wider set of full-width Chinese marks; trimPunctuation uses both.
     */
    public static String enPunctuationStr="[.,\"\\?!:']";                                           //英文标点
    public static String chPunctuationStr="[。！？“”]";                                             //中文标点
    public static String bigChPunctuationStr="[。；，：“”（）、？《》]";                             //中文标点


    private static IntentFilter filter;

    /**
     * Shared playback state, null until the first transition. It is written by public calls,
     * controller callbacks, the error handler, the receiver and the timer thread. Most writes are
     * followed by an event post, but setStatus and the enum overloads of setVoice and setSpeed
     * change it silently.
     */
    public static Status status;

    public enum Status {
        /**
         * The numbers are read only through getStatus, which the enum overloads of setVoice and
         * setSpeed compare against START.
         */
        START(1), WAIT(2), RESUME(3), NEXT(4), STOP(5),END(6),PLAYING(7), PAUSE(8), PREPARE_NEXT(9), TIMER_OUT(10),TIMER_START(11),TIMER_STOP(12),EXIT(13);
        ;

        private int status = -1;

        Status(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    private static NetWorkChangReceiver netWorkChangReceiver;

    // 长文本合成播放控制
    private static LongTextTtsController mTtsController;
    private static boolean timerFlag;
    /**
     * Set only when a disconnect pauses a session whose status was START, so reconnecting resumes
     * only playback that the network interrupted.
     */
    private static boolean pausedByNetwork;
    private static Timer timer;
    private static TimerTask timerTask;
    /**
     * Last text passed to start, replayed when a voice or speed change restarts playback.
     */
    private static String mTtsText;
    private static AudioManager.OnAudioFocusChangeListener listener;

    // 播放过程中异常回调
    private static final TtsExceptionHandler mTtsExceptionHandler = new TtsExceptionHandler() {
        @Override
        public void onRequestException(TtsException ttsException) {
            MyToast.Log("=== ErrCode: " + ttsException.getErrCode() + ",    ErrMsg: " + ttsException.getErrMsg());
            // An error whose code contains "InvalidText" ends playback. Any other error pauses
            // playback and resumes it after 1 second, unless it was stopped or destroyed meanwhile.
            if (ttsException.getErrCode().contains("InvalidText")) {
                status = Status.END;
                EventBus.getDefault().post(new TTSEvent(status));
            } else {
                mTtsController.pause();
                status = Status.PAUSE;
                EventBus.getDefault().post(new TTSEvent(status));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mTtsController == null || status != Status.PAUSE) {
                            return;
                        }
                        mTtsController.resume();
                        status = Status.START;
                        EventBus.getDefault().post(new TTSEvent(status));
                    }
                }, 1000);
            }

            // The error message is shown as a toast for every error, whether it ended or paused
            // playback.
            Toast toast = Toast.makeText(BWNApplication.applicationContext, ttsException.getErrMsg() , Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);

        }
    };

    public static Status getTtsStatus() {
        return status;
    }

    public static void setStatus(Status status) {
        TxTtsUtil.status = status;
    }


    public static void start(String ttsText) {
        mTtsText=ttsText;
        try {
            // With a null controller (before initTTS or after destroy) this call throws inside the
            // try and the exception is swallowed, so start does nothing and status stays
            // unchanged.
            mTtsController.startTts(ttsText, mTtsExceptionHandler, new QCloudPlayerCallback() {
                // Only the play start and play end callbacks change status; the other callbacks
                // are left empty.
                @Override
                public void onTTSPlayStart() {
                    status =Status.START;
                    EventBus.getDefault().post(new TTSEvent(status));
                }

                @Override
                public void onTTSPlayWait() {
                }

                @Override
                public void onTTSPlayResume() {
                }

                @Override
                public void onTTSPlayNext() {
                }

                @Override
                public void onTTSPlayStop() {
                }

                // 播放结束
                @Override
                public void onTTSPlayEnd() {
                    status =Status.END;
                    EventBus.getDefault().post(new TTSEvent(status));

                }

                @Override
                public void onTTSPlayProgress(String s, int i) {
                }

                @Override
                public void onTTSPlayAudioCachePath(String s) {
                }

            });
        } catch (Exception e) {
        }

    }

    /**
     * stop and exit differ only in the status they publish, STOP or EXIT; neither releases the
     * controller.
     */
    public static void stop() {
        if (mTtsController != null) {
            mTtsController.stop();
            status =Status.STOP;
            EventBus.getDefault().post(new TTSEvent(status));

        }

    }
    public static void exit() {
        if (mTtsController != null) {
            mTtsController.stop();
            status =Status.EXIT;
            EventBus.getDefault().post(new TTSEvent(status));

        }

    }

    public static void pause() {
        if (mTtsController != null) {
            mTtsController.pause();
            status =Status.PAUSE;
            EventBus.getDefault().post(new TTSEvent(status));

        }
    }

    public static void resume() {
        // Without a network connection, resume does nothing: status stays the same and no event is
        // posted.
        if (NetworkUtils.isNetworkConnected(BWNApplication.applicationContext)) {
            if (mTtsController != null) {
                mTtsController.resume();
                status =Status.START;
                EventBus.getDefault().post(new TTSEvent(status));

            }
        }

    }

    public static void destroy() {
        if (mTtsController != null) {
            mTtsController.stop();
            mTtsController = null;
            status =Status.EXIT;
            EventBus.getDefault().post(new TTSEvent(status));
            try {
                // Unregistering a receiver that is not registered throws IllegalArgumentException,
                // which is ignored so that teardown continues.
                BWNApplication.applicationContext.unregisterReceiver(netWorkChangReceiver);
            } catch (IllegalArgumentException e) {
                // 接收器未注册
            }
            netWorkChangReceiver = null;
        }
        // Audio focus is abandoned even when the controller was already null.
        abandonAudioFocus();
    }

    /**
     * Every call re-applies the settings and requests audio focus. A receiver is registered only
     * when none is registered yet; destroy unregisters it.
     */
    public static void initTTS() {
        if (mTtsController == null) {
            mTtsController = new LongTextTtsController();                                                                                        //创建TTS控制类变量
            mTtsController.init(BWNApplication.applicationContext, 0L, "YOUR_SECRET_ID", "YOUR_SECRET_KEY");   //初始化TTS
        }
        if (mTtsController==null){
            return;
        }
        mTtsController.setVoiceSpeed(VoiceSpeed.VOICE_SPEED_NORMAL.getNum());                            // 设置语速
        mTtsController.setVoiceType(VoiceType.VOICE_TYPE_AFFNITY_FEMALE.getNum());                       // 设置音色
        mTtsController.setVoiceLanguage(VoiceLanguage.VOICE_LANGUAGE_CHINESE.getNum());                  // 设置语言
        mTtsController.setProjectId(0);                  // 设置项目id
        requestAudioFocus(mTtsController);
        if (netWorkChangReceiver == null) {
            netWorkChangReceiver =new NetWorkChangReceiver();
            filter = new IntentFilter();
            filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
            filter.addAction("android.net.wifi.STATE_CHANGE");
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            BWNApplication.applicationContext.registerReceiver(netWorkChangReceiver, filter);
        }

    }
    private static void requestAudioFocus(@NonNull LongTextTtsController mTtsController) {
        // Each call replaces the stored listener, so abandonAudioFocus releases the one from the
        // latest request. A permanent focus loss stops the controller without changing status or
        // posting an event; transient losses are ignored.
        listener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                if(focusChange == AudioManager.AUDIOFOCUS_LOSS ) {
                    if (TxTtsUtil.mTtsController != null) {
                        TxTtsUtil.mTtsController.stop();
                    }
                }
            }
        };

        AudioManager audioManager = (AudioManager) FacebookSdk.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Request audio focus for playback
            audioManager.requestAudioFocus(listener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    private static void abandonAudioFocus(){
        AudioManager audioManager = (AudioManager) FacebookSdk.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.abandonAudioFocus(listener);
        }
    }

    /**
     * Changes the voice setting without the stop and replay that the enum overload performs.
     */
    public static void setVoice(int num) {
        if (mTtsController != null) {
            mTtsController.setVoiceType(num);
        }
    }

    public static void setSpeed(int num) {
        if (mTtsController != null) {
            mTtsController.setVoiceSpeed(num);
        }

    }


    /**
     * Stops playback and replays mTtsText from the start, but only if the status was START. A
     * paused session stays stopped. A null status is treated as not started.
     */
    public static void setVoice(VoiceType type) {
        if (mTtsController != null) {
            mTtsController.setVoiceType(type.getNum());
            int previousStatus = status == null ? -1 : status.getStatus();
            mTtsController.stop();
            status = Status.STOP;
            if (previousStatus == Status.START.getStatus()) {
                start(mTtsText);
            }
        }
    }

    /**
     * Follows the same restart rule as setVoice(VoiceType): the speed changes, playback stops, and
     * mTtsText is replayed only when the previous status was START.
     */
    public static void setSpeed(VoiceSpeed type) {
        if (mTtsController != null) {
            mTtsController.setVoiceSpeed(type.getNum());
            int previousStatus = status == null ? -1 : status.getStatus();
            mTtsController.stop();
            status = Status.STOP;
            if (previousStatus == Status.START.getStatus()) {
                start(mTtsText);
            }
        }
    }

    public static void setTtsDelay(long delay) {
        // Cancelling first leaves at most one pending timer. A cancelled Timer cannot schedule
        // again, so a new Timer is created below.
        cancelTtsDelay();
        if (!timerFlag) {
            // A positive delay is in milliseconds; for example, 1800000 stops playback after 30
            // minutes and then posts TIMER_OUT. A delay of zero or less only posts TIMER_STOP, and
            // any earlier timer stays cancelled.
            if (delay > 0) {
                timer=new Timer();
                timerTask=new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer's own thread, so stop and both event posts happen off
                        // the main thread.
                        stop();
                        EventBus.getDefault().post(new TTSEvent(Status.TIMER_OUT));
                    }
                };
                timerFlag=true;
                timer.schedule(timerTask, delay);
                EventBus.getDefault().post(new TTSEvent(Status.TIMER_START));
            } else {
                EventBus.getDefault().post(new TTSEvent(Status.TIMER_STOP));
            }
        }
    }

    public static void cancelTtsDelay() {
        // With no timer created yet, both null checks skip and only the flag is cleared.
        timerFlag=false;
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }

    }


    public static class NetWorkChangReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            String netWorkState = NetworkUtils.getNetworkTypeDesc(context);
            // Only CONNECTIVITY_ACTION broadcasts are acted on; the two Wi-Fi actions in the
            // filter reach onReceive but go no further.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                if (info != null) {
                    // A connected Wi-Fi or mobile network resumes playback only if it was paused
                    // by a lost connection. Other connected types do nothing. Any state that is not
                    // connected pauses playback.
                    if (NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) {
                        if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_MOBILE) {
                            Log.i(TAG, netWorkState + "连上");
                            // The flag is cleared before the check, so a repeated connect
                            // broadcast cannot resume playback a second time.
                            boolean wasPausedByNetwork = pausedByNetwork;
                            pausedByNetwork = false;
                            if (mTtsController != null && wasPausedByNetwork && status == Status.PAUSE) {
                                mTtsController.resume();
                                status =Status.START;
                                EventBus.getDefault().post(new TTSEvent(status));

                            }

                        }
                    } else {
                        if (mTtsController != null) {
                            // Only a session whose status was START is marked. The pause call and
                            // the PAUSE event happen in every case, even when playback was already
                            // paused or stopped.
                            if (status == Status.START) {
                                pausedByNetwork = true;
                            }
                            mTtsController.pause();
                            status =Status.PAUSE;
                            EventBus.getDefault().post(new TTSEvent(status));
                        }
                        Log.i(TAG, netWorkState + "断开");
                    }
                }
            }
        }

    }

    public static String trimLastPunctuation(String str) {
        // Removes full-width spaces and curly and straight double quotes anywhere in the string,
        // not only at the end, then trims; "“你好”" becomes "你好".
        return str.replaceAll("[　“”\"]", "").trim();
    }

    public static String trimPunctuation(String str) {                                                                                      //去除所有的标点
        // Chinese marks are removed first, then ASCII ones; for example, "Hi, 你好。" becomes "Hi
        // 你好".
        return str.replaceAll(bigChPunctuationStr, "").replaceAll(enPunctuationStr,"").trim();
    }



}
