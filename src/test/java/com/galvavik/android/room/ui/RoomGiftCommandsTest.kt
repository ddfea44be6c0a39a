package com.galvavik.android.room.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.config2.ConfigRepository
import app.room.voice.LantaRenAdapter
import com.galvavik.android.FakeApiServer
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.R
import com.galvavik.android.ResourceIds
import com.galvavik.android.context.ContextType
import com.galvavik.android.main.chat.ChatJobs
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.room.bigEmoji.model.LantaRenSeatBigEmotionModel
import com.galvavik.android.room.bigEmoji.model.PTNtyEmotion
import com.galvavik.android.room.ui.LantaRenHostActivityTest.Companion.clickText
import com.galvavik.android.room.bigEmoji.ui.EmotionPanelFragment
import com.galvavik.android.room.msg.repository.model.LantaRenMsgRingSent
import com.galvavik.android.room.ui.LantaRenHostActivityTest.Companion.openRoom
import com.galvavik.android.room.ui.LantaRenHostActivityTest.Companion.shown
import com.galvavik.android.room.ui.LantaRenHostActivityTest.Companion.texts
import com.galvavik.android.room.ui.LantaRenHostActivityTest.Companion.toasted
import com.galvavik.android.room.ui.LantaRenHostActivityTest.Companion.visible
import com.galvavik.android.room.ui.component.FragmentUsersComp
import com.galvavik.android.room.ui.dialog.OnlineUserListDialog
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.room.widget.RoomSeatView
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.android.controller.ActivityController
import unnamed.RoomUserList
import unnamed.Source

/** The room's gifts, rank, viewers and emotions, which the IM server stand-in serves. */
@RunWith(RobolectricTestRunner::class)
class RoomGiftCommandsTest {

    private lateinit var screen: ActivityController<LantaRenHostActivity>

