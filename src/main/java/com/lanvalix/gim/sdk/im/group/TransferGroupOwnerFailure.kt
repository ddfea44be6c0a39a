/*
 * Handles a failed group-owner transfer. It logs the group id, the intended new owner and the
 * error code and message, then passes the code and message to the callback if one was given.
 */
package com.lanvalix.gim.sdk.im.group

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback
import result.ImResult

internal class TransferGroupOwnerFailure(
    private val groupId: String,
    private val toUid: String,
    private val callback: DataCallback<Unit>?,
) : Function1<ImResult.Failure, Unit> {
    override fun invoke(it: ImResult.Failure) {
        GimLog.group.e("send transfer group fail, groupId: $groupId, toUid: $toUid, errCode: ${it.errCode}, msg:${it.msg}")
        callback?.onFailure(it.errCode, it.msg)
    }
}
