/*
 * Ranking periods, each paired with an integer code; UNKNOWN uses -1.
 */
package com.galvavik.android.room.talrilix.type

enum class RoomInnerRankType(val code: Int) {
    UNKNOWN(-1),
    WEEKLY(1),
    OVERALL(2),
    DAILY(3);

}
