// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoavkit2, not served by the registries here).
// The channel a recording takes its media from.
package com.zego.zegoavkit2.mediarecorder;

public enum ZegoMediaRecordChannelIndex {
    MAIN, AUX
}
