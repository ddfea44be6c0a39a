package com.galvavik.android.main.chat.ui

import com.lanvalix.gim.sdk.im.GimMessageManager
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.utils.ChatMessageBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine body for [SingleChatActivity.requestDataLauncher].
 * Withdraw the pending message, run the data request block on the main thread, then send the question message.
 */
suspend fun requestDataLauncherCoroutine(activity: SingleChatActivity) {
    // Withdraw the pending message
    SingleChatActivity.getPendingMessage(activity)?.let { uiMessage ->
        uiMessage.gimMessage?.let { message ->
            GimMessageManager.getInstance().withdrawMessage(message)
        }
    }

    // Run the data request block on the main thread
    withContext(Dispatchers.Main) {
        // withContext suspends until the block finishes, so the question message is built only
        // after the data request block has run.
        requestDataLauncherBlock(activity)
    }

    // Send question message
    val message = ChatMessageBuilder.createQuestionMessage(
        SingleChatActivity.getPeerUidOf(activity).toString(),
        SingleChatActivity.getChatQuestion(activity),
        ChatCode.ANSWER_QUESTION_CHAT.code
    ) ?: return

    // Reached only when the builder returns a message. A null result ends the coroutine without
    // showing anything.
    SingleChatActivity.showMessage(activity, message)
}
