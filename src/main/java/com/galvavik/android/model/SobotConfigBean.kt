package com.galvavik.android.model

import java.io.Serializable

/**
 * What the customer-service chat is told about the user: region, agency union and the token
 * its multi params carry.
 */
data class SobotConfigBean(
    val region: String = "",
    val unionInfo: UnionInfo? = null,
    val token: String? = null,
) : Serializable {

    data class UnionInfo(
        val unionID: Long = 0L,
        val unionName: String? = null,
        val role: String? = null,
    ) : Serializable
}
