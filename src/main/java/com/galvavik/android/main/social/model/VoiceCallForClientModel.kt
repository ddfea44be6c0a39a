package com.galvavik.android.main.social.model

import com.galvavik.android.login.model.UserInfo
import com.base.sys.utils.BaseEvent
import java.io.Serializable

/**
 * A voice match call offered to this client: the call, both users, its extra data and who pays.
 */
class VoiceCallForClientModel : BaseEvent(), Serializable {
    var voiceCall: VoiceCallModel? = null
    var fromUserInfo: UserInfo? = null
    var toUserInfo: UserInfo? = null
    var extra: VoiceCallBeginExtraModel? = null
    var payInfo: DirectVideoCallPaymentInfo? = null
}
