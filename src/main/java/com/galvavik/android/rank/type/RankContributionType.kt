/*
 * Contribution period codes; DAY is 2 and WEEK 1, so read type, not ordinal.
 */
package com.galvavik.android.rank.type

enum class RankContributionType(val type: Int) {
    DAY (2),
    WEEK(1),
    MONTH(3),
    ALL(100);
}
