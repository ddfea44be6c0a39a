/*
 * Handles a successful user-group-list reply, logging the list between caching it and returning
 * it.
 */
package com.lanvalix.gim.sdk.im.group

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback

import result.ImResult

import o6.UserGroupListResp

import com.lanvalix.gim.sdk.model.group.GimGroupInfo

import groupcache.GroupCacheManager

/**
 * Stores the user's group list in the cache before passing it to [callback].
 */
internal fun userGroupListSuccessHandler(callback: DataCallback<List<GimGroupInfo>>?, success: ImResult.Success<UserGroupListResp>) {
    val groupInfoList = success.data.groupInfos
    // The cache is filled before the callback runs, so code reacting to onSuccess can already read
    // these groups from GroupCacheManager.
    GroupCacheManager.getInstance().putGroupInfoList(groupInfoList)
    GimLog.group.i("send get user group list success, $groupInfoList")

    callback?.onSuccess(groupInfoList)
}
