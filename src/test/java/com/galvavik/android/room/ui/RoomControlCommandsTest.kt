package com.galvavik.android.room.ui

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.R
import com.galvavik.android.context.ContextType
import com.galvavik.android.main.chat.ChatJobs
import com.galvavik.android.room.base.BaseRoomContextHelper
import com.galvavik.android.room.base.BaseRoomContextImpl
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.room.evvinor.dialog.EnterRoomLockInputDialog
import com.galvavik.android.room.evvinor.dialog.EvviNorDialog
import com.galvavik.android.room.evvinor.dialog.EvviNorLockConfirmDialog
import com.galvavik.android.room.evvinor.dialog.EvviNorLockSetDialog
import com.galvavik.android.room.evvinor.dialog.EvviNorSeatModelChangeDialog
import com.galvavik.android.room.evvinor.model.DialogCloseEvent
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.room.voice.context.LantaRenContextImpl
import com.galvavik.android.room.widget.RoomSeatView
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.lanvalix.gim.sdk.sso.SsoManager
import listener.OnConfirmListener
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The room controls the IM server stand-in serves beside taking seats and texts (imserver.RoomControls). */
@RunWith(RobolectricTestRunner::class)
class RoomControlCommandsTest {

    private lateinit var screen: ActivityController<LantaRenHostActivity>

    @After
    fun closeScreen() {
        if (::screen.isInitialized && !screen.get().isDestroyed) screen.pause().stop().destroy()
    }

