package com.galvavik.android.model

import java.io.Serializable

/**
 * The customer-service chat's app key and FAQ id.
 */
data class SobotCfg(
    val appKey: String = "",
    val faqID: Int = 0,
) : Serializable
