/*
 * Drives UserProfileActivity under Robolectric against a FakeApiServer that holds canned JSON
 * answers keyed by API path, then checks what the screen shows, which activity it starts and what
 * request bodies it sent. Each profile test signs in as uid 31 with ChatJobs and opens the server
 * in a use block, which closes it when the block ends. It then builds the activity with a uid 42
 * extra and waits with FakeApiServer.idleUntil until the name Nora is on screen before acting.
 * Dialogs are looked up by type, either in the activity's fragment manager or in the
 * ProfileFragment's child fragment manager. The last two tests host medal fragments in a bare
 * FragmentActivity and recreate it to check that the rebuilt fragments still show their medal.
 */
package com.galvavik.android.main.feed.ui

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.commercialization.bag.model.MedalGroupsMedal
import com.galvavik.android.commercialization.bag.model.MedalItemMedal
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.me.dialog.GloryMedalDetailDialog
import com.galvavik.android.main.me.ui.GloryMedalListFragment
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.google.gson.Gson
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galvavik.android.FakeApiServer
import com.galvavik.android.R
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.main.chat.ChatJobs
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.main.chat.ui.dialog.ChatSayHiGiftDialog
import com.galvavik.android.main.me.ProfileFragment
import com.galvavik.android.widget.BottomOptionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UserProfileActivityTest {

    @Test
    fun aUsersProfileShowsTheNameTheServerAnswers() {
        // Signs in as uid 31 before the activity is built, so the viewer is a different user from
        // the profile's uid 42.
        ChatJobs.signIn(31)
        FakeApiServer(mapOf("api/getProfileData" to """{"data":{"user":{"uid":42,"name":"Nora"}}}""")).use { server ->
            val intent = Intent(RuntimeEnvironment.getApplication(), UserProfileActivity::class.java).putExtra("uid", 42L)
            val activity = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
            var name: TextView? = null
            // The view is looked up again on every poll and kept in the captured var, so the
            // assertion below reads the view the wait last found.
            FakeApiServer.idleUntil {
                name = activity.findViewById(R.id.id_user_name_tv)
                name?.text.toString() == "Nora"
            }
            assertEquals("Nora", name?.text.toString())
            // The profile request must carry the uid from the intent extra, which shows that the
            // extra reaches the getProfileData call.
            assertTrue(server.body("api/getProfileData")!!.contains("\"uid\":42"))
        }
    }

    @Test
    fun tappingTheChatLabelOpensTheChatWithTheProfilesUser() {
        ChatJobs.signIn(31)
        FakeApiServer(mapOf("api/getProfileData" to """{"data":{"user":{"uid":42,"name":"Nora"}}}""")).use {
            val intent = Intent(RuntimeEnvironment.getApplication(), UserProfileActivity::class.java).putExtra("uid", 42L)
            val activity = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
            FakeApiServer.idleUntil { activity.findViewById<TextView>(R.id.id_user_name_tv)?.text.toString() == "Nora" }
            // a tap on the label lands on the nearest clickable view that holds it
            var target: View = activity.findViewById(R.id.tv_chat)
            while (!target.isClickable) target = target.parent as View
            target.performClick()

            // nextStartedActivity takes the next intent the activity started, here the one from
            // the chat tap.
            val chat = shadowOf(activity).nextStartedActivity
            assertEquals(SingleChatActivity::class.java.name, chat?.component?.className)
            // The chat intent carries a BaseUserInfo under TAG_SINGLE_CHAT whose uid is the
            // profile's 42, not the signed-in 31.
            assertEquals(42L, (chat.getSerializableExtra("TAG_SINGLE_CHAT") as BaseUserInfo).uid)
        }
    }

    /** Opens Nora's profile (uid 42) as the server answers it and waits for her name. */
    private fun openProfile(): UserProfileActivity {
        // The caller must have signed in and opened a FakeApiServer that answers getProfileData
        // with the name Nora, otherwise the wait below never sees that name.
        val intent = Intent(RuntimeEnvironment.getApplication(), UserProfileActivity::class.java).putExtra("uid", 42L)
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        FakeApiServer.idleUntil { activity.findViewById<TextView>(R.id.id_user_name_tv)?.text.toString() == "Nora" }
        return activity
    }

    /**
     * The same profile answer as the first tests with canGreeting true added; tests put it in a
     * map next to only the other endpoints they drive.
     */
    private val nora = "api/getProfileData" to """{"data":{"user":{"uid":42,"name":"Nora"},"canGreeting":true}}"""

    @Test
    fun aSayHiTheServerLimitsToAGiftShowsTheGiftDialogWithItsPrice() {
        ChatJobs.signIn(31)
        // The greeting answer carries a chatLimitCode and a single gift priced 30 under
        // unlockChatConf, and the test expects that price in the dialog.
        FakeApiServer(mapOf(nora, "api/userQuickGreeting" to
            """{"data":{"chatLimitCode":1011019,"unlockChatConf":{"giftList":[{"id":7,"price":30}]}}}""")).use { server ->
            val activity = openProfile()
            activity.findViewById<View>(R.id.ll_button_chat).performClick()

            // single() fails unless exactly one ProfileFragment is attached; the gift dialog is
            // looked up in that fragment's child manager.
            val profile = activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
            // Returns null until the dialog fragment exists and has created its Dialog, so the
            // wait can keep polling.
            fun gift() = profile.childFragmentManager.fragments.filterIsInstance<ChatSayHiGiftDialog>().firstOrNull()?.dialog
            FakeApiServer.idleUntil { gift()?.isShowing == true }
            assertEquals("30", gift()!!.findViewById<TextView>(R.id.tvPrice1).text.toString())
            // The greeting request names the profile's uid as toUID.
            assertTrue(server.body("api/userQuickGreeting")!!.contains("\"toUID\":42"))
        }
    }

    @Test
    fun followingTheProfilesUserShowsTheFollowToast() {
        ChatJobs.signIn(31)
        FakeApiServer(mapOf(nora, "api/updateRelation" to """{"data":{"relationType":1}}""")).use {
            val activity = openProfile()
            activity.findViewById<View>(R.id.ll_button_follow).performClick()

            // The expected text comes from the followSuccess string resource, not a literal.
            val followed = activity.getString(ResourceIds3.followSuccess)
            // The text is read from the toast's custom view; with no toast the chain turns null
            // into the string "null", which never matches, so the wait keeps polling.
            fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(ResourceIds.toast_text)?.text.toString()
            FakeApiServer.idleUntil { toast() == followed }
            assertEquals(followed, toast())
        }
    }

    @Test
    fun aProfileResumedAgainFadesItsCompactHeaderInOnceForEachScroll() {
        ChatJobs.signIn(31)
        FakeApiServer(mapOf(nora)).use {
            val intent = Intent(RuntimeEnvironment.getApplication(), UserProfileActivity::class.java).putExtra("uid", 42L)
            // The controller is kept, unlike in the other tests, so the activity can be paused and
            // resumed.
            val controller = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup()
            val activity = controller.get()
            FakeApiServer.idleUntil { activity.findViewById<TextView>(R.id.id_user_name_tv)?.text.toString() == "Nora" }
            // back from another screen
            controller.pause().resume()

            activity.findViewById<RecyclerView>(R.id.ktt_recycler_view).scrollBy(0, 10)
            // The expected alpha is the 10 px scrolled over 174 dp in pixels, within 0.0001; at a
            // density of 1 that is 10 / 174 ≈ 0.0575. A header that applied the scroll twice after
            // the resume would read about twice that.
            assertEquals(10f / ResourceUtils.dp2px(174f), activity.findViewById<View>(R.id.ll_simple_profile).alpha, 0.0001f)
        }
    }

    @Test
    fun aFeaturedUserFollowsTheProfilesUserWithTheDialogsConfirmButton() {
        ChatJobs.signIn(31)
        // Stores the signed-in user 31 as featured before the profile opens; with this user the
        // follow tap is expected to raise an AppConfirmDialog instead of following at once.
        GalvavikConfigSp.saveUserInfo(Gson().fromJson("""{"uid":31,"name":"me","isFeatured":true}""", UserInfo::class.java))
        FakeApiServer(mapOf(nora, "api/updateRelation" to """{"data":{"relationType":1}}""")).use { server ->
            val activity = openProfile()
            activity.findViewById<View>(R.id.ll_button_follow).performClick()

            // This confirm dialog is looked up in the activity's own fragment manager, unlike the
            // block dialog below, which lives in the ProfileFragment's child manager.
            fun confirm() = activity.supportFragmentManager.fragments.filterIsInstance<AppConfirmDialog>().firstOrNull()?.view?.findViewById<View>(R.id.id_button_confirm)
            FakeApiServer.idleUntil { confirm() != null }
            confirm()!!.performClick()
            // The follow request goes out only after the confirm tap, so the test waits for its
            // body.
            FakeApiServer.idleUntil { server.body("api/updateRelation") != null }
            // Comparing with true makes a missing body fail as null instead of throwing.
            assertEquals(true, server.body("api/updateRelation")?.contains("\"toUID\":42"))
        }
    }

    @Test
    fun blockingTheProfilesUserWithTheDialogsConfirmButtonAsksTheServer() {
        ChatJobs.signIn(31)
        FakeApiServer(mapOf(nora, "api/addBlack" to """{"data":true}""")).use { server ->
            val activity = openProfile()
            // The toolbar option button opens a BottomOptionDialog in the ProfileFragment's child
            // manager.
            activity.findViewById<View>(R.id.id_tb_action_option).performClick()
            val profile = activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
            fun options() = profile.childFragmentManager.fragments.filterIsInstance<BottomOptionDialog>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.mRecyclerView)
            // A missing dialog or list counts as zero rows, so the wait lasts until the options
            // have been laid out.
            FakeApiServer.idleUntil { (options()?.childCount ?: 0) > 0 }
            // block is the first option
            options()!!.getChildAt(0).performClick()

            fun confirm() = profile.childFragmentManager.fragments.filterIsInstance<AppConfirmDialog>().firstOrNull()?.view?.findViewById<View>(R.id.id_button_confirm)
            FakeApiServer.idleUntil { confirm() != null }
            confirm()!!.performClick()
            FakeApiServer.idleUntil { server.body("api/addBlack") != null }
            // The addBlack body names the profile's user under "uid", not under "toUID" as the
            // follow and greeting requests do.
            assertEquals(true, server.body("api/addBlack")?.contains("\"uid\":42"))
        }
    }

    @Test
    fun tappingAPictureAfterAnEmptyOneOpensThatPictureInTheBrowser() {
        ChatJobs.signIn(31)
        FakeApiServer(mapOf("api/getProfileData" to """{"data":{"user":{"uid":42,"name":"Nora"},"photoWall":["","a.jpg","b.jpg"]}}""")).use {
            val activity = openProfile()
            // The pages' RecyclerView sits two child levels below the pic_wall_view_pager view,
            // and the casts depend on that layout.
            val pages = (activity.findViewById<ViewGroup>(R.id.pic_wall_view_pager).getChildAt(0) as ViewGroup).getChildAt(0) as RecyclerView
            FakeApiServer.idleUntil { pages.findViewHolderForAdapterPosition(0) != null }
            // Taps the page at adapter position 0, the first page shown.
            pages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

            val browser = shadowOf(activity).nextStartedActivity
            // Reads the browser's list at the index sent in the "postion" extra (-1 if that extra
            // is absent, which makes the lookup throw) and expects "a.jpg", the second photoWall
            // entry, for the first page.
            assertEquals("a.jpg", (browser.getSerializableExtra("data") as List<*>)[browser.getIntExtra("postion", -1)])
        }
    }

    @Test
    fun aRecreatedMedalDetailStillShowsItsMedal() {
        // No server or sign-in is needed here; a plain FragmentActivity hosts the medal fragments.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        GloryMedalDetailDialog(MedalGroupsMedal(1, arrayListOf(MedalItemMedal(name = "Star", desc = "Shines", isOuter = true)))).show(host.get().supportFragmentManager, "medal")
        // Idles the main looper so the show transaction commits before the recreate.
        shadowOf(Looper.getMainLooper()).idle()
        // rotated: the system builds the dialog again
        host.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        // Looks up the instance that exists after the recreate; single() fails if there is none or
        // more than one.
        val dialog = host.get().supportFragmentManager.fragments.filterIsInstance<GloryMedalDetailDialog>().single()
        // The medal's desc, Shines, must appear in tv_tips of the rebuilt dialog.
        assertEquals("Shines", dialog.requireView().findViewById<TextView>(R.id.tv_tips).text.toString())
    }

    @Test
    fun aRecreatedMedalListPageStillShowsItsMedal() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val page = GloryMedalListFragment(listOf(MedalGroupsMedal(1, arrayListOf(MedalItemMedal(name = "Star", isOuter = true)))))
        // commitNow adds the page at once, so it is attached before the recreate without idling
        // the looper.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // rotated: the system builds the page again
        host.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val list = host.get().supportFragmentManager.fragments.filterIsInstance<GloryMedalListFragment>().single().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The list is measured and laid out by hand so that it has child rows before child 0 is
        // read.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        assertEquals("Star", list.getChildAt(0)?.findViewById<TextView>(R.id.tv_icon_title)?.text.toString())
    }
}
