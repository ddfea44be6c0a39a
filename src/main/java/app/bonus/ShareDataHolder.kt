/*
 * Immutable wrapper around a single BonusRecord exposed as data.
 */
package app.bonus

import unnamed.BonusRecord

class ShareDataHolder(
        val data: BonusRecord
)
