/*
 * Scans incoming messages for mentions of the current user and appends an @me record for each one
 * to the view model's unread list. Each message's transExt is parsed as TextMessageExtra; a
 * message that fails to parse is logged and skipped. A message counts when it mentions everyone or
 * lists the current uid among its mentioned users. The new records follow the existing ones, and
 * duplicates are not removed.
 */
package com.galvavik.android.main.chat.group.viewmodel

import androidx.lifecycle.viewModelScope
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.galvavik.android.main.chat.group.model.GroupAtMsgInfo
import com.galvavik.android.main.chat.utils.ChatLogger
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.launch
import libx.android.common.CommonLog
import unnamed.TextMessageExtra

/**
 * 处理收到的@我的消息
 */
fun GroupChatDetailViewModel.handleReceiveAtMeMsg(dataList: List<GimMessage>) {
    viewModelScope.launch {
        val list = mutableListOf<GroupAtMsgInfo>()
        for (gimMessage in dataList) {
            val textMessageExtra = try {
                TextMessageExtra.parseFrom(gimMessage.transExt)
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
                null
            }
            if (textMessageExtra != null) {
                val currentUid = GalvavikConfigSp.uid
                if (textMessageExtra.mentionAll ||
                    textMessageExtra.mentionUsersList.any { it.uid == currentUid.toString() }
                ) {
                    list.add(
                        GroupAtMsgInfo(
                            currentUid,
                            fromUid = gimMessage.fromUid.toLong(),
                            seqId = gimMessage.chatSeq,
                            createdAt = gimMessage.timestamp,
                            isMentionAll = if (textMessageExtra.mentionAll) 1 else 0
                        )
                    )
                }
            }
        }
        if (list.isEmpty()) return@launch

        val state = unreadStateOf.value
        // The result is built from a snapshot taken outside the lock and then written under it.
        val result = state.unReadAtMeMsgRecordList + list
        ChatLogger.info(
            "ChatDetailVM",
            "checkAndAddUnReadAtMeMsgRecord result = $result"
        )
        if (this@handleReceiveAtMeMsg.isActive()) {
            synchronized(this@handleReceiveAtMeMsg) {
                unreadStateOf.value = unreadStateOf.value.copy(unReadAtMeMsgRecordList = result)
            }
        }
    }
}
