// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoliveroom, not served by the registries here).
// Statistics of one played stream.
package com.zego.zegoliveroom.entity;

public class ZegoPlayStats {
    public String streamID;
}
