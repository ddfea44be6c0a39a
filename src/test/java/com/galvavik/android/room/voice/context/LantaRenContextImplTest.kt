package com.galvavik.android.room.voice.context

import android.os.Looper
import app.bonus.RedPacketStartEvent
import app.room.voice.LantaRenAdapter
import com.galvavik.android.room.base.BaseRoomContextImpl
import com.galvavik.android.room.msg.repository.model.LantaRenMsgEntity
import com.galvavik.android.room.msg.repository.model.LantaRenMsgUserText
import com.galvavik.android.sys.EventBusProxy
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import com.lanvalix.gim.sdk.im.transfer.TransferManager
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.RoomEnterResponse
import unnamed.UserInfo3
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class LantaRenContextImplTest {

    private val rains = mutableListOf<RedPacketStartEvent>()

    @Subscribe
    fun onRain(event: RedPacketStartEvent) {
        rains += event
    }

    private fun proto(write: CodedOutputStream.() -> Unit): ByteArray {
        val out = ByteArrayOutputStream()
        CodedOutputStream.newInstance(out).apply(write).flush()
        return out.toByteArray()
    }

    /** A ModuleSyncMessage (seq 2, content_type 4, content 5) as the server pushes it. */
    private fun notify(seq: Long, type: Int, content: ByteArray) = proto {
        writeInt64(2, seq); writeInt32(4, type); writeBytes(5, ByteString.copyFrom(content))
    }

    @Test
    fun pushedRoomNotifiesReachTheirHandlers() {
        val room = LantaRenContextImpl()
        room.initData("77", RoomEnterResponse.parseFrom(ByteArray(0)))
        val received = mutableListOf<LantaRenMsgEntity>()
        room.addMessageHandler(object : LantaRenAdapter() {
            override fun onMsgReceived(msg: LantaRenMsgEntity) {
                received += msg
            }
        })
        EventBusProxy.register(this)

        val sender = UserInfo3.newBuilder().setCharmLevel(3).build().toByteArray()
        val text = proto { writeBytes(1, ByteString.copyFrom(sender)); writeString(2, "hello room") }
        TransferManager.dispatchToListeners(BaseRoomContextImpl.ROOM_NOTIFY_CMD, notify(5, 300, text))
        // a red packet rain: bonus id 9, 4 envelopes, 30 s left
        TransferManager.dispatchToListeners(BaseRoomContextImpl.ROOM_NOTIFY_CMD,
            notify(6, 318, proto { writeInt32(3, 30); writeInt64(4, 9); writeInt32(5, 4) }))
        // a notify type without a handler is dropped
        TransferManager.dispatchToListeners(BaseRoomContextImpl.ROOM_NOTIFY_CMD, notify(7, 9999, ByteArray(0)))
        shadowOf(Looper.getMainLooper()).idle()

        val msg = received.single() as LantaRenMsgUserText
        assertEquals("hello room", msg.plainText)
        assertEquals("3", msg.charmLevel)
        assertEquals(msg, room.getMsgList()[5L])
        assertEquals(9L, rains.single().data!!.bonusId)
        assertEquals(4, rains.single().data!!.envelopeCount)
        EventBusProxy.unregister(this)
        room.exitRoom(false)
    }
}
