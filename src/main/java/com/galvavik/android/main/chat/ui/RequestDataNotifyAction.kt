/*
 * Tells the activity's chat adapter that its whole data set changed, with no per-item detail.
 */
package com.galvavik.android.main.chat.ui

/*
 * 通知聊天列表整体刷新。
 */
internal class RequestDataNotifyAction(private val activity: SingleChatActivity) {
    operator fun invoke() {
        activity.chatAdapter.notifyDataSetChanged()
    }
}
