/*
 * Serializable response carrying an integer next_index and a black_users list that may be null.
 */
package com.galvavik.android.room.black.model

import java.io.Serializable

data class PartyBlackListRsp (
    val next_index: Int,
    val black_users: ArrayList<PartyBlackUserInfoRsp>? = null
): Serializable
