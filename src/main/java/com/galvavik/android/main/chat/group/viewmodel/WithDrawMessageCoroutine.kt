/*
 * Starts a withdraw of the message, with WithDrawMessageCallback handling its result, then reports
 * the operation with the view model's scene id and the message's group id.
 */
package com.galvavik.android.main.chat.group.viewmodel

import com.lanvalix.gim.sdk.im.GimMessageManager
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.galvavik.android.sys.AppEventReporter

suspend fun withDrawMessageCoroutine(viewModel: GroupChatDetailViewModel, gimMessage: GimMessage) {
    GimMessageManager.getInstance().syncWithdrawMessage(gimMessage, WithDrawMessageCallback(viewModel))
    AppEventReporter.reportMsgPressOperate(3, viewModel.sceneId, groupId = gimMessage.convId)
}
