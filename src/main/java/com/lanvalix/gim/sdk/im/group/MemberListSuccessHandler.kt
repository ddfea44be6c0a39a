/*
 * Passes a successful member-list reply's member list to the caller unchanged, without caching,
 * after logging the group id and members.
 */
package com.lanvalix.gim.sdk.im.group

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.model.group.GroupMemberList

import result.ImResult

import o6.MemberListResp

internal fun memberListSuccessHandler(groupId: String, callback: DataCallback<GroupMemberList>?, success: ImResult.Success<MemberListResp>) {
    GimLog.group.i("send get member list success, groupId: $groupId, member :${success.data.memberList}")
    // Skipped when callback is null.
    callback?.onSuccess(success.data.memberList)
}
