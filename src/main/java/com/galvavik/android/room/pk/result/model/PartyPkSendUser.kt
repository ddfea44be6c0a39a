package com.galvavik.android.room.pk.result.model

import java.io.Serializable

/**
 * One sender in a room PK result: the rank index the server gives, the score sent and the user.
 * Sorting orders senders by index.
 */
data class PartyPkSendUser(
    val index: Int = 0,
    val score: Long = 0,
    val uid: Long = 0,
    val name: String = "",
    val avatar: String = "",
) : Serializable, Comparable<PartyPkSendUser> {
    override fun compareTo(other: PartyPkSendUser): Int = index.compareTo(other.index)
}
