/*
 * Describes a sequence-number range for one group, with a reverse flag and a generated seq.
 */
package com.lanvalix.gim.sdk.model.group

import com.lanvalix.gim.sdk.im.message.IdGenerator

data class GroupMsgSegment(
    val groupId: String,
    var minSeqNo: Long,
    var maxSeqNo: Long,
    val reverse: Boolean = true,
    val seq: Long = IdGenerator.nextLongId()
) {
    override fun toString(): String {
        return "groupId:$groupId, minSeqNo:$minSeqNo, maxSeqNo:$maxSeqNo, reverse:$reverse, seq:$seq"
    }
}
