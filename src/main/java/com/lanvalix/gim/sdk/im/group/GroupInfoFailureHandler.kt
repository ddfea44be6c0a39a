/*
 * Logs a failed group-info fetch with the requested ids, error code and message, then forwards
 * code and message to the caller.
 */
package com.lanvalix.gim.sdk.im.group

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback

import result.ImResult

import com.lanvalix.gim.sdk.model.group.GimGroupInfo

internal fun groupInfoFailureHandler(groupIds: List<String>, callback: DataCallback<List<GimGroupInfo>>?, failure: ImResult.Failure) {
    GimLog.group.e("send update group info fail, groupIds: $groupIds" +
            ", errCode: ${failure.errCode}" +
            ", msg:${failure.msg}")

    // Skipped when callback is null.
    callback?.onFailure(failure.errCode, failure.msg)
}
