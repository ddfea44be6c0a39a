// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoavkit2, not served by the registries here).
// Camera settings: the adaptive frame-rate range is kept.
package com.zego.zegoavkit2.camera;

public final class ZegoCamera {
    private static boolean adaptiveFps;
    private static int minFps;
    private static int maxFps;

    private ZegoCamera() {
    }

    public static boolean enableCamAdaptiveFPS(boolean enable, int min, int max, int channelIndex) {
        if (enable && (min <= 0 || max < min)) return false;
        adaptiveFps = enable;
        minFps = min;
        maxFps = max;
        return true;
    }
}
