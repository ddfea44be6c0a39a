/*
 * Opens the activity's gift panel for each gift-user value the flow emits.
 */
package com.galvavik.android.room

import com.galvavik.android.main.gift.model.BaseGiftUserBean
import kotlinx.coroutines.flow.FlowCollector

class GiftUserCollector(
    private val activity: BaseLantaRenActivity
) : FlowCollector<BaseGiftUserBean?> {

    override suspend fun emit(value: BaseGiftUserBean?) {
        showGift(value)
    }

    suspend fun showGift(baseGiftUserBean: BaseGiftUserBean?) {
        // A null bean, or a missing giftId or tabType, falls back to 0, and the panel is still
        // shown.
        activity.showGiftPanel(
            baseGiftUserBean, baseGiftUserBean?.giftId?.toInt() ?: 0,
            baseGiftUserBean?.tabType ?: 0
        )
    }
}
