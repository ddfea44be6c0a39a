package com.lanvalix.gim.sdk.im

import com.lanvalix.gim.sdk.model.message.GimMessage

/**
 * 同步发送消息
 *
 * @param message 消息
 * @param callback 发送回调
 */
internal suspend fun syncSendMessage(
    message: GimMessage,
    callback: SendCallback?
) {
    // A null callback is forwarded as is; no default is supplied here.
    GimMessageManagerImpl.sendMessage(
        message = message, retry = false,
        callback = callback
    )
}
