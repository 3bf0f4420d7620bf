/*
 * Event carrying a pause flag and, optionally, an AudioChapter.
 */
package com.weltarix.jihua.an.eventbus;

import com.weltarix.jihua.an.model.AudioChapter;

/**
 * 更新播放器状态+UI
 */

public class UpdatePlayerStatusEvent {

    /**
     * Leaves audioChapter null, so listeners must handle an event that carries only the pause
     * flag.
     */
    public UpdatePlayerStatusEvent(boolean isPause) {
        this.isPause = isPause;
    }

    public UpdatePlayerStatusEvent(AudioChapter bean, boolean isPause) {
        this.audioChapter = bean;
        this.isPause = isPause;
    }

    public AudioChapter audioChapter;
    public boolean isPause;

}
