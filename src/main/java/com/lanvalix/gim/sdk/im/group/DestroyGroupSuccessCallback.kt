package com.lanvalix.gim.sdk.im.group

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.Callback
import result.ImResult
import groupresponse.AckResponse as DestroyGroupResponse

internal class DestroyGroupSuccessCallback(
    private val groupId: String,
    private val callback: Callback<Unit>?
) : (ImResult.Success<DestroyGroupResponse>) -> Unit {
    /**
     * The response body is ignored and the group cache is not touched; only Unit is reported.
     */
    override fun invoke(result: ImResult.Success<DestroyGroupResponse>) {
        GimLog.group.i("send destroy group success, groupId: $groupId")

        callback?.onSuccess(Unit)
    }
}
