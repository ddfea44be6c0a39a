// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoavkit2, not served by the registries here).
// Audio processing settings: the chosen voice preset is kept.
package com.zego.zegoavkit2.audioprocessing;

public final class ZegoAudioProcessing {
    private static ZegoVoiceChangerType voicePreset = ZegoVoiceChangerType.CHANGER_OFF;

    private ZegoAudioProcessing() {
    }

    public static boolean setVoicePreset(ZegoVoiceChangerType type) {
        if (type == null) return false;
        voicePreset = type;
        return true;
    }

    public static ZegoVoiceChangerType getVoicePreset() {
        return voicePreset;
    }
}
