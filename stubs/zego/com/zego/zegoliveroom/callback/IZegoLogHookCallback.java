// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoliveroom, not served by the registries here).
// Receives the SDK's log lines when an app hooks them.
package com.zego.zegoliveroom.callback;

public interface IZegoLogHookCallback {
    void logWrite(String message);
}
