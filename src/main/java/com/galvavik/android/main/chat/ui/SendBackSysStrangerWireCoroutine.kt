/*
 * Sends a stranger-wire element back as a newly built message after writing a sender value into
 * its bean. Each failed check (wrong element type, no custom element, wrong element class, or a
 * null built message) invokes the callback and returns. Otherwise the message is added to the chat
 * context and sent, and SysStrangerWireCallback invokes the callback on success or error.
 */
package com.galvavik.android.main.chat.ui

import com.galvavik.android.main.chat.model.ChatSysStrangerWireMsgElement
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.utils.ChatMessageBuilder

/**
 * Handles the process of sending back sysStrangerWire message replies to the server.
 */
suspend fun sendBackSysStrangerWireCoroutine(
    msg: UIMessageBean,
    callback: (() -> Unit)?,
    activity: SingleChatActivity,
) {
    val gimMessage = msg.gimMessage
    // 9022: element type carrying a ChatSysStrangerWireMsgElement
    if (gimMessage == null || gimMessage.elemType != 9022) {
        callback?.invoke()
        return
    }

    val customElement = msg.gimMessage?.customElement
    if (customElement == null) {
        callback?.invoke()
        return
    }

    val sysStrangerWireElement = customElement as? ChatSysStrangerWireMsgElement
    if (sysStrangerWireElement == null) {
        callback?.invoke()
        return
    }

    // This value is written into the bean's sender before building, and passed as a string to the
    // builder.
    val self = SingleChatActivity.getPeerUidOf(activity)
    sysStrangerWireElement.bean?.sender = self

    val resendMessage = ChatMessageBuilder.createSysStrangerWireMessage(
        sysStrangerWireElement.bean,
        self.toString()
    )
    if (resendMessage == null) {
        callback?.invoke()
        return
    }

    // If getChatContextOf returns null, the message is neither added nor sent, and the callback
    // never runs.
    SingleChatActivity.getChatContextOf(activity)?.addMessage(resendMessage)

    SingleChatActivity.getChatContextOf(activity)?.sendMessage(
        resendMessage,
        false,
        SysStrangerWireCallback(callback)
    )
}
