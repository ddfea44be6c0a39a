/*
 * Handles a failed group-info update by logging each requested change with the server error,
 * including a null name or type and the extension map. It then forwards the code and message to
 * the optional callback, which is typed for group info but receives none here.
 */
package com.lanvalix.gim.sdk.im.group

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback
import result.ImResult
import com.lanvalix.gim.sdk.model.group.GimGroupInfo

internal class UpdateGroupInfoFailure (
    private val groupId: String,
    private val name: String?,
    private val type: String?,
    private val updateExtension: Map<String, String>,
    private val callback: DataCallback<GimGroupInfo>?
) : Function1<ImResult.Failure, Unit> {
    override fun invoke(it: ImResult.Failure) {
        GimLog.group.e("send update group info fail, groupId: $groupId, name:$name, type: $type, updateExtension: $updateExtension, errCode: ${it.errCode}, msg:${it.msg}")
        callback?.onFailure(it.errCode, it.msg)
    }
}
