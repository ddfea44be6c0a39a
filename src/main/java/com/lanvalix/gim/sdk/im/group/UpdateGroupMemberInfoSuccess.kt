/*
 * Handles a successful group member update. It logs the group id and extension map, then reports
 * Unit to the callback if one was given. The returned GroupMemberData is not passed on.
 */
package com.lanvalix.gim.sdk.im.group

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback
import groupmodel.GroupMemberData
import result.ImResult

internal class UpdateGroupMemberInfoSuccess(
    private val groupId: String,
    private val updateExtension: MutableMap<String, String>,
    private val callback: DataCallback<Unit>?,
) : (ImResult.Success<GroupMemberData>) -> Unit {

    override fun invoke(it: ImResult.Success<GroupMemberData>) {
        GimLog.group.i("update group member info success, groupId: $groupId, updateExt: $updateExtension")
        callback?.onSuccess(Unit)
    }
}
