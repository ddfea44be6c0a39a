/*
 * Jumps from a quoted reply to the message it quotes. The quoted message is first looked up
 * locally by conversation and chatSeq; if it exists but is deleted or withdrawn, a toast is shown
 * and the quote inside gimMessage is marked accordingly, otherwise the view model loads a range
 * for that sequence with a callback that scrolls to it and briefly highlights it.
 */
package com.galvavik.android.main.chat.group.viewmodel

import com.lanvalix.gim.sdk.im.GimMessageManager
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.TalkType
import com.galvavik.android.ResourceIds3
import com.galvavik.android.main.chat.utils.ChatUtils
import com.base.widget.toast.ToastUtil
import unnamed.ChatMessage2

internal suspend fun locateToDbQuoteMessage(
    gimMessage: GimMessage,
    quoteMsg: ChatMessage2,
    model: GroupChatDetailViewModel
) {
    val dbQuoteMsg = GimMessageManager.getInstance().getMessage(
        gimMessage.convId, TalkType.Talk_C2G, quoteMsg.chatSeq, 0
    )
    // A null lookup result counts as available and falls through to the range load.
    if (dbQuoteMsg != null && (dbQuoteMsg.isDelete || dbQuoteMsg.isWithdraw)) {
        ToastUtil.showToastRes(ResourceIds3.quoteMessageUnavailable)
        if (dbQuoteMsg.isDelete) {
            // 消息“已删除”
            ChatUtils.markGroupQuoteMessageDeleted(gimMessage, quoteMsg.chatSeq)
        }
        // Not an else-if: a message flagged both deleted and withdrawn gets both marks.
        if (dbQuoteMsg.isWithdraw) {
            // 消息已撤回
            ChatUtils.markGroupQuoteMessageWithDraw(gimMessage, quoteMsg.chatSeq)
        }
    } else {
        model.loadSpecifiedSeqRangeMsgOf(quoteMsg.chatSeq) {
            onQuoteLocated(model, quoteMsg)
        }
    }
}

/**
 * Jumps first, then highlights, both keyed by the quoted chatSeq.
 */
private fun onQuoteLocated(
    model: GroupChatDetailViewModel,
    quoteMsg: ChatMessage2
) {
    model.jumpToSeq(quoteMsg.chatSeq)
    model.highlightMessageTransitorily(quoteMsg.chatSeq)
}
