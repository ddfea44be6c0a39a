/*
 * Logs a failed fetch of the user's group list with error code and message, then forwards both to
 * the caller when one is given.
 */
package com.lanvalix.gim.sdk.im.group

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback

import result.ImResult

import com.lanvalix.gim.sdk.model.group.GimGroupInfo

internal fun userGroupListFailureHandler(callback: DataCallback<List<GimGroupInfo>>?, failure: ImResult.Failure) {
    GimLog.group.e("send get user group list fail, errCode: ${failure.errCode}" +
            ", msg:${failure.msg}")

    callback?.onFailure(failure.errCode, failure.msg)
}
