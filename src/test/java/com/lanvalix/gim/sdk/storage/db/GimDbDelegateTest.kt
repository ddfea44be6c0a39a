/*
 * Tests GimDbDelegate directly on a database for user u1, created with WAL off before each test.
 * One test round-trips a C2C message through insert, lookup, withdraw flag and delete, and a set
 * of sessions through pinning, read seqs, deletion and purge. The other pages group history around
 * an anchor in both directions, reads the highest seq and deletes a channel's messages.
 */
package com.lanvalix.gim.sdk.storage.db

import org.robolectric.RuntimeEnvironment
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.lanvalix.gim.sdk.model.message.LoadHistoryMode
import com.lanvalix.gim.sdk.model.message.TalkType
import com.lanvalix.gim.sdk.storage.Message
import com.lanvalix.gim.sdk.storage.Session
import im.storage.entity.MessageWithDrawFlag
import im.storage.entity.SessionReadSeq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GimDbDelegateTest {

    private lateinit var db: GimDbDelegate

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        GimLog.init(context)
        db = GimDbDelegate().apply { initDatabase(context, "u1", disableWAL = true) }
    }

    @After
    fun tearDown() {
        db.delayBy(0)
    }

    private fun msg(session: String, seq: Long, time: Long, talkType: TalkType = TalkType.Talk_C2C) =
        Message().apply {
            sessionID = session
            fromUid = "peer"
            chatSeq = seq
            timestamp = time
            this.talkType = talkType.code
            msgStatus = GimMessageState.RECV_UNREAD.stateCode
            // The body's single byte is the seq, so a lookup can be checked against what was
            // stored.
            bodyData = byteArrayOf(seq.toByte())
        }

    @Test
    fun oneToOneMessagesAndSessionsRoundTripThroughRoom() = runBlocking(Dispatchers.IO) {
        val id = db.insertMessage(msg("peer", 7, 1000))
        assertTrue(id > 0)
        val found = db.findMessage("peer", TalkType.Talk_C2C, 7, 1000, "peer", 0, 0)!!
        assertEquals(id, found.localMsgID)
        assertEquals(7.toByte(), found.bodyData!![0])
        assertTrue(db.containsMessage("peer", 7))
        assertFalse(db.containsMessage("peer", 8))

        // Setting the withdraw flag on this id touches one row, after which the session's last
        // message reads as withdrawn.
        assertEquals(1, db.countWithdrawFlags(MessageWithDrawFlag(id, true)))
        assertTrue(db.getLastMessage("peer", TalkType.Talk_C2C)!!.withdraw)
        db.deleteMessage(found)
        assertNull(db.getLastMessage("peer", TalkType.Talk_C2C))

        db.saveSessions(listOf(
            Session("old").apply { updateTime = 1 },
            Session("pinned").apply { updateTime = 2 },
            Session("new").apply { updateTime = 3 },
        ))
        db.pinSession("pinned", true)
        // Read seq 5 and received unread seq 6 for new, as read back below.
        db.updateReadSeq(SessionReadSeq("new", 5, 6))
        db.deleteSession("old")
        // old leaves the list after deleteSession, and clearDeletedSessions then removes it for
        // loadSessionDetail too.
        assertEquals(listOf("pinned", "new"), db.getAllSessions().map { it.sessionId })
        val new = db.loadSessionDetail("new")!!
        assertEquals(5L, new.readSeq)
        assertEquals(6L, new.receivedUnreadSeq)
        db.clearDeletedSessions()
        assertNull(db.loadSessionDetail("old"))
    }

    @Test
    fun groupHistoryPagesFromTheAnchorWithoutRepeats() = runBlocking(Dispatchers.IO) {
        // Two messages share time 200; paging back from seq 3 keeps seq 2 and fills up with older ones.
        val group = listOf(msg("g1", 1, 100, TalkType.Talk_C2G), msg("g1", 2, 200, TalkType.Talk_C2G),
            msg("g1", 3, 200, TalkType.Talk_C2G), msg("g1", 4, 300, TalkType.Talk_C2G))
        assertEquals(4, db.insertMessagesWithIds(group).size)
        val anchor = group[2]

        // Older from seq 3 with a limit of 2 gives seq 2, which shares time 200 with the anchor,
        // then seq 1; the anchor itself is left out.
        val older = db.loadHistoryMessages("g1", anchor, 2, 0, LoadHistoryMode.MODE_OLDER)
        assertEquals(listOf(2L, 1L), older.map { it.chatSeq })
        // Newer with a limit of 5 finds only seq 4, so neither the anchor nor seq 2 at the same
        // time repeats.
        val newer = db.loadHistoryMessages("g1", anchor, 5, 0, LoadHistoryMode.MODE_NEWER)
        assertEquals(listOf(4L), newer.map { it.chatSeq })
        assertEquals(4L, db.getMaxChatSeq("g1", 0))
        // Sorted because the test does not rely on the order findChatSeqs returns.
        assertEquals(listOf(1L, 4L), db.findChatSeqs("g1", listOf(group[0], group[3]), 0).sorted())

        // The channel id is the session with a g_ prefix; afterwards the highest seq falls back to
        // 0.
        db.deleteChannelMessages("g_g1", TalkType.Talk_C2G, 0)
        assertEquals(0L, db.getMaxChatSeq("g1", 0))
    }
}
