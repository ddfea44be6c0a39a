package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * Identifies a voice room: its id and the uid of its owner.
 */
data class LantaRenIdentity(
    val room_id: String = "",
    val vj_uid: Long = 0,
) : Serializable
