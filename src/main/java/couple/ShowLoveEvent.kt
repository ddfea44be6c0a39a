/*
 * Bundles Long and Int values with a CoupleShowLoveModel that may be null.
 */
package couple

import com.galvavik.android.couple.model.CoupleShowLoveModel

class ShowLoveEvent(
    val uid: Long,
    val source: Int,
    val model: CoupleShowLoveModel?,
    val fromEnter: Int
)
