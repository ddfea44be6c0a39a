/*
 * Holds one database option: whether WAL journaling is turned off.
 */
package com.lanvalix.gim.sdk.model.im

data class GimDbConfig(
    val disableWAL: Boolean
)
