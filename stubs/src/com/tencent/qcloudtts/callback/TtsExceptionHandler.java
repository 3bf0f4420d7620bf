// Stand-in for the Tencent Cloud TTS SDK (TtsExceptionHandler), which no registry serves.
package com.tencent.qcloudtts.callback;

import com.tencent.qcloudtts.exception.TtsException;

public interface TtsExceptionHandler {

    void onRequestException(TtsException exception);
}
