/*
 * Turns a show-love response into the couple-love view, shown with 1001, the given tab type and
 * the IM gift panel source; a response without data ends the call.
 */
package com.galvavik.android.main.chat.ui

import com.galvavik.android.couple.model.CoupleShowLoveModel
import com.galvavik.android.couple.model.CoupleUser
import com.galvavik.android.couple.type.ShowLoveSourceFromType
import com.galvavik.android.sys.net.ResponseDTO

fun SingleChatActivity.showLoveResult(
    params: ResponseDTO<CoupleShowLoveModel>,
    tabType: Int,
    onSend: Runnable
) {
    val data = params.data ?: return
    when(data.status) {
        // These statuses set the receiver to this chat's user before showing.
        1, 2, 3, 7 -> {
            data.receiver = CoupleUser(userInfo)
            showCoupleLove(
                1001,
                tabType,
                ShowLoveSourceFromType.FROM_IM_GIFT_PANEL.code,
                data,
                onSend
            )
        }
        // Here the receiver stays as the response sent it.
        4, 5, 6 -> {
            showCoupleLove(
                1001,
                tabType,
                ShowLoveSourceFromType.FROM_IM_GIFT_PANEL.code,
                data,
                onSend
            )
        }

    }
}
