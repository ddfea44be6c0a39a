/*
 * Marks a message as failed to send, passes it to withdrawMessage, then refreshes its state in the
 * view model.
 */
package com.galvavik.android.main.chat.group.viewmodel

import com.lanvalix.gim.sdk.im.GimMessageManager
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.GimMessageState

suspend fun setMsgSendFailStateCoroutine(viewModel: GroupChatDetailViewModel, gimMsg: GimMessage) {
    gimMsg.messageState = GimMessageState.SEND_FAIL
    GimMessageManager.getInstance().withdrawMessage(gimMsg)
    viewModel.updateMessageUIState(gimMsg)
}
