/*
 * Wraps a single read sequence number and converts it to and from the ReadSeqNoRequest protobuf
 * message, copying only that one field each way.
 */
package com.lanvalix.gim.sdk.model.group

import app.group.ReadSeqNoRequest

class GroupMsgSeqInfo {
    var readSeqNo: Long

    constructor(readSeqNo: Long) {
        this.readSeqNo = readSeqNo
    }

    companion object {
        fun parseFrom(pb: ReadSeqNoRequest): GroupMsgSeqInfo {
            return GroupMsgSeqInfo(pb.readSeqNo)
        }
    }

    override fun toString(): String {
        return "GroupMsgSeqInfo: readSeqNo: " + readSeqNo
    }
}

/**
 * Round-trips with parseFrom: parseFrom(x.toPbObj()) gives back the same readSeqNo.
 */
fun GroupMsgSeqInfo.toPbObj(): ReadSeqNoRequest {
    val builder = ReadSeqNoRequest.newBuilder()
    builder.setReadSeqNo(this.readSeqNo)
    return builder.build()
}
