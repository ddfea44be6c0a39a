/*
 * Receives Zego playback callbacks and passes them on to logging, LiveHub listeners, caches and
 * reporters. Quality updates are copied into a PlayStreamQuality, sent to the strong and weak
 * listener lists and cached per stream. When LiveHub has a resource path, they are also reported
 * through collectMediaPlay. A rendered first frame sets the stream's first-frame status flow to
 * true. A play state change is reported together with the stream's stored resource type and then
 * handed to zegoPlayingApi, while several other callbacks only log.
 */
package libx.live.zego.callbacks

import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback2
import com.zego.zegoliveroom.entity.ZegoPlayStats
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality
import livequality.PlayStreamQuality
import libx.android.common.CommonLog
import libx.android.common.JsonBuilder
import libx.live.service.global.cachePlayStreamQuality
import libx.live.service.global.getFirstFrameStatusFlow
import libx.live.service.global.streamResourceTypes
import libx.live.service.global.stripResolutionSuffix
import libx.live.zego.api.ZegoPlayingApi
import libx.live.zego.apm.collectMediaPlay
import libx.live.zego.global.zegoLogD
import live.core.LiveHub
import live.statistics.LiveStatisticReporterHolder
import live.statistics.events.MediaPlayReportData

/**
 * zego视频拉流回调
 *
 * 拉流回调
 */
class ILibxLivePlayerCallback2 : IZegoLivePlayerCallback2 {

    private var playQualityLogPrintTimestamp = 0L

    /**
     * Must be assigned before the SDK delivers onPlayStateUpdate, otherwise the lateinit access
     * throws.
     */
    lateinit var zegoPlayingApi: ZegoPlayingApi

    override fun onPlayQualityUpdate(
        streamID: String,
        zegoPlayStreamQuality: ZegoPlayStreamQuality?
    ) {
        // A null quality report is dropped: nothing is notified, cached or reported.
        zegoPlayStreamQuality?.let {
            // Copies the SDK sample field by field; the argument order must match
            // PlayStreamQuality's constructor, and because many fields share types, a swapped pair
            // would still compile.
            PlayStreamQuality(
                zegoPlayStreamQuality.vnetFps,
                zegoPlayStreamQuality.vdjFps,
                zegoPlayStreamQuality.vdecFps,
                zegoPlayStreamQuality.vrndFps,
                zegoPlayStreamQuality.vkbps,
                zegoPlayStreamQuality.anetFps,
                zegoPlayStreamQuality.adjFps,
                zegoPlayStreamQuality.adecFps,
                zegoPlayStreamQuality.arndFps,
                zegoPlayStreamQuality.akbps,
                zegoPlayStreamQuality.audioBreakRate,
                zegoPlayStreamQuality.videoBreakRate,
                zegoPlayStreamQuality.rtt,
                zegoPlayStreamQuality.pktLostRate,
                zegoPlayStreamQuality.peerToPeerDelay,
                zegoPlayStreamQuality.peerToPeerPktLostRate,
                zegoPlayStreamQuality.quality,
                zegoPlayStreamQuality.delay,
                zegoPlayStreamQuality.mos,
                zegoPlayStreamQuality.isHardwareVdec,
                zegoPlayStreamQuality.videoCodecId,
                zegoPlayStreamQuality.width,
                zegoPlayStreamQuality.height,
                zegoPlayStreamQuality.totalBytes,
                zegoPlayStreamQuality.audioBytes,
                zegoPlayStreamQuality.videoBytes,
                zegoPlayStreamQuality.cpuAppUsage,
                zegoPlayStreamQuality.cpuTotalUsage,
                zegoPlayStreamQuality.memoryAppUsage,
                zegoPlayStreamQuality.memoryTotalUsage,
                zegoPlayStreamQuality.memoryAppUsed,
                zegoPlayStreamQuality.avTimestampDiff,
                zegoPlayStreamQuality.audioCumulativeBreakCount,
                zegoPlayStreamQuality.audioCumulativeBreakTime,
                zegoPlayStreamQuality.audioCumulativeDecodeTime,
                zegoPlayStreamQuality.audioCumulativeBreakRate,
                zegoPlayStreamQuality.videoCumulativeBreakCount,
                zegoPlayStreamQuality.videoCumulativeBreakTime,
                zegoPlayStreamQuality.videoCumulativeDecodeTime,
                zegoPlayStreamQuality.videoCumulativeBreakRate,
            ).let { playStreamQuality ->
                LiveHub.liveEventCallbacks
                    .forEach {
                        // Strong listeners are notified first, then weak references, and after
                        // both the sample is cached.
                        it.onPlayStreamQualityUpdate(streamID, playStreamQuality)
                    }
                LiveHub.liveEventCallbackRefs
                    .forEach {
                        it?.get()?.onPlayStreamQualityUpdate(streamID, playStreamQuality)
                    }
                cachePlayStreamQuality(streamID, playStreamQuality)
                // An empty LiveHub.resourcePath turns off media-play reporting only; the listeners
                // and the cache are still updated.
                if (LiveHub.resourcePath.isNotEmpty()){
                    // Any Throwable from building or sending the report is logged and swallowed,
                    // so it does not escape this callback.
                    try {
                        // Only a subset of the quality fields is sent, passed in the order
                        // MediaPlayReportData's constructor takes them.
                        collectMediaPlay(MediaPlayReportData(
                            LiveHub.resourcePath,
                            streamID,
                            zegoPlayStreamQuality.width,
                            zegoPlayStreamQuality.height,
                            zegoPlayStreamQuality.vrndFps,
                            zegoPlayStreamQuality.arndFps,
                            zegoPlayStreamQuality.cpuAppUsage,
                            zegoPlayStreamQuality.videoBreakRate,
                            zegoPlayStreamQuality.audioBreakRate,
                            zegoPlayStreamQuality.pktLostRate,
                            zegoPlayStreamQuality.memoryAppUsage,
                            zegoPlayStreamQuality.quality,
                            zegoPlayStreamQuality.rtt,
                            zegoPlayStreamQuality.delay,
                            zegoPlayStreamQuality.isHardwareVdec,
                            zegoPlayStreamQuality.videoCodecId
                        ))
                    } catch (e: Throwable) {
                        CommonLog.e("safeThrowable", e)
                    }
                }
            }
        }
    }