    /** Enters the room as the rooms list does; returns its screen once the IM server let the user in (or refused). */
    private fun enter(roomId: Long, entered: Boolean = true): FragmentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RoomManager.enterRoom(roomId.toString(), host) { _, _ -> }
        screen = Robolectric.buildActivity(LantaRenHostActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        if (entered) ChatJobs.waitFor { GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE) != null }
        return screen.get()
    }

    /** Signs in as user 9 and enters a room of its own; returns the room screen. */
    private fun enterOwnRoom(roomId: Long): FragmentActivity {
        LantaRenHostActivityTest.signIn()
        ChatJobs.imServer.rooms.addUser(9, "me")
        ChatJobs.imServer.rooms.open(roomId, "Night Talk", 9)
        return enter(roomId)
    }

    private fun room() = GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE)!!

    private fun texts(v: View): List<String> =
        (if (v is TextView && v.isShown) listOf(v.text.toString()) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList())

    /** The view of the shown dialog of type T, once it is there. */
    private inline fun <reified T : Fragment> dialog(activity: FragmentActivity): View {
        ChatJobs.waitFor { activity.supportFragmentManager.fragments.any { it is T && it.view != null } }
        return activity.supportFragmentManager.fragments.last { it is T }.requireView()
    }

    /** Closes the tools menu, as a dialog close does. */
    private fun closeTools() {
        DialogCloseEvent().post()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The bottom bar's button of this id, once the bar has bound it. */
    private fun bottomBar(activity: FragmentActivity, id: Int): View {
        ChatJobs.waitFor { activity.findViewById<View>(id)?.hasOnClickListeners() == true }
        return activity.findViewById(id)
    }

    /** Opens the bottom bar's tools menu; returns its view. */
    private fun tools(activity: FragmentActivity): View {
        bottomBar(activity, R.id.bt_tools).performClick()
        val menu = dialog<EvviNorDialog>(activity)
        ChatJobs.waitFor { "Tools music" in texts(menu) }
        return menu
    }

    private fun seats(v: View): List<RoomSeatView> =
        (if (v is RoomSeatView && v.isShown) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { seats(v.getChildAt(it)) } else emptyList())

    /** The mic-off mark of the seat at index, once the seats show. */
    private fun micOff(activity: FragmentActivity, index: Int): View? =
        seats(activity.window.decorView).getOrNull(index)?.findViewById(R.id.iv_mute)

    @Test
    fun theOwnMicTurnedOffAndOnShowsOnTheSeat() {
        val activity = enter(LantaRenHostActivityTest.openRoom("Night Talk"))
        room().upSeat(1, null, false)
        // seated, the bottom bar offers the mic
        val mic = bottomBar(activity, R.id.bt_mic)
        ChatJobs.waitFor { mic.isShown && room().getSeatPosition(9) == 1 }
        mic.performClick()
        // the server tells the room: the seat shows the mic off
        ChatJobs.waitFor { micOff(activity, 1)?.isShown == true }
        mic.performClick()
        ChatJobs.waitFor { micOff(activity, 1)?.isShown == false }
        room().exitRoom(false)
    }

    @Test
    fun aSeatInviteIsOfferedToTheInvitedUserWhoTakesTheSeat() {
        val activity = enterOwnRoom(4410L)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
        // the owner picks a user of the room (here the owner) in the seat's invite list
        room().setSeatUser(2, 9)
        ChatJobs.waitFor { LantaRenHostActivityTest.toasted("Room user invited") }
        // the invited user is offered the seat and takes it
        val offer = dialog<AppConfirmDialog>(activity)
        assertTrue("Invite up seat title" in texts(offer))
        // the dialog's button that takes the seat (its listener hears it as its cancel)
        offer.findViewById<View>(R.id.id_button_confirm).performClick()
        ChatJobs.waitFor { room().getSeatPosition(9) == 2 }
        room().exitRoom(false)
    }

    @Test
    fun aSeatCountPickedFromTheToolsMenuGivesTheRoomThatManySeats() {
        val activity = enterOwnRoom(4415L)
        ChatJobs.waitFor { seats(activity.window.decorView).size == 8 }
        LantaRenHostActivityTest.clickText(tools(activity), "Tools seat models")
        // the seat counts the server offers are seen
        val models = dialog<EvviNorSeatModelChangeDialog>(activity)
        ChatJobs.waitFor { "Seat model ten" in LantaRenHostActivityTest.seen(models) }
        assertTrue(LantaRenHostActivityTest.seen(models).containsAll(listOf("Seat model six", "Seat model eight")))
        LantaRenHostActivityTest.clickText(models, "Seat model ten")
        // the prompt's button that goes on with the change (its listener hears it as its cancel)
        dialog<AppConfirmDialog>(activity).findViewById<View>(R.id.id_button_confirm).performClick()
        ChatJobs.waitFor { seats(activity.window.decorView).size == 10 }
        room().exitRoom(false)
    }

    @Test
    fun aRoomLockedFromTheToolsMenuIsLockedForThoseInItUntilUnlocked() {
        val activity = enterOwnRoom(4411L)
        LantaRenHostActivityTest.clickText(tools(activity), "Tools lock")
        // the server lets the owner lock: the password is asked for
        val lock = dialog<EvviNorLockSetDialog>(activity)
        lock.findViewById<TextView>(R.id.room_password_parent_focus_edit_text).text = "123456"
        lock.findViewById<View>(R.id.confirm_btn).performClick()
        // the room's info, which the server sends to those in the room, says it is locked; the title shows the lock
        ChatJobs.waitFor { room().getRoomInfo()?.isLocked == true && activity.findViewById<View>(R.id.room_title_lock).isShown }
        // the server's answer keeps the password set
        ChatJobs.waitFor { (room() as BaseRoomContextHelper).getRoomLockPassword() == "123456" }
        LantaRenHostActivityTest.clickText(tools(activity), "Tools unlock")
        dialog<EvviNorLockConfirmDialog>(activity).findViewById<View>(R.id.confirm_btn).performClick()
        ChatJobs.waitFor { room().getRoomInfo()?.isLocked == false && !activity.findViewById<View>(R.id.room_title_lock).isShown }
        room().exitRoom(false)
    }

    @Test
    fun anotherUserEntersALockedRoomWithItsPassword() {
        enterOwnRoom(4414L)
        room().setRoomPassword("123456", object : OnConfirmListener {})
        ChatJobs.waitFor { room().isRoomLocked() }
        room().exitRoom(false)
        screen.pause().stop().destroy()
        ChatJobs.signIn(7)
        ChatJobs.waitFor { ChatJobs.imServer.isOnline("7") && SsoManager.getInstance().isConnected2() }
        // the server asks for the password, which lets the user in
        val activity = enter(4414L, entered = false)
        dialog<EnterRoomLockInputDialog>(activity).findViewById<TextView>(R.id.room_password_parent_focus_edit_text).text = "123456"
        ChatJobs.waitFor { GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE)?.getRoomNotice() == "4414" }
        room().exitRoom(false)
    }

    @Test
    fun aLockByOneWhoDoesNotOwnTheRoomShowsTheServersRefusal() {
        val activity = enter(LantaRenHostActivityTest.openRoom("Night Talk"))
        LantaRenHostActivityTest.clickText(tools(activity), "Tools lock")
        ChatJobs.waitFor { LantaRenHostActivityTest.toasted("Not allowed - 400") }
        assertTrue(activity.supportFragmentManager.fragments.none { it is EvviNorLockSetDialog })
        room().exitRoom(false)
    }

    @Test
    fun seatScoresTheServerHidesTakeTheScoreBoardFromTheToolsMenu() {
        val activity = enterOwnRoom(4412L)
        // the menu asks the server whether the scores are hidden and offers the board from its last answer
        tools(activity)
        ChatJobs.waitFor { (room() as BaseRoomContextImpl).getHideStatus() != null }
        closeTools()
        assertTrue("Tools score board" in texts(tools(activity)))
        closeTools()
        ChatJobs.imServer.rooms.hideScores(4412L, true)
        val menu = tools(activity)
        ChatJobs.waitFor { "Tools score board" !in texts(menu) }
        room().exitRoom(false)
    }

    @Test
    fun anAdminMadeByTheOwnerIsTakenBack() {
        enterOwnRoom(4413L)
        val results = mutableListOf<Boolean>()
        // what the member list's admin options call
        room().setManager(7) { results += it }
        ChatJobs.waitFor { results == listOf(true) && LantaRenHostActivityTest.toasted("Admin set") }
        room().cancelManager(7) { results += it }
        ChatJobs.waitFor { results == listOf(true, true) && LantaRenHostActivityTest.toasted("Admin cancelled") }
        room().exitRoom(false)
    }

    @Test
    fun theRoomsStreamTokenIsRenewed() {
        enter(LantaRenHostActivityTest.openRoom("Night Talk"))
        val room = room() as LantaRenContextImpl
        val first = room.getRoomToken()
        // what the audio engine's token expiry calls
        room.requestZegoToken()
        ChatJobs.waitFor { room.getRoomToken() != first && room.getRoomToken().isNotEmpty() }
        room.exitRoom(false)
    }
}
