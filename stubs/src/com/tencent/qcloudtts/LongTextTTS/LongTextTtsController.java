// Stand-in for the Tencent Cloud TTS SDK (LongTextTtsController), which no registry serves. There
// is no synthesis service here: startTts reports "synthesis unavailable" to the exception handler
// (on the main thread) and plays nothing; the other calls only keep the settings.
package com.tencent.qcloudtts.LongTextTTS;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloudtts.callback.QCloudPlayerCallback;
import com.tencent.qcloudtts.callback.TtsExceptionHandler;
import com.tencent.qcloudtts.exception.TtsException;

public class LongTextTtsController {

    public static final String ERR_UNAVAILABLE = "ServiceUnavailable";

    private long appId;
    private String secretId;
    private int voiceSpeed;
    private int voiceType;
    private int voiceLanguage = 1;
    private long projectId;

    public void init(Context context, long appId, String secretId, String secretKey) {
        this.appId = appId;
        this.secretId = secretId;
    }

    public void setVoiceSpeed(int speed) {
        this.voiceSpeed = speed;
    }

    public void setVoiceType(int type) {
        this.voiceType = type;
    }

    public void setVoiceLanguage(int language) {
        this.voiceLanguage = language;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public void startTts(String text, final TtsExceptionHandler exceptionHandler, QCloudPlayerCallback playerCallback) {
        if (exceptionHandler == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                exceptionHandler.onRequestException(new TtsException(ERR_UNAVAILABLE, "语音合成不可用"));
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void stop() {
    }
}
