/*
 * Rank category codes, with UNKNOWN as -1 and real categories from 0.
 */
package com.galvavik.android.rank.type

enum class RankType(val type: Int) {
    UNKNOWN(-1),
    ROOM(0),
    RICH(1),
    CHARM(2),
    LOVERS(3),
}
