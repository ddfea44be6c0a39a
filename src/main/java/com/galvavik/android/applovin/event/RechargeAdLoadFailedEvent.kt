package com.galvavik.android.applovin.event

import com.galvavik.android.sys.EventBusProxy

/** The recharge screen's rewarded ad failed to load. */
class RechargeAdLoadFailedEvent {
    fun post() = EventBusProxy.post(this)
}
