/*
 * Wraps a GIF URL in a Picture of type GIF, keyed by the URL's MD5, with zero numeric fields and a
 * null last field. It builds a picture message for the current peer, appends it to the chat list
 * on the main thread and then sends it.
 */
package com.galvavik.android.main.chat.ui

import com.lanvalix.gim.sdk.model.message.PicType
import com.lanvalix.gim.sdk.model.message.Picture
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.utils.ChatMessageBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import libx.android.common.md5String

/**
 * 发送 GIF 消息
 */
suspend fun sendGifMessage(gifUrl: String, activity: SingleChatActivity) {
    // 本地生成消息
    val picture = Picture(
        gifUrl, md5String(
            gifUrl
        ), PicType.GIF, 0, 0, 0, null
    )
    // If the builder returns null, nothing is shown or sent.
    val gifMessage = ChatMessageBuilder.createPictureMessage(picture, SingleChatActivity.getPeerUidOf(activity).toString())
        ?: return

    // 更新界面
    withContext(Dispatchers.Main) {
        // The message state is left as the builder set it, unlike the emoji and local picture
        // paths.
        activity.chatAdapter.appendMessage(
            UIMessageBean(
                gifMessage,
                activity.selfInfo
            )
        )
    }
    // 发送消息
    activity.sendMessage(gifMessage)
}
