/*
 * Feeds a batch of incoming group messages into GroupChatDetailViewModel by reading and replacing
 * its page state. Command messages always go to gift-effect handling first, even when the regular
 * batch is empty. Regular messages are cached while a specified sequence page loads, then either
 * counted as unread or merged into the list, depending on canAddNewMsg.
 */
package com.galvavik.android.main.chat.group.viewmodel

import com.lanvalix.gim.sdk.model.message.GimMessage
import com.galvavik.android.sys.mkv.GalvavikConfigSp

/**
 * 处理接收到的新消息
 *
 * 流程：
 * 1. 处理命令消息 [cmdMsgList]
 * 2. 如果 [data] 为空则结束
 * 3. 处理 @我 消息
 * 4. 统计自身发送的新消息数量
 * 5. 如果正在加载指定串片区的数据，将新消息缓存起来
 * 6. 如果当前不能添加新消息，则更新未读数量并结束
 * 7. 添加新消息到消息列表
 * 8. 如果 @我 消息待处理且页面可见，或者有自身发送的消息，则滚动到底部并清除未读
 * 9. 否则更新未读数量
 */
internal suspend fun onReceiveMessage(
    model: GroupChatDetailViewModel,
    cmdMsgList: List<GimMessage>,
    data: List<GimMessage>
) {
    // 处理命令消息
    model.handleGiftEffectsOf(cmdMsgList)

    if (data.isEmpty()) {
        return
    }

    // 处理@我的消息
    model.handleReceiveAtMeMsg(data)

    // 统计自身发出的新消息数量
    val selfSentMsgCount = data.count { msg -> GalvavikConfigSp.uid.toString() == msg.fromUid }
    // 如果正在加载指定串片区，则保存缓存消息
    if (model.getPageStateOf().value.isLoadingSpecifiedSeqPage) {
        // The list is built from a snapshot taken outside the lock; the locked write stores it and
        // copies the other fields from the state current at write time.
        val cachedNewMsgList = model.getPageStateOf().value.cachedNewMsgList.toMutableList()
        cachedNewMsgList.addAll(data)
        val pageState = model.getPageStateOf()
        // The cache is written only while model.isActive(); otherwise these messages are not
        // cached.
        if (model.isActive()) {
            synchronized(model) {
                pageState.value = model.getPageStateOf().value.copy(
                    cachedNewMsgList = cachedNewMsgList
                )
            }
        }
    }

    // 当前不能添加新消息，更新未读数量
    if (!model.getPageStateOf().value.canAddNewMsg) {
        // Example: with adding blocked, a batch of 3 messages passes 3 to updateUnreadCountOf and
        // skips the list merge.
        model.updateUnreadCountOf(data.size)
        return
    }

    // 更新到消息列表中
    model.loadMessageSeqRange(
        messageList = data,
        compensate = true,
        shouldPlayAudio = true,
    )

    // 有待处理的@我消息且页面可见，或有自身发送的消息时，滚动到底部
    if ((model.isAtMePending && model.isVisible) || selfSentMsgCount > 0) {
        // One self-sent message in the batch is enough to scroll down, regardless of visibility or
        // @-mentions.
        model.scrollToBottom()
        model.clearUnreadCount()
    } else {
        model.updateUnreadCountOf(data.size)
    }
}
