package com.galvavik.android.room.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.R
import com.galvavik.android.context.ContextType
import com.galvavik.android.couple.model.CoupleShowLoveModel
import com.galvavik.android.main.chat.ChatJobs
import com.galvavik.android.room.base.BaseRoomContextImpl
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.room.evvinor.model.ToolsOptionModel
import com.galvavik.android.room.evvinor.type.ToolsOption
import com.galvavik.android.room.msg.repository.model.LantaRenMsgRingAcceptOrRefuse
import com.galvavik.android.room.msg.repository.model.LantaRenMsgRingSent
import com.galvavik.android.room.ui.LantaRenHostActivityTest.Companion.openRoom
import com.galvavik.android.room.ui.LantaRenHostActivityTest.Companion.shown
import com.galvavik.android.room.ui.LantaRenHostActivityTest.Companion.signIn
import com.galvavik.android.room.ui.LantaRenHostActivityTest.Companion.texts
import com.galvavik.android.room.ui.LantaRenHostActivityTest.Companion.toasted
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.EventBusProxy
import couple.ShowLoveModelWrapper
import imserver.RoomPk
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import room.model.ToolsOptionHolder
import unnamed.CpLetter
import unnamed.CpOperationResult
import unnamed.GiftRingMessage
import unnamed.ModuleSyncMessage
import unnamed.`PartyCommon$PTCmd` as PTCmd
import unnamed.`PartyCommon$PTNtyType` as PTNtyType
import unnamed.PartyMultiPk.PTSeatPKStatus
import unnamed.RoomJoinRequest
import unnamed.RoomUserRequest
import unnamed.SeatPkStatusPush
import unnamed.Source.SourceFrom

/** The room's PK, rings and coin pot, as the IM server stand-in serves them to the room screen. */
@RunWith(RobolectricTestRunner::class)
class RoomPkCommandsTest {

    private companion object {
        private var nextRoomId = 44_100L
    }

    private lateinit var screen: ActivityController<LantaRenHostActivity>

    /** Signs in as user 9 and opens a room that user 9 owns (a PK is its owner's to run); returns its id. */
    private fun openOwnRoom(): Long {
        signIn()
        ChatJobs.imServer.rooms.addUser(9, "me")
        val roomId = nextRoomId++
        ChatJobs.imServer.rooms.open(roomId, "PK Night", 9)
        return roomId
    }

    /** Enters the room as a tap in the rooms list does: the room screen opens and the IM server answers. */
    private fun enter(roomId: Long): LantaRenHostActivity {
        val results = mutableListOf<Boolean>()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RoomManager.enterRoom(roomId.toString(), host) { ok, _ -> results += ok }
        screen = Robolectric.buildActivity(LantaRenHostActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        ChatJobs.waitFor { results.isNotEmpty() }
        assertEquals(listOf(true), results)
        ChatJobs.waitFor { GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE) != null }
        ChatJobs.waitFor { screen.get().getViewBinding() != null }
        return screen.get()
    }

    /** Frames come as the clock moves, as on a device: the PK bar's endless button pulse leaves the looper idle between them. */
    @Before
    fun framesFollowTheClock() = ShadowChoreographer.setPaused(true)

    @After
    fun closeScreen() {
        if (::screen.isInitialized && !screen.get().isDestroyed) screen.pause().stop().destroy()
    }

