/*
 * Puts the given file id into a voice message's audio element, then sends the message as a retry
 * or a first send.
 */
package com.galvavik.android.main.chat.group.viewmodel

import com.lanvalix.gim.sdk.im.GimMessageManager
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.galvavik.android.main.chat.model.ChatAudioElement

suspend fun sendVoiceMessageCoroutine(
    viewModel: GroupChatDetailViewModel,
    gimMsg: GimMessage,
    fid: String,
    isRetry: Boolean
) {
    val n = gimMsg.customElement
    // A message without an audio element is sent unchanged, with no fid update.
    if (n is ChatAudioElement) {
        n.updateFid(fid)
        GimMessageManager.getInstance().withdrawMessage(gimMsg)
    }
    viewModel.sendMessageOf(gimMsg, isRetry)
}
