/*
 * Tests the voice room's settings screens under Robolectric: the mute list, operations on a user's
 * card, renaming, room type, join rule, seat count, background, and a live name update. Most tests
 * sign in, open a room on ChatJobs' IM server, enter it through RoomManager, change one setting
 * through its dialog, and wait for the success toast. They then exit and enter again to see the
 * server kept the value. The refusal tests enter a room from openRoom without the signIn step and
 * expect the server's refusal toast. The ROOM_VOICE module context on the application is the state
 * shared between steps, and each test exits the room before ending.
 */
package com.galvavik.android.room.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.galvavik.android.FakeApiServer
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.R
import com.galvavik.android.context.ContextType
import com.galvavik.android.main.chat.ChatJobs
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.room.black.LantaRenBanListDialog
import com.galvavik.android.room.ui.dialog.LantaRenUserProfileDialog
import com.galvavik.android.room.ui.dialog.RoomSettingApplyDialog
import com.galvavik.android.room.ui.dialog.RoomSettingBackgroundDialog
import com.galvavik.android.room.ui.dialog.RoomSettingNameDialog
import com.galvavik.android.room.ui.dialog.RoomSettingSeatCountDialog
import com.galvavik.android.room.ui.dialog.RoomSettingTypeDialog
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.room.voice.context.LantaRenContextImpl
import com.galvavik.android.room.base.BaseRoomContextImpl
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import com.lanvalix.gim.sdk.im.transfer.TransferManager
import unnamed.ChangedModule
import unnamed.PartyBillboard
import unnamed.RoomEnterResponse
import unnamed.`PartyCommon$PTModuleID` as PTModuleID
import unnamed.`PartyCommon$PTNtyType` as PTNtyType
import com.galvavik.android.room.widget.RoomSeatView
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.widget.BottomOptionDialog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LantaRenSettingActivityTest {

    /** The room screens a test opened go at its end, as on leaving, so no later test's room has their parts listening. */
    private val roomScreens = mutableListOf<org.robolectric.android.controller.ActivityController<LantaRenHostActivity>>()

    /**
     * Runs after each test; screens already destroyed are skipped, and the others go through
     * pause, stop and destroy in that order.
     */
    @org.junit.After
    fun closeRoomScreens() = roomScreens.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }


    /**
     * Depth-first walk collecting the text of every TextView under v into one shared list.
     */
    private fun texts(v: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView) into += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), into)
        return into
    }

    @Test
    fun theMuteListRowListsTheMutedUsersTheServerSendsAndUnmutesOne() {
        // The server holds one muted user, uid 7, and a mute total of 1, so the list should show
        // both "Muted Max" and "1".
        FakeApiServer(mapOf(
            "api/getRoomBlackList" to """{"data":{"next_index":-1,"black_users":[{"end_time":0,"user":{"uid":7,"name":"Muted Max"}}]}}""",
            "api/getRoomBlackTotal" to """{"data":{"total_kick_out_count":0,"total_forbid_talk_count":1}}""",
            "api/removeRoomBlackList" to """{"data":true}""",
        )).use { server ->
            val settings = Robolectric.buildActivity(LantaRenSettingActivity::class.java).setup().get()
            FakeApiServer.idleUntil { settings.findViewById<View>(R.id.setting_item_room_ban) != null }
            // The ban row starts the ban list as an activity; the shadow records the intent, and
            // the test builds the list activity from it.
            settings.findViewById<View>(R.id.setting_item_room_ban).performClick()
            val started = shadowOf(settings).nextStartedActivity
            assertEquals(LantaRenBanListDialog::class.java.name, started.component?.className)
            val list = Robolectric.buildActivity(LantaRenBanListDialog::class.java, started).setup().get()
            FakeApiServer.idleUntil { "Muted Max" in texts(list.window.decorView) }

            assertTrue(texts(list.window.decorView).containsAll(listOf("Muted Max", "1")))
            // The list request carries list_type 2, and the removal below must carry the same
            // type.
            assertEquals(2, JSONObject(server.body("api/getRoomBlackList")!!).getInt("list_type"))

            // the row's remove, confirmed, asks the server to unmute the user and drops the row
            list.findViewById<View>(R.id.tv_option).performClick()
            // Idles the main looper so the confirm dialog's fragment is committed before the
            // fragment manager is searched for it.
            shadowOf(Looper.getMainLooper()).idle()
            // first throws if no AppConfirmDialog was added, which fails the test at this point.
            list.supportFragmentManager.fragments.first { it is AppConfirmDialog }.requireView().findViewById<View>(R.id.id_button_confirm).performClick()
            FakeApiServer.idleUntil { LantaRenHostActivityTest.toasted("Remove success") }
            val removal = JSONObject(server.body("api/removeRoomBlackList")!!)
            // The removal names uid 7, the user in the only row the server sent.
            assertEquals(7, removal.getLong("target_uid"))
            assertEquals(2, removal.getInt("list_type"))
            assertTrue("Muted Max" !in texts(list.window.decorView))
        }
    }

    /** Opens user 7's card in the room entered and picks the operation named op, which the server's card lists. */
    private fun pickOnCard(room: FragmentActivity, op: String) {
        // The !! fails the test unless a room was entered before this helper runs.
        val context = GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE)!!
        // Builds the card for uid 7 on the entered room's context.
        val card = LantaRenUserProfileDialog().setRoomArgs(7, context, 1085)
        card.showInActivity(room, "LantaRenUserProfileDialog")
        // the card binds its buttons once the server's card has come
        ChatJobs.waitFor { card.view?.let { "Max" in texts(it) } == true }
        // The option button opens a BottomOptionDialog whose rows come from the server's op_item
        // list.
        card.requireView().findViewById<View>(R.id.id_tb_action_option).performClick()
        ChatJobs.waitFor { room.supportFragmentManager.fragments.any { it is BottomOptionDialog } }
        val options = room.supportFragmentManager.fragments.first { it is BottomOptionDialog }.requireView().findViewById<ViewGroup>(R.id.mRecyclerView)
        // Rows are bound later, so it waits for op's label, then clicks the first row whose texts
        // contain it.
        ChatJobs.waitFor { op in texts(options) }
        (0 until options.childCount).map { options.getChildAt(it) }.first { op in texts(it) }.performClick()
    }

    /**
     * The card for user 7 ("Max") lists one operation, op_id 7 labelled "Mute", so pickOnCard can
     * find and click "Mute".
     */
    private val cardWithMute = mapOf("api/miniCardInfo" to """{"data":{"user_basic":{"uid":7,"name":"Max"},"op_item":[{"op_id":7,"button_text":"Mute"}]}}""")

    @Test
    fun aMuteChosenOnAUsersCardIsDoneByTheServer() {
        FakeApiServer(cardWithMute).use {
            LantaRenHostActivityTest.signIn()
            // Opens room 3903 titled "Night Talk" on the IM server before entering, so the
            // signed-in user is let in.
            ChatJobs.imServer.rooms.open(3903L, "Night Talk", 9)
            val room = enter(3903L)
            pickOnCard(room, "Mute")
            // The toast waited for is the one shown once the server accepts the mute.
            ChatJobs.waitFor { LantaRenHostActivityTest.toasted("Talk forbidden") }
            GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE)!!.exitRoom(false)
        }
    }

    @Test
    fun aMuteByOneWhoDoesNotOwnTheRoomShowsTheServersRefusal() {
        FakeApiServer(cardWithMute).use {
            // No signIn here; openRoom gives the room's id, and the mute request is expected to be
            // refused.
            val room = enter(LantaRenHostActivityTest.openRoom("Night Talk"))
            pickOnCard(room, "Mute")
            // The refusal toast carries the server's code, 400.
            ChatJobs.waitFor { LantaRenHostActivityTest.toasted("Not allowed - 400") }
            GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE)!!.exitRoom(false)
        }
    }

    /** Enters the room as the rooms list does; returns its screen once the IM server let the user in. */
    private fun enter(roomId: Long): FragmentActivity {
        // A plain FragmentActivity is the screen enterRoom is called from.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // enterRoom's callback is ignored; the room screen's start is read from the intent
        // Robolectric records on the application.
        RoomManager.enterRoom(roomId.toString(), host) { _, _ -> }
        // Each built room screen is kept in roomScreens for the @After hook to destroy.
        val room = Robolectric.buildActivity(LantaRenHostActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().also { roomScreens += it }.get()
        // The room counts as entered only once the ROOM_VOICE context is registered on the
        // application.
        ChatJobs.waitFor { GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE) != null }
        return room
    }

    /** Renames the room entered in its settings: the name row opens the name editor, which saves the name typed. */
    private fun rename(name: String) {
        val settings = Robolectric.buildActivity(LantaRenSettingActivity::class.java).setup().get()
        // Waits for the name row, then checks the settings show the current name before it is
        // changed.
        ChatJobs.waitFor { settings.findViewById<View>(R.id.setting_item_room_name) != null }
        assertTrue("Night Talk" in texts(settings.window.decorView))
        settings.findViewById<View>(R.id.setting_item_room_name).performClick()
        // Idles so the name dialog's fragment is committed before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val editor = settings.supportFragmentManager.fragments.first { it is RoomSettingNameDialog }.requireView()
        editor.findViewById<TextView>(R.id.id_tv_edit).text = name
        // The next-step button submits the typed name.
        editor.findViewById<View>(R.id.id_next_step_msiv).performClick()
    }

    @Test
    fun aRenamedRoomShowsItsNewNameToThoseWhoEnter() {
        LantaRenHostActivityTest.signIn()
        ChatJobs.imServer.rooms.open(3900L, "Night Talk", 9)
        enter(3900L)
        rename("Day Talk")
        // Waits for the toast shown once the server accepts the new name.
        ChatJobs.waitFor { LantaRenHostActivityTest.toasted("Modify success") }
        // the server keeps the name: entering the room again shows it in the title bar
        GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE)!!.exitRoom(false)
        // Enters the same room again; its title bar should now show the name the server kept.
        val again = enter(3900L)
        ChatJobs.waitFor { "Day Talk" in LantaRenHostActivityTest.shown(again) }
        GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE)!!.exitRoom(false)
    }

    @Test
    fun aRenameByOneWhoDoesNotOwnTheRoomShowsTheServersRefusal() {
        // Without signIn the rename is expected to be refused with "Not allowed".
        enter(LantaRenHostActivityTest.openRoom("Night Talk"))
        rename("Day Talk")
        ChatJobs.waitFor { LantaRenHostActivityTest.toasted("Not allowed") }
        GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE)!!.exitRoom(false)
    }

    @Test
    fun aRoomTypeChosenInTheSettingsIsKeptForThoseWhoEnter() {
        // The server offers two room types, Chat and Music; the test picks Music.
        FakeApiServer(mapOf("api/roomSettings" to """{"data":{"tags":[{"tag_id":1,"tag_name":"Chat"},{"tag_id":2,"tag_name":"Music"}]}}""")).use {
            LantaRenHostActivityTest.signIn()
            ChatJobs.imServer.rooms.open(3901L, "Night Talk", 9)
            enter(3901L)
            val settings = Robolectric.buildActivity(LantaRenSettingActivity::class.java).setup().get()
            ChatJobs.waitFor { settings.findViewById<View>(R.id.setting_item_room_type) != null }
            settings.findViewById<View>(R.id.setting_item_room_type).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = settings.supportFragmentManager.fragments.first { it is RoomSettingTypeDialog }.requireView()
            val types = dialog.findViewById<ViewGroup>(R.id.rv_room_type)
            // The type rows load later, so it waits for "Music" before clicking the first row that
            // shows it.
            ChatJobs.waitFor { "Music" in texts(types) }
            (0 until types.childCount).map { types.getChildAt(it) }.first { "Music" in texts(it) }.performClick()
            dialog.findViewById<View>(R.id.id_next_step_msiv).performClick()
            ChatJobs.waitFor { LantaRenHostActivityTest.toasted("Setting success") }
            // the server keeps the type: the settings of the room left and entered again show it
            GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE)!!.exitRoom(false)
            // Also clears the module context before re-entry, so the value read afterwards must
            // come through the new entry.
            GalvavikApplication.application.clearLantaRenContext()
            enter(3901L)
            val again = Robolectric.buildActivity(LantaRenSettingActivity::class.java).setup().get()
            // The ?.let with == true treats a row not yet inflated as not ready and keeps waiting.
            ChatJobs.waitFor { again.findViewById<View>(R.id.setting_item_room_type)?.let { "Music" in texts(it) } == true }
            GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE)!!.exitRoom(false)
        }
    }

    @Test
    fun aJoinRuleChosenInTheSettingsIsKeptForThoseWhoEnter() {
        LantaRenHostActivityTest.signIn()
        ChatJobs.imServer.rooms.open(3902L, "Night Talk", 9)
        enter(3902L)
        val settings = Robolectric.buildActivity(LantaRenSettingActivity::class.java).setup().get()
        ChatJobs.waitFor { settings.findViewById<View>(R.id.setting_item_room_application) != null }
        settings.findViewById<View>(R.id.setting_item_room_application).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = settings.supportFragmentManager.fragments.first { it is RoomSettingApplyDialog }.requireView()
        // Picks the admin item; after re-entry the join rule row is expected to read "Join room
        // switch off".
        dialog.findViewById<View>(R.id.tv_item_admin).performClick()
        dialog.findViewById<View>(R.id.id_next_step_msiv).performClick()
        ChatJobs.waitFor { LantaRenHostActivityTest.toasted("Setting success") }
        // the server keeps the rule: the settings of the room left and entered again show it
        GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE)!!.exitRoom(false)
        GalvavikApplication.application.clearLantaRenContext()
        enter(3902L)
        val again = Robolectric.buildActivity(LantaRenSettingActivity::class.java).setup().get()
        // The row shows the kept rule only after the new entry's settings load, hence the wait.
        ChatJobs.waitFor { again.findViewById<View>(R.id.setting_item_room_application)?.let { "Join room switch off" in texts(it) } == true }
        GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE)!!.exitRoom(false)
    }

    /** Picks the seat count labelled label in the room's settings and goes on with it in the prompt. */
    private fun changeSeatCount(label: String) {
        val settings = Robolectric.buildActivity(LantaRenSettingActivity::class.java).setup().get()
        ChatJobs.waitFor { settings.findViewById<View>(R.id.setting_item_room_mode) != null }
        settings.findViewById<View>(R.id.setting_item_room_mode).performClick()
        // Idles so the seat count dialog's fragment is committed before it is found.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = settings.supportFragmentManager.fragments.first { it is RoomSettingSeatCountDialog }
        val counts = dialog.requireView().findViewById<ViewGroup>(R.id.room_seat_model_recycler_view)
        // Waits for label among the bound rows, then clicks the first row containing it.
        ChatJobs.waitFor { label in texts(counts) }
        (0 until counts.childCount).map { counts.getChildAt(it) }.first { label in texts(it) }.performClick()
        dialog.requireView().findViewById<View>(R.id.id_next_step_msiv).performClick()
        // Idles so the prompt, added to the dialog's child fragment manager, exists before it is
        // searched for.
        shadowOf(Looper.getMainLooper()).idle()
        // the prompt's button that goes on with the change (the dialog's listener hears it as its cancel)
        dialog.childFragmentManager.fragments.first { it is AppConfirmDialog }.requireView().findViewById<View>(R.id.id_button_confirm).performClick()
    }

    /**
     * Counts the RoomSeatViews under v that are shown; isShown also requires every ancestor to be
     * visible, so hidden seats add 0.
     */
    private fun seats(v: View): Int =
        (if (v is RoomSeatView && v.isShown) 1 else 0) + (if (v is ViewGroup) (0 until v.childCount).sumOf { seats(v.getChildAt(it)) } else 0)

    @Test
    fun aSeatCountChosenInTheSettingsGivesTheRoomThatManySeats() {
        LantaRenHostActivityTest.signIn()
        ChatJobs.imServer.rooms.open(3810L, "Night Talk", 9)
        val room = enter(3810L)
        // The room is expected to start with 8 seats shown before the change.
        ChatJobs.waitFor { seats(room.window.decorView) == 8 }
        changeSeatCount("Seat model ten")
        // the server changes the room's seats and tells those in the room, whose seats follow
        ChatJobs.waitFor { seats(room.window.decorView) == 10 }
        GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE)!!.exitRoom(false)
    }

    @Test
    fun aSeatCountChangeByOneWhoDoesNotOwnTheRoomShowsTheServersRefusal() {
        enter(LantaRenHostActivityTest.openRoom("Night Talk"))
        // Without signIn the seat change is expected to be refused with the 400 toast.
        changeSeatCount("Seat model ten")
        ChatJobs.waitFor { LantaRenHostActivityTest.toasted("Not allowed - 400") }
        GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE)!!.exitRoom(false)
    }

    /** Opens the background editor from the room's settings; returns its list once the server's backgrounds show. */
    private fun backgrounds(): Pair<View, ViewGroup> {
        val settings = Robolectric.buildActivity(LantaRenSettingActivity::class.java).setup().get()
        ChatJobs.waitFor { settings.findViewById<View>(R.id.setting_item_room_background) != null }
        settings.findViewById<View>(R.id.setting_item_room_background).performClick()
        // Idles so the background dialog's fragment is committed before it is found.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = settings.supportFragmentManager.fragments.first { it is RoomSettingBackgroundDialog }.requireView()
        val list = dialog.findViewById<ViewGroup>(R.id.rv_room_background)
        // Waits for the "7 days" label, which only rows from the server's list carry.
        ChatJobs.waitFor { "7 days" in texts(list) }
        return dialog to list
    }

    @Test
    fun aBackgroundChosenInTheSettingsIsKeptForThoseWhoEnter() {
        // The server offers two backgrounds, bgid 3 ("3 days") and bgid 4 ("7 days"); the test
        // picks bgid 4.
        FakeApiServer(mapOf("api/roomSettings" to """{"data":{"tags":[],"backgrounds":[{"bgid":3,"fid":"bg3","left_time_desc":"3 days"},{"bgid":4,"fid":"bg4","left_time_desc":"7 days"}]}}""")).use {
            LantaRenHostActivityTest.signIn()
            ChatJobs.imServer.rooms.open(3811L, "Night Talk", 9)
            enter(3811L)
            val (dialog, list) = backgrounds()
            (0 until list.childCount).map { list.getChildAt(it) }.first { "7 days" in texts(it) }.performClick()
            dialog.findViewById<View>(R.id.id_next_step_msiv).performClick()
            ChatJobs.waitFor { LantaRenHostActivityTest.toasted("Modify success") }
            // the server keeps the background: the editor of the room left and entered again marks it
            GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE)!!.exitRoom(false)
            // Clears the module context before re-entry, as in the other kept-value tests.
            GalvavikApplication.application.clearLantaRenContext()
            enter(3811L)
            val (_, again) = backgrounds()
            val kept = (0 until again.childCount).map { again.getChildAt(it) }.first { "7 days" in texts(it) }
            // The chosen background is marked by its check image being visible in the list of the
            // new entry.
            assertEquals(View.VISIBLE, kept.findViewById<View>(R.id.ivAvatarCheck).visibility)
            GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE)!!.exitRoom(false)
        }
    }

    @Test
    fun theSettingsShowTheRoomsNewNameWhenTheRoomTellsOfAChange() {
        // Builds the room context directly, with no server: room "79" and an empty byte array
        // parsed as a RoomEnterResponse with every field at its default.
        val room = LantaRenContextImpl()
        room.initData("79", RoomEnterResponse.parseFrom(ByteArray(0)))
        // Registers the context so the settings screen reads this room.
        GalvavikApplication.application.addModuleContext(ContextType.ROOM_VOICE, room)
        val settings = Robolectric.buildActivity(LantaRenSettingActivity::class.java).setup()
        ChatJobs.waitFor { settings.get().findViewById<View>(R.id.setting_item_room_name) != null }
        // the server's room module update, carrying the room's info and its billboard named anew
        fun module(id: Int, data: ByteString) = ChangedModule.newBuilder().setModuleId(id).setData(data).build().toByteString()
        val out = java.io.ByteArrayOutputStream()
        CodedOutputStream.newInstance(out).apply {
            // Hand-encodes the notify message by field number: field 2 set to 9 and field 4 the
            // room module update type, then two field 6 entries.
            writeInt64(2, 9); writeInt32(4, PTNtyType.PTNtyTypeRoomModuleUpdate_VALUE)
            // An empty room module, then the meta module carrying a billboard titled "Day Talk".
            writeBytes(6, module(PTModuleID.kPTStaticModuleRoom_VALUE, ByteString.EMPTY))
            writeBytes(6, module(PTModuleID.kPTStaticModuleRoomMeta_VALUE, PartyBillboard.newBuilder().setTitle("Day Talk").build().toByteString()))
        }.flush()
        // Delivers the bytes to the listeners of the room notify command.
        TransferManager.dispatchToListeners(BaseRoomContextImpl.ROOM_NOTIFY_CMD, out.toByteArray())
        // Idles so the work posted to the main thread updates the name row before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("Day Talk" in texts(settings.get().findViewById(R.id.setting_item_room_name)))
        // Destroys the screen before the room is exited and the context cleared, so no later test
        // sees this room.
        settings.pause().stop().destroy()
        room.exitRoom(false)
        GalvavikApplication.application.clearLantaRenContext()
    }
}
