// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoliveroom, not served by the registries here).
// The quality sample of a published stream.
package com.zego.zegoliveroom.entity;

public class ZegoPublishStreamQuality {
    public double vcapFps;
    public double vencFps;
    public double vnetFps;
    public double vkbps;
    public double acapFps;
    public double anetFps;
    public double akbps;
    public int rtt;
    public int pktLostRate;
    public int quality;
    public boolean isHardwareVenc;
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
}
