/*
 * Checks that GroupMsgSeqInfo writes readSeqNo as protobuf field 1 and reads it back. 300 encodes
 * as tag 0x08 and then the varint 0xAC 0x02: the low seven bits give 44 with the continuation bit
 * set, and the next byte gives 2 × 128.
 */
package com.lanvalix.gim.sdk.model.group

import app.group.ReadSeqNoRequest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class GroupMsgSeqInfoTest {

    @Test
    fun readSeqNoSurvivesTheWireAsField1() {
        val bytes = GroupMsgSeqInfo(300L).toPbObj().toByteArray()

        // field 1, varint 300
        assertArrayEquals(byteArrayOf(0x08, 0xAC.toByte(), 0x02), bytes)
        val parsed = ReadSeqNoRequest.getDefaultInstance().parserForType.parseFrom(bytes)
        assertEquals(300L, GroupMsgSeqInfo.parseFrom(parsed).readSeqNo)
    }
}
