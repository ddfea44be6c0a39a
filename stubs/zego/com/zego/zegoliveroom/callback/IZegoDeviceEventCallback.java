// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoliveroom, not served by the registries here).
// Errors of the capture and play devices.
package com.zego.zegoliveroom.callback;

public interface IZegoDeviceEventCallback {
    void onDeviceError(String deviceName, int errorCode);
}
