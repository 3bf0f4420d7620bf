// Stand-in for the Tencent Cloud TTS SDK (TtsException), which no registry serves.
package com.tencent.qcloudtts.exception;

public class TtsException extends Exception {

    private final String errCode;
    private final String errMsg;

    public TtsException(String errCode, String errMsg) {
        super(errCode + ": " + errMsg);
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
