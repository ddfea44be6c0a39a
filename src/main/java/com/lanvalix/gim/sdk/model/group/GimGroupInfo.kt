/*
 * Mutable group record that starts with empty or zero fields and offers a sample filler and a
 * labeled one-line text form.
 */
package com.lanvalix.gim.sdk.model.group

class GimGroupInfo {
    var groupId: String = ""
    var type: String = ""
    var name: String = ""
    var ownerUid: String = ""
    var createTimeMs: Long = 0
    var latestSeqNo: Long = 0
    var latestSysSeqNo: Long = 0
    var memberCount: Int = 0
    var extension: MutableMap<String, String> = HashMap()

    /**
     * Overwrites each field with fixed sample values and sets createTimeMs from the current clock.
     * It adds two extension entries without clearing existing ones, and returns this so calls
     * chain, as in GimGroupInfo().mock().
     */
    fun mock(): GimGroupInfo {
        groupId = "123123"
        type = "normal"
        name = "group_name_123123"
        ownerUid = "uid_123"
        createTimeMs = System.currentTimeMillis()
        latestSeqNo = 100
        latestSysSeqNo = 50
        memberCount = 99
        extension["ext1"] = "value1"
        extension["ext2"] = "value2"
        return this
    }

    /**
     * Labels are snake_case, and extension prints through the map's own toString.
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
                "member_count:$memberCount, " +
                "extension:$extension"
    }
}
