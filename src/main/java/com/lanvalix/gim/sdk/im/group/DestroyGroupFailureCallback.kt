/*
 * Failure handler for group destruction: logs the group id, error code and message, then passes
 * code and message unchanged to the optional callback.
 */
package com.lanvalix.gim.sdk.im.group

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback
import result.ImResult

internal class DestroyGroupFailureCallback(
    private val groupId: String,
    private val callback: DataCallback<Unit>?
) : (ImResult.Failure) -> Unit {
    override fun invoke(result: ImResult.Failure) {
        GimLog.group.e("send destroy group fail, groupId: $groupId, errCode: ${result.errCode}, msg:${result.msg}")
        callback?.onFailure(result.errCode, result.msg)
    }
}
