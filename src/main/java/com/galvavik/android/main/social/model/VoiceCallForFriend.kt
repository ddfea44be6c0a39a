package com.galvavik.android.main.social.model

import com.base.sys.utils.BaseEvent
import com.galvavik.android.login.model.UserInfo

/**
 * A voice call from a friend: the call, both users and who pays.
 */
class VoiceCallForFriend : BaseEvent() {
    var voiceCall: VoiceCallModel? = null
    var fromUserInfo: UserInfo? = null
    var toUserInfo: UserInfo? = null
    var payInfo: DirectVideoCallPaymentInfo? = null
}