    /** Opens the room's screen as a tap in the rooms list does; the IM server's answer goes to entered. */
    private fun open(roomId: Long, entered: MutableList<Boolean> = mutableListOf()): LantaRenHostActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RoomManager.enterRoom(roomId.toString(), host) { ok, _ -> entered += ok }
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        screen = Robolectric.buildActivity(LantaRenHostActivity::class.java, started).setup()
        return screen.get()
    }

    /** Enters the room and waits for its screen to show it. */
    private fun enter(roomId: Long): LantaRenHostActivity {
        val entered = mutableListOf<Boolean>()
        val activity = open(roomId, entered)
        ChatJobs.waitFor { entered == listOf(true) && GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE) != null }
        ChatJobs.waitFor { shown(activity).contains("Night Talk") }
        return activity
    }

    @After
    fun closeScreen() {
        GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE)?.exitRoom(false)
        if (::screen.isInitialized && !screen.get().isDestroyed) screen.pause().stop().destroy()
    }

    private fun room() = GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE)!!

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Gives three of gift 7 to the owner (user 5), as the gift panel's send does (BaseLantaRenActivity.clickGift). */
    private fun giveToOwner(): List<Int> {
        val codes = mutableListOf<Int>()
        room().sendGift(Source.SourceFrom.SourceFromPartyRoom, 2, 7, listOf(5L), 3, 1, false, false) { codes += it.rspHead.code }
        ChatJobs.waitFor { codes.isNotEmpty() }
        return codes
    }

    private fun names(list: RoomUserList) = list.roomUserList.map { it.userProfile.name }

    @Test
    fun aGiftGoesToTheRoomAndCountsForItsSenderInTheRank() {
        val activity = enter(openRoom("Night Talk"))
        assertEquals(listOf(0), giveToOwner())
        // the server tells everyone in the room: the sender's gift channel shows who gave how many to whom
        val channel = activity.getViewBinding()!!.effectChannelViewMine
        ChatJobs.waitFor { texts(channel).containsAll(listOf("me", "Owner", "3  ")) }
        // and the rank bar hears the new top senders
        ChatJobs.waitFor { activity.findViewById<ViewGroup>(ResourceIds.ll_avatars).childCount == 1 }
        val ranks = mutableListOf<RoomUserList>()
        room().loadRank(false, "") { ranks += it }
        ChatJobs.waitFor { ranks.isNotEmpty() }
        assertEquals(listOf("me"), names(ranks[0]))
    }

    @Test
    fun theRankBarShowsTheRoomsTopSendersWhenTheRoomScreenOpens() {
        val roomId = openRoom("Night Talk")
        enter(roomId)
        giveToOwner()
        // the screen goes and opens again on the room the user is in (as from the room's small window)
        screen.pause().stop().destroy()
        val activity = open(roomId)
        // its rank bar asks for the top 5, and the sender is among them
        ChatJobs.waitFor { activity.findViewById<ViewGroup>(ResourceIds.ll_avatars)?.childCount == 1 }
        assertFalse(toasted("command 0x30d53 is not served - 404"))
    }

    @Test
    fun theRankBarOpensTheListOfTheUsersInTheRoom() {
        val activity = enter(openRoom("Night Talk"))
        val bar = fragments(activity.supportFragmentManager).first { it is FragmentUsersComp }
        // a tap on the rank bar
        var tapped: View = activity.findViewById(ResourceIds.ll_avatars)
        while (!tapped.hasOnClickListeners()) tapped = tapped.parent as View
        tapped.performClick()
        fun list() = fragments(bar.childFragmentManager).filterIsInstance<OnlineUserListDialog>().firstOrNull()?.dialog?.window?.decorView
        // the user is the room's only one: the owner is not in it
        ChatJobs.waitFor { list()?.let { texts(it).containsAll(listOf("me", "1")) } == true }
    }

    @Test
    fun anEmotionGoesToTheRoomFromItsSender() {
        enter(openRoom("Night Talk"))
        val emotions = mutableListOf<PTNtyEmotion>()
        room().addHandler(object : LantaRenAdapter() {
            override fun onEmotionSelected(ptNtyEmotion: PTNtyEmotion) {
                emotions += ptNtyEmotion
            }
        })
        val codes = mutableListOf<Int>()
        // what a pick in the emoji panel does (EmojiPanelToggleCollector)
        room().playBigEmotion(LantaRenSeatBigEmotionModel(emotionId = 3, name = "wave"), false) { codes += it }
        ChatJobs.waitFor { codes.isNotEmpty() && emotions.isNotEmpty() }
        assertEquals(listOf(0), codes)
        assertEquals(9L to 3, emotions[0].uid to emotions[0].emotion?.emotionId)
    }

    private fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // the console's window, whose size shown() lays the screen out at
    fun allUsersInTheGiftHeaderGivesToTheRoomWithNobodyElseSeated() {
        FakeApiServer(mapOf("api/getGiftPanel" to """{"data":[{"tabType":0,"tabName":"Hot","list":[{"id":7,"name":"Rose","price":10}]}]}""")).use {
            val activity = enter(openRoom("Night Talk"))
            activity.findViewById<View>(R.id.bt_gift).performClick()
            FakeApiServer.idleUntil { "Rose" in shown(activity) }
            // the header's choices show where a person sees them, right above the panel's gifts
            val allUsers = activity.findViewById<TextView>(R.id.tv_all_user)
            assertTrue(visible(allUsers) && visible(activity.findViewById(R.id.tv_all_mic)))
            val header = activity.findViewById<View>(R.id.fl_panel_header)
            assertEquals(top(activity.findViewById(R.id.id_view_pager)), top(header) + header.height)
            // all users, then send: the first gift (picked) goes to the room, whose gift channel and rank strip show it
            clickText(activity.window.decorView, allUsers.text.toString())
            activity.findViewById<View>(R.id.tv_send).performClick()
            val channel = activity.getViewBinding()!!.effectChannelViewMine
            ChatJobs.waitFor { allUsers.text.toString() in texts(channel) }
            ChatJobs.waitFor { activity.findViewById<TextView>(R.id.rankNumber).text.toString() == "1" }
        }
    }

    @Test
    fun theEmojiPanelShowsTheServersEmotionsAndOnePickedShowsOnTheSendersSeat() {
        FakeApiServer(mapOf("api/getEmojiConfig" to """{"data":{"emotionTabs":[{"tag":1,"cover":"c.png","emotions":[
            {"emotionId":3,"name":"wave","icon":"w.png"},{"emotionId":4,"name":"laugh","icon":"l.png"}]}],"fastExpressions":["hi all"]}}""")).use {
            // the app keeps the server's emotions (as after its common config)
            ConfigRepository.fetchEmojiConfig()
            FakeApiServer.idleUntil { !GalvavikBizMkv.getEmotionTabs().isNullOrEmpty() }
            // frames come as the clock moves, as on a device, so the emotion's 10 s on the seat do not pass at once
            ShadowChoreographer.setPaused(true)
            val activity = enter(openRoom("Night Talk"))
            ChatJobs.imServer.rooms.addEmotion(3, "wave", 10)
            room().upSeat(1, null, false)
            ChatJobs.waitFor { room().getSeatPosition(9) == 1 }
            ChatJobs.waitFor { activity.findViewById<View>(R.id.bt_emoji)?.hasOnClickListeners() == true }
            activity.findViewById<View>(R.id.bt_emoji).performClick()
            fun panel() = fragments(activity.supportFragmentManager).firstOrNull { it is EmotionPanelFragment }?.view
            ChatJobs.waitFor { panel()?.findViewById<ViewGroup>(R.id.emotion_recycler_view)?.childCount == 2 }
            // the group's tab and its two emotions are seen
            val emotions = panel()!!.findViewById<ViewGroup>(R.id.emotion_recycler_view)
            assertTrue(visible(panel()!!.findViewById(R.id.tab_item_image_view)))
            assertTrue((0 until 2).all { visible(emotions.getChildAt(it)) })
            // a pick goes to the room, whose server tells everyone: the sender's seat shows it
            fun seats(v: View): List<RoomSeatView> = (if (v is RoomSeatView && v.isShown) listOf(v) else emptyList()) +
                (if (v is ViewGroup) (0 until v.childCount).flatMap { seats(v.getChildAt(it)) } else emptyList())
            emotions.getChildAt(0).performClick()
            ChatJobs.waitFor { seats(activity.window.decorView)[1].findViewById<View>(R.id.emotionGif).let { visible(it) } }
        }
    }

    @Test
    fun aRingFromTheGiftPanelGoesToTheSeatedUserFromItsShowLovePanelWhoseTopClosesIt() {
        FakeApiServer(mapOf("api/getGiftPanel" to """{"data":[{"tabType":0,"tabName":"Hot","list":[{"id":8,"name":"Ring","price":100,"giftType":4}]}]}""",
            "api/coupleShowLovePageInfo" to """{"data":{"status":1,"tips":"Send Owner your ring","ring":{"id":8,"name":"Ring","price":100}}}""")).use {
            val roomId = openRoom("Night Talk")
            ChatJobs.imServer.rooms.seat(roomId, 2, 5)
            val activity = enter(roomId)
            ChatJobs.waitFor { room().isUserOnMic(5) }
            // the ring (picked) goes to the seated owner: its show-love panel opens over the gift panel
            activity.findViewById<View>(R.id.bt_gift).performClick()
            FakeApiServer.idleUntil { "Ring" in shown(activity) }
            activity.findViewById<View>(R.id.tv_send).performClick()
            val panel = activity.getViewBinding()!!.coupleLoveContainer
            FakeApiServer.idleUntil { "Send Owner your ring" in shown(activity) }
            val send = panel.findViewById<TextView>(R.id.sendBtn)
            assertTrue(visible(send) && "Send love" in shown(activity))
            // its send sends the ring, which the room's messages show
            send.performClick()
            ChatJobs.waitFor { room().getMsgList().values.any { it is LantaRenMsgRingSent } }
            val ring = room().getMsgList().values.filterIsInstance<LantaRenMsgRingSent>().single()
            assertEquals(listOf(9L, 5L, 8L), listOf(ring.userInfo?.uid, ring.receiver?.uid, ring.ringId))
            // a tap on its top closes it
            panel.findViewById<View>(R.id.topEmptyView).performClick()
            ChatJobs.waitFor { panel.visibility == View.GONE }
        }
    }
}
