// Stand-in for the ZEGO live audio/video SDK (com.zego.zegoliveroom, not served by the registries here).
// Publishing events with the channel they concern.
package com.zego.zegoliveroom.callback;

public interface IZegoLivePublisherCallback2 {
    void onCaptureVideoSizeChangedTo(int channelIndex, int width, int height);

    void onCaptureVideoFirstFrame(int channelIndex);

    void onPreviewVideoFirstFrame(int channelIndex);

    void onSendLocalAudioFirstFrame(int channelIndex);

    void onSendLocalVideoFirstFrame(int channelIndex);

    void onVideoEncoderChanged(int fromCodecID, int toCodecID, int channelIndex);

    void onVideoEncoderError(int codecID, int errorCode, int channelIndex);

    void onVideoObjectSegmentationStateChanged(int state, int channelIndex, int errorCode);
}
