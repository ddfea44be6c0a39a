/*
 * Robolectric tests that drive the room's dialogs and panels against a FakeApiServer, which is
 * given a map from API path to a canned JSON answer. The screens covered are the profile, the fans
 * and member lists, member tasks, the show-up and join welcomes, the rocket panel and its
 * contribution rank, the inner rank list and the level centre. A test opens a screen in one of two
 * ways: it builds the screen directly, or it clicks a view and builds the activity from the next
 * started intent. It then polls with FakeApiServer.idleUntil or ChatJobs.waitFor until the
 * expected text appears, and asserts on text gathered from the view tree. Tests that go through
 * enterRoom record the room's controller in roomScreens for the After method to tear down, and
 * they also leave the room through the voice context's exitRoom(false).
 */
package com.galvavik.android.room.ui.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Color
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
import com.galvavik.android.room.event.PTNtyRocketFuelSendEvent
import com.galvavik.android.room.ui.LantaRenHostActivity
import com.galvavik.android.room.ui.LantaRenHostActivityTest
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.room.roomprofile.dialog.RoomProfileDialog
import com.galvavik.android.room.level.dialog.RoomLevelCenterDialog
import com.galvavik.android.room.rocket.dialog.BrideDorDialog
import com.galvavik.android.room.rocket.dialog.RocketDialog
import com.galvavik.android.room.talrilix.dialog.RoomInnerRankDialog
import androidx.viewpager.widget.ViewPager
import com.base.widget.swiperefresh.LibxSwipeRefreshLayout
import com.base.widget.swiperefresh.LoadMoreFooterHelper
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import org.json.JSONObject
import unnamed.ComboFuelNotice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RoomDialogsTest {

    /** The room screens a test opened go at its end, as on leaving, so no later test's room has their parts listening. */
    private val roomScreens = mutableListOf<org.robolectric.android.controller.ActivityController<LantaRenHostActivity>>()

    /**
     * Runs after every test. Controllers whose activity is already destroyed are skipped, and the
     * rest are driven through pause, stop and destroy in that lifecycle order.
     */
    @org.junit.After
    fun closeRoomScreens() = roomScreens.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }


    /**
     * Base answers for opening the profile: roomMemberCount 3 and memberCount 12 are what the
     * tests read back as "Members 3" and "Fans count 12". Tests extend this map with plus, where
     * the right-hand entry wins on a duplicate key, so the level-centre test replaces
     * fetchRoomLevelCenterInfo this way.
     */
    private val profileAnswers = mapOf(
        "api/fetchRoomAdminListInfo" to """{"data":{"memberList":[{"uid":5}],"roomMemberCount":3,"memberCount":12}}""",
        "api/fetchRoomLevelCenterInfo" to """{"data":{}}""",
    )

    /** Opens a room owned by another user as a tap in the rooms list does; its screen is closed after the test. */
    private fun enterRoom(): LantaRenHostActivity {
        // The id comes back as a number and is handed to RoomManager as a string.
        val roomId = LantaRenHostActivityTest.openRoom("Night Talk")
        // A bare FragmentActivity is the host passed to enterRoom, and the callback's two
        // arguments are ignored.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RoomManager.enterRoom(roomId.toString(), host) { _, _ -> }
        // The room screen is built from the application's next started intent, so it receives
        // whatever extras enterRoom put there. The controller is recorded before get() returns, so
        // closeRoomScreens tears it down even if the test fails later.
        val room = Robolectric.buildActivity(LantaRenHostActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().also { roomScreens += it }.get()
        return room
    }

    /**
     * Depth-first walk that appends each TextView's text in view-tree order, with no visibility
     * check, into one list shared across the recursion. For example, a title TextView followed by
     * a group holding two labels yields [title, label1, label2].
     */
    private fun texts(v: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView) into += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), into)
        return into
    }

    /**
     * Collects only the activity window's decor view, so dialog fragments, which have their own
     * windows, are walked separately through their dialog's window.
     */
    private fun shown(activity: Activity) = texts(activity.window.decorView)

    /**
     * Reads the text of the TextView with id R.id.message inside the latest toast's view. It is
     * null when no toast was shown or the toast has no such view.
     */
    private fun toastText() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.message)?.text?.toString()

    /** Opens the room profile as the room's title bar does and waits for the server's counts. */
    private fun profile(): RoomProfileDialog {
        // Built with no intent extras, then polled until "Members 3" appears, which is the
        // admin-list answer's roomMemberCount 3 applied.
        val profile = Robolectric.buildActivity(RoomProfileDialog::class.java).setup().get()
        FakeApiServer.idleUntil { "Members 3" in shown(profile) }
        return profile
    }

    /** Clicks [id] on [from] and opens the screen it starts. */
    private fun <A : Activity> follow(from: Activity, id: Int, type: Class<A>): A {
        from.findViewById<View>(id).performClick()
        // The click is expected to start exactly the given activity. A mismatch fails the test
        // with both class names, and a click that starts nothing throws on the null intent.
        val started = shadowOf(from).nextStartedActivity
        assertEquals(type.name, started.component?.className)
        // The started intent is passed on, so the new screen gets the extras the clicked screen
        // put in it.
        return Robolectric.buildActivity(type, started).setup().get()
    }

    @Test
    fun theRoomProfileShowsTheServersMemberAndFanCounts() {
        // use closes the fake server when the block ends, even when an assertion fails.
        FakeApiServer(profileAnswers).use {
            val texts = shown(profile())
            // The whole text list is the failure message, so a failed run shows what was on
            // screen.
            assertTrue(texts.toString(), texts.containsAll(listOf("Members 3", "Fans count 12")))
        }
    }

    @Test
    fun theFansRowListsTheRoomsFans() {
        FakeApiServer(profileAnswers + ("api/roomFansList" to """{"data":{"list":[{"user":{"uid":8,"name":"Fan Fay"}}],"count":1}}""")).use {
            val fans = follow(profile(), R.id.fansParentView, LantaRenFansListDialog::class.java)
            FakeApiServer.idleUntil { "Fan Fay" in shown(fans) }
            assertTrue("Fan Fay" in shown(fans))
        }
    }

    @Test
    fun aRefusedFansListShowsTheServersMessage() {
        // An answer carrying errorCode and errorMsg in place of data; the test expects errorMsg to
        // reach the user as a toast.
        FakeApiServer(profileAnswers + ("api/roomFansList" to """{"errorCode":2001,"errorMsg":"Room closed"}""")).use {
            follow(profile(), R.id.fansParentView, LantaRenFansListDialog::class.java)
            // Waits for any toast at all, then checks that it carries the server's message.
            FakeApiServer.idleUntil { toastText() != null }
            assertEquals("Room closed", toastText())
        }
    }

    @Test
    fun aFailedLaterPageOfFansKeepsTheLoadedFansAndIsAskedForAgainOnTheNextLoadMore() {
        // A mutable copy, so the roomFansList answer can be swapped mid-test. hasNextPage true on
        // the first page is what makes a further page loadable.
        val answers = (profileAnswers + ("api/roomFansList" to """{"data":{"list":[{"user":{"uid":8,"name":"Fan Fay"}}],"count":2,"hasNextPage":true}}""")).toMutableMap()
        FakeApiServer(answers).use { server ->
            val fans = follow(profile(), R.id.fansParentView, LantaRenFansListDialog::class.java)
            val swipe = fans.findViewById<LibxSwipeRefreshLayout>(R.id.swipe_refresh_layout)
            FakeApiServer.idleUntil { "Fan Fay" in texts(swipe.refreshView) }
            // Parses "page" from the body of the most recent roomFansList request. The body buffer
            // is cloned because readUtf8 consumes it, so the clone lets askedPage be called more
            // than once on the same request.
            fun askedPage() = JSONObject(server.requests.last { it.requestUrl!!.encodedPath.endsWith("api/roomFansList") }.body.clone().readUtf8()).getInt("page")
            // Cast to LoadMoreFooterHelper; a different footer helper would fail here with a
            // ClassCastException.
            val loadMore = (swipe.fixedFooterViewHelper as LoadMoreFooterHelper).normalView

            // page 2 fails
            answers["api/roomFansList"] = """{"errorCode":500,"errorMsg":"busy"}"""
            loadMore.performClick()
            FakeApiServer.idleUntil { toastText() == "busy" }
            // The failed request was for page 2, the one after the page already shown.
            assertEquals(2, askedPage())

            // the next load-more asks for page 2 again and adds its fans below those already loaded
            answers["api/roomFansList"] = """{"data":{"list":[{"user":{"uid":9,"name":"Fan Gus"}}],"count":2}}"""
            loadMore.performClick()
            FakeApiServer.idleUntil { "Fan Gus" in texts(swipe.refreshView) }
            // Page 2 is asked for again, so the failure did not move the page counter forward.
            assertEquals(2, askedPage())
            // Both names present means the retried page was appended, not swapped in for the
            // first.
            assertTrue(texts(swipe.refreshView).containsAll(listOf("Fan Fay", "Fan Gus")))
        }
    }

    @Test
    fun theMembersRowListsTheRoomsMembers() {
        FakeApiServer(profileAnswers + ("api/getRoomMemberList" to """{"data":{"list":[{"user":{"uid":9,"name":"Member Mo"}}],"count":1}}""")).use {
            val members = follow(profile(), R.id.memberRecyclerViewGotoView, LantaRenJoinMemberListDialog::class.java)
            FakeApiServer.idleUntil { "Member Mo" in shown(members) }
            assertTrue("Member Mo" in shown(members))
        }
    }

    @Test
    fun theMemberTasksShowTheServersTasksAndOwner() {
        // The assertion expects the task's nowValue 0 and limitValue 1 rendered as "0/1", and
        // memberCount 4 as "Member count text 4".
        FakeApiServer(mapOf("api/getRoomMemberDetail" to """{"data":{"ownerInfo":{"user":{"uid":5,"name":"Owner Oz"}},"memberCount":4,
            "memberExpInfo":{"nowExp":30,"nextExp":120,"nowLevel":1,"nextLevel":2},"memberPrivilege":[{"icon":"i","desc":"Badge"}],
            "dailyTask":{"todaySpeed":{"nowValue":1,"limitValue":5},"tasks":[{"icon":"i","title":"Send a gift","desc":"Any gift","nowValue":0,"limitValue":1}]}}}""")).use {
            // Built directly with no intent, so the dialog fetches its data without any extras.
            val tasks = Robolectric.buildActivity(LantaRenMemberTaskDialog::class.java).setup().get()
            FakeApiServer.idleUntil { "Send a gift" in shown(tasks) }
            assertTrue(shown(tasks).toString(), shown(tasks).containsAll(listOf("Owner Oz", "Send a gift", "0/1", "Member count text 4")))
        }
    }

    @Test
    fun theMysteriousManShowUpNamesHimAndCloses() {
        // No room is entered; a plain FragmentActivity is the context passed to start.
        val room = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MysteriourShowUpSuccessDialog.start(room, "Shadow", "Ann", "a.png")
        // Built from the intent that start fired, so the dialog reads the values given to start.
        val dialog = Robolectric.buildActivity(MysteriourShowUpSuccessDialog::class.java, shadowOf(room).nextStartedActivity).setup().get()
        // any with contains is used because the names may sit inside longer sentences.
        FakeApiServer.idleUntil { shown(dialog).any { "Shadow" in it } }
        assertTrue(shown(dialog).toString(), shown(dialog).any { "Shadow" in it } && shown(dialog).any { "Ann" in it })
        // The test never clicks, so the dialog is expected to finish by itself.
        FakeApiServer.idleUntil { dialog.isFinishing }
        assertTrue(dialog.isFinishing)
    }

    @Test
    fun theJoinWelcomeNamesTheRoomJoined() {
        val room = enterRoom()
        // Waits for the voice-room module context and then for the room title, so the welcome
        // opens over a room that has finished entering.
        ChatJobs.waitFor { GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE) != null }
        ChatJobs.waitFor { "Night Talk" in LantaRenHostActivityTest.shown(room) }
        // an accepted join request opens the welcome over the room
        RoomMemberJoinSuccessDialog.start(room)
        val welcome = Robolectric.buildActivity(RoomMemberJoinSuccessDialog::class.java, shadowOf(room).nextStartedActivity).setup().get()
        FakeApiServer.idleUntil { shown(welcome).any { "Night Talk" in it } }
        assertTrue(shown(welcome).toString(), shown(welcome).any { "Night Talk" in it })
        // Leaves the room through the voice context; closeRoomScreens then removes the screen.
        GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE)!!.exitRoom(false)
    }

    @Test
    fun theRocketsContributionRankListsTheServersContributorsPastTheTopThree() {
        // Rank r gets score 100 - r and uid 40 + r; for example, rank 4 is Dee with score "96" and
        // uid 44.
        fun contributor(rank: Int, name: String) = """{"rankInfo":{"rank":$rank,"score":"${100 - rank}"},"showInfo":{"user":{"uid":${40 + rank},"name":"$name"}}}"""
        val names = listOf("Ana", "Bo", "Cy", "Dee")
        FakeApiServer(mapOf("api/fetchRocketFuelRank" to
            """{"data":{"list":[${names.mapIndexed { i, name -> contributor(i + 1, name) }.joinToString(",")}]}}""")).use {
            val room = enterRoom()
            ChatJobs.waitFor { GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE) != null }
            // The rocket icon gets its click listener only once the room has loaded, so the test
            // waits for it before clicking.
            ChatJobs.waitFor { room.findViewById<View>(R.id.ivRocket)?.hasOnClickListeners() == true }
            // the room's rocket opens its panel, whose contributors' row opens the rank
            room.findViewById<View>(R.id.ivRocket).performClick()
            // The panel is looked up by its tag in the activity's fragment manager, and is null
            // until shown.
            fun rocket() = room.supportFragmentManager.findFragmentByTag("RocketDialog") as RocketDialog?
            // a person taps the panel once it is laid out: the rank opens at the panel's height
            fun rocketView(id: Int) = rocket()?.dialog?.findViewById<View>(id)
            // Waits until root_content has been laid out with a non-zero height and the
            // contributors' row is clickable.
            ChatJobs.waitFor { (rocketView(R.id.root_content)?.height ?: 0) > 0 && rocketView(R.id.view_shadow_rv)!!.hasOnClickListeners() }
            rocketView(R.id.view_shadow_rv)!!.performClick()
            // The rank dialog lives in the rocket panel's child fragment manager, not the
            // activity's.
            fun rank() = rocket()!!.childFragmentManager.fragments.filterIsInstance<BrideDorDialog>().firstOrNull()?.dialog
            ChatJobs.waitFor { rank()?.let { "Dee" in LantaRenHostActivityTest.texts(it.window!!.decorView) } == true }

            // the top three head the list and the row below goes on with the fourth, numbered
            val texts = LantaRenHostActivityTest.texts(rank()!!.window!!.decorView)
            // "4" is the fourth row's rank number, shown beside Dee, while ranks 1 to 3 occupy the
            // top three slots.
            assertTrue(texts.toString(), texts.containsAll(listOf("Ana", "Bo", "Cy", "4", "Dee")))
            // tvEmpty being GONE shows the dialog treated the list as non-empty.
            assertEquals(View.GONE, rank()!!.findViewById<View>(R.id.tvEmpty).visibility)
            // the fourth's name is drawn in a colour that shows
            fun named(v: View): TextView? = if (v is TextView && v.text.toString() == "Dee") v
                else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { named(g.getChildAt(it)) } }
            // Alpha 0 would make the text invisible, so any non-zero alpha passes.
            assertNotEquals(0, Color.alpha(named(rank()!!.window!!.decorView)!!.currentTextColor))
            GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE)!!.exitRoom(false)
        }
    }

    @Test
    fun aRecreatedContributionRankStillAsksForItsRoomsRank() {
        FakeApiServer(mapOf("api/fetchRocketFuelRank" to """{"data":{"list":[]}}""")).use { server ->
            fun rooms() = server.requests.filter { it.path!!.startsWith("/api/fetchRocketFuelRank") }
                .map { JSONObject(it.body.clone().readUtf8()).getString("roomId") }
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            // Constructed with room id "1011" and shown under the tag "rank".
            BrideDorDialog("1011", 5L, 600).show(host.get().supportFragmentManager, "rank")
            FakeApiServer.idleUntil { rooms().isNotEmpty() }
            // rotated: the framework builds the rank again
            host.recreate()
            FakeApiServer.idleUntil { rooms().size > 1 }
            // Exactly two requests at this point, and the restored dialog's request still names
            // room 1011.
            assertEquals(listOf("1011", "1011"), rooms())
        }
    }

    @Test
    fun aRecreatedRocketPanelStillAsksForItsRoomsRocket() {
        FakeApiServer(mapOf("api/fetchRocketDetails" to """{"data":{}}""")).use { server ->
            fun rooms() = server.requests.filter { it.path!!.startsWith("/api/fetchRocketDetails") }
                .map { JSONObject(it.body.clone().readUtf8()).optString("roomId") }
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            RocketDialog("1011", 5L).show(host.get().supportFragmentManager, "RocketDialog")
            FakeApiServer.idleUntil { rooms().isNotEmpty() }
            // rotated: the framework builds the panel again
            host.recreate()
            FakeApiServer.idleUntil { rooms().size > 1 }
            assertEquals(listOf("1011", "1011"), rooms())
        }
    }

    @Test
    fun onlyTheViewersOwnFuelSendsAddToTheFuelThePanelCallsTheirs() {
        // myFuel 3 is the viewer's starting fuel; the panel is expected to show it ending in "x3".
        FakeApiServer(mapOf("api/fetchRocketDetails" to """{"data":{"allStepLevels":[{"finishFuel":1000,"level":1,"stepName":"Level one"}],"currentLevel":1,"myFuel":3}}""")).use {
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            RocketDialog("1011", 5L).show(host.supportFragmentManager, "RocketDialog")
            // Null until the panel's dialog exists and has tv_attacked.
            fun myFuel() = (host.supportFragmentManager.findFragmentByTag("RocketDialog") as RocketDialog?)?.dialog?.findViewById<TextView>(R.id.tv_attacked)?.text?.toString()
            FakeApiServer.idleUntil { myFuel()?.endsWith("x3") == true }
            // Runs write against a CodedOutputStream over a ByteString output and flushes it,
            // yielding the encoded message bytes.
            fun proto(write: CodedOutputStream.() -> Unit) = ByteString.newOutput().also { CodedOutputStream.newInstance(it).apply(write).flush() }.toByteString()
            // the room's notice of fuel sent: a ComboFuelNotice, sender (1) with its uid (1), count (4)
            fun sent(uid: Long, count: Long) = PTNtyRocketFuelSendEvent(ComboFuelNotice.parseFrom(proto { writeBytes(1, proto { writeInt64(1, uid) }); writeInt64(4, count) })).post()
            // Another user's 5 must not count, and the viewer's own 2 adds to the starting 3,
            // giving 3 + 2 = 5, so "x5".
            sent(GalvavikConfigSp.getUid() + 1, 5)
            sent(GalvavikConfigSp.getUid(), 2)
            // Checked straight after posting, with no wait in between.
            assertTrue(myFuel(), myFuel()!!.endsWith("x5"))
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // the console's phone window: the panel is taller than the default one
    fun theRocketPanelShowsTheLevelsFuelChoicesAndItsButtonsWord() {
        // The fuel choices with count 1 and 10 are expected to show as "x1" and "x10".
        FakeApiServer(mapOf("api/fetchRocketDetails" to """{"data":{"allStepLevels":[{"finishFuel":1000,"level":1,"stepName":"Level one"}],
            "currentLevel":1,"fuelList":[{"count":1,"price":10},{"count":10,"price":100}]}}""")).use {
            val room = enterRoom()
            ChatJobs.waitFor { room.findViewById<View>(R.id.ivRocket)?.hasOnClickListeners() == true }
            room.findViewById<View>(R.id.ivRocket).performClick()
            fun panel() = (room.supportFragmentManager.findFragmentByTag("RocketDialog") as RocketDialog?)?.dialog?.window?.decorView
            // Taken from resources, so the check follows whatever locale the resources resolve to.
            val word = room.getString(R.string.rocketButtonAddFuel)
            ChatJobs.waitFor { panel()?.let { word in LantaRenHostActivityTest.seen(it) } == true }
            val seen = LantaRenHostActivityTest.seen(panel()!!)
            assertTrue(seen.toString(), seen.containsAll(listOf("Level one", "x1", "x10", word)))
            GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE)!!.exitRoom(false)
        }
    }

    @Test
    fun theRoomsRankListShowsTheServersRowsUnderItsTabsAndARowOpensItsUsersCard() {
        // Row i gets uid 33 + i, score 900 - 100 * i and rank i + 1; Dee Park is i = 3, so uid 36,
        // score "600", rank 4.
        val rows = listOf("Ada Moss", "Ben Hale", "Cy Lund", "Dee Park", "Eli Ross").mapIndexed { i, name ->
            """{"user":{"uid":${33 + i},"name":"$name","avatar":"a.png"},"rankInfo":{"score":"${900 - 100 * i}","rank":${i + 1}}}""" }
        // $rows inserts List.toString, which is "[a, b, ...]" and therefore a valid JSON array.
        FakeApiServer(mapOf("api/fetchRoomInnerWeeklyRankData" to """{"data":{"list":$rows,"roomDayRank":7,"totalScore":"2400"}}""")).use { server ->
            val room = enterRoom()
            ChatJobs.waitFor { room.findViewById<View>(R.id.clRank)?.hasOnClickListeners() == true }
            room.findViewById<View>(R.id.clRank).performClick()
            // Searches one level of child fragment managers under the activity's fragments for the
            // rank dialog.
            fun ranks() = room.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<RoomInnerRankDialog>().firstOrNull()?.dialog?.window?.decorView
            // the daily page: its tabs, the top three and the rows below them are seen
            ChatJobs.waitFor { ranks()?.let { "Dee Park" in LantaRenHostActivityTest.seen(it) } == true }
            // 900 is Ada Moss's score and 2400 is the answer's totalScore.
            assertTrue(LantaRenHostActivityTest.seen(ranks()!!).containsAll(listOf("Daily", "Weekly", "Overall", "Ada Moss", "Ben Hale", "Cy Lund", "900", "2400")))
            // a row opens its user's card, which asks the server for the user
            LantaRenHostActivityTest.clickText(ranks()!!, "Dee Park")
            FakeApiServer.idleUntil { server.body("api/miniCardInfo") != null }
            // 36 is Dee Park's uid, so the card asked for the tapped row's user.
            assertTrue(server.body("api/miniCardInfo")!!.contains("\"target_uid\":\"36\""))
            // a tab shows its page
            val pages = ranks()!!.findViewById<ViewPager>(R.id.rank_view_pager)
            // The daily page is index 0; tapping the weekly tab should move the pager to index 1.
            assertEquals(0, pages.currentItem)
            ranks()!!.findViewById<View>(R.id.tab_weekly).performClick()
            assertEquals(1, pages.currentItem)
            GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE)!!.exitRoom(false)
        }
    }

    @Test
    fun theProfilesLevelIconOpensTheLevelCentreWithTheServersLevelTitle() {
        FakeApiServer(profileAnswers + ("api/fetchRoomLevelCenterInfo" to
            """{"data":{"partyLevel":{"openStatus":true,"roomCurLevel":3,"levelTitle":"Level three","progressValue":"620/1000"}}}""")).use {
            val room = enterRoom()
            ChatJobs.waitFor { room.findViewById<View>(R.id.title_parent)?.hasOnClickListeners() == true }
            // The room's title bar starts the profile, which is built from that intent.
            val profile = follow(room, R.id.title_parent, RoomProfileDialog::class.java)
            FakeApiServer.idleUntil { "620/1000" in shown(profile) }
            // the level icon opens the level centre over the profile
            profile.findViewById<View>(R.id.roomLevelIcon).performClick()
            // The level centre is a dialog fragment in the profile's own fragment manager.
            fun centre() = profile.supportFragmentManager.fragments.filterIsInstance<RoomLevelCenterDialog>().firstOrNull()?.dialog?.window?.decorView
            FakeApiServer.idleUntil { centre()?.let { "Level three" in texts(it) } == true }
            assertTrue(texts(centre()!!).toString(), texts(centre()!!).containsAll(listOf("Level three", "620/1000")))
            GalvavikApplication.application.getModuleContext<LantaRenContext>(ContextType.ROOM_VOICE)!!.exitRoom(false)
        }
    }
}
