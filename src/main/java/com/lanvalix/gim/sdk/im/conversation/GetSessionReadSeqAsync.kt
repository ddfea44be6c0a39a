/*
 * Runs getSessionReadSeq in async and awaits it at once, so the caller suspends until the result
 * arrives.
 */
package com.lanvalix.gim.sdk.im.conversation

import im.storage.entity.SessionReadSeq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

private suspend fun CoroutineScope.getSessionReadSeqAsync(sessionId: String): SessionReadSeq =
    this.async {
        ConversationManager.getSessionReadSeq(sessionId)
    }.await()
