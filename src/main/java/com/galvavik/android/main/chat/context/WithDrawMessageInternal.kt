/*
 * Withdraws a message through the shared GimMessageManager, wrapping the caller's callback so each
 * success or failure is first logged via chatContext, then forwarded.
 */
package com.galvavik.android.main.chat.context

import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.im.GimMessageManager
import com.lanvalix.gim.sdk.model.message.GimMessage

suspend fun withDrawMessageInternal(
    gimMessage: GimMessage,
    chatContext: ChatContextImpl,
    callback: DataCallback<GimMessage>?
) {
    val manager = GimMessageManager.getInstance()
    // Logging still happens when callback is null, and only the forwarding is skipped.
    val withDrawCallback = object : DataCallback<GimMessage> {
        override fun onSuccess(data: GimMessage?) {
            chatContext.logDebug("withDraw message success")
            callback?.onSuccess(data)
        }

        override fun onFailure(errCode: Int, errDesc: String?) {
            chatContext.logDebug("withDraw message fail, code:$errCode,msg:$errDesc")
            callback?.onFailure(errCode, errDesc)
        }
    }
    // The result comes only through withDrawCallback, not a return value.
    manager.syncWithdrawMessage(gimMessage, withDrawCallback)
}
