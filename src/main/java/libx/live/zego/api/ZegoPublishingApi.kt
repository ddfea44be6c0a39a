package libx.live.zego.api

import com.zego.zegoliveroom.ZegoLiveRoom
import libx.live.zego.global.zegoLogD

/**
 * Publishes this device's stream through the live SDK and keeps which stream is published.
 */
class ZegoPublishingApi() {

    lateinit var zegoLiveRoom: ZegoLiveRoom

    /** The stream being published, until it stops or fails. */
    var publishingStreamId: String? = null
        private set

    /**
     * [from] names the caller in the log; [flag] is the SDK's publish flag (0 joins the room's
     * streams, 1 publishes one stream alone).
     */
    fun startPublishing(streamId: String, from: String, flag: Int = 0): Boolean {
        if (publishingStreamId != null && publishingStreamId != streamId) {
            stopPublishing()
        }
        val result = zegoLiveRoom.startPublishing(streamId, "", flag)
        zegoLogD("$from streamId:$streamId;flag:$flag;result:$result")
        if (result) publishingStreamId = streamId
        return result
    }

    fun stopPublishing(): Boolean {
        val result = zegoLiveRoom.stopPublishing()
        zegoLogD("stopPublishing streamId:$publishingStreamId;result:$result")
        publishingStreamId = null
        return result
    }

    /**
     * A publish that failed leaves no published stream.
     */
    fun onPublishStateUpdate(stateCode: Int, streamID: String) {
        if (stateCode != 0 && streamID == publishingStreamId) {
            zegoLogD("onPublishStateUpdate publish failed stateCode:$stateCode;streamID:$streamID")
            publishingStreamId = null
        }
    }
}
