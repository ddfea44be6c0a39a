/*
 * Immutable pair of a bonus id and its click count.
 */
package app.bonus

class BonusClickInfo(
        val bonusId: Long,
        val clickCount: Int
)
