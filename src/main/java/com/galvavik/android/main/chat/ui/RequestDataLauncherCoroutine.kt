package com.galvavik.android.main.chat.ui

import com.lanvalix.gim.sdk.im.GimMessageManager
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.utils.ChatMessageBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine body for the result of [SingleChatActivity.questionLauncher].
 * Withdraw the pending message, run the data request block on the main thread, then send the question message.
 */
suspend fun requestDataLauncherCoroutine(activity: SingleChatActivity) {
    // Withdraw the pending message
    activity.uiMessage?.let { uiMessage ->
        uiMessage.gimMessage?.let { message ->
            GimMessageManager.getInstance().withdrawMessage(message)
        }
    }

    // Run the data request block on the main thread
    withContext(Dispatchers.Main) {
        // withContext suspends until the block finishes, so the question message is built only
        // after the data request block has run.
        RequestDataNotifyAction(activity)()
    }

    // Send question message
    val message = ChatMessageBuilder.createQuestionMessage(
        SingleChatActivity.getPeerUidOf(activity).toString(),
        activity.chatQuestion,
        ChatCode.ANSWER_QUESTION_CHAT.code
    ) ?: return

    // Reached only when the builder returns a message. A null result ends the coroutine without
    // showing anything.
    activity.sendMessage(message)
}
