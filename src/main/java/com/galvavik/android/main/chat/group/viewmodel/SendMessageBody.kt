/*
 * Hands a group message to the GimMessageManager singleton, calling either sendMessage or
 * resendMessage depending on isRetry, and the given callback receives the outcome.
 */
package com.galvavik.android.main.chat.group.viewmodel

import com.lanvalix.gim.sdk.im.GimMessageManager
import com.lanvalix.gim.sdk.model.message.GimMessage

internal suspend fun GroupChatDetailViewModel.sendMessageBody(
        isRetry: Boolean,
        gimMsg: GimMessage,
        callback: SendMessageCallback
) {
    if (isRetry) {
        GimMessageManager.getInstance().sendMessage(gimMsg, true, true, callback)
    } else {
        GimMessageManager.getInstance().resendMessage(gimMsg, false, callback)
    }
}
