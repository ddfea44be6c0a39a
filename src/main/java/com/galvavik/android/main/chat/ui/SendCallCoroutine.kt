package com.galvavik.android.main.chat.ui

import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.lanvalix.gim.sdk.model.message.TalkType
import com.lanvalix.gim.sdk.model.message.VoiceInfo
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.utils.ChatMessageBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends a call message.
 * Builds the message and then shows it in the chat view.
 */
suspend fun sendCallCoroutine(
    activity: SingleChatActivity,
    callDuration: Int,
) {
    // Build audio message
    val audioInfo = VoiceInfo(
        SingleChatActivity.getUserInfo(activity).name,
        TalkType.Talk_C2C.code,
        callDuration,
        0L
    )
    val message = ChatMessageBuilder.createVoiceMessage(
        audioInfo,
        SingleChatActivity.getPeerUidOf(activity).toString()
    )

    // A null message returns before any UI change.
    if (message == null) {
        return
    }

    // Update UI on the main thread
    withContext(Dispatchers.Main) {
        // The state is set before the item is added so it first renders as in progress. Both steps
        // run on the main thread.
        message.messageState = GimMessageState.SEND_PROGRESSING
        SingleChatActivity.getChatAdapter(activity)?.appendMessage(
            UIMessageBean(message, SingleChatActivity.getSelfInfo(activity))
        )
    }

    // This runs after withContext returns, back on the caller's dispatcher.
    activity.sendMessage(message)
}
