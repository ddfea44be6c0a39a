/*
 * Receives the result of a withdraw request. A failure is logged and may show a toast, and a
 * success refreshes the returned message's state in the view model.
 */
package com.galvavik.android.main.chat.group.viewmodel

import com.base.widget.toast.ToastUtil
import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.galvavik.android.main.chat.utils.ChatLogger
import com.galvavik.android.main.chat.utils.ChatUtils

class WithDrawMessageCallback(private val model: GroupChatDetailViewModel) :DataCallback<GimMessage> {
    override fun onFailure(errCode: Int, errDesc: String?) {
        ChatLogger.error("ChatDetailVM", "withDraw message fail, code:${errCode},msg:${errDesc}")
        // The toast shows only when errDesc parses into an error bean; otherwise the failure is
        // only logged.
        ChatUtils.parseChatErrorBean(errDesc)?.let {
            ToastUtil.showToast(it.msg)
        } ?: return
    }

    override fun onSuccess(data: GimMessage) {
        ChatLogger.info("ChatDetailVM", "withDraw message success")
        model.updateMessageUIState(data)
    }

}
