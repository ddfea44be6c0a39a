/*
 * Logs, under the ChatUtils tag, whether a batched deleteConversations call for one slice of group
 * conversation ids succeeded or failed, with the SDK error code and description on failure.
 */
package com.galvavik.android.main.chat.utils

import com.lanvalix.gim.sdk.im.DataCallback

class DeleteRoamingListCallback(private val convIdList: List<String>) : DataCallback<Unit> {

    override fun onFailure(errCode: Int, errDesc: String?) {
        ChatLogger.error("ChatUtils", "deleteRoamingMessage fail convIdList=$convIdList errCode=$errCode errDesc=$errDesc")
    }

    override fun onSuccess(data: Unit) {
        ChatLogger.info("ChatUtils", "deleteRoamingMessage success convIdList=$convIdList")
    }
}
