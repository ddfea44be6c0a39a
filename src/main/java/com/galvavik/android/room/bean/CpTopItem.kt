/*
 * Holds one pair entry: two users, their rings, rank data and an ID. Every field is mutable and
 * defaults to null or 0L, so an empty instance is valid. Java serialization fails at runtime if a
 * non-null nested value is not itself Serializable.
 */
package com.galvavik.android.room.bean

import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.rank.model.CpRings
import com.galvavik.android.room.talrilix.model.RankInfo
import java.io.Serializable

data class CpTopItem(
    var leftUser: UserInfo? = null,
    var rightUser: UserInfo? = null,
    var cpRings: CpRings? = null,
    var rankInfo: RankInfo? = null,
    var cpID: Long = 0L,
) : Serializable
