package com.galvavik.android.main.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.galvavik.android.StringIds
import com.galvavik.android.main.chat.group.ui.activity.GroupChatMemberListActivity
import com.galvavik.android.main.chat.group.ui.activity.GroupSettingActivity
import com.galvavik.android.main.chat.model.ConversationBean
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.main.chat.model.ChatQuestionBean
import com.galvavik.android.main.chat.model.QuestionModel
import com.galvavik.android.main.chat.ui.IntimacyActivity
import com.galvavik.android.main.chat.ui.dialog.QuestionChatInputActivity
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.main.chat.ui.SearchUserActivity
import com.galvavik.android.main.feed.ui.UserProfileActivity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The jobs reached from the chat tab: user search, intimacy, group chat pages. */
@RunWith(RobolectricTestRunner::class)
class ChatSideJobsTest {

    private fun toastText() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(ResourceIds.toast_text).text.toString()

    @get:Rule
    val api = AppServer()

    @Test
    fun searchingAUserOpensTheProfileOfTheUserTheServerFound() {
        api.answer("/api/searchUser", """{"data":{"users":[{"uid":77,"name":"Zed"}]}}""")
        val search = open(SearchUserActivity::class.java)
        search.binding!!.txtSearch.setText("Zed")
        search.binding!!.llSearchUser.performClick()

        assertEquals("Zed", JSONObject(api.request("/api/searchUser").body.readUtf8()).getString("key"))
        waitUntil { shadowOf(search).peekNextStartedActivity() != null }
        val profile = shadowOf(search).nextStartedActivity
        assertEquals(UserProfileActivity::class.java.name, profile.component?.className)
        assertEquals(77L, profile.getLongExtra("uid", 0))
    }

    @Test
    fun aSearchTheServerRefusesShowsNotFoundAndOpensNothing() {
        api.answer("/api/searchUser", """{"errorCode":"500","errorMsg":"busy"}""")
        val search = open(SearchUserActivity::class.java)
        search.binding!!.txtSearch.setText("Zed")
        search.binding!!.llSearchUser.performClick()

        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals(search.getString(ResourceIds3.user_not_found), toastText())
        assertEquals(null, shadowOf(search).nextStartedActivity)
    }

