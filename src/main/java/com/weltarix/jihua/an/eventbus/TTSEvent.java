/*
 * Mutable event wrapping one TxTtsUtil.Status value, which the getter reads and the setter
 * replaces.
 */
package com.weltarix.jihua.an.eventbus;

import com.weltarix.jihua.an.utils.TxTtsUtil;

public class TTSEvent {

    private TxTtsUtil.Status status;

    public TTSEvent(TxTtsUtil.Status status) {
        this.status = status;
    }

    public TxTtsUtil.Status getStatus() {
        return status;
    }

    public void setStatus(TxTtsUtil.Status status) {
        this.status = status;
    }


}
