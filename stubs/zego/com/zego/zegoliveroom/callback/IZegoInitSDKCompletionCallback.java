// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoliveroom, not served by the registries here).
// The answer to initSDK: 0 on success.
package com.zego.zegoliveroom.callback;

public interface IZegoInitSDKCompletionCallback {
    void onInitSDK(int errorCode);
}
