/*
 * Turns the SDK's publisher events into the app's own listener calls and statistics. Each event
 * goes first to every callback in LiveHub.liveEventCallbacks, then to each live referent in
 * LiveHub.liveEventCallbackRefs; cleared references are skipped. A state change is logged. It is
 * reported as JSON when streamResourceTypes knows the stream, and it is then always passed on to
 * zegoPublishingApi. A quality sample is copied into a PublishStreamQuality, broadcast, cached per
 * stream, and sent to media collection while LiveHub.resourcePath is non-empty.
 */
package libx.live.zego.callbacks

import com.zego.zegoliveroom.ZegoLiveRoom
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality
import livequality.PublishStreamQuality
import libx.android.common.CommonLog
import libx.android.common.JsonBuilder
import libx.live.service.global.cachePublishStreamQuality
import libx.live.service.global.streamResourceTypes
import libx.live.zego.api.ZegoPublishingApi
import libx.live.zego.apm.collectMediaPublish
import libx.live.zego.global.zegoLogD
import live.core.LiveHub
import live.statistics.LiveStatisticReporterHolder
import live.statistics.events.MediaPublishReportData

class ILibxLivePublisherCallback : IZegoLivePublisherCallback {
    private var playQualityLogPrintTimestamp: Long = 0

    lateinit var zegoLiveRoom: ZegoLiveRoom
    /**
     * Must be assigned before the first onPublishStateUpdate. That method calls it for every state
     * code, so an unset value throws UninitializedPropertyAccessException inside the SDK callback.
     */
    lateinit var zegoPublishingApi: ZegoPublishingApi

    override fun onJoinLiveRequest(seq: Int, fromUserID: String, fromUserName: String, roomID: String) {
        // No need to impl.
    }

    override fun onPublishStateUpdate(
        stateCode: Int,
        streamID: String,
        streamInfo: HashMap<String, Any>?
    ) {
        // Joins the map as "key=value" pairs separated by commas, for example {a=1, b=2} gives
        // "a=1,b=2". The list is created only on the first entry, so an empty or null map logs as
        // null rather than "". HashMap iteration order is unspecified.
        var streamInfoDesc: String? = null
        if (streamInfo != null) {
            var list: MutableList<String>? = null
            streamInfo.forEach {
                (list ?: mutableListOf<String>().also { new -> list = new }).add("${it.key}=${it.value}")
            }
            streamInfoDesc = list?.joinToString(",")
        }
        // 0: publish succeeded
        if (stateCode == 0) {
            // Only state 0 informs listeners, and it passes the raw map, which may be null. Strong
            // callbacks run before weak ones.
            for (cb in LiveHub.liveEventCallbacks) {
                cb.onPublishStreamInfoUpdate(streamID, streamInfo)
            }
            for (cbRef in LiveHub.liveEventCallbackRefs) {
                cbRef.get()?.onPublishStreamInfoUpdate(streamID, streamInfo)
            }
        }
        zegoLogD("onPublishStateUpdate streamID:$streamID,stateCode:$stateCode,streamInfo:$streamInfoDesc")
        // Only streams registered in streamResourceTypes are reported. The value stored there
        // becomes the resourceType field, and the state code is sent as errorCode.
        val apiName = streamResourceTypes[streamID]
        if (apiName != null) {
            val jsonBuilder = JsonBuilder()
            jsonBuilder.append("errorCode", stateCode)
            jsonBuilder.append("streamId", streamID)
            jsonBuilder.append("resourceType", apiName)

            LiveStatisticReporterHolder.getInstance().reportPushStatus(
                jsonBuilder.toString()
            )
        }
        // Runs last, after logging and reporting, for every state code including failures.
        zegoPublishingApi.onPublishStateUpdate(stateCode, streamID)
    }

    override fun onPublishQualityUpdate(
        streamID: String,
        zegoPublishStreamQuality: ZegoPublishStreamQuality?
    ) {
        // A null quality sample is dropped completely, so nothing is broadcast, cached or
        // collected for that update.
        zegoPublishStreamQuality?.let { c ->
            val publishQuality = PublishStreamQuality(
                vcapFps = c.vcapFps,
                vencFps = c.vencFps,
                venetFps = c.vnetFps,
                vkbs = c.vkbps,
                acapFps = c.acapFps,
                anetFps = c.anetFps,
                akbps = c.akbps,
                rtt = c.rtt,
                pktLostRate = c.pktLostRate,
                quality = c.quality,
                isHardwareVenc = c.isHardwareVenc,
                videoCodecId = c.videoCodecId,
                width = c.width,
                height = c.height,
                totalBytes = c.totalBytes,
                audioBytes = c.audioBytes,
                videoBytes = c.videoBytes,
                cpuAppUsage = c.cpuAppUsage,
                cpuTotalUsage = c.cpuTotalUsage,
                memoryAppUsage = c.memoryAppUsage,
                memoryTotalUsage = c.memoryTotalUsage,
                memoryAppUsed = c.memoryAppUsed
            )
            for (liveEventCallback in LiveHub.liveEventCallbacks) {
                liveEventCallback.onPublishStreamQualityUpdate(streamID, publishQuality)
            }

            for (ref in LiveHub.liveEventCallbackRefs) {
                ref.get()?.onPublishStreamQualityUpdate(streamID, publishQuality)
            }

            // The cache is updated after the listeners have run, so a listener that reads the
            // cache during the broadcast still sees the previous sample for this stream.
            cachePublishStreamQuality(streamID, publishQuality)
            // An empty resourcePath turns off media collection. The broadcast and the cache still
            // happen.
            if (LiveHub.resourcePath.isNotEmpty()) {
                try {
                    // The fps reported here is the network send rate, vnetFps, not the capture
                    // rate. Any Throwable from building or collecting the report is logged and
                    // swallowed, so it never escapes the SDK callback.
                    collectMediaPublish(
                        MediaPublishReportData(
                            businessType = LiveHub.resourcePath,
                            streamId = streamID,
                            videoWidth = c.width,
                            videoHeight = c.height,
                            fps = c.vnetFps,
                            audioCapFps = c.acapFps,
                            audioSendFps = c.anetFps,
                            cpu = c.cpuAppUsage,
                            pktLostRate = c.pktLostRate,
                            memory = c.memoryAppUsage,
                            liveQuality = c.quality,
                            rtt = c.rtt,
                            isHardwareVenc = c.isHardwareVenc,
                            videoCodecId = c.videoCodecId)
                    )
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
            }
        }
    }

    override fun onCaptureVideoFirstFrame() {
    }

    override fun onCaptureVideoSizeChangedTo(width: Int, height: Int) {
        // Only logged; listeners are not told about capture size changes.
        zegoLogD("采集视频的宽度和高度变化通知 onCaptureVideoSizeChangedTo w&h:${width}&${height}")
    }

    /**
     * 采集音频的第一帧回调
     */
    override fun onCaptureAudioFirstFrame() {
    }
}
