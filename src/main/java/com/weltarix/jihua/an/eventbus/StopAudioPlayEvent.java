/*
 * Event with no fields; posting it is the whole signal to stop audio playback.
 */
package com.weltarix.jihua.an.eventbus;

public class StopAudioPlayEvent {

    public StopAudioPlayEvent() {
    }

}
