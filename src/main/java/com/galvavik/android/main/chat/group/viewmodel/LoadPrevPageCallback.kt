/*
 * Receives the result of a previous-page message load for GroupChatDetailViewModel: both outcomes
 * log and clear the refreshing flag (not the loading flag), and only success forwards the page,
 * the anchor message and keepPosition to handlePrePageDataOf.
 */
package com.galvavik.android.main.chat.group.viewmodel

import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.galvavik.android.main.chat.utils.ChatLogger

class LoadPrevPageCallback internal constructor(
    private val model: GroupChatDetailViewModel,
    private val message: GimMessage,
    private val keepPosition: Boolean
) : DataCallback<List<GimMessage>> {

    override fun onSuccess(data: List<GimMessage>) {
        ChatLogger.info("ChatDetailVM", "loadPrevPage success data.size:${data?.size ?: 0}")
        model.updateRefreshingOf(false)
        model.handlePrePageDataOf(message, data, keepPosition)
    }

    /**
     * A failure clears only the refreshing state and leaves the list as it was.
     */
    override fun onFailure(errCode: Int, errDesc: String?) {
        ChatLogger.error("ChatDetailVM", "loadPrevPage fail errcode:$errCode, errDesc:$errDesc")
        model.updateRefreshingOf(false)
    }

}
