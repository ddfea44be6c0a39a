/*
 * Writes the uploaded fid onto the message's picture element, if it has one, calls withdrawMessage
 * on the message, then sends it through sendMessageOf with the same retry flag.
 */
package com.galvavik.android.main.chat.group.viewmodel

import com.lanvalix.gim.sdk.im.GimMessageManager
import com.lanvalix.gim.sdk.model.message.GimMessage

internal suspend fun GroupChatDetailViewModel.sendPictureMessageBody(
        gimMsg: GimMessage,
        fid: String,
        isRetry: Boolean
) {
    gimMsg.pictureElement?.updateFid(fid)

    GimMessageManager.getInstance().withdrawMessage(gimMsg)

    sendMessageOf(gimMsg, isRetry)
}
