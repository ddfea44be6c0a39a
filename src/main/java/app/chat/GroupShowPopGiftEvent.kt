/*
 * Carries a gift target user plus gift id and type, both defaulting to 0.
 */
package app.chat

import com.galvavik.android.main.gift.model.BaseGiftUserBean

data class GroupShowPopGiftEvent(
    val user: BaseGiftUserBean?,
    val targetGiftId: Int = 0,
    val targetGiftType: Int = 0,
)
