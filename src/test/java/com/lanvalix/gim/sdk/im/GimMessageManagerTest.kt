/*
 * Checks GimMessageManager against the IM database for user u2, which is opened with WAL off
 * before each test and closed after it. A C2C message is inserted through the database delegate as
 * unread, changed in memory to read and saved through the manager. Querying by session, talk type
 * and seq 7 then shows the read state. After MessageManager.deleteMessage, the same query still
 * finds the message, but flagged as deleted.
 */
package com.lanvalix.gim.sdk.im

import org.robolectric.RuntimeEnvironment
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.message.MessageManager
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.lanvalix.gim.sdk.model.message.TalkType
import com.lanvalix.gim.sdk.storage.Message
import com.lanvalix.gim.sdk.storage.db.DbDelegateManager
import gim.convert.toGimMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GimMessageManagerTest {

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        GimLog.init(context)
        DbDelegateManager.getInstance().init(context, "u2", disableWAL = true)
    }

    @After
    fun tearDown() {
        DbDelegateManager.getInstance().close()
    }

    @Test
    fun aSavedMessageKeepsItsNewStateAndADeletedOneIsMarkedDeleted() = runBlocking(Dispatchers.IO) {
        val message = Message().apply {
            sessionID = "peer"; fromUid = "peer"; chatSeq = 7; timestamp = 1000
            talkType = TalkType.Talk_C2C.code; msgStatus = GimMessageState.RECV_UNREAD.stateCode
        }
        // The generated local id is copied back so the saved message refers to this stored row.
        message.localMsgID = DbDelegateManager.getInstance().delegate!!.insertMessage(message)
        message.msgStatus = GimMessageState.RECV_READ.stateCode
        val manager = GimMessageManager.getInstance()

        manager.saveMessage(message.toGimMessage())
        assertEquals(GimMessageState.RECV_READ, manager.queryLocalMessage("peer", TalkType.Talk_C2C, 7, 0)!!.messageState)
        MessageManager.deleteMessage(message)
        assertTrue(manager.queryLocalMessage("peer", TalkType.Talk_C2C, 7, 0)!!.message.isDelete)
    }
}
