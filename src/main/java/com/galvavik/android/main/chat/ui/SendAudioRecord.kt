/*
 * Builds an outgoing audio message for the peer from a file id and the recording time, marks it in
 * progress, refreshes the pending entry and sends it.
 */
package com.galvavik.android.main.chat.ui

import androidx.lifecycle.lifecycleScope
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.keyboard.model.AudioRecordBean
import com.galvavik.android.main.chat.utils.ChatMessageBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Send audio message task
 */
suspend fun sendAudioRecord(
    activity: SingleChatActivity,
    fid: String,
    recordBean: AudioRecordBean,
    id: Long
) {
    // If the builder returns null, nothing is sent and the pending entry is left unchanged.
    val msg = ChatMessageBuilder.createAudioMessage(
        SingleChatActivity.getPeerUidOf(activity).toString(),
        fid,
        recordBean.recordTime,
        "",
        ChatCode.SEND_AUDIO.code
    ) ?: return

    msg.messageState = GimMessageState.SEND_PROGRESSING
    // The refresh is posted to the main thread, and sendMessage runs without waiting for it.
    activity.lifecycleScope.launch(Dispatchers.Main) {
        refreshAudioMessage(activity, id, msg)
    }
    activity.sendMessage(msg)
}
