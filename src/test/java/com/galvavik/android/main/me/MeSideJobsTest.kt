/*
 * Drives the screens reached from the me tab under Robolectric. Each test registers canned JSON
 * answers by path on the AppServer rule before the screen opens, then reads back the request
 * bodies the screen sent with api.request. Screens are opened with SettingTestKit's open and
 * waited on with waitUntil; the oasis role pages instead pause the Choreographer and step frames
 * with framesUntil. rows() keeps only the list children that hold a given view id, so rows the
 * adapter adds around them are skipped. Recreate tests show dialogs in a bare FragmentActivity,
 * recreate it and check that the rebuilt dialogs keep their data.
 */
package com.galvavik.android.main.me

import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import com.base.sys.web.WebViewActivity
import com.base.widget.fragment.BaseViewBindingFragment
import com.galvavik.android.FakeApiServer
import com.galvavik.android.R
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.agency.ui.AgencyDetailActivity
import com.galvavik.android.main.chat.ui.SearchUserActivity
import com.galvavik.android.main.me.fragment.ContactListFragment
import com.galvavik.android.main.me.invite.UnionInviteActivity
import com.galvavik.android.main.me.invite.ui.dialog.ShareSheetDialog
import com.galvavik.android.main.me.model.ContactType
import com.galvavik.android.main.me.oasis.model.OasisRewardModel
import com.galvavik.android.main.me.oasis.model.OasisRewardResponse
import com.galvavik.android.main.me.oasis.ui.OasisActivity
import com.galvavik.android.main.me.oasis.ui.dialog.OasisRewardDialog
import com.galvavik.android.main.me.oasis.ui.dialog.OasisTaskDialog
import com.galvavik.android.main.me.oasis.ui.fragment.OasisLeaderFragment
import com.galvavik.android.main.me.oasis.ui.fragment.OasisMemberFragment
import com.galvavik.android.main.me.oasis.ui.fragment.OasisVerifyFragment
import com.galvavik.android.main.me.ui.contact.ContactListActivity
import com.galvavik.android.main.me.ui.greeting.EditMyGreetingActivity
import com.galvavik.android.main.me.ui.greeting.MyGreetingListActivity
import com.galvavik.android.main.me.ui.pretty.VelbeRioActivity
import com.galvavik.android.main.me.ui.pretty.VelbeRioCardListActivity
import com.galvavik.android.main.me.ui.visitor.VisitorCenterActivity
import com.galvavik.android.setting.dialog.VipSubscriptBottomDialog
import com.galvavik.android.setting.AppServer
import com.galvavik.android.setting.SettingTestKit.open
import com.galvavik.android.setting.SettingTestKit.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** The jobs reached from the me tab: contacts, greetings, visitors, pretty ids, union invite, oasis. */
@RunWith(RobolectricTestRunner::class)
class MeSideJobsTest {

    /**
     * JUnit creates a new test instance, and with it a new AppServer, for each test, and as a rule
     * it wraps each test.
     */
    @get:Rule
    val api = AppServer()

    /**
     * Throws if no toast has been shown or the toast has no view, so callers first wait for a
     * toast.
     */
    private fun toastText() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(ResourceIds.toast_text).text.toString()

