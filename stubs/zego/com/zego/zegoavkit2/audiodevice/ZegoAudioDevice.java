// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoavkit2, not served by the registries here).
// Audio device settings: only kept.
package com.zego.zegoavkit2.audiodevice;

public final class ZegoAudioDevice {
    private static int captureStereo;

    private ZegoAudioDevice() {
    }

    public static void enableCaptureStereo(int type) {
        captureStereo = type;
    }

    public static int getCaptureStereo() {
        return captureStereo;
    }
}
