/*
 * Re-sends a message already in the group chat list. The entry with the same localMsgId is
 * removed, and the message, marked SEND_PROGRESSING, is re-appended at the end with its existing
 * user info. The view model then emits a refresh event for that item and scrolls to the bottom.
 * The send is dispatched by element type: audio and pictures go through their upload-aware paths,
 * everything else through sendMessageOf.
 */
package com.galvavik.android.main.chat.group.viewmodel

import app.chat.MessageItem.MsgInfo
import com.lanvalix.gim.sdk.model.message.ElementType
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.model.ChatAudioElement
import libx.arch.mvi.emitEvent

internal suspend fun resendMessage(
    chatMsgInfo: MsgInfo,
    model: GroupChatDetailViewModel
) {
    val gimMsg = chatMsgInfo.msg
    val userInfo = chatMsgInfo.batchUser
    // Every entry sharing the localMsgId is dropped, so after the add below the message appears
    // once, at the tail.
    val newList = model.msgListStateOf
        .value.msgList.filter { it.msg.localMsgId != gimMsg.localMsgId }
        .toMutableList()
    gimMsg.messageState = GimMessageState.SEND_PROGRESSING
    newList.add(MsgInfo(gimMsg, userInfo))
    val msgListState = model.msgListStateOf
    // The list is replaced only while model.isActive(); the event, scroll and send below still run
    // otherwise.
    if (model.isActive()) {
        synchronized(model) {
            msgListState.value = model.msgListStateOf.value.copy(msgList = newList)
        }
    }
    // 通知刷新该消息项
    emitEvent(model, model.getEventFlowOf(), GroupChatViewEvent.RefreshMsgItemEvent(gimMsg))
    model.scrollToBottom()
    val msgElemType = gimMsg.elemType
    if (msgElemType == ChatCode.SEND_AUDIO.code) {
        // 语音消息
        (gimMsg.customElement as? ChatAudioElement)?.let {
            val audioBean = it.audioBean
            // ignoreUpload is true only when a stored fid exists, which is then reused; a missing
            // path or fid is passed as an empty string.
            model.sendVoiceAfterUploadOf(
                localPath = audioBean?.localPath ?: "",
                audioUrl = audioBean?.fid ?: "",
                chatMessage = gimMsg,
                ignoreUpload = !audioBean?.fid.isNullOrEmpty()
            )
        }
    } else if (msgElemType == ElementType.Pic.code) {
        // 图片消息
        gimMsg.pictureElement?.let {
            // As with audio, a non-empty fId is reused and upload is skipped.
            model.sendPictureAfterUploadOf(
                localPath = it.localFileInfo?.filePath ?: "",
                pictureUrl = it.fId ?: "",
                chatMessage = gimMsg,
                ignoreUpload = !it.fId.isNullOrEmpty()
            )
        }
    } else {
        // Other element types are always sent with ignoreUpload set to true.
        model.sendMessageOf(
            chatMessage = gimMsg,
            ignoreUpload = true
        )
    }
}