    /** The rows of a list that show [textId], in order (the list's own adapter adds rows around them). */
    private fun rows(list: RecyclerView, textId: Int) =
        (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(textId) != null }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun followersListTheServersUsersAndFollowingOneBackSendsItsUidAndReloads() {
        // The first page gives nextId p2; the reload after following is checked at the end for not
        // sending it.
        api.answer("/api/relationList", """{"data":{"list":[{"user":{"uid":41,"name":"Ana"}},{"user":{"uid":42,"name":"Bo"}}],"total":2,"nextId":"p2"}}""")
        api.answer("/api/updateRelation", """{"data":{"relationType":3}}""")
        // Opened with the followers type, the pager starts on page 2, which is checked next.
        val contacts = open(ContactListActivity::class.java, Intent().putExtra("type", ContactType.BE_FOLLOWED))
        val pager = contacts.binding!!.idViewPager
        assertEquals(2, pager.currentItem)
        // The followers page is taken from the pager's adapter at that index and cast to
        // ContactListFragment.
        val followers = (pager.adapter as FragmentPagerAdapter).getItem(2) as ContactListFragment
        waitUntil { followers.getViewBinding() != null }
        val list = followers.getViewBinding()!!.mRecyclerView.refreshView as RecyclerView

        waitUntil { rows(list, ResourceIds.tv_title).size == 2 }
        assertEquals(listOf("Ana", "Bo"), rows(list, ResourceIds.tv_title).map { text(it, ResourceIds.tv_title) })
        // from now on the server lists Bo as a friend
        api.answer("/api/relationList", """{"data":{"list":[{"user":{"uid":41,"name":"Ana"}},
            {"user":{"uid":42,"name":"Bo"},"relationType":"RELATION_FRIEND"}],"total":2}}""")
        // Taps the option on Bo's row, the second one.
        rows(list, ResourceIds.tv_title)[1].findViewById<View>(ResourceIds.tv_option).performClick()

        val follow = JSONObject(api.request("/api/updateRelation").body.readUtf8())
        assertEquals(42L, follow.getLong("toUID"))
        // The follow request names Bo by uid and asks to follow.
        assertEquals("follow", follow.getString("action"))
        // the list is asked for again, from its first page, and shows Bo as a friend
        val friend = contacts.getString(ResourceIds3.contactFriend)
        // Waits until Bo's option text becomes the contactFriend string, which the second answer's
        // relationType calls for.
        waitUntil { rows(list, ResourceIds.tv_title).getOrNull(1)?.let { text(it, ResourceIds.tv_option) } == friend }
        // The first answer gave nextId p2, so a relationList request without nextId is not asking
        // for the page after it.
        assertFalse(JSONObject(api.request("/api/relationList").body.readUtf8()).has("nextId"))
    }

    @Test
    fun theContactListsFollowingTabShowsTheFollowingPage() {
        api.answer("/api/relationList", """{"data":{"list":[],"total":0}}""")
        // Without a type extra the pager starts on page 0.
        val contacts = open(ContactListActivity::class.java)
        assertEquals(0, contacts.binding!!.idViewPager.currentItem)

        // Tapping the follow tab moves the pager to page 1.
        contacts.binding!!.tabFollow.performClick()
        assertEquals(1, contacts.binding!!.idViewPager.currentItem)
    }

    @Test
    fun aRefusedContactListShowsTheServersMessage() {
        api.answer("/api/relationList", """{"errorCode":"500","errorMsg":"lists are resting"}""")
        open(ContactListActivity::class.java)

        // The refusal carries errorCode 500, and its errorMsg must reach the toast unchanged.
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("lists are resting", toastText())
    }

