/*
 * Serializable rank entry with an icon, score text, position and a hidden flag.
 */
package com.galvavik.android.room.talrilix.model

import java.io.Serializable

data class RankInfo(
    var rankIcon: String = "",
    var score: String = "",
    var rank: Int = 0,
    val isHidden: Boolean = false
):Serializable{
}
