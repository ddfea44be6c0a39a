/*
 * Rebuilds the conversation screen state from a fresh SDK conversation list: after a short wait it
 * decides how many C2C conversations to show, refreshes group classifications, picks the user's
 * own family group and one other family group, and publishes everything in a single copied state
 * value. The C2C count never drops below the previous count unless the incoming list is smaller.
 */
package com.galvavik.android.main.chat.context

import com.lanvalix.gim.sdk.model.message.GimConversation
import com.lanvalix.gim.sdk.model.message.TalkType
import com.galvavik.android.main.chat.group.model.ConversationClassify
import com.galvavik.android.main.chat.group.repository.IMConversationRepository
import com.galvavik.android.main.chat.model.ConversationBean
import com.galvavik.android.main.chat.utils.ChatUtils
import kotlinx.coroutines.delay

internal suspend fun ChatContextImpl.onConversationListChange(
    conversationList: List<GimConversation>
) {
    // 等待 500 毫秒
    delay(500L)
    // Number of C2C conversations to show: at least 50 (or all if fewer), more if already showing more.
    val size = conversationStateHolder.value.c2cConversationList.run {
        // The cap uses conversationList.size, which counts every talk type. Example: empty
        // previous list and 120 conversations gives 50; previous 80 and 120 gives 80; previous 80
        // and 30 gives 30.
        if (isEmpty()) minOf(
            conversationList.size,
            50
        ) else minOf(
            maxOf(
                size,
                50
            ),
            conversationList.size
        )
    }
    logDebug("onConversationListChange, subSize: $size")
    updateConversationClassifyInternal(conversationList)
    // Process the conversation list.
    val familyId = ChatUtils.getMyFamilyId()
    // Family groups are searched only among group (Talk_C2G) conversations.
    val list =
        conversationList.asSequence().filter { it.talkType == TalkType.Talk_C2G }.toList()
    // A familyId of 0 leaves the main family conversation null without searching.
    val familyConversation: ConversationBean? = if (familyId == 0L) {
        null
    } else {
        list.find { it.convId == familyId.toString() }?.let { ChatUtils.getFamilyConversation(it) }
    }
    // First family group conversation other than the user's own family.
    val familyAssistantConversation =
        list.find {
            it.convId != familyId.toString() &&
                IMConversationRepository.getGroupConversationClassify(it) == ConversationClassify.FamilyGroup
        }?.let {
            ChatUtils.getFamilyConversation(it)
        }
    // With a null assistant conversation, the unread count is not computed at all.
    familyAssistantConversation?.assistantUnreadCount =
        ChatUtils.countUnreadInConversations(familyId, list)
    // Keeps the first size C2C entries in incoming order before converting them.
    val c2cConversationList = ChatUtils.getC2CConversationList(
        conversationList.asSequence().filter { it.talkType == TalkType.Talk_C2C }
            .take(size).toList()
    )
    // All fields change in one assignment, clearing isRefreshing and stamping the update time.
    conversationStateHolder.value = conversationStateHolder.value.copy(
        mainFamilyConversation = familyConversation,
        familyAssistantConversation = familyAssistantConversation,
        c2cConversationList = c2cConversationList,
        isRefreshing = false,
        showSplash = true,
        conversationListUpdateTime = System.currentTimeMillis()
    )
}
