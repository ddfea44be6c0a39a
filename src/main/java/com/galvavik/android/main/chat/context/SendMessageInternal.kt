/*
 * Passes a message to the shared GimMessageManager instance, and the outcome arrives only through
 * callback.
 */
package com.galvavik.android.main.chat.context

import com.lanvalix.gim.sdk.im.SendCallback
import com.lanvalix.gim.sdk.im.GimMessageManager
import com.lanvalix.gim.sdk.model.message.GimMessage

suspend fun sendMessageInternal(
    gimMessage: GimMessage,
    isRetry: Boolean,
    callback: SendCallback
) {
    // isRetry fills both flag arguments.
    GimMessageManager.getInstance().sendMessage(gimMessage, isRetry, isRetry, callback)
}
