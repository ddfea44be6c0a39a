/*
 * Logs whether deleteConversations for a single group conversation id succeeded or failed, with
 * the SDK error code and text on failure.
 */
package com.galvavik.android.main.chat.utils

import com.lanvalix.gim.sdk.im.DataCallback

class DeleteRoamingMessageCallback(private val convId: String) : DataCallback<Unit> {

    override fun onFailure(errCode: Int, errDesc: String?) {
        ChatLogger.error("ChatUtils", "deleteRoamingMessage fail convId=$convId errCode=$errCode errDesc=$errDesc")
    }

    override fun onSuccess(data: Unit) {
        ChatLogger.info("ChatUtils", "deleteRoamingMessage success convId=$convId")
    }
}
