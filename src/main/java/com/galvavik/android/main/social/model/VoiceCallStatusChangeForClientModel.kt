package com.galvavik.android.main.social.model

import unnamed.VoiceCallOuterClass
import com.base.sys.utils.BaseEvent
import java.io.Serializable

/**
 * A voice call changed status (accepted, rejected, finished ...).
 */
class VoiceCallStatusChangeForClientModel : BaseEvent(), Serializable {
    var voiceCall: VoiceCallModel? = null
    var newStatus: VoiceCallOuterClass.VoiceCallStatus? = null
}
