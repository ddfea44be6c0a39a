/*
 * Handles a successful kick-member reply. It logs the group id and the kicked uid, then reports
 * Unit to the optional callback; the contents of KickAckResponse are ignored.
 */
package com.lanvalix.gim.sdk.im.group

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback

import result.ImResult

import groupresponse.KickAckResponse

internal class KickMemberSuccessHandler(
    private val groupId: String,
    private val kickUid: String,
    private val callback: DataCallback<Unit>?
) : (ImResult.Success<KickAckResponse>) -> Unit {

    override fun invoke(it: ImResult.Success<KickAckResponse>) {
        GimLog.group.i("send kick member success, groupId: $groupId, kickUid: $kickUid")
        callback?.onSuccess(Unit)
    }

}
