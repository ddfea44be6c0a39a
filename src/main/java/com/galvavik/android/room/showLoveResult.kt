/*
 * Opens the couple show-love panel from a show-love response, passing the value 1006 as source and
 * the tab index and callback through.
 */
package com.galvavik.android.room

import com.galvavik.android.couple.model.CoupleShowLoveModel
import com.galvavik.android.couple.model.CoupleUser
import com.galvavik.android.couple.type.ShowLoveSourceFromType
import com.galvavik.android.sys.net.ResponseDTO
import app.event.callback.TriValueCallback

/**
 * Opens the show-love dialog from the gift panel; for statuses 1, 2, 3 and 7 the receiver is set first.
 */
internal fun showLoveResult(
    dto: ResponseDTO<CoupleShowLoveModel>,
    coupleUser: CoupleUser,
    activity: BaseLantaRenActivity,
    categoryTabIndex: Int,
    callback: TriValueCallback<Boolean, String, String>
) {
    // A null data object or any status not listed opens nothing, and the callback is never handed
    // on.
    when (dto.data?.status) {
        1, 2, 3, 7 -> run {
            // The receiver is written into the response model itself before the panel receives it.
            dto.data?.receiver = coupleUser
            activity.showCoupleLovePanel(
                source = 1006,
                coupleShowLoveModel = dto.data,
                isFromEnter = ShowLoveSourceFromType.FROM_VOICE_GIFT_PANEL.code,
                tabType = categoryTabIndex,
                endCall = callback
            )
        }

        // These statuses pass the model without setting a receiver.
        4, 5, 6 -> run {
            activity.showCoupleLovePanel(
                source = 1006,
                coupleShowLoveModel = dto.data,
                isFromEnter = ShowLoveSourceFromType.FROM_VOICE_GIFT_PANEL.code,
                tabType = categoryTabIndex,
                endCall = callback
            )
        }
    }
}
