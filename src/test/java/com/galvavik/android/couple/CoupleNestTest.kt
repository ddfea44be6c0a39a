/*
 * Walks the couple screens under Robolectric with a fake API server. One path goes from a bare
 * host activity through the nest, its tools, the disconnect page and its confirm dialog. Other
 * paths go into the friend picker and the my-nest page. Each step builds the next activity from
 * the intent the previous screen queued, via open, so every click is also checked for where it
 * leads. A signed-in user is saved before each test and cleared after. The canned answers choose
 * the branch under test: a data object for success, or errorCode with errorMsg for a refusal.
 */
package com.galvavik.android.couple

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.base.widget.activity.BaseActivity
import com.galvavik.android.FakeApiServer
import com.galvavik.android.R
import com.galvavik.android.couple.activity.CoupleDisconnectActivity
import com.galvavik.android.couple.activity.CoupleMyNestActivity
import com.galvavik.android.couple.activity.CoupleNestActivity
import com.galvavik.android.couple.activity.CoupleNestToolsActivity
import com.galvavik.android.couple.activity.CoupleSelectFriendsActivity
import com.galvavik.android.couple.model.CoupleShowLoveModel
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CoupleNestTest {

    /** A screen of the app to start the couple pages from (the me tab does so). */
    class Host : BaseActivity()

    /**
     * JSON members shared by the nest and disconnect answers, which answers splices into a data
     * object. cpID 31 is the value the break-up request must echo back, and days 12 is one of the
     * texts the nest must show.
     */
    private val couple = """"cpID":31,"days":12,"exp":640,"leftUser":{"user":{"uid":7,"name":"Ann"}},"rightUser":{"user":{"uid":8,"name":"Ben"}}"""

    /**
     * The saved user has uid 7, the same uid as the fixture's left user, so the signed-in account
     * is one of the pair in every answer.
     */
    @Before
    fun signIn() = GalvavikConfigSp.saveUserInfo(UserInfo().apply { uid = 7; name = "Ann" })

    // The store outlives a test's Android state: leave no signed-in user behind.
    @After
    fun signOut() = GalvavikConfigSp.clear()

    /**
     * Collects TextView texts depth-first into one shared list, in child order.
     */
    private fun texts(v: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (v is TextView) into += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), into)
        return into
    }

    /**
     * Reads only the activity's own window. Dialogs and toasts have their own windows, so their
     * text never appears here.
     */
    private fun shown(activity: Activity) = texts(activity.window.decorView)

    /**
     * Null while no toast has been shown or when the latest toast lacks the message view. The
     * tests therefore wait for a non-null value before comparing.
     */
    private fun toastText() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.message)?.text?.toString()

    /**
     * Peeks so the wait does not consume the start, then pops it. Comparing the class name makes a
     * wrong navigation fail at this step. setup runs the new activity through create, start and
     * resume.
     */
    private fun <A : Activity> open(from: Activity, type: Class<A>): A {
        FakeApiServer.idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        val started = shadowOf(from).nextStartedActivity
        assertEquals(type.name, started.component?.className)
        return Robolectric.buildActivity(type, started).setup().get()
    }

    /** Opens the couple's nest as the me tab does, then its tools, asks to disassociate and picks a peaceful break-up. */
    private fun askPeacefulBreakUp(): CoupleDisconnectActivity {
        // A plain BaseActivity is enough to receive the start call and hold the queued intent.
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        CoupleNestActivity.start(host, 1000, 31L)
        val nest = open(host, CoupleNestActivity::class.java)
        // Passing the shown list as the assertion message makes a failure print everything that
        // was on screen.
        FakeApiServer.idleUntil { shown(nest).containsAll(listOf("Ann", "Ben", "12")) }
        assertTrue(shown(nest).toString(), shown(nest).containsAll(listOf("Ann", "Ben", "12")))
        // The tools screen is reached only through its icon, so open also proves the icon
        // navigates to CoupleNestToolsActivity.
        nest.findViewById<View>(R.id.couple_nest_tools_icon).performClick()
        val tools = open(nest, CoupleNestToolsActivity::class.java)
        FakeApiServer.idleUntil { tools.findViewById<View>(R.id.setting_item_disassociate) != null }
        tools.findViewById<View>(R.id.setting_item_disassociate).performClick()
        val disconnect = open(tools, CoupleDisconnectActivity::class.java)
        FakeApiServer.idleUntil { "Ask gently" in shown(disconnect) }
        // the server's tips for breaking up are listed
        assertTrue(shown(disconnect).toString(), "Ask gently" in shown(disconnect))
        (disconnect.window.decorView as ViewGroup).let { root ->
            ArrayList<View>().also { root.findViewsWithText(it, "Peaceful remove", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        }
        // The click above opens the confirm dialog, which may not exist until queued work runs, so
        // the wait checks the latest dialog for its cancel-side button.
        FakeApiServer.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.id_button_cancel) != null }
        // the confirm dialog goes on with its cancel-side button
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.id_button_cancel).performClick()
        // The caller receives the disconnect screen after the dialog choice. Any request or toast
        // that follows is left for the caller to wait on.
        return disconnect
    }

    /**
     * The nest and disconnect answers share the couple fields and differ in status and tips. The
     * disconnect argument is the send endpoint's raw body, so each test decides success or refusal
     * with one string.
     */
    private fun answers(disconnect: String) = mapOf(
        "api/fetchCoupleNestInfo" to """{"data":{$couple,"status":2}}""",
        "api/fetchCoupleDisconnectInfo" to """{"data":{$couple,"status":4,"tips":["Ask gently"]}}""",
        "api/coupleDisconnectSend" to disconnect,
    )

    @Test
    fun aCoupleAsksForAPeacefulBreakUpFromTheirNest() {
        // An empty data object is a success answer, so the flow should end with a toast rather
        // than an error.
        FakeApiServer(answers("""{"data":{}}""")).use { server ->
            askPeacefulBreakUp()
            FakeApiServer.idleUntil { server.body("api/coupleDisconnectSend") != null }
            val sent = JSONObject(server.body("api/coupleDisconnectSend")!!)
            // The break-up request must carry the cpID of the nest it came from, 31 here.
            assertEquals(31L, sent.getLong("cpID"))
            FakeApiServer.idleUntil { toastText() != null }
            assertEquals("Disconnect sent tip", toastText())
        }
    }

    @Test
    fun aRefusedBreakUpShowsTheServersMessage() {
        // The refusal carries errorMsg, and the app must show that string verbatim as the toast.
        FakeApiServer(answers("""{"errorCode":7001,"errorMsg":"Not now"}""")).use {
            askPeacefulBreakUp()
            FakeApiServer.idleUntil { toastText() != null }
            assertEquals("Not now", toastText())
        }
    }

    /**
     * One buddy with uid 11. allowInvite alone decides the branch: when true the invite opens a
     * chat, and when false the server's toast text is shown.
     */
    private fun buddies(allowInvite: Boolean) = mapOf("api/getCPBuddyList" to
        """{"data":{"list":[{"user":{"uid":11,"name":"Buddy Bo"},"status":1,"allowInvite":$allowInvite,"toast":"Bo has a ring already"}],
        "totalUserCount":1,"desc":"1 friend can be invited","tips":["Pick a friend"]}}""")

    /** Opens the friend picker as the store's ring page does and invites the server's friend. */
    private fun inviteFromPicker(): CoupleSelectFriendsActivity {
        val store = Robolectric.buildActivity(Host::class.java).setup().get()
        // the ring the store's show-love page answered, still without a receiver
        CoupleSelectFriendsActivity.start(store, CoupleShowLoveModel(status = 1), 1045, 0)
        // The ring model with status 1 and no receiver travels in the start intent, and the picker
        // must fill in the receiver from the chosen friend.
        val picker = open(store, CoupleSelectFriendsActivity::class.java)
        FakeApiServer.idleUntil { shown(picker).containsAll(listOf("Pick a friend", "Buddy Bo")) }
        assertTrue(shown(picker).toString(), shown(picker).containsAll(listOf("Pick a friend", "Buddy Bo")))
        // findViewsWithText matches any view whose text contains the string, ignoring case.
        // single() fails on zero or several matches, so exactly one invite button must be on
        // screen.
        ArrayList<View>().also { (picker.window.decorView as ViewGroup).findViewsWithText(it, "Buddy invite", View.FIND_VIEWS_WITH_TEXT) }
            .single().performClick()
        return picker
    }

    @Test
    fun thePickedFriendsChatOpensWithTheRingOffer() {
        FakeApiServer(buddies(allowInvite = true)).use {
            val picker = inviteFromPicker()
            // There is no wait before reading the started activity, so the invite must start the
            // chat within the click itself.
            val chat = shadowOf(picker).nextStartedActivity
            assertEquals(SingleChatActivity::class.java.name, chat.component?.className)
            assertEquals(11L, (chat.getSerializableExtra("TAG_SINGLE_CHAT") as BaseUserInfo).uid)
            // Both the chat user and the ring model's receiver must carry uid 11. This shows the
            // picked friend is written into the model that travels with the intent.
            assertEquals(11L, (chat.getSerializableExtra("TAG_SINGLE_CHAT_COUPLE_SHOW_LOVE_MODEL") as CoupleShowLoveModel).receiver?.user?.uid)
            assertTrue(picker.isFinishing)
        }
    }

    @Test
    fun aFriendWhoCannotBeInvitedShowsTheServersReason() {
        FakeApiServer(buddies(allowInvite = false)).use {
            inviteFromPicker()
            // There is no wait here either, so the refusal toast must appear synchronously on the
            // click.
            assertEquals("Bo has a ring already", toastText())
        }
    }

    @Test
    fun myNestListsTheFriendsTheServerSends() {
        FakeApiServer(buddies(allowInvite = true)).use {
            val me = Robolectric.buildActivity(Host::class.java).setup().get()
            CoupleMyNestActivity.start(me, 1000, null, null, false)
            val nest = open(me, CoupleMyNestActivity::class.java)
            // The desc string from the answer must show verbatim, next to the signed-in user's
            // name and the buddy's.
            FakeApiServer.idleUntil { shown(nest).containsAll(listOf("Ann", "Buddy Bo", "1 friend can be invited")) }
            assertTrue(shown(nest).toString(), shown(nest).containsAll(listOf("Ann", "Buddy Bo", "1 friend can be invited")))
        }
    }
}
