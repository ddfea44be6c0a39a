// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoavkit2, not served by the registries here).
// One output of a mix: a stream id or a URL, with its encoding.
package com.zego.zegoavkit2.mixstream;

public class ZegoMixStreamOutput {
    public boolean isUrl;
    public String target;
    public int videoCodec;
    public int videoBitrate;
    public int encodeProfile;
    public int encodeLatency;
}
