package com.galvavik.android.main.social.event

import unnamed.BalanceCountdownAlt
import com.galvavik.android.sys.EventBusProxy

/** The voice call balance runs out: notify says after how many seconds the call ends. */
class VoiceCallPaymentNotify(val notify: BalanceCountdownAlt) {
    fun post() = EventBusProxy.post(this)
}
