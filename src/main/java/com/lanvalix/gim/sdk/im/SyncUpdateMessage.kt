/*
 * Passes the message to GimMessageManagerImpl for updating, adding no checks and returning
 * nothing.
 */
package com.lanvalix.gim.sdk.im

import com.lanvalix.gim.sdk.model.message.GimMessage

/**
 * 同步更新消息
 *
 * @param message 消息
 */
internal suspend fun syncUpdateMessage(message: GimMessage) {
    GimMessageManagerImpl.updateMessage(message)
}
