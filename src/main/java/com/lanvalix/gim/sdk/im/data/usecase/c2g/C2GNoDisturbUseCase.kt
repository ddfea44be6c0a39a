/*
 * Sets or clears do-not-disturb for a group on the server and copies the flag locally only after
 * the call succeeds. On failure the callback gets the error code, or 0 when there is none, and the
 * message, and no local state changes. On success the flag is written to the database, to the
 * cached session object and to the session cache, and then the callback receives true.
 */
package com.lanvalix.gim.sdk.im.data.usecase.c2g

import app.api.result.errorOrNull
import app.api.result.isSucceeded
import app.im.group.GroupNoDisturbSetter
import com.google.protobuf.ByteString
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.im.data.repo.DbRepository
import gim.cache.CacheHub

class C2GNoDisturbUseCase(
    private val fetchRepo: GroupNoDisturbSetter,
    private val dbRepo: DbRepository,
) {
    suspend fun setGroupNotDisturb(
        sessionId: String,
        groupId: String,
        noDisturb: Boolean,
        bizTransfer: ByteString?,
        callback: DataCallback<Boolean>?
    ) {
        GimLog.group.i("send set group no disturb request, groupId: $groupId, noDisturb: $noDisturb")
        val result = fetchRepo(groupId, noDisturb, bizTransfer)
        if (!result.isSucceeded()) {
            callback?.onFailure(
                result.errorOrNull()?.errorCode ?: 0, result.errorOrNull()?.msg
            )
            return
        }
        GimLog.group.i("set group no disturb success, groupId: $groupId, noDisturb: $noDisturb")
        dbRepo.setNoDisturb(sessionId, noDisturb)
        CacheHub.instance.sessionCache.getSession(sessionId)?.noDisturb = noDisturb
        CacheHub.instance.sessionCache.setNoDisturb(sessionId, noDisturb)
        callback?.onSuccess(true)
    }
}
