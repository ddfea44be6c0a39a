// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoliveroom, not served by the registries here).
// The quality sample of a played stream.
package com.zego.zegoliveroom.entity;

/**
 * A plain holder of public numeric and boolean fields with no methods or checks; every field stays
 * zero or false until code assigns it.
 */
public class ZegoPlayStreamQuality {
    public double vnetFps;
    public double vdjFps;
    public double vdecFps;
    public double vrndFps;
    public double vkbps;
    public double anetFps;
    public double adjFps;
    public double adecFps;
    public double arndFps;
    public double akbps;
    public double audioBreakRate;
    public double videoBreakRate;
    public int rtt;
    public int pktLostRate;
    public int peerToPeerDelay;
    public int peerToPeerPktLostRate;
    public int quality;
    public int delay;
    public int mos;
    public boolean isHardwareVdec;
    public int videoCodecId;
    public int width;
    public int height;
    public double totalBytes;
    public double audioBytes;
    public double videoBytes;
    public double cpuAppUsage;
    public double cpuTotalUsage;
    public double memoryAppUsage;
    public double memoryTotalUsage;
    public double memoryAppUsed;
    public int avTimestampDiff;
    public int audioCumulativeBreakCount;
    public int audioCumulativeBreakTime;
    public int audioCumulativeDecodeTime;
    public double audioCumulativeBreakRate;
    public int videoCumulativeBreakCount;
    public int videoCumulativeBreakTime;
    public int videoCumulativeDecodeTime;
    public double videoCumulativeBreakRate;
}
