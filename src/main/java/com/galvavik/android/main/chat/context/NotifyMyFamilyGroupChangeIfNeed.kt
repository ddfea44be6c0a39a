/*
 * Calls UserApiService.fetchUserInfo, then posts a family-group change event, and posts a
 * member-info event for groupId only when memberInfoUpdated is true.
 */
package com.galvavik.android.main.chat.context

import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.main.chat.group.model.GroupMemberInfoUpdateEvent
import com.galvavik.android.main.chat.group.model.MyFamilyGroupChangeEvent

suspend fun notifyMyFamilyGroupChangeIfNeed(
    memberInfoUpdated: Boolean,
    groupId: String
) {
    UserApiService.fetchUserInfo()
    MyFamilyGroupChangeEvent().post()
    if (memberInfoUpdated) {
        GroupMemberInfoUpdateEvent(groupId).post()
    }
}
