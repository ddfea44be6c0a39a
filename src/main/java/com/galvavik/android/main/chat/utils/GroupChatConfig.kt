/*
 * Fetches group chat settings on the main dispatcher and stores the all-members mention limit and
 * gift combo interval in GroupChatMkv; clampedDelay is derived from that stored interval.
 */
package com.galvavik.android.main.chat.utils

import app.settings.GroupChatMkv
import chat.group.api.GroupChatSuspendApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object GroupChatConfig {
    private val scope = CoroutineScope(Dispatchers.Main)
    val api = GroupChatSuspendApi()

    /**
     * Stored interval minus 200 ms, capped at 500 with no lower bound: the 4500 default gives
     * 4300, so 500.
     */
    val clampedDelay: Long
        get() = (GroupChatMkv.getSendGiftComboInterval() - 200).coerceAtMost(500)

    fun getCommonConfig() {
        scope.launch {
            val dto = api.fetchGroupChatConfig()
            if (dto.isSuccess) {
                dto.data?.let { config ->
                    GroupChatMkv.setAtAllDailyLimit(config.groupImConfig?.atAllFreqLimit ?: 3)
                    GroupChatMkv.setSendGiftComboInterval(
                        config.sendGiftConfig?.comboFinishInterval ?: 4500L)
                }
            }
        }
    }
}
