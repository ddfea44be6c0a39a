/*
 * Like withdrawHistoryFlow: withdraws the wrapped gim message, doing nothing when the item holds
 * none.
 */
package com.galvavik.android.main.chat.ui

import com.lanvalix.gim.sdk.im.GimMessageManager
import com.galvavik.android.main.chat.model.UIMessageBean

internal suspend fun withdrawHistoryNestedFlow(it: UIMessageBean) {
    it.gimMessage?.let { gimMessage ->
        GimMessageManager.getInstance().withdrawMessage(gimMessage)
    }
}
