/*
 * Builds a system emoji message for the current peer and appends it to the chat list on the main
 * thread. It then passes the message to the activity to send and reports the click with the peer
 * uid and fid.
 */
package com.galvavik.android.main.chat.ui

import com.lanvalix.gim.sdk.model.message.FaceInfo
import com.lanvalix.gim.sdk.model.message.FaceType
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.utils.ChatMessageBuilder
import com.galvavik.android.sys.AppEventReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 发送表情消息
 */
suspend fun sendEmojiMessage(fid: String, activity: SingleChatActivity) {
    // The one fid fills all three leading face fields.
    val faceInfo = FaceInfo(fid, fid, fid, FaceType.SYSTEM)
    val faceMessage = ChatMessageBuilder.createEmojiMessage(faceInfo, SingleChatActivity.getPeerUidOf(activity).toString())
        ?: return
    withContext(Dispatchers.Main) {
        // The state is set before the row is appended, so the new row first shows the message as
        // in progress.
        faceMessage.messageState = GimMessageState.SEND_PROGRESSING
        activity.chatAdapter.appendMessage(UIMessageBean(faceMessage, activity.selfInfo))

    }
    activity.sendMessage(faceMessage)
    AppEventReporter.reportP2pSayHiClick(SingleChatActivity.getPeerUidOf(activity), fid)
}
