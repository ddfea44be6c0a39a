/*
 * Wraps one non-null CoupleShowLoveModel reference that is fixed at construction.
 */
package couple

import com.galvavik.android.couple.model.CoupleShowLoveModel

class ShowLoveHolder(
    val model: CoupleShowLoveModel
)
