/*
 * Handles a failed kick-member request. It logs the group id, the kicked uid, the error code and
 * the message, then passes the code and message to the optional callback. Without a callback, only
 * the log entry remains.
 */
package com.lanvalix.gim.sdk.im.group

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback

import result.ImResult

internal class KickMemberFailureHandler(
    private val groupId: String,
    private val kickUid: String,
    private val callback: DataCallback<Unit>?
) : (ImResult.Failure) -> Unit {

    override fun invoke(it: ImResult.Failure) {
        GimLog.group.e(
            "send kick member fail, groupId: $groupId, kickUid: $kickUid, " +
                    " errCode: ${it.errCode}, msg:${it.msg}"
        )
        callback?.onFailure(it.errCode, it.msg)
    }

}
