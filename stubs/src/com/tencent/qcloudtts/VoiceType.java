// Stand-in for the Tencent Cloud TTS SDK (VoiceType), which no registry serves: the voices the app
// offers, with Tencent Cloud's voice numbers.
package com.tencent.qcloudtts;

public enum VoiceType {
    VOICE_TYPE_AFFNITY_FEMALE(0),
    VOICE_TYPE_MATURE_MALE(2),
    VOICE_TYPE_WARM_FEMALE(3),
    VOICE_TYPE_Emotional_FEMALE(4);

    private final int num;

    VoiceType(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
