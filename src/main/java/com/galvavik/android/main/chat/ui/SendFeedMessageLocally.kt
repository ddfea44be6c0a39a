/*
 * Appends a feed message to the chat list in the in-progress state. It then restores the default
 * input hint, hides the feed panel and removes the "feed" extra from the activity's intent.
 */
package com.galvavik.android.main.chat.ui

import android.view.View
import com.base.sys.utils.ResourceUtils
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.galvavik.android.AppStrings
import com.galvavik.android.main.chat.model.UIMessageBean

/**
 * 动态消息发送之后插入一条数据到 chatView
 */
fun sendFeedMessageLocally(gimMsg: GimMessage, activity: SingleChatActivity) {
    gimMsg.messageState = GimMessageState.SEND_PROGRESSING
    val uiMsg = UIMessageBean(gimMsg, activity.selfInfo)
    activity.chatAdapter.appendMessage(uiMsg)
    activity.binding.idRootLayout.inputEditText?.hint =
        ResourceUtils.getString(AppStrings.chatInputHint)
    activity.binding.idLayoutFeed.visibility = View.GONE
    // Later reads of this intent no longer find the feed extra.
    activity.intent.removeExtra("feed")
}
