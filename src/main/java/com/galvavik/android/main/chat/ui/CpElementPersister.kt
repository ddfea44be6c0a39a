/*
 * Marks a CP message bean as played and writes it back into its element as JSON bytes, then passes
 * the real message to withdrawMessage.
 */
package com.galvavik.android.main.chat.ui

import com.lanvalix.gim.sdk.im.GimMessageManager
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.content.GimBaseElement
import com.galvavik.android.main.chat.model.ChatCPMsgBean

internal suspend fun SingleChatActivity.persistCpElement(
    bean: ChatCPMsgBean,
    element: GimBaseElement,
    realMsg: GimMessage,
) {
    bean.played = true
    element.updateElementData(gson.toJson(bean).toByteArray())
    GimMessageManager.getInstance().withdrawMessage(realMsg)
}
