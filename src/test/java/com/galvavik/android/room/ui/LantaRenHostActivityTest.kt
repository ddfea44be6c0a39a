package com.galvavik.android.room.ui

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.R
import com.galvavik.android.ResourceIds
import com.galvavik.android.ViewIds
import com.galvavik.android.main.gift.GiftPanelFragment
import app.gift.event.PopGiftEvent
import com.galvavik.android.main.gift.model.BaseGiftUserBean
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.context.ContextType
import com.galvavik.android.main.chat.ChatJobs
import com.galvavik.android.room.base.BaseRoomContextImpl
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.room.inputpanel.widget.LantaRenInputPanel
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.room.widget.RoomSeatView
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import com.lanvalix.gim.sdk.im.transfer.TransferManager
import com.lanvalix.gim.sdk.sso.SsoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import room.model2.Tips
import java.io.ByteArrayOutputStream
import unnamed.RoomMemberInfo
import unnamed.UserProfile

@RunWith(RobolectricTestRunner::class)
class LantaRenHostActivityTest {

    companion object {
        /** Each test enters a room of its own, which the IM server stand-in keeps. */
        private var nextRoomId = 3000L

        /** Signs in as user 9 ("me"); the room commands go out once the IM is connected. */
        fun signIn() {
            ChatJobs.signIn(9)
            ChatJobs.waitFor { ChatJobs.imServer.isOnline("9") && SsoManager.getInstance().isConnected2() }
        }

        /** Signs in and opens a room owned by user 5 on the IM server; returns its id. */
        fun openRoom(title: String): Long {
            signIn()
            val rooms = ChatJobs.imServer.rooms
            rooms.addUser(9, "me")
            rooms.addUser(5, "Owner")
            val roomId = nextRoomId++
            rooms.open(roomId, title, 5)
            return roomId
        }

        fun texts(v: View, into: MutableList<String> = mutableListOf()): List<String> {
            if (v is TextView && v.isShown) into += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), into)
            return into
        }

        /** Whether a person sees v, as the console lists it: shown, with a size and inside the window. */
        fun visible(v: View) = v.isShown && v.width > 0 && v.height > 0 && v.getGlobalVisibleRect(android.graphics.Rect())

        /** The texts under v that a person sees. */
        fun seen(v: View): List<String> =
            (if (v is TextView && visible(v)) listOf(v.text.toString()) else emptyList()) +
                (if (v is ViewGroup) (0 until v.childCount).flatMap { seen(v.getChildAt(it)) } else emptyList())

        /** The texts under v, shown or not (a toast's). */
        fun allTexts(v: View): List<String> =
            (if (v is TextView) listOf(v.text.toString()) else emptyList()) +
                (if (v is ViewGroup) (0 until v.childCount).flatMap { allTexts(v.getChildAt(it)) } else emptyList())

        /** True once a toast has shown text. */
        fun toasted(text: String) =
            shadowOf(RuntimeEnvironment.getApplication()).shownToasts.any { toast -> toast.view?.let { text in allTexts(it) } == true }

        /** Clicks the view that shows text under root, or its nearest clickable parent. */
        fun clickText(root: View, text: String) {
            fun find(v: View): View? {
                if (v is TextView && v.text.toString() == text) return v
                if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
                return null
            }
            var v: View? = find(root) ?: throw AssertionError("no $text")
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            v!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** The texts the room screen shows, laid out on a phone-sized window. */
        fun shown(activity: FragmentActivity): List<String> {
            val root = activity.window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            return texts(root)
        }
    }

    private fun proto(write: CodedOutputStream.() -> Unit): ByteArray {
        val out = ByteArrayOutputStream()
        CodedOutputStream.newInstance(out).apply(write).flush()
        return out.toByteArray()
    }

    private fun id(name: String) = RuntimeEnvironment.getApplication().resources
        .getIdentifier(name, "id", RuntimeEnvironment.getApplication().packageName)

    private lateinit var screen: ActivityController<LantaRenHostActivity>

    /** What the enter told its caller: the server's reason when it refused. */
    private val messages = mutableListOf<String?>()

    /** Enters the room as a tap in the rooms list does: the room screen opens and the IM server answers. */
    private fun enter(roomId: Long, entered: Boolean = true): LantaRenHostActivity {
        val results = mutableListOf<Boolean>()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RoomManager.enterRoom(roomId.toString(), host) { ok, msg -> results += ok; messages += msg }
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        screen = Robolectric.buildActivity(LantaRenHostActivity::class.java, started).setup()
        ChatJobs.waitFor { results.isNotEmpty() }
        assertEquals(messages.toString(), listOf(entered), results)
        if (entered) ChatJobs.waitFor { GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE) != null }
        return screen.get()
    }

    /** The room screen a test left open goes, as on leaving, so no later test's room has its parts listening. */
    @org.junit.After
    fun closeScreen() {
        if (::screen.isInitialized && !screen.get().isDestroyed) screen.pause().stop().destroy()
    }

    private fun room() = GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE)!!

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun seats(v: View, into: MutableList<RoomSeatView> = mutableListOf()): List<RoomSeatView> {
        if (v is RoomSeatView && v.isShown) into += v
        if (v is ViewGroup) for (i in 0 until v.childCount) seats(v.getChildAt(i), into)
        return into
    }

    @Test
    fun takingASeatShowsTheUserOnIt() {
        val activity = enter(openRoom("Night Talk"))
        ChatJobs.waitFor { shown(activity).containsAll(listOf("Night Talk", "2")) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
        // the second seat's menu: take the seat
        seats(activity.window.decorView)[1].findViewById<View>(id("iv_status")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        clickText(fragments(activity.supportFragmentManager).first { it.tag == "RoomSeatView" }.requireView(), "Seat action")
        // the server seats the user and tells the room; the seat shows the user in place of its number
        ChatJobs.waitFor { shown(activity).contains("me") && !shown(activity).contains("2") }
        assertEquals(1, room().getSeatPosition(9))
        room().exitRoom(false)
    }

    @Test
    fun aRoomTextShowsInTheRoomsMessageList() {
        val activity = enter(openRoom("Night Talk"))
        ChatJobs.waitFor { shown(activity).contains("Night Talk") }
        // the bottom bar's chat button opens the input panel
        activity.findViewById<View>(id("bt_chat")).performClick()
        ChatJobs.waitFor { activity.supportFragmentManager.fragments.any { it is LantaRenInputPanel && it.view != null } }
        val panel = activity.supportFragmentManager.fragments.first { it is LantaRenInputPanel }.requireView()
        panel.findViewById<TextView>(id("input_edit_text")).text = "hello room"
        panel.findViewById<View>(id("send_button")).performClick()
        // the server pushes the text to everyone in the room, the sender too
        ChatJobs.waitFor { shown(activity).contains("hello room") }
        room().exitRoom(false)
    }

    @Test
    fun shieldingAnotherUsersRoomMessageFromItsMenuKeepsThemShielded() {
        val roomId = openRoom("Night Talk")
        val activity = enter(roomId)
        ChatJobs.waitFor { shown(activity).contains("Night Talk") }
        // the owner (user 5) says something in the room
        val owner = RoomMemberInfo.newBuilder().setUserProfile(UserProfile.newBuilder().setUid(5).setName("Owner").build()).build()
        TransferManager.dispatchToListeners(BaseRoomContextImpl.ROOM_NOTIFY_CMD, proto {
            writeBytes(1, ByteString.copyFrom(proto { writeInt64(1, 5); writeInt64(2, roomId); writeInt64(3, roomId) }))
            writeInt64(2, 900); writeInt32(4, 300)
            writeBytes(5, ByteString.copyFrom(proto { writeBytes(1, owner.toByteString()); writeString(2, "hi from the owner") }))
        })
        ChatJobs.waitFor { shown(activity).contains("hi from the owner") }
        fun message(v: View): View? {
            if (v is TextView && "hi from the owner" in v.text.toString()) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) message(v.getChildAt(i))?.let { return it }
            return null
        }
        // a long press on it opens its menu; shield there
        message(activity.window.decorView)!!.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        menu.contentView.findViewById<View>(ResourceIds.shield_tv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(GalvavikConfigSp.getReportUserMap2().containsKey(5L))
        assertTrue(toasted(RuntimeEnvironment.getApplication().getString(R.string.gg_report_done_tip)))
        // the shield is kept for the app, not the room: later tests see the owner again
        GalvavikConfigSp.removeReportUser(5)
        room().exitRoom(false)
    }

    @Test
    fun aGiftForARoomUserOpensTheGiftPanel() {
        val activity = enter(openRoom("Night Talk"))
        ChatJobs.waitFor { shown(activity).contains("Night Talk") }
        // what a user card's gift button posts
        EventBusProxy.post(PopGiftEvent(BaseGiftUserBean(5, "Owner", "", -1, -1)))
        ChatJobs.waitFor { activity.supportFragmentManager.findFragmentById(ViewIds.flGift) is GiftPanelFragment }
        assertTrue(activity.findViewById<View>(ViewIds.flGift).isShown)
        room().exitRoom(false)
    }

    @Test
    fun theBottomBarsGiftButtonOpensTheGiftPanel() {
        val activity = enter(openRoom("Night Talk"))
        ChatJobs.waitFor { shown(activity).contains("Night Talk") }
        activity.findViewById<View>(id("bt_gift")).performClick()
        ChatJobs.waitFor { activity.supportFragmentManager.findFragmentById(ViewIds.flGift) is GiftPanelFragment }
        assertTrue(activity.findViewById<View>(ViewIds.flGift).isShown)
        room().exitRoom(false)
    }

    @Test
    fun leavingTheRoomClosesItsScreenAndItsMessagesStop() {
        val activity = enter(openRoom("Night Talk"))
        // the title bar's leave button
        ChatJobs.waitFor { activity.findViewById<View>(ResourceIds.iv_mini)?.hasOnClickListeners() == true }
        val room = room()
        activity.findViewById<View>(ResourceIds.iv_mini)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // the screen goes away without a throw (its PK bar lets go of its views)
        screen.pause().stop().destroy()
        TransferManager.dispatchToListeners(BaseRoomContextImpl.ROOM_NOTIFY_CMD,
            proto { writeInt64(2, 6); writeInt32(4, 300); writeBytes(5, ByteString.copyFrom(proto { writeString(2, "after leaving") })) })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(room.getMsgList().isEmpty())
    }

    @Test
    fun aKickOutsConfirmButtonLeavesTheRoom() {
        val activity = enter(openRoom("Night Talk"))
        EventBusProxy.post(Tips("You were removed from the room"))
        ChatJobs.waitFor { fragments(activity.supportFragmentManager).any { it is AppConfirmDialog && it.view != null } }
        fragments(activity.supportFragmentManager).first { it is AppConfirmDialog }.requireView()
            .findViewById<View>(R.id.id_button_confirm).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theClosedRoomNoticeOnComingBackClosesOnItsOnlyButton() {
        enter(openRoom("Night Talk"))
        val room = room()
        screen.pause().stop()
        // the application lets the room go while its screen is away
        room.exitRoom(false)
        GalvavikApplication.application.removeModuleContext(ContextType.ROOM_VOICE)
        screen.restart().start().resume()
        ChatJobs.waitFor { fragments(screen.get().supportFragmentManager).any { it is AppConfirmDialog && it.view != null } }
        val notice = fragments(screen.get().supportFragmentManager).first { it is AppConfirmDialog }
        notice.requireView().findViewById<View>(R.id.id_button_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!notice.isAdded)
    }

    @Test
    fun aRoomTheServerDoesNotKeepIsRefusedAndItsScreenCloses() {
        signIn()
        val activity = enter(4040, entered = false)
        // the server's reason, which the user is shown
        assertEquals(listOf("No such room"), messages)
        ChatJobs.waitFor { toasted("No such room - 400") }
        ChatJobs.waitFor { activity.isFinishing }
    }

    @Test
    fun aRedPacketRainTheServerStartsShowsItsCountdown() {
        val activity = enter(openRoom("Night Talk"))
        ChatJobs.waitFor { activity.getViewBinding() != null }
        val binding = activity.getViewBinding()!!
        assertEquals(View.VISIBLE, binding.redPacketViewContainer.visibility)
        // a RedEnvelope: 30 s left, bonus 9, 4 envelopes
        val rain = proto { writeInt32(3, 30); writeInt64(4, 9); writeInt32(5, 4) }
        TransferManager.dispatchToListeners(BaseRoomContextImpl.ROOM_NOTIFY_CMD,
            proto { writeInt64(2, 7); writeInt32(4, 318); writeBytes(5, ByteString.copyFrom(rain)) })
        // the rain's countdown takes the place of the red packet entry
        ChatJobs.waitFor { binding.redPacketViewContainer.visibility == View.GONE }
        assertEquals(View.VISIBLE, binding.redPacketRainCountDownViewContainer.visibility)
        room().exitRoom(false)
    }
}