    @Test
    fun intimacyShowsTheScoreLevelsAndPrivilegesTheServerGave() {
        api.answer("/api/getIntimacyLevel", """{"data":{"level":2,"score":150,"rules":[
            {"level":1,"score":0,"privileges":["say hi"]},{"level":2,"score":100,"privileges":["gift frame","voice call"]}]}}""")
        val intimacy = open(IntimacyActivity::class.java, Intent().putExtra("toUID", 77L).putExtra("name", "Zed"))

        assertEquals(77L, JSONObject(api.request("/api/getIntimacyLevel").body.readUtf8()).getLong("toUID"))
        val page = intimacy.binding!!
        waitUntil { page.llIvIntimacy.childCount == 2 }
        assertEquals("Zed", page.tvNameEnd.text.toString())
        assertEquals(intimacy.getString(StringIds.intimacyScoreFormat, "150"), page.tvIntimacyScore.text.toString())
        assertEquals("•  gift frame\n•  voice call\n", page.llTvIntimacyContents.text.toString())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aRefusedIntimacyRequestShowsTheServersMessage() {
        api.answer("/api/getIntimacyLevel", """{"errorCode":"403","errorMsg":"not friends"}""")
        open(IntimacyActivity::class.java, Intent().putExtra("toUID", 77L))

        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("not friends", toastText())
    }

    @Test
    fun groupSettingsShowTheFamilyVisitorsAndMembersTheServerGave() {
        api.answer("/api/getGroupChatFamilyDetail?familyId=9&needTouristList=false",
            """{"data":{"familyInfo":{"id":9,"familyName":"Wolves","memberNum":3},"touristList":[5,6]}}""")
        api.answer("/api/getGroupChatMemberList?familyId=9&memberType=3&page=1&size=5",
            """{"data":[{"uid":31,"name":"Ana"},{"uid":32,"name":"Bo"},{"uid":33,"name":"Cy"}]}""")
        val settings = open(GroupSettingActivity::class.java, Intent().putExtra("convId", "9"))
        val page = settings.binding!!

        waitUntil { page.settingItemGroupName.tvValue.text.toString() == "Wolves" && page.rvMember.adapter!!.itemCount == 3 }
        assertEquals("2", page.settingItemVisitors.tvValue.text.toString())
        assertEquals(settings.getString(StringIds.familyMemberCount, "3"), page.memberCount.text.toString())
    }

    @Test
    fun aRefusedGroupDetailShowsTheServersMessage() {
        api.answer("/api/getGroupChatFamilyDetail?familyId=9&needTouristList=false", """{"errorCode":"404","errorMsg":"no such family"}""")
        open(GroupSettingActivity::class.java, Intent().putExtra("convId", "9"))

        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("no such family", toastText())
    }

    @Test
    fun aQuestionFromThePeerIsShownAndTheTypedAnswerIsHandedBack() {
        val question = ChatQuestionBean(9, QuestionModel("Favourite city?"), userInfoFrom = UserInfo().apply { uid = 77 })
        val input = Robolectric.buildActivity(QuestionChatInputActivity::class.java,
            Intent().putExtra("data", question)).setup().get()
        val send = input.findViewById<View>(ResourceIds.idInputSendIv)

        assertEquals("Favourite city?", input.findViewById<TextView>(ResourceIds.tvQuestion).text.toString())
        assertEquals(input.getString(ResourceIds3.questionTitleOther), input.findViewById<TextView>(ResourceIds.tvTextTitle).text.toString())
        input.findViewById<EditText>(ResourceIds.idInputEditText).setText("  ")
        assertFalse(send.isEnabled)
        input.findViewById<EditText>(ResourceIds.idInputEditText).setText("Lisbon")
        send.performClick()

        assertTrue(input.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(input).resultCode)
        assertEquals("Lisbon", shadowOf(input).resultIntent.getStringExtra("result"))
    }

    @Test
    fun theMembersOfAFamilyGroupAreTheServersAndAMemberOpensTheirProfile() {
        api.answer("/api/getGroupChatMemberList?familyId=9&memberType=3&page=1&size=20",
            """{"data":[{"uid":31,"name":"Ana","memberType":1},{"uid":32,"name":"Bo"}]}""")
        val members = open(GroupChatMemberListActivity::class.java, Intent().putExtra("familyId", 9L).putExtra("memberType", 3))
        val list = members.binding!!.recyclerView
        val rows = { (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(ResourceIds.tv_name) != null } }

        waitUntil { rows().size == 2 }
        assertEquals(listOf("Ana", "Bo"), rows().map { it.findViewById<TextView>(ResourceIds.tv_name).text.toString() })
        rows()[1].performClick()
        val profile = shadowOf(members).nextStartedActivity
        assertEquals(UserProfileActivity::class.java.name, profile.component?.className)
        assertEquals(32L, profile.getLongExtra("uid", 0))
    }

    @Test
    fun theRoomsChatListShowsTheReceivedConversationAndItsRowOpensTheChat() {
        ChatJobs.signIn(1601)
        ChatJobs.receiveText(2601, 1601, 1, "see you in the room")
        val chats = open(ChatListActivity::class.java)
        val list = chats.binding!!.idSwipeRecyclerLayout.refreshView
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { (it.tag as? ConversationBean)?.gimBean?.convId == "2601" } }

        waitUntil { row() != null }
        assertEquals("see you in the room", (row()!!.tag as ConversationBean).lastMsg?.textElement?.text)
        row()!!.performClick()
        val chat = shadowOf(chats).nextStartedActivity
        assertEquals(SingleChatActivity::class.java.name, chat.component?.className)
    }
}
