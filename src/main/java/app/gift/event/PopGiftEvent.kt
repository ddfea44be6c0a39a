/*
 * Event value with an optional checked user and a target gift id and type, both defaulting to 0.
 */
package app.gift.event

import com.galvavik.android.main.gift.model.BaseGiftUserBean

data class PopGiftEvent(val checkedUser: BaseGiftUserBean?, val targetGiftId: Int = 0, val targetGiftType: Int = 0)
