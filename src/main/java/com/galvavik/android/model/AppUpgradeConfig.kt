package com.galvavik.android.model

import java.io.Serializable

/**
 * The upgrade prompt: [type] 1 forces the upgrade; [frequency] is the time between prompts.
 */
data class AppUpgradeConfig(
    val type: Int = 0,
    val frequency: Long = 0L,
) : Serializable
