// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoliveroom, not served by the registries here).
// Live events (reconnects, stalls) of the published and played streams.
package com.zego.zegoliveroom.callback;

import java.util.HashMap;

public interface IZegoLiveEventCallback {
    void onLiveEvent(int event, HashMap<String, String> info);

    void onStreamEvent(int event, String streamID, HashMap<String, String> info);
}