    /**
     * Size changes are only logged and not forwarded.
     */
    override fun onVideoSizeChangedTo(streamID: String, width: Int, height: Int) {
        zegoLogD("onVideoSizeChangedTo(拉流视频大小变更) streamID:$streamID;w&h:$width&$height")
    }

    override fun onPlayVideoSuperResolutionUpdate(
        streamID: String?,
        state: Int,
        errorCode: Int
    ) {
        zegoLogD("onPlayVideoSuperResolutionUpdate streamID:$streamID;state:$state;errorCode:$errorCode")
    }

    override fun onRenderRemoteVideoFirstFrame(streamID: String) {
        zegoLogD("onRenderRemoteVideoFirstFrame(拉流首帧渲染完成) streamID:$streamID")
        // The flow is keyed by stripResolutionSuffix(streamID), while the listeners below get the
        // unmodified streamID, so the two keys can differ for the same stream.
        getFirstFrameStatusFlow(stripResolutionSuffix(streamID)).value = true
        LiveHub.liveEventCallbacks
            .forEach {
                it.onRenderRemoteVideoFirstFrame(streamID)
            }
        LiveHub.liveEventCallbackRefs
            .forEach {
                it?.get()?.onRenderRemoteVideoFirstFrame(streamID)
            }
    }

    override fun onRemoteMicStatusUpdate(
        streamID: String,
        status: Int,
        reason: Int
    ) {
        zegoLogD("onRemoteMicStatusUpdate streamID:$streamID;status:$status;reason:$reason")
    }

    override fun onRemoteCameraStatusUpdate(
        streamID: String,
        status: Int,
        reason: Int
    ) {
        zegoLogD("onRemoteCameraStatusUpdate streamID:$streamID;status:$status;reason:$reason")
    }

    /**
     * The audio first frame is only logged; unlike the video first frame, it reaches no listener.
     */
    override fun onRecvRemoteAudioFirstFrame(streamID: String) {
        zegoLogD("onRecvRemoteAudioFirstFrame(音频流首帧接收成功) streamID:$streamID")
    }

    override fun onRecvRemoteVideoFirstFrame(streamID: String) {
        zegoLogD("onRecvRemoteVideoFirstFrame(视频流首帧接收成功) streamID:$streamID")
        LiveHub.liveEventCallbacks
            .forEach {
                it.onRecvRemoteVideoFirstFrame(streamID)
            }
        LiveHub.liveEventCallbackRefs
            .forEach {
                it?.get()?.onRecvRemoteVideoFirstFrame(streamID)
            }
    }

    /**
     * Decoder errors are logged, then passed with codec id, error code and stream id to both
     * listener lists.
     */
    override fun onVideoDecoderError(codecID: Int, errorCode: Int, streamID: String) {
        zegoLogD("onVideoDecoderError(视频解码器错误) codecID:$codecID;errorCode:$errorCode;streamID:$streamID")
        LiveHub.liveEventCallbacks
            .forEach {
                it.onVideoDecoderError(codecID, errorCode, streamID)
            }
        LiveHub.liveEventCallbackRefs
            .forEach {
                it?.get()?.onVideoDecoderError(codecID, errorCode, streamID)
            }
    }

    override fun onPlayStateUpdate(stateCode: Int, streamID: String) {
        zegoLogD("onPlayStateUpdate(拉流状态变更) stateCode:$stateCode;streamID:$streamID")
        // When streamResourceTypes holds no entry for this stream id, no pull-status report is
        // sent.
        val resourceHint = streamResourceTypes[streamID]
        resourceHint?.let {
            // Builds a JSON string with errorCode set to the raw state code, plus streamId and the
            // stored resourceType.
            JsonBuilder().apply {
                append("errorCode", stateCode)
                append("streamId", streamID)
                append("resourceType", resourceHint)
            }.toString().let {
                LiveStatisticReporterHolder.getInstance().reportPullStatus(it)
            }
        }
        // zegoPlayingApi is told about every state change, whether or not a report was sent.
        zegoPlayingApi.onPlayStateUpdate(stateCode, streamID)
    }

    /**
     * Playback statistics are ignored.
     */
    override fun onPlayStatsUpdate(zegoPlayStats: ZegoPlayStats?) {

    }

    override fun onRemoteSpeakerStatusUpdate(streamID: String, status: Int, reason: Int) {
        zegoLogD("onRemoteSpeakerStatusUpdate streamID:$streamID;status:$status;reason:$reason")
    }

    /**
     * Join-live invitations and end commands are only logged and are not passed to any listener.
     */
    override fun onInviteJoinLiveRequest(seq: Int, fromUserID: String, fromUserName: String, roomID: String) {
        zegoLogD("onInviteJoinLiveRequest seq=$seq;fromUserID=$fromUserID;fromUserName=$fromUserName;roomID=$roomID")
    }

    override fun onRecvEndJoinLiveCommand(fromUserId: String, fromUserName: String, roomId: String) {
        zegoLogD("onRecvEndJoinLiveCommand fromUserId=$fromUserId;fromUserName=$fromUserName;roomId=$roomId")
    }
}
