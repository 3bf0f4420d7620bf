// Stand-in for the Tencent Cloud TTS SDK (QCloudPlayerCallback), which no registry serves.
package com.tencent.qcloudtts.callback;

public interface QCloudPlayerCallback {

    void onTTSPlayStart();

    void onTTSPlayWait();

    void onTTSPlayResume();

    void onTTSPlayNext();

    void onTTSPlayStop();

    void onTTSPlayEnd();

    void onTTSPlayProgress(String currentText, int index);

    void onTTSPlayAudioCachePath(String path);
}
