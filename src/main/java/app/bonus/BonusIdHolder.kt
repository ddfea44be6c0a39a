/*
 * Wraps one Long bonus id, exposed under the property bonusID.
 */
package app.bonus

class BonusIdHolder(
        val bonusID: Long
)
