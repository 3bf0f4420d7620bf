/*
 * Message object wrapping one AudioChapter, which its constructor assigns to a public field.
 */
package com.weltarix.jihua.an.eventbus;

import com.weltarix.jihua.an.model.AudioChapter;

public class AutoPlayEvent {
    public AudioChapter audioChapter;

    public AutoPlayEvent(AudioChapter audioChapter) {
        this.audioChapter = audioChapter;
    }
}
