package com.galvavik.android.main.social.model

import unnamed.VoiceCallOuterClass
import unnamed.`VoiceCallOuterClass$VoiceCallType`
import java.io.Serializable

/**
 * A voice call record as the server pushes it: the call's room, both users, its times, type, status
 * and end reason, and the token for the call's audio room.
 */
class VoiceCallModel : Serializable {
    var roomID: String = ""
    var fromUID: Long = 0
    var toUID: Long = 0
    var startTimestamp: Long = 0
    var endTimestamp: Long = 0
    var endReason: VoiceCallOuterClass.EndReason? = null
    var type: `VoiceCallOuterClass$VoiceCallType`? = null
    var createTime: String = ""
    var updateTime: String = ""
    var status: VoiceCallOuterClass.VoiceCallStatus? = null
    var zegoToken: String = ""

    override fun toString(): String {
        return "VoiceCallModel(roomID='$roomID', fromUID=$fromUID, toUID=$toUID, status=$status, endReason=$endReason)"
    }
}
