/*
 * Deletes one message through the IM SDK and removes its row, found by local id, from the view
 * model's list. It then shows a toast, reports the action with the scene id and marks later
 * messages that quote the deleted one.
 */
package com.galvavik.android.main.chat.group.viewmodel

import androidx.lifecycle.viewModelScope
import com.base.widget.toast.ToastUtil
import com.lanvalix.gim.sdk.im.GimMessageManager
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.galvavik.android.ResourceIds3
import com.galvavik.android.main.chat.utils.ChatUtils
import com.galvavik.android.sys.AppEventReporter
import kotlinx.coroutines.launch

/**
 * 删除消息
 */
fun GroupChatDetailViewModel.deleteMessage(gimMessage: GimMessage) {
    viewModelScope.launch {
        GimMessageManager.getInstance().deleteMessage(gimMessage)

        val state = msgListStateOf.value
        // The filtered list is built from a snapshot taken before the lock below.
        val filtered = state.msgList.filterNot { it.msg.localMsgId == gimMessage.localMsgId }

        ToastUtil.showToastRes(ResourceIds3.deleteSuccess)
        if (this@deleteMessage.isActive()) {
            synchronized(this@deleteMessage) {
                msgListStateOf.value = msgListStateOf.value.copy(msgList = filtered)
            }
        }

        AppEventReporter.reportMsgPressOperate(
            actionType = 2,
            source = this@deleteMessage.sceneId,
            groupId = gimMessage.convId
        )

        val chatSeq = gimMessage.chatSeq
        // Only rows after the deleted message, with a higher chatSeq, are passed for the quote
        // update.
        val listToDeleteQuote = filtered.filter { it.msg.chatSeq > chatSeq }
            .map { it.msg }

        ChatUtils.updateGroupRelatedQuoteMsgToDeletedState(
            listToDeleteQuote,
            chatSeq
        )
    }
}
