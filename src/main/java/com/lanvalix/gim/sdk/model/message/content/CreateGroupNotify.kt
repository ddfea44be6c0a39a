/*
 * Wraps a GroupMemberDetail message, copying its group id, uid and biz attribute, and rebuilding
 * its nested group info as a GimGroupInfo.
 */
package com.lanvalix.gim.sdk.model.message.content

import app.group.message.GroupMemberDetail

import com.lanvalix.gim.sdk.model.group.GimGroupInfo

class CreateGroupNotify(pb: GroupMemberDetail) {
    val groupId = pb.groupId
    val uid = pb.uid
    val groupInfo: GimGroupInfo
    val bizAttribute = pb.bizAttribute

    /**
     * Fills a new GimGroupInfo field by field from pb.groupInfo; fields not set here keep whatever
     * GimGroupInfo() starts with.
     */
    init {
        groupInfo = GimGroupInfo().apply {
            groupId = pb.groupInfo.groupId
            type = pb.groupInfo.type
            name = pb.groupInfo.name
            ownerUid = pb.groupInfo.ownerUid
            createTimeMs = pb.groupInfo.createTimeMs
            latestSeqNo = pb.groupInfo.latestSeqNo
            latestSysSeqNo = pb.groupInfo.latestSysSeqNo
            memberCount = pb.groupInfo.memberCount
            extension = pb.groupInfo.extension
        }
    }
}
