/*
 * Handles a successful leave-group reply. It logs the group id and reports Unit to the optional
 * callback; the fields of QuitAckResponse are never read.
 */
package com.lanvalix.gim.sdk.im.group

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback

import result.ImResult

import groupresponse.QuitAckResponse

internal class LeaveGroupSuccessHandler(
    private val groupId: String,
    private val callback: DataCallback<Unit>?
) : (ImResult.Success<QuitAckResponse>) -> Unit {

    override fun invoke(it: ImResult.Success<QuitAckResponse>) {
        GimLog.group.i("send leave group success, groupId: $groupId")
        callback?.onSuccess(Unit)
    }

}
