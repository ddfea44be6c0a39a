// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoavkit2, not served by the registries here).
// Where one output of a mix can be played from.
package com.zego.zegoavkit2.mixstream;

import java.util.ArrayList;

public class ZegoMixStreamOutputResult {
    public String streamID;
    public ArrayList<String> rtmpList = new ArrayList<>();
    public ArrayList<String> hlsList = new ArrayList<>();
    public ArrayList<String> flvList = new ArrayList<>();
}
