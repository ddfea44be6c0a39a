/*
 * Turns each unread state into the new-message banner and the @-me button. A positive new count
 * wins: the banner shows and the @-me control is hidden. Otherwise the banner hides, and the @-me
 * control shows only when it is allowed and unread @ records exist.
 */
package com.galvavik.android.main.chat.group.ui

import android.view.View
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.ResourceIds3
import com.galvavik.android.main.chat.group.viewmodel.GroupChatTipMeReadState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集新消息气泡提示
 */
internal class NewMessageCollector(private val activity: GroupChatActivity) : FlowCollector<GroupChatTipMeReadState> {
    override suspend fun emit(value: GroupChatTipMeReadState) {
        updateNewMessageBanner(value)
    }

    private suspend fun updateNewMessageBanner(state: GroupChatTipMeReadState) {
        val binding = activity.viewBinding
        val count = state.newCount
        if (count > 0) {
            binding.newMessageLayout.visibility = View.VISIBLE
            activity.visibilityController?.setVisible(false)
            // Caps the shown count, so 150 shows "99+" and 42 shows "42".
            val displayCount = if (count > 99) "99+" else count.toString()
            binding.tvNewNumMessages.text = ResourceUtils.formatString(ResourceIds3.newMessageCount, displayCount)
        } else {
            binding.newMessageLayout.visibility = View.GONE
            if (state.canShowAtMeBtn && state.unReadAtMeMsgRecordList.isNotEmpty()) {
                // The label reads the all-members text only when every unread record has
                // isMentionAll == 1. A single direct mention switches it to the @-me text.
                val allMentionAll = state.unReadAtMeMsgRecordList.all { it.isMentionAll == 1 }
                binding.tvAtMe.text = "@${ResourceUtils.getString(if (allMentionAll) ResourceIds3.atAllLabel else ResourceIds3.atMeLabel)}"
                // visibilityController is nullable, so every button change here is skipped when it
                // is absent.
                activity.visibilityController?.setVisible(true, 1000)
            } else {
                activity.visibilityController?.setVisible(false)
            }
        }
    }
}
