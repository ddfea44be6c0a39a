// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoavkit2, not served by the registries here).
// One input stream of a mix and where it goes in the output picture.
package com.zego.zegoavkit2.mixstream;

public class ZegoMixStreamInfo {
    public String streamID;
    public int top;
    public int bottom;
    public int left;
    public int right;
    public long soundLevelID;
    public int contentControl;
    public int volume;
    public boolean audioFocus;
    public int audioDirection;
    public ZegoLabelInfo label;
    public ZegoMixImageInfo imageInfo;
    public int renderMode;
    public int cornerRadius;
}
