// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoavkit2, not served by the registries here).
// The result of a mix request.
package com.zego.zegoavkit2.mixstream;

import java.util.ArrayList;

public class ZegoMixStreamResultEx {
    public int seq;
    public ArrayList<String> nonExistInputList = new ArrayList<>();
    public ArrayList<String> imageErrorInputList = new ArrayList<>();
    public ArrayList<ZegoMixStreamOutputResult> outputList = new ArrayList<>();
}
