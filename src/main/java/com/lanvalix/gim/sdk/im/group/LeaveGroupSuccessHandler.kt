package com.lanvalix.gim.sdk.im.group

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.Callback

import result.ImResult

import groupresponse.QuitAckResponse as LeaveGroupResponse

internal class LeaveGroupSuccessHandler(
    private val groupId: String,
    private val callback: Callback<Unit>?
) : (ImResult.Success<LeaveGroupResponse>) -> Unit {

    /**
     * The response body is ignored; only the outcome reaches the callback, if one was given.
     */
    override fun invoke(it: ImResult.Success<LeaveGroupResponse>) {
        GimLog.group.i("send leave group success, groupId: $groupId")
        callback?.onSuccess(Unit)
    }

}
