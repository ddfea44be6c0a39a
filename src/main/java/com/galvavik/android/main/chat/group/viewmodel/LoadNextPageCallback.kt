/*
 * Receives the result of a next-page message load and reports it back to the
 * GroupChatDetailViewModel: both outcomes log and clear the loading flag, and only success passes
 * the page, together with the anchor message, to handleNextPageDataOf.
 */
package com.galvavik.android.main.chat.group.viewmodel

import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.galvavik.android.main.chat.utils.ChatLogger

class LoadNextPageCallback internal constructor(
    private val model: GroupChatDetailViewModel,
    private val message: GimMessage
) : DataCallback<List<GimMessage>> {

    override fun onSuccess(data: List<GimMessage>) {
        ChatLogger.info("ChatDetailVM", "loadNextPage success data.size:${data?.size ?: 0}")
        model.updateLoadingOf(isLoading = false)
        model.handleNextPageDataOf(message, data)
    }

    override fun onFailure(errCode: Int, errDesc: String?) {
        ChatLogger.error("ChatDetailVM", "loadNextPage fail errcode:$errCode, errDesc:$errDesc")
        // A failure leaves the message list untouched and only ends the loading state.
        model.updateLoadingOf(isLoading = false)
    }

}
