/*
 * Fills a request builder for destroying a group: sets the command and puts a serialized
 * GroupBizInfo into the buffer, holding the group id and any biz transfer bytes, then returns the
 * same builder.
 */
package com.lanvalix.gim.sdk.im.group

import com.google.protobuf.ByteString
import com.lanvalix.corelib.mnet.Request
import app.group.GroupBizInfo

internal class DestroyGroupRequestBuilder(
    private val groupId: String,
    private val bizTransfer: ByteArray?
) : suspend (Request.Builder) -> Request.Builder {
    override suspend fun invoke(builder: Request.Builder): Request.Builder {
        return builder.run {
            // group destroy command
            setCmd(8195)
            val pbDestroyGroup = GroupBizInfo.newBuilder()
            pbDestroyGroup.setGroupId(groupId)
            if (bizTransfer != null) {
                pbDestroyGroup.setBizTransfer(ByteString.copyFrom(bizTransfer))
            }
            setBuffer(pbDestroyGroup.build().toByteArray())
        }
    }
}
