/*
 * Handles a failed mute-member call. It logs the group id, the muted user, the mute duration in
 * milliseconds and the server's error code and message, then forwards the code and message to the
 * optional callback.
 */
package com.lanvalix.gim.sdk.im.group

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback
import result.ImResult

internal class MuteMemberFailure(
    private val groupId: String,
    private val muteUid: String,
    private val muteTimeMs: Long,
    private val callback: DataCallback<Unit>?,
) : Function1<ImResult.Failure, Unit> {
    override fun invoke(it: ImResult.Failure) {
        GimLog.group.e("send mute member fail, groupId: $groupId, muteUid: $muteUid, muteTimeMs:$muteTimeMs ,errCode: ${it.errCode}, msg:${it.msg}")
        callback?.onFailure(it.errCode, it.msg)
    }
}
