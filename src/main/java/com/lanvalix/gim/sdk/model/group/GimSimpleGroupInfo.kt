/*
 * Holds the same fields as GimGroupInfo except extension, with the same sample filler and text
 * form.
 */
package com.lanvalix.gim.sdk.model.group

class GimSimpleGroupInfo {
    var groupId: String = ""
    var type: String = ""
    var name: String = ""
    var ownerUid: String = ""
    var createTimeMs: Long = 0
    var latestSeqNo: Long = 0
    var latestSysSeqNo: Long = 0
    var memberCount: Int = 0

    /**
     * Sets every field to fixed sample values and createTimeMs to the current time, then returns
     * this for chaining.
     */
    fun mock(): GimSimpleGroupInfo {
        groupId = "123123"
        type = "normal"
        name = "group_name_123123"
        ownerUid = "uid_123"
        createTimeMs = System.currentTimeMillis()
        latestSeqNo = 100
        latestSysSeqNo = 50
        memberCount = 99
        return this
    }

    /**
     * The output starts with the same groupInfo prefix that GimGroupInfo uses.
     */
    override fun toString(): String {
        return "groupInfo," +
                "group_id:$groupId, " +
                "type:$type, " +
                "name:$name, " +
                "owner_uid:$ownerUid, " +
                "create_time_ms:$createTimeMs, " +
                "latest_seq_no:$latestSeqNo, " +
                "latest_sys_seq_no:$latestSysSeqNo, " +
                "member_count:$memberCount"
    }
}
