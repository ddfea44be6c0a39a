package com.lanvalix.gim.sdk.model.group

import app.group.GroupWithMembers

class UserGroupInfo {

    val groupInfo: GimGroupInfo
    val memberInfo: GroupMemberInfo


    constructor(groupInfo: GimGroupInfo, memberInfo: GroupMemberInfo) {
        this.groupInfo = groupInfo
        this.memberInfo = memberInfo
    }

    companion object {
        fun parseFrom(pb: GroupWithMembers): UserGroupInfo {
            val groupInfo = GimGroupInfo()
            // The result of apply is discarded. The block only copies nine fields, extension
            // included, from the message into the local groupInfo.
            pb.groupInfo.apply {
                groupInfo.setGroupId(groupId)
                groupInfo.setType(type)
                groupInfo.setName(name)
                groupInfo.setOwnerUid(ownerUid)
                groupInfo.setCreateTimeMs(createTimeMs)
                groupInfo.setLatestSeqNo(latestSeqNo)
                groupInfo.setLatestSysSeqNo(latestSysSeqNo)
                groupInfo.setMemberCount(memberCount)
                groupInfo.setExtension(extension)
            }
            // An unset memberInfo arrives as the default instance, not null.
            val memberInfo = GroupMemberInfo.parseFrom(pb.memberInfo)
            return UserGroupInfo(groupInfo, memberInfo)
        }
    }

    override fun toString(): String {
        return "" + groupInfo + "; " + memberInfo
    }
}
