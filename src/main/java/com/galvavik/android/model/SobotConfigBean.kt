package com.galvavik.android.model

import java.io.Serializable

/**
 * What the customer-service chat is told about the user: region and agency union.
 */
data class SobotConfigBean(
    val region: String = "",
    val unionInfo: UnionInfo? = null,
) : Serializable {

    data class UnionInfo(
        val unionID: Long = 0L,
        val unionName: String? = null,
        val role: String? = null,
    ) : Serializable
}
