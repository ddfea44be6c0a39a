/*
 * Suspend block that only logs the groups in the given list, one line per group; a null or empty
 * list logs nothing, and the scope argument is unused.
 */
package com.lanvalix.gim.sdk.im.group

import com.lanvalix.gim.sdk.common.log.GimLog
import kotlinx.coroutines.CoroutineScope
import com.lanvalix.gim.sdk.model.group.GimGroupInfo

internal class FetchNewestGroupInfoBlock(
    private val data: List<GimGroupInfo>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        data?.also { list ->
            for (index in list.indices) {
                val groupInfo = list[index]
                GimLog.group.i("fetch newest group info success, groupInfo:$groupInfo")
            }
        }
    }
}
