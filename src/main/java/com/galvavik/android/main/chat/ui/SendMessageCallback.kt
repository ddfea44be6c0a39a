/*
 * Reports one send's outcome to the chat screen by storing success or failure in the message
 * state, refreshing its adapter row and passing true or false to the optional callback.
 */
package com.galvavik.android.main.chat.ui

import androidx.lifecycle.lifecycleScope
import com.lanvalix.gim.sdk.im.SendCallback
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.GimMessageState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SendMessageCallback(
    private val activity: SingleChatActivity,
    private val callback: ((Boolean) -> Unit)?,
    private val message: GimMessage,
    private val isFastReply: Boolean
) : SendCallback {
    override fun onSuccess(msg: GimMessage) {
        // Posting to the main dispatcher in the activity's lifecycle scope means nothing runs once
        // that scope is cancelled.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            msg.messageState = GimMessageState.SEND_SUCCESS
            activity.chatAdapter.updateMessage(msg)
            callback?.invoke(true)
        }
    }

    override fun onError(errCode: Int, desc: String?) {
        activity.logMessage("sendMessage onError, code:$errCode,desc:$desc")
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // On failure, the message given at construction is marked, not one from the SDK, and
            // handleSendError runs after the row update.
            message.messageState = GimMessageState.SEND_FAIL
            activity.chatAdapter.updateMessage(message)
            callback?.invoke(false)
            activity.handleSendError(errCode, desc, message, isFastReply)
        }
    }
}
