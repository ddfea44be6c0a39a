// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoavkit2, not served by the registries here).
// Installs the app's video filter factory for a channel. No frames are captured here.
package com.zego.zegoavkit2.videofilter;

import java.util.HashMap;
import java.util.Map;

public final class ZegoExternalVideoFilter {
    private static final Map<Integer, ZegoVideoFilterFactory> factories = new HashMap<>();

    private ZegoExternalVideoFilter() {
    }

    public static boolean setVideoFilterFactory(ZegoVideoFilterFactory factory, int channelIndex) {
        if (factory == null) factories.remove(channelIndex);
        else factories.put(channelIndex, factory);
        return true;
    }
}
