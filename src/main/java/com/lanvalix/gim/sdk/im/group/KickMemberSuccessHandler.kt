package com.lanvalix.gim.sdk.im.group

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.Callback

import result.ImResult

import groupresponse.KickAckResponse as KickMemberResponse

internal class KickMemberSuccessHandler(
    private val groupId: String,
    private val kickUid: String,
    private val callback: Callback<Unit>?
) : (ImResult.Success<KickMemberResponse>) -> Unit {

    /**
     * kickUid is kept only for the log; the callback receives Unit and the response body is
     * ignored.
     */
    override fun invoke(it: ImResult.Success<KickMemberResponse>) {
        GimLog.group.i("send kick member success, groupId: $groupId, kickUid: $kickUid")
        callback?.onSuccess(Unit)
    }

}
