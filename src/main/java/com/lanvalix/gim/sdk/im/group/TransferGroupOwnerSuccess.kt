/*
 * Handles a successful owner transfer. It logs the group id and the new owner at info level,
 * discards the decoded response and reports Unit to the optional callback.
 */
package com.lanvalix.gim.sdk.im.group

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback
import result.ImResult
import response.TransferGroupOwnerResponse

internal class TransferGroupOwnerSuccess(
    private val groupId: String,
    private val toUid: String,
    private val callback: DataCallback<Unit>?,
) : Function1<ImResult.Success<TransferGroupOwnerResponse>, Unit> {
    override fun invoke(it: ImResult.Success<TransferGroupOwnerResponse>) {
        GimLog.group.i("send transfer group success, groupId: $groupId, toUid: $toUid")
        callback?.onSuccess(Unit)
    }
}
