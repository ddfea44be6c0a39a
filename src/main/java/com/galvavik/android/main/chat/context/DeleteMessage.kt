/*
 * Deletes a message through the GimMessageManager singleton, logs its chatSeq, then hands the
 * optional callback to notifyDeleteCallback.
 */
package com.galvavik.android.main.chat.context

import com.lanvalix.gim.sdk.im.GimMessageManager
import com.lanvalix.gim.sdk.model.message.GimMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.deleteMessage(
    impl: ChatContextImpl,
    message: GimMessage,
    callback: Runnable?
) {
    GimMessageManager.getInstance().deleteMessage(message)
    impl.logDebug("delete message ${message.chatSeq}")
    // The callback runs in a new coroutine launched with impl.scope, after deletion and logging.
    launch(impl.scope) { notifyDeleteCallback(callback) }
}
