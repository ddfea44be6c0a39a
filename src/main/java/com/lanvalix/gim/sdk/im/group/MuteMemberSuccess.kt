/*
 * Handles a successful mute-member call by logging the group id, the muted user and the mute
 * duration at info level, then reporting Unit to the optional callback.
 */
package com.lanvalix.gim.sdk.im.group

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback
import result.ImResult
import groupresponse.SimpleHeadResponse as MuteMemberResponse

internal class MuteMemberSuccess(
    private val groupId: String,
    private val muteUid: String,
    private val muteTimeMs: Long,
    private val callback: DataCallback<Unit>?,
) : Function1<ImResult.Success<MuteMemberResponse>, Unit> {
    override fun invoke(it: ImResult.Success<MuteMemberResponse>) {
        GimLog.group.i("send mute member success, groupId: $groupId, muteUid: $muteUid, muteTimeMs:$muteTimeMs")
        // The decoded response is ignored and the caller gets no data back; a null callback makes
        // the call log-only.
        callback?.onSuccess(Unit)
    }
}
