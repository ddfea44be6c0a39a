/*
 * Serializable endpoint made of host and port, with IPv6 false by default.
 */
package com.lanvalix.gim.sdk.model.sso

import kotlinx.serialization.Serializable

@Serializable
data class ServerAddress(
    val host: String,
    val port: Int,
    val isIpV6: Boolean = false
)
