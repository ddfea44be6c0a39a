/*
 * Pairs a required CoupleShowLoveModel with the Int values source and fromEnter.
 */
package couple

import com.galvavik.android.couple.model.CoupleShowLoveModel

class ShowLoveParams(
    val source: Int,
    val model: CoupleShowLoveModel,
    val fromEnter: Int
)
