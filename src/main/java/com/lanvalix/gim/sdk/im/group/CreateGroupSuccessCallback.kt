/*
 * Success handler for group creation: logs the request fields and, when the reply carries group
 * info, caches it under the request's group id before passing it to the optional callback.
 */
package com.lanvalix.gim.sdk.im.group

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback
import result.ImResult
import groupresponse.GroupInfoResponse
import com.lanvalix.gim.sdk.model.group.GimGroupInfo
import groupcache.GroupCacheManager

internal class CreateGroupSuccessCallback(
    private val groupId: String,
    private val type: String,
    private val name: String,
    private val callback: DataCallback<GimGroupInfo>?
) : (ImResult.Success<GroupInfoResponse>) -> Unit {
    override fun invoke(result: ImResult.Success<GroupInfoResponse>) {
        GimLog.group.i("send create group success, groupId: $groupId, type:$type, name: $name")
        val groupInfo = result.data.groupInfo
        // When the reply has no group info, neither the cache nor the callback is touched.
        if (groupInfo != null) {
            GroupCacheManager.groupStore.saveGroup(groupId, groupInfo)

            callback?.onSuccess(groupInfo)
        }
    }
}
