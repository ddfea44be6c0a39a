/*
 * Collects outgoing messages from the view model and forwards each message's content and at-user
 * list to the room context for sending.
 */
package com.galvavik.android.room

import kotlinx.coroutines.flow.FlowCollector
import app.model.LantaRenSendMsg

internal class MessageCollector(private val activity: BaseLantaRenActivity) : FlowCollector<LantaRenSendMsg> {

    override suspend fun emit(value: LantaRenSendMsg) {
        showMessage(value)
    }

    private fun showMessage(message: LantaRenSendMsg) {
        // When lantaRenContext() returns null, the emitted message is dropped without being sent
        // or retried.
        activity.lantaRenContext()?.also { roomContext ->
            roomContext.sendMsg(message.content, message.atUserList)
        }
    }
}
