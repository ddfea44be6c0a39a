/*
 * Immutable wrapper carrying a single bonus id as a Long.
 */
package app.bonus

class BonusHolder(
        val bonusId: Long
)
