/*
 * Turns Zego live and stream event codes into readable log lines and relays the events to
 * LiveHub's listeners. Both overrides first build one log message by appending each key:value pair
 * of the SDK's map. They then notify the strongly held list and afterwards the weak references,
 * skipping null or cleared ones. onLiveEvent dispatches only when the map carries a StreamID.
 * onStreamEvent always dispatches, and before that it records and announces any resourceType
 * entry.
 */
package libx.live.zego.callbacks

import com.zego.zegoliveroom.callback.IZegoLiveEventCallback
import java.util.HashMap
import libx.live.service.global.saveStreamResourceType
import libx.live.zego.global.zegoLogD
import live.core.LiveHub

/**
 * zego直播事件回调
 */
class ILibxLiveEventCallback : IZegoLiveEventCallback {
    /**
     * Prefixes a known code with its name, e.g. 5 gives "5-Play_TempDisconnected"; an unlisted
     * code such as 15 gives just "15", so a new code still logs.
     */
    private fun getLiveEventName(liveEvent: Int): String = when (liveEvent) {
        1 -> {
            "$liveEvent-Play_BeginRetry"
        }
        2 -> {
            "$liveEvent-Play_RetrySuccess"
        }
        3 -> {
            "$liveEvent-Publish_BeginRetry"
        }
        4 -> {
            "$liveEvent-Publish_RetrySuccess"
        }
        5 -> {
            "$liveEvent-Play_TempDisconnected"
        }
        6 -> {
            "$liveEvent-Publish_TempDisconnected"
        }
        7 -> {
            "$liveEvent-Play_VideoBreak"
        }
        8 -> {
            "$liveEvent-Play_VideoBreakEnd"
        }
        9 -> {
            "$liveEvent-Play_AudioBreak"
        }
        10 -> {
            "$liveEvent-Play_AudioBreakEnd"
        }
        11 -> {
            "$liveEvent-PublishInfo_RegisterFailed"
        }
        12 -> {
            "$liveEvent-PublishInfo_RegisterSuccess"
        }
        13 -> {
            "$liveEvent-Play_VideoBreakCancel"
        }
        14 -> {
            "$liveEvent-Play_AudioBreakCancel"
        }
        else -> liveEvent.toString()
    }

    /**
     * Uses the same scheme for stream events, with publish codes 100–106 and play codes 200–206,
     * so 202 gives "202-PlayFail" and 150 gives "150".
     */
    private fun getStreamEventName(streamEvent: Int): String = when (streamEvent) {
        100 -> {
            "$streamEvent-PublishStart"
        }
        101 -> {
            "$streamEvent-PublishSuccess"
        }
        102 -> {
            "$streamEvent-PublishFail"
        }
        103 -> {
            "$streamEvent-RetryPublishStart"
        }
        104 -> {
            "$streamEvent-RetryPublishSuccess"
        }
        105 -> {
            "$streamEvent-RetryPublishFail"
        }
        106 -> {
            "$streamEvent-PublishEnd"
        }
        200 -> {
            "$streamEvent-PlayStart"
        }
        201 -> {
            "$streamEvent-PlaySuccess"
        }
        202 -> {
            "$streamEvent-PlayFail"
        }
        203 -> {
            "$streamEvent-RetryPlayStart"
        }
        204 -> {
            "$streamEvent-RetryPlaySuccess"
        }
        205 -> {
            "$streamEvent-RetryPlayFail"
        }
        206 -> {
            "$streamEvent-PlayEnd"
        }
        else -> {
            streamEvent.toString()
        }
    }

    override fun onLiveEvent(event: Int, livePushInfo: HashMap<String, String>?) {
        var tempMessage = "onLiveEvent event:${getLiveEventName(event)}"
        // HashMap order is unspecified, so the order of the pairs in the log can vary; a null map
        // leaves only the event name.
        livePushInfo?.forEach { (key, value) ->
            tempMessage = "$tempMessage;$key:$value"
        }
        zegoLogD(tempMessage)
        // Events whose map is null or lacks the exact key "StreamID" are logged but not
        // dispatched; e.g. {StreamID=s1} gives listeners (event, "s1").
        livePushInfo
            ?.get("StreamID")
            ?.let { streamId ->
                LiveHub.liveEventCallbacks
                    .forEach {
                        it.onLiveEvent(event, streamId)
                    }
                LiveHub.liveEventCallbackRefs
                    .forEach {
                        it?.get()?.onLiveEvent(event, streamId)
                    }
            }
    }

    override fun onStreamEvent(
        event: Int,
        streamId: String,
        extraInfo: HashMap<String, String>?
    ) {
        var tempMessage = "onStreamEvent event:${getStreamEventName(event)};streamId:$streamId"
        extraInfo?.forEach { (key, value) ->
            if (key == "resourceType"){
                saveStreamResourceType(streamId,value)
                LiveHub.liveEventCallbacks
                    .forEach{ it.onStreamResourceTypeUpdate(streamId, value) }
                LiveHub.liveEventCallbackRefs
                    .forEach{ it?.get()?.onStreamResourceTypeUpdate(streamId, value) }
            }
            tempMessage = "$tempMessage;$key:$value"
        }
        zegoLogD(tempMessage)
        // Listeners get the raw extraInfo map, which may be null, and not the log text.
        LiveHub.liveEventCallbacks
            .forEach {
                it.onStreamEvent(event, streamId, extraInfo)
            }
        LiveHub.liveEventCallbackRefs
            .forEach {
                it?.get()?.onStreamEvent(event, streamId, extraInfo)
            }
    }
}
