/*
 * Reports a profile-guide trigger event, then appends the message to the chat list with the local
 * user's info attached.
 */
package com.galvavik.android.main.chat.ui

import com.lanvalix.gim.sdk.model.message.GimMessage
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.sys.AppEventReporter

/**
 * Append perfect info message
 */
fun appendPerfectInfoMessage(activity: SingleChatActivity, message: GimMessage) {
    AppEventReporter.reportProfileGuideTrigger(1001)
    activity.chatAdapter.appendMessage(UIMessageBean(message, activity.selfInfo))
}
