/*
 * Success handler for group destruction: logs the group id and reports Unit to the optional
 * callback, without reading anything from the AckResponse.
 */
package com.lanvalix.gim.sdk.im.group

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback
import result.ImResult
import groupresponse.AckResponse

internal class DestroyGroupSuccessCallback(
    private val groupId: String,
    private val callback: DataCallback<Unit>?
) : (ImResult.Success<AckResponse>) -> Unit {
    override fun invoke(result: ImResult.Success<AckResponse>) {
        GimLog.group.i("send destroy group success, groupId: $groupId")

        callback?.onSuccess(Unit)
    }
}
