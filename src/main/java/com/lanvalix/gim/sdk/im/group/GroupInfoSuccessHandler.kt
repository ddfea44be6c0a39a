/*
 * Handles a successful group-info reply by logging the requested ids and filling the group cache.
 */
package com.lanvalix.gim.sdk.im.group

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback

import result.ImResult

import o6.GroupInfoResp

import com.lanvalix.gim.sdk.model.group.GimGroupInfo

import groupcache.GroupCacheManager

/**
 * Caches every returned group by its id before passing the list to [callback].
 */
internal fun groupInfoSuccessHandler(groupIds: List<String>, callback: DataCallback<List<GimGroupInfo>>?, success: ImResult.Success<GroupInfoResp>) {
    GimLog.group.i("send get group info success, groupIds: $groupIds")
    success.data.groupInfos.forEach {
        // Keyed by the id inside each returned info, not the requested ids; requested groups
        // absent from the reply get no entry.
        GroupCacheManager.getInstance().putGroupInfo(it.groupId, it)
    }
    callback?.onSuccess(success.data.groupInfos)
}
