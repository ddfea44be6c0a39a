// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoavkit2, not served by the registries here).
// A mix: its inputs and outputs.
package com.zego.zegoavkit2.mixstream;

import java.util.ArrayList;

public class ZegoMixStreamConfig {
    public ArrayList<ZegoMixStreamInfo> inputStreamList = new ArrayList<>();
    public ArrayList<ZegoMixStreamOutput> outputList = new ArrayList<>();
}
