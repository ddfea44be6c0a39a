/*
 * Fills a network request builder for creating a group. It sets the command and serializes a
 * GroupCreateRequest built from the constructor arguments, with the current user as owner. It
 * stores those bytes as the request buffer and returns the same builder.
 */
package com.lanvalix.gim.sdk.im.group

import com.google.protobuf.ByteString
import com.lanvalix.corelib.mnet.Request
import com.lanvalix.gim.sdk.im.ImClientContext
import com.lanvalix.gim.sdk.model.group.CreateGroupMemberInfo
import com.lanvalix.gim.sdk.model.group.toPbObj
import app.group.GroupCreateRequest
import kotlin.random.Random

internal class CreateGroupRequestBuilder(
    private val groupId: String,
    private val type: String,
    private val name: String,
    private val extension: Map<String, String>?,
    private val bizTransfer: ByteArray?,
    private val initMember: List<CreateGroupMemberInfo>?
) : suspend (Request.Builder) -> Request.Builder {
    override suspend fun invoke(builder: Request.Builder): Request.Builder {
        return builder.run {
            // group create command
            setCmd(8193)
            val pbCreateGroup = GroupCreateRequest.newBuilder()
            pbCreateGroup.setGroupId(groupId)
            pbCreateGroup.setType(type)
            pbCreateGroup.setName(name)
            pbCreateGroup.setOwnerId(ImClientContext.instance.userId)
            pbCreateGroup.putAllExtension(extension)
            // A new random id is drawn on every invoke, so building the same request twice yields
            // two different payloads.
            pbCreateGroup.setRandomId(Random.nextLong())
            if (bizTransfer != null) {
                pbCreateGroup.setBizTransfer(ByteString.copyFrom(bizTransfer))
            }
            if (initMember != null) {
                for (index in initMember.indices) {
                    val info = initMember[index]
                    // Each member is converted with this request's group id, so every member entry
                    // carries the same group id as the group being created.
                    val pbInfo = info.toGroupMemberInfo(groupId).toPbObj()
                    pbCreateGroup.addInitMember(pbInfo)
                }
            }
            setBuffer(pbCreateGroup.build().toByteArray())
        }
    }
}
