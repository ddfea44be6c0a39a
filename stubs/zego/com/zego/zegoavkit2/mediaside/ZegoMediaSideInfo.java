// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoavkit2, not served by the registries here).
// Side information of streams: holds the receiver. No stream carries side information here.
package com.zego.zegoavkit2.mediaside;

public final class ZegoMediaSideInfo {
    private IZegoMediaSideCallback callback;

    public void setZegoMediaSideCallback(IZegoMediaSideCallback callback) {
        this.callback = callback;
    }
}
