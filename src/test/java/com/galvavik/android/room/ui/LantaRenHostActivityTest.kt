package com.galvavik.android.room.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galvavik.android.context.ContextType
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.ResourceIds
import com.galvavik.android.room.base.BaseRoomContextImpl
import com.galvavik.android.room.voice.context.LantaRenContextImpl
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import com.lanvalix.gim.sdk.im.transfer.TransferManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.RoomEnterResponse
import java.io.ByteArrayOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LantaRenHostActivityTest {

    private fun proto(write: CodedOutputStream.() -> Unit): ByteArray {
        val out = ByteArrayOutputStream()
        CodedOutputStream.newInstance(out).apply(write).flush()
        return out.toByteArray()
    }

    private fun texts(v: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView) into += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), into)
        return into
    }

    private fun await(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("not done in 5 s")
    }

    private val room = LantaRenContextImpl()

    /** Enters room 77 as RoomManager does once the server lets the user in, and opens the room screen. */
    private fun enter(): LantaRenHostActivity {
        room.initData("77", RoomEnterResponse.parseFrom(ByteArray(0)))
        GalvavikApplication.application.addModuleContext(ContextType.ROOM_VOICE, room)
        val activity = Robolectric.buildActivity(LantaRenHostActivity::class.java).setup().get()
        await { activity.getViewBinding() != null }
        return activity
    }

    private fun push(seq: Long, text: String) {
        val chat = proto { writeString(2, text) }
        TransferManager.dispatchToListeners(BaseRoomContextImpl.ROOM_NOTIFY_CMD,
            proto { writeInt64(2, seq); writeInt32(4, 300); writeBytes(5, ByteString.copyFrom(chat)) })
    }

    private fun shown(activity: LantaRenHostActivity): List<String> {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        return texts(root)
    }

    @Test
    fun aRoomMessageTheServerPushesShowsInTheRoomsMessageList() {
        val activity = enter()
        push(5, "hello room")
        await { shown(activity).any { it.contains("hello room") } }
        room.exitRoom(false)
    }

    @Test
    fun leavingTheRoomClosesItsScreenAndItsMessagesStop() {
        val activity = enter()
        // the title bar's leave button
        await { activity.findViewById<View>(ResourceIds.iv_mini)?.hasOnClickListeners() == true }
        activity.findViewById<View>(ResourceIds.iv_mini)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        push(6, "after leaving")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(room.getMsgList().isEmpty())
    }

    @Test
    fun aRedPacketRainTheServerStartsShowsItsCountdown() {
        val activity = enter()
        val binding = activity.getViewBinding()!!
        assertEquals(View.VISIBLE, binding.redPacketViewContainer.visibility)
        // a RedEnvelope: 30 s left, bonus 9, 4 envelopes
        val rain = proto { writeInt32(3, 30); writeInt64(4, 9); writeInt32(5, 4) }
        TransferManager.dispatchToListeners(BaseRoomContextImpl.ROOM_NOTIFY_CMD,
            proto { writeInt64(2, 7); writeInt32(4, 318); writeBytes(5, ByteString.copyFrom(rain)) })
        // the rain's countdown takes the place of the red packet entry
        await { binding.redPacketViewContainer.visibility == View.GONE }
        assertEquals(View.VISIBLE, binding.redPacketRainCountDownViewContainer.visibility)
        room.exitRoom(false)
    }
}
