package com.galvavik.android.applovin.event

/** Where the recharge screen's rewarded ad stands. */
enum class RewardAdPrepareEventType {
    REWARD_AD_PREPARING,
    REWARD_AD_READY,
    REWARD_AD_COMPLETE,
}
