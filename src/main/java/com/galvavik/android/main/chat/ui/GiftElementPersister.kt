/*
 * Marks a gift message content as played, writes it back into its element as JSON bytes, and only
 * after that passes the real message to withdrawMessage.
 */
package com.galvavik.android.main.chat.ui

import com.lanvalix.gim.sdk.im.GimMessageManager
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.content.GimBaseElement
import com.galvavik.android.main.chat.model.ChatGiftElement

internal suspend fun SingleChatActivity.persistGiftElement(
    content: ChatGiftElement.SendGiftMsgContent,
    element: GimBaseElement,
    realMsg: GimMessage,
) {
    content.isPlayed = true
    element.updateElementData(gson.toJson(content).toByteArray())
    GimMessageManager.getInstance().withdrawMessage(realMsg)
}
