/*
 * Rank tab codes, numbered 1 to 4 in declaration order.
 */
package com.galvavik.android.rank.type

enum class RankTabType (val type: Int){
    DAY(1),
    WEEK(2),
    MONTH(3),
    ALL(4)
}
