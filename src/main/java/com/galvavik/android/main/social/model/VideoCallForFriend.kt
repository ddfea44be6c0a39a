/*
 * Event object holding a voice-call model, direct-video-call payment info and the sender's user
 * info; every field starts null and is set after construction.
 */
package com.galvavik.android.main.social.model

import com.base.sys.utils.BaseEvent
import com.galvavik.android.login.model.UserInfo

class VideoCallForFriend : BaseEvent() {

    var voiceCall: VoiceCallModel? = null
    var payInfo: DirectVideoCallPaymentInfo? = null
    var fromUserInfo: UserInfo? = null




    override fun toString(): String {
        return "VideoCallForFriend(voiceCall=$voiceCall, payInfo=$payInfo, fromUserInfo=$fromUserInfo)"
    }
}