    private fun room() = GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE)!!

    /** The view of the dialog shown under tag, once it has one. */
    private fun dialog(tag: String): View? = screen.get().supportFragmentManager.findFragmentByTag(tag)?.view

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Confirms the confirm dialog that the PK bar's close button opens (the button labelled confirm). */
    private fun confirm() {
        ChatJobs.waitFor { dialog("PkStatusView") != null }
        dialog("PkStatusView")!!.findViewById<View>(R.id.id_button_confirm).performClick()
        idle()
    }

    @Test
    fun aSeatPkStartsFromItsConfigTellsItsTimeAndEndsWithItsResult() {
        val activity = enter(openOwnRoom())
        val binding = activity.getViewBinding()!!
        // the tools panel's PK entry opens the PK config, with the lengths the server offers
        EventBusProxy.post(ToolsOptionHolder(ToolsOptionModel(0, 0, ToolsOption.ROOM_PK, false)))
        ChatJobs.waitFor { dialog("RoomPkConfigDialog")?.let { "10 min" in texts(it) } == true }
        val config = dialog("RoomPkConfigDialog")!!
        fun find(v: View): View? = if (v is TextView && v.text.toString() == "10 min") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(config)!!.performClick()
        config.findViewById<View>(R.id.btn_confirm).performClick()
        // the server starts it and tells the room: the PK bar shows it and opens it on a tap
        ChatJobs.waitFor { binding.roomPkView.getChildAt(0).hasOnClickListeners() }
        assertEquals(View.VISIBLE, binding.roomPkView.visibility)
        assertEquals(PTSeatPKStatus.SEAT_PK_STATUS_PKING, room().pkStatus)
        // the seats' PK info tells the PK and the time it has left
        val info = mutableListOf<SeatPkStatusPush>()
        room().requestSeatStatus { info += it }
        ChatJobs.waitFor { info.isNotEmpty() }
        assertEquals(PTSeatPKStatus.SEAT_PK_STATUS_PKING, info[0].currentStatus)
        assertTrue(info[0].leftTime in 590..600)
        assertFalse(toasted("command 0x30d99 is not served"))
        // the PK bar opens the running PK, whose button ends it: the room gets the result
        (binding.roomPkView.getChildAt(0)).performClick()
        ChatJobs.waitFor { dialog("RoomPKIngDialog") != null }
        dialog("RoomPKIngDialog")!!.findViewById<View>(R.id.btn_confirm).performClick()
        ChatJobs.waitFor { binding.roomPkView.visibility == View.GONE }
        assertEquals(PTSeatPKStatus.SEAT_PK_STATUS_END, room().pkStatus)
        room().exitRoom(false)
    }

    @Test
    fun aTeamPkIsPreparedStartedAndEndedOrCalledOff() {
        val activity = enter(openOwnRoom())
        val binding = activity.getViewBinding()!!
        val start = binding.pkStatusView.findViewById<View>(R.id.btn_action)
        // the owner prepares a team PK: the room's team PK bar offers its start
        room().startPk(true, 5)
        ChatJobs.waitFor { start.hasOnClickListeners() }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(binding.pkStatusView.visibility, start.visibility))
        start.performClick()
        // the server starts it and tells the room: the time shows in place of the start
        ChatJobs.waitFor { start.visibility == View.GONE }
        assertEquals(View.VISIBLE, binding.pkStatusView.findViewById<View>(R.id.ll_time).visibility)
        // the close button ends it once confirmed; the room gets the teams' result
        binding.btnClose.performClick()
        confirm()
        ChatJobs.waitFor { binding.pkStatusView.visibility == View.GONE }
        assertEquals(PTSeatPKStatus.SEAT_PK_STATUS_END, room().pkStatus)
        // a prepared team PK that is called off leaves the room
        room().startPk(true, 5)
        ChatJobs.waitFor { binding.pkStatusView.visibility == View.VISIBLE }
        binding.btnClose.performClick()
        confirm()
        ChatJobs.waitFor { binding.pkStatusView.visibility == View.GONE }
        room().exitRoom(false)
    }

    @Test
    fun aPkInAnotherUsersRoomIsRefused() {
        enter(openRoom("Night Talk"))
        room().startPk(false, 5)
        ChatJobs.waitFor { toasted("Not allowed - 400") }
        val info = mutableListOf<SeatPkStatusPush>()
        room().requestSeatStatus { info += it }
        ChatJobs.waitFor { info.isNotEmpty() }
        assertEquals(PTSeatPKStatus.SEAT_PK_STATUS_DEFAULT, info[0].currentStatus)
        room().exitRoom(false)
    }

    @Test
    fun aRingFromAUserInTheRoomShowsAndItsReceiverAnswersItOnce() {
        val roomId = openRoom("Night Talk")
        val activity = enter(roomId)
        ChatJobs.waitFor { shown(activity).contains("Night Talk") }
        ChatJobs.PeerConnection(5).use { owner ->
            val identity = RoomUserRequest.newBuilder().setUid(5).setRoomId(roomId).build()
            owner.request(PTCmd.kPTEnterRoomReq_VALUE, RoomJoinRequest.newBuilder().setIdentity(identity).build().toByteArray())
            // the owner sends user 9 a ring: the room is told, and it shows in the room's messages
            owner.request(PTCmd.kPTSendRingReq_VALUE, GiftRingMessage.newBuilder().setIdentity(identity)
                .setReceiver(9).setRingId(7).setTitle("Be mine").setContent("Will you?").build().toByteArray())
            ChatJobs.waitFor { room().getMsgList().values.any { it is LantaRenMsgRingSent } }
            val ring = room().getMsgList().values.filterIsInstance<LantaRenMsgRingSent>().single()
            assertEquals(listOf(5L, 9L, 7L), listOf(ring.userInfo?.uid, ring.receiver?.uid, ring.ringId))
            assertEquals("Will you?", ring.content)
            // user 9 accepts it as the love page's agree button does; the room is told
            val codes = mutableListOf<Int>()
            room().reportCpResult(1006, ring.cpId, 1, 5) { codes += it }
            ChatJobs.waitFor { codes.isNotEmpty() }
            assertEquals(listOf(0), codes)
            val answer = generateSequence { ModuleSyncMessage.fromBytes(owner.nextPush(BaseRoomContextImpl.ROOM_NOTIFY_CMD)) }
                .first { it.contentType == PTNtyType.PTNtyTypeAcceptOrRefuleConfession_VALUE }
            val letter = CpLetter.parseFrom(answer.content)
            assertTrue(letter.isAccept)
            assertEquals(ring.cpId, letter.cpId)
            // a ring is answered once
            room().reportCpResult(1006, ring.cpId, 0, 5) { codes += it }
            ChatJobs.waitFor { codes.size == 2 }
            assertEquals(400, codes[1])
        }
        room().exitRoom(false)
    }

    /** The show-loves posted on the bus. */
    class ShowLoves {
        val models = mutableListOf<CoupleShowLoveModel>()

        @Subscribe
        fun onShowLove(event: ShowLoveModelWrapper) {
            models += event.model
        }
    }

    @Test
    fun aRingsAnswerReachesTheRoomsMessagesAndOnlyAnAcceptPostsTheShowLove() {
        val roomId = openRoom("Night Talk")
        val activity = enter(roomId)
        val showLoves = ShowLoves().also { EventBusProxy.register(it) }
        ChatJobs.PeerConnection(5).use { owner ->
            val identity = RoomUserRequest.newBuilder().setUid(5).setRoomId(roomId).build()
            owner.request(PTCmd.kPTEnterRoomReq_VALUE, RoomJoinRequest.newBuilder().setIdentity(identity).build().toByteArray())
            // user 9 sends the owner ring 7 as the gift panel does and the owner answers it: its answer in the room's messages
            fun answered(result: Int): LantaRenMsgRingAcceptOrRefuse {
                room().sendCardMessage(SourceFrom.SourceFromPartyRoom, 0, 7, 5, false, "Be mine", "Will you?", null)
                val sent = generateSequence { ModuleSyncMessage.fromBytes(owner.nextPush(BaseRoomContextImpl.ROOM_NOTIFY_CMD)) }
                    .first { it.contentType == PTNtyType.PTNtyTypeSendRing_VALUE }
                val cpId = CpLetter.parseFrom(sent.content).cpId
                owner.request(PTCmd.kPTSendRingResultReq_VALUE, CpOperationResult.newBuilder().setIdentity(identity)
                    .setCpId(cpId).setResult(result).setSenderUid(9).build().toByteArray())
                ChatJobs.waitFor { room().getMsgList().values.any { it is LantaRenMsgRingAcceptOrRefuse && it.cpId == cpId } }
                return room().getMsgList().values.filterIsInstance<LantaRenMsgRingAcceptOrRefuse>().single { it.cpId == cpId }
            }
            // accepted: it shows in the room's messages, and the show-love of the two goes out
            val accepted = answered(1)
            assertEquals(listOf(true, 5L, 9L), listOf(accepted.isAccept, accepted.userInfo?.uid, accepted.sender?.uid))
            // the couple's success effect plays over the room, which shows again once it has played
            val effect = activity.getViewBinding()!!.coupleSuccessAnimationView
            assertEquals(View.VISIBLE, effect.visibility)
            ChatJobs.waitFor { effect.visibility == View.GONE }
            ChatJobs.waitFor { shown(activity).any { "@Owner accepted the ring of" in it } }
            val love = showLoves.models.single()
            assertEquals(listOf(accepted.cpId, 7L, 9L, 5L), listOf(love.cpID, love.ring?.id, love.sender?.user?.uid, love.receiver?.user?.uid))
            // refused: it shows too, and no show-love goes out
            assertFalse(answered(0).isAccept)
            ChatJobs.waitFor { shown(activity).any { "@Owner refused the ring of" in it } }
            assertEquals(1, showLoves.models.size)
        }
        EventBusProxy.unregister(showLoves)
        room().exitRoom(false)
    }

    @Test
    fun aFullCoinPotIsPaidAndEmptiesForTheRoom() {
        val roomId = openRoom("Night Talk")
        val binding = enter(roomId).getViewBinding()!!
        // the pot's check on entering: its empty pot shows
        ChatJobs.waitFor { room().getCoinPotInfo() != null }
        assertEquals(0, room().getCoinPotInfo()!!.curCoins)
        assertEquals(View.VISIBLE, binding.ivCoinPot.visibility)
        assertFalse(toasted("command 0x30da3 is not served"))
        // the room's gifts fill it: the room is told, and the full pot shows
        ChatJobs.imServer.rooms.pk.fillPot(roomId, RoomPk.POT_COINS)
        ChatJobs.waitFor { binding.ivCoinPot.visibility == View.GONE }
        assertEquals(View.VISIBLE, binding.ivCoinPotFull.visibility)
        // the full pot opens its card with the coins in it
        binding.ivCoinPotFull.performClick()
        ChatJobs.waitFor { dialog("CoinPotDialog")?.let { "${RoomPk.POT_COINS}" in texts(it) } == true }
        // its open button asks whether it may be paid, as the pay report does once paid
        val canPay = mutableListOf<Boolean>()
        room().addTag(room().getTagId()) { canPay += it }
        ChatJobs.waitFor { canPay.isNotEmpty() }
        assertEquals(listOf(true), canPay)
        val paid = mutableListOf<Boolean>()
        room().removeTag(room().getTagId()) { paid += it }
        // the paid pot is empty again, for the whole room
        ChatJobs.waitFor { paid.isNotEmpty() && binding.ivCoinPot.visibility == View.VISIBLE && binding.ivCoinPotFull.visibility == View.GONE }
        assertEquals(listOf(true), paid)
        assertEquals(0, room().getCoinPotInfo()!!.curCoins)
        // and an empty pot cannot be paid
        room().addTag(room().getTagId()) { canPay += it }
        ChatJobs.waitFor { canPay.size == 2 }
        assertEquals(listOf(true, false), canPay)
        assertTrue(toasted("The pot is not full - 400"))
        room().exitRoom(false)
    }
}
