/*
 * Replaces a message's custom element data with obj as Gson JSON bytes and passes the message to
 * withdrawMessage.
 */
package com.galvavik.android.main.chat.group.viewmodel

import com.google.gson.Gson
import com.lanvalix.gim.sdk.im.GimMessageManager
import com.lanvalix.gim.sdk.model.message.GimMessage

suspend fun updateCustomMsgElementCoroutine(gimMsg: GimMessage, obj: Any?) {
    // A message with no custom element is left unchanged.
    gimMsg.customElement?.also {
        val jsonString = Gson().toJson(obj).toByteArray()
        it.updateElementData(jsonString)
        GimMessageManager.getInstance().withdrawMessage(gimMsg)
    }
}
