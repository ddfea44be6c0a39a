/*
 * Handles a failed join-group request. It logs the group id, error code and message, then forwards
 * the code and message to the caller's callback when one was given.
 */
package com.lanvalix.gim.sdk.im.group

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback

import result.ImResult

internal class JoinGroupFailureHandler(
    private val groupId: String,
    private val callback: DataCallback<Unit>?
) : (ImResult.Failure) -> Unit {

    override fun invoke(it: ImResult.Failure) {
        GimLog.group.e("send join group fail, groupId: $groupId, errCode: ${it.errCode}, msg:${it.msg}")
        callback?.onFailure(it.errCode, it.msg)
    }

}