    @Test
    fun greetingsListTheServersAndAnAddedOneIsSavedAndShown() {
        api.answer("/api/fetchMyGreetingList", """{"data":{"msgs":["hi there","hello"]}}""")
        api.answer("/api/updateMyGreetingList", """{"data":{}}""")
        val greetings = open(MyGreetingListActivity::class.java)
        val list = greetings.binding!!.recyclerView
        waitUntil { rows(list, ResourceIds.tvContent).size == 2 }
        assertEquals(listOf("hi there", "hello"), rows(list, ResourceIds.tvContent).map { text(it, ResourceIds.tvContent) })

        // The add row starts the editor for a result; the captured intent is used to open the
        // editor and to send its result back.
        greetings.binding!!.addGreetingLayout.performClick()
        val add = shadowOf(greetings).nextStartedActivityForResult
        val edit = open(EditMyGreetingActivity::class.java, add.intent)
        edit.binding!!.etInput.setText("good day")
        edit.binding!!.tvCommit.performClick()

        val saved = JSONObject(api.request("/api/updateMyGreetingList").body.readUtf8()).getJSONArray("msgs")
        // The saved list puts the new greeting first, ahead of the two the server listed: good
        // day, hi there, hello.
        assertEquals(listOf("good day", "hi there", "hello"), (0 until saved.length()).map { saved.getString(it) })
        waitUntil { edit.isFinishing }
        // The two activities are built separately, so the editor's result code and intent are
        // handed to the list by hand, as the system would do on return.
        shadowOf(greetings).receiveResult(add.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        waitUntil { rows(list, ResourceIds.tvContent).size == 3 }
        // After the result the list has three rows, with the new greeting on top.
        assertEquals("good day", text(rows(list, ResourceIds.tvContent)[0], ResourceIds.tvContent))
    }

    @Test
    fun aRefusedGreetingShowsTheServersMessageAndTheEditorStays() {
        api.answer("/api/updateMyGreetingList", """{"errorCode":"400","errorMsg":"words not allowed"}""")
        val edit = open(EditMyGreetingActivity::class.java)
        edit.binding!!.etInput.setText("bad words")
        edit.binding!!.tvCommit.performClick()

        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("words not allowed", toastText())
        // After a refused save the editor must not finish.
        assertFalse(edit.isFinishing)
    }

    @Test
    fun visitorsListTheServersVisitorsCoveredAndTheirOptionOffersVipToANonMember() {
        api.answer("/api/getVisitorList", """{"data":{"list":[{"user":{"uid":51,"name":"Kim"},"visitorTime":1700000000000},
            {"user":{"uid":52,"name":"Lou"},"visitorTime":1700000100000}]}}""")
        val visitors = open(VisitorCenterActivity::class.java)
        val list = visitors.binding!!.recyclerView.refreshView as RecyclerView

        waitUntil { rows(list, ResourceIds.id_name_tv).size == 2 }
        assertEquals(listOf("Kim", "Lou"), rows(list, ResourceIds.id_name_tv).map { text(it, ResourceIds.id_name_tv) })
        // the names are drawn in a colour that shows
        assertTrue(rows(list, ResourceIds.id_name_tv).all { Color.alpha(it.findViewById<TextView>(ResourceIds.id_name_tv).currentTextColor) != 0 })
        // The first visitor's avatar cover is shown, and so is the page's VIP prompt; the test
        // sets up no VIP for the user.
        assertEquals(View.VISIBLE, rows(list, ResourceIds.id_name_tv)[0].findViewById<View>(ResourceIds.id_avatar_cover).visibility)
        assertEquals(View.VISIBLE, visitors.binding!!.tvVip.visibility)

        // Tapping a visitor's option is expected to add a VipSubscriptBottomDialog to the
        // activity's fragment manager.
        rows(list, ResourceIds.id_name_tv)[0].findViewById<View>(ResourceIds.tv_option).performClick()
        waitUntil { visitors.supportFragmentManager.fragments.any { it is VipSubscriptBottomDialog } }
    }

    @Test
    fun aPrettyIdCardChosenFromTheServersCardsIsUsedOnThatId() {
        api.answer("/api/getPrettyPage", """{"data":{}}""")
        api.answer("/api/getVelbeRioCardList", """{"data":{"list":[{"id":5,"name":"Gold"},{"id":7,"name":"Silver"}]}}""")
        api.answer("/api/useVelbeRioCard", """{"data":{}}""")
        // The pretty id page is opened before the card list, with an empty data object as its
        // answer.
        open(VelbeRioActivity::class.java)
        val cards = open(VelbeRioCardListActivity::class.java,
            Intent().putExtra("level", 3).putExtra("velbeRio", "8888").putExtra("carId", 7))
        // The card list request carries the level extra.
        assertEquals(3, JSONObject(api.request("/api/getVelbeRioCardList").body.readUtf8()).getInt("level"))
        val list = cards.binding!!.mRecyclerView
        waitUntil { rows(list, ResourceIds.name).size == 2 }
        assertEquals(listOf("Gold", "Silver"), rows(list, ResourceIds.name).map { text(it, ResourceIds.name) })

        // Commit finishes the page at once, and the use request is read only after the main looper
        // has run.
        cards.binding!!.tvCommit.performClick()
        assertTrue(cards.isFinishing)
        shadowOf(Looper.getMainLooper()).idle()
        val use = JSONObject(api.request("/api/useVelbeRioCard").body.readUtf8())
        assertEquals("8888", use.getString("velbeRio"))
        // The use request sends the id from the velbeRio extra and 7, which matches both the carId
        // extra and Silver's id.
        assertEquals(7, use.getInt("id"))
    }

    @Test
    fun anAgencyFoundBySearchShowsTheButtonsOfItsLinksAndApplyOpensTheServersLink() {
        // Answers are keyed with their query string, so the search must ask for unionId=5, the
        // text typed below.
        api.answer("/api/searchAgency?unionId=5", """{"data":{"unionInfo":{"id":5,"name":"Stars"}}}""")
        api.answer("/api/getAgencyDetailData?unionId=5",
            """{"data":{"unionInfo":{"id":5,"name":"Stars"},"applyUrl":"https://example.org/apply","auditUrl":""}}""")
        val search = open(SearchUserActivity::class.java)
        search.binding!!.txtSearch.setText("5")
        search.binding!!.llSearchAgency.performClick()
        // peek leaves the started intent in place; nextStartedActivity below takes it and opens
        // the agency screen with it.
        waitUntil { shadowOf(search).peekNextStartedActivity() != null }
        val agency = open(AgencyDetailActivity::class.java, shadowOf(search).nextStartedActivity)

        // the server gives an apply link and no approve link
        waitUntil { agency.binding!!.tvButtonApprove.visibility == View.GONE }
        assertEquals(View.VISIBLE, agency.binding!!.tvButtonApply.visibility)
        agency.binding!!.tvButtonApply.performClick()
        // The apply tap opens WebViewActivity with the answer's applyUrl as its url extra.
        val web = shadowOf(agency).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        assertEquals("https://example.org/apply", web.getStringExtra("url"))
    }

    @Test
    fun theUnionInvitationShowsTheServersCodeAndCountsAndCopiesTheCode() {
        // All the numbers in the answer differ, so each check below shows which field feeds which
        // view.
        api.answer("/api/getUnionInvitePageData", """{"data":{"bill_classify":1,"currency_type":1,"invite_code":"AB12",
            "income":{"week_invite_num":3,"last_week_invite_num":2,"week_income":300,"last_week_income":200},
            "process":{"current":3,"has_reward_list":[]},"rule_link":"","share_link":"https://example.org/i/AB12",
            "share_content":"join us","diamond_bill_link":"","title":"Invite"}}""")
        val invite = open(UnionInviteActivity::class.java)
        val page = invite.binding!!

        waitUntil { page.tvInviteCode.text.toString() == "AB12" }
        // week_invite_num 3 fills the this-week count and last_week_income 200 fills the last-week
        // reward, not week_income 300 or last_week_invite_num 2.
        assertEquals("3", page.tvInviteCountThisWeek.text.toString())
        assertEquals("200", page.tvRewardLastWeek.text.toString())
        page.tvCopy.performClick()
        // The copy tap puts the invite code on the system clipboard as the first item of the
        // primary clip.
        val clipboard = invite.getSystemService(ClipboardManager::class.java)
        assertEquals("AB12", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun oasisShowsANewUserTheCaptainConditionsTheServerGave() {
        api.answer("/api/getTeamRole", """{"data":{"role":1}}""")
        // Role 1 leads to the verify page, which lists the candidate captain conditions.
        api.answer("/api/candidateCaptainIndex", """{"data":{"conditions":[{"text":"Level 10","done":true},{"text":"7 days active"}]}}""")
        val oasis = open(OasisActivity::class.java)

        // firstOrNull and the safe calls let the wait poll before the fragment or its binding
        // exist; it ends when llOptions holds both conditions.
        waitUntil { oasis.supportFragmentManager.fragments.filterIsInstance<OasisVerifyFragment>().firstOrNull()?.getViewBinding()?.llOptions?.childCount == 2 }
        val options = oasis.supportFragmentManager.fragments.filterIsInstance<OasisVerifyFragment>().single().getViewBinding()!!.llOptions
        // Each condition shows its text followed by " _", both for the one marked done and for the
        // one without done.
        assertEquals(listOf("Level 10 _", "7 days active _"), (0 until options.childCount).map { (options.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun aRefusedOasisRoleShowsTheServersMessageAndClosesThePage() {
        api.answer("/api/getTeamRole", """{"errorCode":"403","errorMsg":"not open in your region"}""")
        // A refused role closes the activity and shows the server's message.
        val oasis = open(OasisActivity::class.java)

        waitUntil { oasis.isFinishing }
        assertEquals("not open in your region", toastText())
    }

    /**
     * Opens [OasisActivity] and returns the page it shows for the role the server gave, once its view is built.
     * Frames come as the clock moves, as on a device: the leader page's endless button pulse leaves the looper idle.
     */
    private inline fun <reified F : BaseViewBindingFragment<*>> oasisPage(): F {
        // Frames are paused before the activity is built, so even its first frames wait for the
        // clock.
        ShadowChoreographer.setPaused(true)
        val oasis = Robolectric.buildActivity(OasisActivity::class.java).setup().get()
        // Waits until the fragment for the server's role exists and its binding is built.
        framesUntil { oasis.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.getBinding() != null }
        return oasis.supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /** Lets the clock move a frame at a time until [done] holds. */
    private fun framesUntil(done: () -> Boolean) {
        FakeApiServer.idleUntil(done)
        // done is checked once more after the wait, so a condition that never held fails with this
        // message.
        assertTrue("condition not met in time", done())
    }

    @Test
    fun oasisShowsACaptainTheTeamPointsAndRecommendedUsersTheServerGave() {
        // Role 2 leads to the leader page.
        api.answer("/api/getTeamRole", """{"data":{"role":2}}""")
        api.answer("/api/teamCaptainIndex", """{"data":{"currentPoints":120,"maxTeamCount":3,
            "teamList":[{"currentPoints":5,"maxPoints":10,"teamId":9,"teammate":{"user":{"uid":41,"name":"Ana"}}}]}}""")
        api.answer("/api/recommendTeamList", """{"data":{"recommendList":[{"desc":"likes music","canInvite":true,"user":{"uid":42,"name":"Bo"}}]}}""")
        val leader = oasisPage<OasisLeaderFragment>()
        val list = leader.getBinding()!!.swipeRefreshLayout.refreshView as RecyclerView

        // The member list is a RecyclerView nested in the header row; the wait ends when it shows
        // Ana's single row.
        framesUntil { list.findViewById<RecyclerView>(ResourceIds.rvMembers)?.let { rows(it, ResourceIds.id_user_name_tv).size } == 1 }
        val header = list.getChildAt(0)
        val members = header.findViewById<RecyclerView>(ResourceIds.rvMembers)
        assertEquals("Ana", text(rows(members, ResourceIds.id_user_name_tv)[0], ResourceIds.id_user_name_tv))
        assertEquals("120", text(header, ResourceIds.tvIntegral))
        // The members title is formatted with 1, the number of teams in the answer, and 3, its
        // maxTeamCount.
        assertEquals(leader.getString(StringIds.oasisMembersTitle, 1, 3), text(header, ResourceIds.tvTitleMembers))
        // below the header (scrolled to, as a person does), the users the server recommends
        framesUntil { list.scrollBy(0, header.height); rows(list, ResourceIds.tvInvite).size == 1 }
        // The recommended row shows its name in idUserNameTv, a different id from the header's
        // id_user_name_tv.
        assertEquals("Bo", text(rows(list, ResourceIds.tvInvite)[0], ResourceIds.idUserNameTv))
    }

    @Test
    fun aRefusedOasisCaptainPageShowsTheServersMessage() {
        api.answer("/api/getTeamRole", """{"data":{"role":2}}""")
        // Role 2 opens the leader page, but its captain index answer is refused with errorCode
        // 500.
        api.answer("/api/teamCaptainIndex", """{"errorCode":"500","errorMsg":"teams are resting"}""")
        oasisPage<OasisLeaderFragment>()

        framesUntil { ShadowToast.getLatestToast() != null }
        assertEquals("teams are resting", toastText())
    }

    @Test
    fun oasisShowsATeamMemberTheCaptainPointsBoxesAndTasksTheServerGave() {
        // Role 3 leads to the member page.
        api.answer("/api/getTeamRole", """{"data":{"role":3}}""")
        // Three boxes at 20, 50 and 90 points; the first has status 3 and the other two status 1.
        api.answer("/api/teammateIndex", """{"data":{"currentPoints":30,"teamId":9,"captain":{"user":{"uid":41,"name":"Ana"}},
            "boxList":[{"points":20,"status":3},{"points":50,"status":1},{"points":90,"status":1}],
            "taskList":[{"title":"Say hello","desc":"5 points"}]}}""")
        val member = oasisPage<OasisMemberFragment>()
        val list = member.getBinding()!!.swipeRefreshLayout.refreshView as RecyclerView

        // The task list is nested in the header, and the wait ends when it has one row.
        framesUntil { list.findViewById<RecyclerView>(ResourceIds.rv_task)?.let { rows(it, ResourceIds.tvTitle).size } == 1 }
        val header = list.getChildAt(0)
        val task = rows(header.findViewById(ResourceIds.rv_task), ResourceIds.tvTitle)[0]
        assertEquals(listOf("Say hello", "5 points"), listOf(text(task, ResourceIds.tvTitle), text(task, ResourceIds.tvReward)))
        assertEquals(listOf("30", "Ana"), listOf(text(header, ResourceIds.tv_integral), text(header, ResourceIds.id_user_name_tv)))
        // Waits until the third box shows 90 before reading the first two.
        framesUntil { text(header, ResourceIds.tv_value_third) == "90" }
        // The status-3 box shows the oasisBoxReceived text where its 20 points would go, and the
        // second box shows its 50.
        assertEquals(listOf(member.getString(ResourceIds3.oasisBoxReceived), "50"),
            listOf(text(header, ResourceIds.tv_value_first), text(header, ResourceIds.tv_value_second)))
    }

    @Test
    fun aRecreatedOasisTaskDialogStillAsksForItsTeamsTasks() {
        api.answer("/api/queryTeamTask", """{"data":{"taskList":[]}}""")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The dialog is shown with team 9 and the name Ana and is expected to ask queryTeamTask
        // for that team.
        OasisTaskDialog(9L, "Ana").show(host.get().supportFragmentManager, "tasks")
        waitUntil { host.get().supportFragmentManager.fragments.any { it is OasisTaskDialog && it.isResumed } }
        assertEquals(9L, JSONObject(api.request("/api/queryTeamTask").body.readUtf8()).getLong("teamId"))

        // rotated: the framework builds the dialog again
        host.recreate()
        waitUntil { host.get().supportFragmentManager.fragments.any { it is OasisTaskDialog && it.isResumed } }
        // The request read after the rebuild must still name team 9.
        assertEquals(9L, JSONObject(api.request("/api/queryTeamTask").body.readUtf8()).getLong("teamId"))
    }

    @Test
    fun aRecreatedShareSheetAndRewardDialogStillShowWhatTheyWereGiven() {
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "join us")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Registers one app that handles the share intent, so the share sheet has one target to
        // list.
        shadowOf(host.get().packageManager).addResolveInfoForIntent(share, ResolveInfo().apply {
            nonLocalizedLabel = "Chat"
            activityInfo = ActivityInfo().apply { packageName = "com.chat"; name = "com.chat.Share"; applicationInfo = ApplicationInfo() }
        })
        ShareSheetDialog.create(share).show(host.get().supportFragmentManager, "share")
        // The reward dialog is given a single reward model.
        OasisRewardDialog(OasisRewardResponse(false, 1, listOf(OasisRewardModel("5", "", "Gem")))).show(host.get().supportFragmentManager, "reward")
        shadowOf(Looper.getMainLooper()).idle()

        // rotated: the framework builds both dialogs again
        host.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // Fragments are mapped by the tags they were shown with.
        val shown = host.get().supportFragmentManager.fragments.associateBy { it.tag }
        // The rebuilt share sheet lists the one registered app, and the rebuilt reward dialog
        // shows its one reward.
        assertEquals(1, shown["share"]!!.requireView().findViewById<RecyclerView>(R.id.rv_targets).adapter!!.itemCount)
        assertEquals(1, shown["reward"]!!.requireView().findViewById<ViewGroup>(R.id.rv_reward).childCount)
    }
}
