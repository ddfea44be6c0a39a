package com.galvavik.android.applovin.event

import com.galvavik.android.sys.EventBusProxy

/** The recharge screen's rewarded ad changed state. */
class RewardRechargeAdPrepareEvent(val rewardAdPrepareEventType: RewardAdPrepareEventType) {
    fun post() = EventBusProxy.post(this)
}
