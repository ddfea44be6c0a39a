/*
 * Tests a voice room context with hand-built protobuf bytes: proto writes fields with
 * CodedOutputStream, notify wraps a payload as a room notify, and text makes a user text payload
 * whose field 1 is the serialized sender. The first test pushes notifies through TransferManager
 * under ROOM_NOTIFY_CMD and compares what a handler received with what getMsgList kept. The second
 * checks that a join answer from FakeApiServer sets the room status. Each room is built with
 * initData and ends with exitRoom(false).
 */
package com.galvavik.android.room.voice.context

import android.os.Looper
import app.room.voice.LantaRenAdapter
import com.galvavik.android.FakeApiServer
import com.galvavik.android.room.base.BaseRoomContextImpl
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.msg.repository.model.LantaRenMsgUserText
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import com.lanvalix.gim.sdk.im.transfer.TransferManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.RoomEnterResponse
import unnamed.RoomMemberInfo
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class LantaRenContextImplTest {

    private fun proto(write: CodedOutputStream.() -> Unit): ByteArray {
        val out = ByteArrayOutputStream()
        // flush is needed because CodedOutputStream buffers its writes; without it the returned
        // array could miss bytes.
        CodedOutputStream.newInstance(out).apply(write).flush()
        return out.toByteArray()
    }

    /** A ModuleSyncMessage (seq 2, content_type 4, content 5) as the server pushes it. */
    private fun notify(seq: Long, type: Int, content: ByteArray) = proto {
        writeInt64(2, seq); writeInt32(4, type); writeBytes(5, ByteString.copyFrom(content))
    }

    @Test
    fun roomNotifiesAreKeptBySeqAndOnlyHandledTypesArrive() {
        val room = LantaRenContextImpl()
        // Parsing zero bytes gives a response with every field at its default value.
        room.initData("77", RoomEnterResponse.parseFrom(ByteArray(0)))
        val received = mutableListOf<LantaRenMsgEntity>()
        room.addMessageHandler(object : LantaRenAdapter() {
            override fun onMsgReceived(msg: LantaRenMsgEntity) {
                received += msg
            }
        })
        // sender is declared at the end of the class, but it is set when the test instance is
        // built, before this runs, so each text carries charm level 3.
        fun text(words: String) = proto { writeBytes(1, ByteString.copyFrom(sender)); writeString(2, words) }

        TransferManager.dispatchToListeners(BaseRoomContextImpl.ROOM_NOTIFY_CMD, notify(5, 300, text("hello room")))
        // the same seq again: handlers hear it, the history keeps the first
        TransferManager.dispatchToListeners(BaseRoomContextImpl.ROOM_NOTIFY_CMD, notify(5, 300, text("again")))
        // a notify type without a handler is dropped
        TransferManager.dispatchToListeners(BaseRoomContextImpl.ROOM_NOTIFY_CMD, notify(7, 9999, ByteArray(0)))
        // The results are checked only after the main looper has run its queued work.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("hello room", "again"), received.map { (it as LantaRenMsgUserText).plainText })
        assertEquals("3", (received[0] as LantaRenMsgUserText).charmLevel)
        // The history keyed by seq holds only 5: the second seq-5 text did not replace the first,
        // and seq 7 with type 9999 was never kept.
        assertEquals(listOf(5L), room.getMsgList().keys.toList())
        assertEquals("hello room", (room.getMsgList()[5L] as LantaRenMsgUserText).plainText)
        room.exitRoom(false)
    }

    @Test
    fun aJoinAnswerSetsTheUsersRelationToTheRoom() {
        FakeApiServer(mapOf("api/sendJoinRoom" to """{"data":{"status":1}}""")).use {
            val room = LantaRenContextImpl()
            room.initData("77", RoomEnterResponse.parseFrom(ByteArray(0)))
            room.inviteMember(null, 1084) {}
            FakeApiServer.idleUntil { room.getRoomStatus() == 1 }
            assertEquals(1, room.getRoomStatus())
            room.exitRoom(false)
        }
    }

    private val sender = RoomMemberInfo.newBuilder().setCharmLevel(3).build().toByteArray()
}
