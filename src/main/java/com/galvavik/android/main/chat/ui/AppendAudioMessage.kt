/*
 * Wraps an audio message with the local user's info, a local id and the recording, then appends it
 * to the chat adapter.
 */
package com.galvavik.android.main.chat.ui

import com.lanvalix.gim.sdk.model.message.GimMessage
import com.galvavik.android.main.chat.keyboard.model.AudioRecordBean
import com.galvavik.android.main.chat.model.UIMessageBean

fun appendAudioMessage(activity: SingleChatActivity, message: GimMessage, messageId: Long, audioRecord: AudioRecordBean) {
    val msgBean = UIMessageBean(message, activity.selfInfo).apply {
        // This id matches the messageId that refreshAudioMessage later passes to
        // updateMessageById.
        setId(messageId)
        setLocalAudio(audioRecord)
    }
    activity.chatAdapter.appendMessage(msgBean)
}
