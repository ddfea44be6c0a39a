/*
 * Relays the multi-channel publisher events to the app's LiveHub listeners. Strong callbacks are
 * called before the live referents of weak references. The first-frame events for preview and for
 * sending local video reach listeners without a channel index, which appears only in the log.
 * Encoder changes and encoder errors pass the channel index on. Segmentation state changes are
 * only logged, and the remaining events have empty bodies.
 */
package libx.live.zego.callbacks

import com.zego.zegoliveroom.ZegoLiveRoom
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback2
import libx.live.zego.global.zegoLogD
import live.core.LiveHub

class ILibxLivePublisherCallback2 : IZegoLivePublisherCallback2 {
    lateinit var zegoLiveRoom: ZegoLiveRoom

    override fun onCaptureVideoFirstFrame(channelIndex: Int) {
    }

    override fun onSendLocalAudioFirstFrame(channelIndex: Int) {
    }

    override fun onSendLocalVideoFirstFrame(channelIndex: Int) {
        // channelIndex appears only in this log line; listeners cannot tell which channel produced
        // the first frame.
        zegoLogD("onSendLocalVideoFirstFrame(推流视频首帧通知) channelIndex:$channelIndex")
        for (cb in LiveHub.liveEventCallbacks) {
            cb.onSendLocalVideoFirstFrame()
        }
        for (cbRef in LiveHub.liveEventCallbackRefs) {
            cbRef.get()?.onSendLocalVideoFirstFrame()
        }
    }

    override fun onVideoEncoderChanged(fromCodecID: Int, toCodecID: Int, channelIndex: Int) {
        // The log leaves out channelIndex, but listeners still receive it as the third argument.
        zegoLogD("onVideoEncoderChanged fromCodecID:${fromCodecID};toCodecID:${toCodecID}")
        for (cb in LiveHub.liveEventCallbacks) {
            cb.onVideoEncoderChanged(fromCodecID, toCodecID, channelIndex)
        }
        for (cbRef in LiveHub.liveEventCallbackRefs) {
            cbRef.get()?.onVideoEncoderChanged(fromCodecID, toCodecID, channelIndex)
        }
    }

    override fun onVideoEncoderError(codecID: Int, errorCode: Int, channelIndex: Int) {
        // Encoder errors are only logged and forwarded here; nothing changes publishing state.
        zegoLogD("onVideoEncoderError codecID:${codecID};errorCode:${errorCode}")
        for (cb in LiveHub.liveEventCallbacks) {
            cb.onVideoEncoderError(codecID, errorCode, channelIndex)
        }
        for (cbRef in LiveHub.liveEventCallbackRefs) {
            cbRef.get()?.onVideoEncoderError(codecID, errorCode, channelIndex)
        }
    }

    override fun onPreviewVideoFirstFrame(channelIndex: Int) {
        zegoLogD("onPreviewVideoFirstFrame(预览视频的首帧通知) channelIndex:$channelIndex")
        for (cb in LiveHub.liveEventCallbacks) {
            cb.onPreviewVideoFirstFrame()
        }
        for (cbRef in LiveHub.liveEventCallbackRefs) {
            cbRef.get()?.onPreviewVideoFirstFrame()
        }
    }

    override fun onVideoObjectSegmentationStateChanged(state: Int, channelIndex: Int, errorCode: Int) {
        // Not forwarded to listeners, so state and errorCode are seen only in the log.
        zegoLogD("onVideoObjectSegmentationStateChanged state:${state};channelIndex:${channelIndex};errorCode:${errorCode}")
    }

    override fun onCaptureVideoSizeChangedTo(channelIndex: Int, width: Int, height: Int) {
    }
}
