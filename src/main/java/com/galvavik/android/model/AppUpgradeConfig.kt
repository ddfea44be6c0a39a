package com.galvavik.android.model

import java.io.Serializable

/**
 * The upgrade prompt: [type] 1 forces the upgrade; the tip shows at most once every [frequency]
 * seconds.
 */
data class AppUpgradeConfig(
    val type: Int = 0,
    val frequency: Long = 0L
) : Serializable
