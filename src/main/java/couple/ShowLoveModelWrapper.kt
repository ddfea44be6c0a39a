/*
 * Wraps a single non-null CoupleShowLoveModel reference that is fixed at construction.
 */
package couple

import com.galvavik.android.couple.model.CoupleShowLoveModel

class ShowLoveModelWrapper(
    val model: CoupleShowLoveModel
)
