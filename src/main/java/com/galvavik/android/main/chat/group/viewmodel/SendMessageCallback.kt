/*
 * Carries the SDK's send outcome for one message back to the view model: success refreshes the UI
 * with the message the SDK returns, on the calling thread, while failure uses the message held
 * since construction.
 */
package com.galvavik.android.main.chat.group.viewmodel

import androidx.lifecycle.viewModelScope
import com.lanvalix.gim.sdk.im.SendCallback
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.GimMessageState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendMessageCallback internal constructor(
    private val viewModel: GroupChatDetailViewModel,
    private val message: GimMessage
) : SendCallback {
    override fun onSuccess(msg: GimMessage) {
        viewModel.updateMessageUIState(msg)
    }

    override fun onError(errCode: Int, desc: String?) {
        // Runs on the main dispatcher; the state is set to SEND_FAIL before the refresh so the UI
        // shows the failure before the error is reported.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            message.messageState = GimMessageState.SEND_FAIL
            viewModel.updateMessageUIState(message)
            viewModel.onSendMessageError(message, errCode, desc)
        }
    }
}
