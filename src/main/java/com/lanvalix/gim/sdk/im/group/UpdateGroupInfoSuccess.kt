/*
 * Handles a successful group-info update. It logs the requested name, type and extension changes
 * at info level and hands the updated group info back to the caller.
 */
package com.lanvalix.gim.sdk.im.group

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback
import result.ImResult
import response.UpdateGroupInfoResponse
import com.lanvalix.gim.sdk.model.group.GimGroupInfo

internal class UpdateGroupInfoSuccess(
    private val groupId: String,
    private val name: String?,
    private val type: String?,
    private val updateExtension: Map<String, String>,
    private val callback: DataCallback<GimGroupInfo>?
) : Function1<ImResult.Success<UpdateGroupInfoResponse>, Unit> {
    override fun invoke(it: ImResult.Success<UpdateGroupInfoResponse>) {
        GimLog.group.i("send update group info success, groupId: $groupId, name:$name, type: $type, updateExtension: $updateExtension")
        // Unlike the other success handlers, this one passes the group info carried in the decoded
        // response to the callback instead of Unit.
        callback?.onSuccess(it.data.groupInfo)
    }
}
