/*
 * Handles a successful join-group reply. It logs the group id and reports Unit to the optional
 * callback; the fields of the decoded response are never read.
 */
package com.lanvalix.gim.sdk.im.group

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback

import result.ImResult

import response.JoinGroupResponse

internal class JoinGroupSuccessHandler(
    private val groupId: String,
    private val callback: DataCallback<Unit>?
) : (ImResult.Success<JoinGroupResponse>) -> Unit {

    override fun invoke(it: ImResult.Success<JoinGroupResponse>) {
        GimLog.group.i("send join group success, groupId: $groupId")
        callback?.onSuccess(Unit)
    }

}
