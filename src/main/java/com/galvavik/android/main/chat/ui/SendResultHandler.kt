/*
 * Handles the server response to a send request by ending the loading state, then either toasting
 * the error or toasting success and appending the message to the chat list.
 */
package com.galvavik.android.main.chat.ui

import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.galvavik.android.ResourceIds3
import com.galvavik.android.sys.net.ResponseDTO

    internal fun SingleChatActivity.handleSendResult(it : ResponseDTO<Any>,msg: GimMessage) {
        setLoading(false)
        // A failed response returns before addMessage, so msg is not appended to the adapter here.
        if (it.isFailure) {
            ToastUtil.showToast(it.errorMsg)
            return
        }
        ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.requestSuccessTip))
        chatAdapter.addMessage(msg, false)

    }
