package com.galvavik.android.applovin.model

/**
 * The app's ad placements; [value] is the placement's ad unit id, also reported as the ad type.
 */
enum class ADType(val value: String) {
    REWARD_RECHARGE("reward_recharge"),
    BANNER_FEED("banner_feed"),
}
