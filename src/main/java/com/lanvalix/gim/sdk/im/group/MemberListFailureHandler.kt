/*
 * Logs a failed member-list fetch for one group with the error code and message, then forwards
 * code and message to the caller if it exists.
 */
package com.lanvalix.gim.sdk.im.group

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.model.group.GroupMemberList

import result.ImResult

internal fun memberListFailureHandler(groupId: String, callback: DataCallback<GroupMemberList>?, failure: ImResult.Failure) {
    GimLog.group.e("send get member list fail, groupId: $groupId" +
            ", errCode: ${failure.errCode}" +
            ", msg:${failure.msg}")

    callback?.onFailure(failure.errCode, failure.msg)
}
