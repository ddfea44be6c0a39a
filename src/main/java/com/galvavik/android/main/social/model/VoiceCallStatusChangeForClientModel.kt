package com.galvavik.android.main.social.model

import unnamed.VoiceCallOuterClass
import java.io.Serializable

/**
 * A voice call changed status (accepted, rejected, finished ...).
 */
class VoiceCallStatusChangeForClientModel : Serializable {
    var voiceCall: VoiceCallModel? = null
    var newStatus: VoiceCallOuterClass.VoiceCallStatus? = null
}
