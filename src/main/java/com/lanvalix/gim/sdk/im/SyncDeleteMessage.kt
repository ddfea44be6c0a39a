/*
 * Passes the message to GimMessageManagerImpl for deletion, adding no checks and returning
 * nothing.
 */
package com.lanvalix.gim.sdk.im

import com.lanvalix.gim.sdk.model.message.GimMessage

/**
 * 同步删除消息
 *
 * @param message 消息
 */
internal suspend fun syncDeleteMessage(message: GimMessage) {
    GimMessageManagerImpl.deleteMessage(message)
}
