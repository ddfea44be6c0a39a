// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoavkit2, not served by the registries here).
// The sound levels of a mix's inputs.
package com.zego.zegoavkit2.mixstream;

public interface IZegoSoundLevelInMixStreamCallback {
    void onSoundLevelInMixStream(ZegoSoundLevelInMixStreamInfo[] list);
}
