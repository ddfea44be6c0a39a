/*
 * Describes gift targets through the allUser and allMic flags plus a list of user ids, empty by
 * default.
 */
package com.galvavik.android.room.bean

import java.io.Serializable

data class GiftSendData(
    val allUser: Boolean = false,
    val allMic: Boolean = false,
    val users: List<Long> = emptyList()
) : Serializable
