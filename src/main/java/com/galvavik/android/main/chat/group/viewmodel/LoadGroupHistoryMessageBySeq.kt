/*
 * Starts a group history load from the GimMessageManager singleton at a given sequence, passing
 * count and mode through unchanged; the result goes to a HistoryLoadCallback wrapping the caller's
 * continuation.
 */
package com.galvavik.android.main.chat.group.viewmodel

import com.lanvalix.gim.sdk.im.GimMessageManager
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.LoadHistoryMode
import kotlinx.coroutines.CancellableContinuation

internal suspend fun loadGroupHistoryMessageBySeq(
    groupId : String,
    seq: Long,
    count: Int,
    mode: LoadHistoryMode,
    cc: CancellableContinuation<List<GimMessage>>,
) {
    // Nothing is returned here, so the caller must keep cc suspended until the callback handles
    // it.
    GimMessageManager.getInstance().loadGroupHistory(
        groupId,
        seq,
        count,
        mode,
        HistoryLoadCallback(cc)
    )
}
