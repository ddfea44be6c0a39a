/*
 * Marks a message as sending and appends it with selfInfo to the chat list; chatAdapter must
 * already be initialised.
 */
package com.galvavik.android.main.chat.ui

import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.galvavik.android.main.chat.model.UIMessageBean

fun SingleChatActivity.addProgressMessage(gimMsg: GimMessage) {
    gimMsg.messageState = GimMessageState.SEND_PROGRESSING
    chatAdapter.appendMessage(UIMessageBean(gimMsg, selfInfo))
}
