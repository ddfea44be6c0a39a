/*
 * Serializable holder of a room's ranking rows, with the room's day rank and its total score kept
 * as a string.
 */
package com.galvavik.android.room.talrilix.model

import java.io.Serializable

data class RoomInnerRankModel(
    var list: MutableList<RoomInnerRankModelBean>? = null,
    var roomDayRank: Long = 0L,
    var totalScore: String = "0",
) : Serializable {
}
