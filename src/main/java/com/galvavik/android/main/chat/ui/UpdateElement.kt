/*
 * Writes obj, serialized to JSON bytes, into a message's custom element, then calls
 * withdrawMessage on it; messages without a custom element are skipped.
 */
package com.galvavik.android.main.chat.ui

import com.lanvalix.gim.sdk.im.GimMessageManager
import com.lanvalix.gim.sdk.model.message.GimMessage

suspend fun SingleChatActivity.updateElement(gimMsg: GimMessage, obj: Any) {
    val element = gimMsg.customElement
    if (element == null) {
        return
    }
    element.updateElementData(gson.toJson(obj).toByteArray())
    GimMessageManager.getInstance().withdrawMessage(gimMsg)
}
