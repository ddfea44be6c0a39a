/*
 * Receives the result of fetching the user's group list from the server. On failure it marks the
 * cached group list as not synced and logs the error. On success it hands the list to a coroutine
 * in GroupScope, which writes each group's read seq and max seq to the store and then starts group
 * message sync.
 */
package com.lanvalix.gim.sdk.im.group

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.im.message.MessageManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.t0_2
import groupscope.GroupScope
import com.lanvalix.gim.sdk.model.group.GimGroupInfo
import groupcache.GroupCacheManager

class FetchRemoteUserGroupListCallback : DataCallback<List<GimGroupInfo>?> {
    override fun onFailure(code: Int, message: String?) {
        GroupCacheManager.groupStore.setGroupListSynced(false)
        GimLog.im.e("fetchRemoteUserGroupList fail, errCode: $code, errDesc: $message")
    }

    override fun onSuccess(value: List<GimGroupInfo>?) {
        handleGroupList(value)
    }

    private fun handleGroupList(list: List<GimGroupInfo>?) {
        // onSuccess returns before this body runs; inside this one coroutine, every seq write
        // finishes before syncGroupMessages is called.
        GroupScope.launch(t0_2.b()) {
            GimLog.im.i("fetchRemoteUserGroupList success")
            list?.also {
                for (index in it.indices) {
                    val groupInfo = it[index]
                    // Slot 0 receives readSeq and slot 1 receives maxSeq for each group.
                    GroupCacheManager.groupStore.updateSeq(groupInfo.groupId, 0, groupInfo.readSeq)
                    GroupCacheManager.groupStore.updateSeq(groupInfo.groupId, 1, groupInfo.maxSeq)
                }
                MessageManager.syncGroupMessages(list)
            }
        }
    }
}
