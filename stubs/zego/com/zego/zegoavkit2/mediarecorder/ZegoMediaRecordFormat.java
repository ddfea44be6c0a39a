// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoavkit2, not served by the registries here).
// The container of a recording.
package com.zego.zegoavkit2.mediarecorder;

public enum ZegoMediaRecordFormat {
    FLV, MP4, AAC
}
