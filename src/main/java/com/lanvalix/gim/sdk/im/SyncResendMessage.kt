package com.lanvalix.gim.sdk.im

import com.lanvalix.gim.sdk.model.message.GimMessage

/**
 * 同步发送消息
 *
 * @param message 消息
 * @param retry 是否重试
 * @param callback 发送回调
 */
internal suspend fun syncSendMessage(
    message: GimMessage,
    retry: Boolean,
    callback: SendCallback?
) {
    // Overloads syncSendMessage by its retry parameter and goes to resendMessage, not
    // doSendMessage.
    GimMessageManagerImpl.resendMessage(
        message = message,
        retry = retry,
        callback = callback
    )
}
