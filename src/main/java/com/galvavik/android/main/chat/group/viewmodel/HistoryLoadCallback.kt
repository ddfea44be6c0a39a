/*
 * Turns the callback-based group history load into a resumed coroutine. A failure is logged and
 * resumes with an empty list. A success logs the size and resumes with the channel 0 messages
 * only.
 */
package com.galvavik.android.main.chat.group.viewmodel

import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.galvavik.android.main.chat.utils.ChatLogger
import app.common.resumeSafely
import kotlinx.coroutines.CancellableContinuation

class HistoryLoadCallback(
    private val cont: CancellableContinuation<List<GimMessage>>
) : DataCallback<List<GimMessage>> {

    override fun onFailure(errCode: Int, errDesc: String?) {
        ChatLogger.error(
            "ChatDetailVM", "loadGroupHistoryMessageBySeq fail errcode:$errCode, errDesc:$errDesc"
        )
        // Because a failure resumes with an empty list, callers cannot tell it apart from an empty
        // history page.
        cont.resumeSafely(emptyList())
    }

    override fun onSuccess(
        data: List<GimMessage>
    ) {
        ChatLogger.info(
            "ChatDetailVM",
            "loadGroupHistoryMessageBySeq success data.size:${data?.size ?: 0}"
        )

        // Messages on any non-zero channel are dropped before the list is handed back.
        val filtered = data.filter { it.channel == 0 }
        cont.resumeSafely(filtered)
    }
}
