/*
 * Handles a failed group member update. It logs the group id, the extension map, the error code
 * and the message, then passes the code and message to the callback if one was given.
 */
package com.lanvalix.gim.sdk.im.group

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback
import result.ImResult

internal class UpdateGroupMemberInfoFailure(
    private val groupId: String,
    private val updateExtension: MutableMap<String, String>,
    private val callback: DataCallback<Unit>?,
) : (ImResult.Failure) -> Unit {

    override fun invoke(it: ImResult.Failure) {
        GimLog.group.e("update group member info fail, groupId: $groupId, updateExt: $updateExtension, errCode: ${it.errCode}, msg:${it.msg}")
        callback?.onFailure(it.errCode, it.msg)
    }
}
