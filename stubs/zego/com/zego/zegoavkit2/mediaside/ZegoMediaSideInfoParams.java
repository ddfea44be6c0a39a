// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoavkit2, not served by the registries here).
// Side information (SEI) received with a stream.
package com.zego.zegoavkit2.mediaside;

import java.nio.ByteBuffer;

public class ZegoMediaSideInfoParams {
    public String streamID;
    public ByteBuffer SEIData;
    public int SEIDataLength;
    public long timestampNs;
}
