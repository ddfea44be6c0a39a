package com.galvavik.android.main.me.model

/**
 * A user's charm: current level and exp, and the rules of every level (the exp each needs and its
 * art). rule() is the current level's rule, nextRule() the one above it (null at the top) and
 * maxRule() the highest.
 */
class CharmInfo(
    val level: Int = 0,
    val exp: Long = 0,
    val rules: List<Rule>? = null
) {
    fun rule(): Rule? = rules?.firstOrNull { it.level == level }

    fun nextRule(): Rule? = rules?.firstOrNull { it.level == level + 1 }

    fun maxRule(): Rule? = rules?.maxByOrNull { it.level }

    class Rule(
        val level: Int = 0,
        val exp: Int = 0,
        val icon: String? = null,
        val card: String? = null,
        val background: String? = null,
        val percent: Percent? = null
    )

    /** The progress bar's gradient, as color strings. */
    class Percent(val startColor: String? = null, val endColor: String? = null)
}
