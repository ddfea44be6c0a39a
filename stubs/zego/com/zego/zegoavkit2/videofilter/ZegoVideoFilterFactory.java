// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoavkit2, not served by the registries here).
// Makes the filter that the capture pipeline passes frames through.
package com.zego.zegoavkit2.videofilter;

public abstract class ZegoVideoFilterFactory {
}
