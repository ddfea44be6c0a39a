package com.galvavik.android.main.social.event

import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.social.model.DirectVideoCallPaymentInfo
import com.galvavik.android.main.social.model.VoiceCallModel
import com.galvavik.android.sys.EventBusProxy

/**
 * One step of a voice match or call ([event] is a [ZegoGlobalEvent] code), posted by the call
 * screens: the call's room, both users, where the call comes from ([fromType], a
 * MatchingFloatingView.VoiceFromType), the match type ("voice", ...), the call record, the switch
 * state of a mute or audio route change, its price, and whether the user hung up.
 */
class ZegoCallBackEvent(
    val event: Int,
    val roomId: String? = null,
    val fromUser: UserInfo? = null,
    val toUser: UserInfo? = null,
    val fromType: Int = 0,
    val matchType: String? = null,
    val voiceCall: VoiceCallModel? = null,
    val enable: Boolean = false,
    val payInfo: DirectVideoCallPaymentInfo? = null,
    val isHangUp: Boolean = false
) {
    fun post() = EventBusProxy.post(this)
}
