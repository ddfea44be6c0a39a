// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoliveroom, not served by the registries here).
// Receives the recorded audio enabled by enableSelectedAudioRecord.
package com.zego.zegoliveroom.callback;

public interface IZegoAudioRecordCallback2 {
    void onAudioRecordCallback(byte[] data, int sampleRate, int numOfChannels, int bitDepth, int type);
}
