/*
 * Lets code inside a CoroutineScope withdraw a message by forwarding straight to
 * GimMessageManagerImpl.syncWithdrawMessage.
 */
package com.lanvalix.gim.sdk.im

import com.lanvalix.gim.sdk.model.message.GimMessage
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.syncWithdrawMessageCall(
    msg: GimMessage,
    callback: DataCallback<GimMessage>?
) {
    GimMessageManagerImpl.syncWithdrawMessage(msg, callback)
}
