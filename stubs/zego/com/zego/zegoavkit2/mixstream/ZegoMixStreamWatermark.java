// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoavkit2, not served by the registries here).
// A mix-stream layout part that the app does not fill (its converters give null).
package com.zego.zegoavkit2.mixstream;

public class ZegoMixStreamWatermark {
}
