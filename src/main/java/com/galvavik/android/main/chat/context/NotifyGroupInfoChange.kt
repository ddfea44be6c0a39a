/*
 * When a group's info changes, refreshes cached family data and posts a GroupInfoUpdateEvent, but
 * only for groups classified as FamilyGroup.
 */
package com.galvavik.android.main.chat.context

import com.galvavik.android.main.chat.family.IMFamilyRepository
import com.galvavik.android.main.chat.group.model.ConversationClassify
import com.galvavik.android.main.chat.group.model.GroupInfoUpdateEvent
import com.galvavik.android.main.chat.group.repository.IMConversationRepository

internal suspend fun notifyGroupInfoChange(groupId: String, groupIdLong: Long) {
    // The string id drives the classification lookup, while the Long id drives the remote fetch.
    if (IMConversationRepository.getGroupConversationClassifyById(groupId)
        != ConversationClassify.FamilyGroup
    ) {
        return
    }
    IMFamilyRepository.fetchRemoteDataAndCache(groupIdLong)
    // The event is posted only after the fetch call returns.
    GroupInfoUpdateEvent(groupId).post()
}
