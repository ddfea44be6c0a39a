/*
 * Withdraws the gim message behind a UI message; items without one are skipped.
 */
package com.galvavik.android.main.chat.ui

import com.lanvalix.gim.sdk.im.GimMessageManager
import com.galvavik.android.main.chat.model.UIMessageBean

internal suspend fun withdrawHistoryFlow(item: UIMessageBean) {
    item.gimMessage?.let {
        GimMessageManager.getInstance().withdrawMessage(it)
    }
}
