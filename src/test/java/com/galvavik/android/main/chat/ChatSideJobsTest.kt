/*
 * Robolectric tests of pages reached from the chat tab: user search, intimacy, group settings and
 * member lists, the question answer input, calls from a chat, and conversation lists fed by the IM
 * server. The AppServer rule serves each test's canned JSON per path and records the requests, so
 * a test checks both what the page sent and what it shows. Chat tests first sign a user in through
 * ChatJobs, which can also hand the SDK an incoming message or open a peer connection to the IM
 * server. Pages load asynchronously, so checks wait with waitUntil before reading views.
 */
package com.galvavik.android.main.chat

import android.app.Activity
import app.chat.adapter.GroupMemberAdapter
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.galvavik.android.StringIds
import androidx.recyclerview.widget.RecyclerView
import com.galvavik.android.R
import com.galvavik.android.main.chat.fragment.MainChatListFragment
import com.galvavik.android.main.chat.group.ui.GroupChatActivity
import com.galvavik.android.main.chat.group.ui.activity.GroupChatAssistantActivity
import com.galvavik.android.main.chat.group.ui.activity.GroupChatMemberListActivity
import com.galvavik.android.main.chat.group.ui.activity.GroupSettingActivity
import com.galvavik.android.main.chat.model.ConversationBean
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.MainActivity
import com.galvavik.android.main.chat.keyboard.BaseChattingKeyboardLayout
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.video.call.VideoCallActivity
import com.galvavik.android.widget.BottomOptionDialog
import com.galvavik.android.widget.dialog.OptionDialogEntity
import com.galvavik.android.widget.dialog.OptionDialogType
import com.galvavik.android.main.chat.model.ChatQuestionBean
import com.galvavik.android.main.chat.model.QuestionModel
import com.galvavik.android.main.chat.ui.IntimacyActivity
import com.galvavik.android.main.chat.ui.dialog.QuestionChatInputActivity
import com.base.sys.utils.PermissionService
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.main.chat.ui.SearchUserActivity
import com.galvavik.android.main.feed.ui.UserProfileActivity
import com.galvavik.android.setting.AppServer
import com.lanvalix.gim.sdk.im.conversation.GimConversationManager
import com.lanvalix.gim.sdk.model.message.TalkType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The jobs reached from the chat tab: user search, intimacy, group chat pages. */
@RunWith(RobolectricTestRunner::class)
class ChatSideJobsTest {

    /**
     * Reads the latest toast's custom view; it throws if no toast has been shown yet, so callers
     * wait for one first.
     */
    private fun toastText() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(ResourceIds.toast_text).text.toString()

    @get:Rule
    val api = AppServer()

    @Test
    fun searchingAUserOpensTheProfileOfTheUserTheServerFound() {
        // The answer is registered before the page opens, so the first request already gets it.
        api.answer("/api/searchUser", """{"data":{"users":[{"uid":77,"name":"Zed"}]}}""")
        val search = open(SearchUserActivity::class.java)
        search.binding!!.txtSearch.setText("Zed")
        search.binding!!.llSearchUser.performClick()

        // The request body carries the typed text under key.
        assertEquals("Zed", JSONObject(api.request("/api/searchUser").body.readUtf8()).getString("key"))
        // The search answer arrives asynchronously, so the test waits for the started activity.
        waitUntil { shadowOf(search).peekNextStartedActivity() != null }
        val profile = shadowOf(search).nextStartedActivity
        assertEquals(UserProfileActivity::class.java.name, profile.component?.className)
        // The uid extra is the 77 the server returned, not anything typed.
        assertEquals(77L, profile.getLongExtra("uid", 0))
    }

    @Test
    fun aSearchTheServerRefusesShowsNotFoundAndOpensNothing() {
        api.answer("/api/searchUser", """{"errorCode":"500","errorMsg":"busy"}""")
        val search = open(SearchUserActivity::class.java)
        search.binding!!.txtSearch.setText("Zed")
        search.binding!!.llSearchUser.performClick()

        waitUntil { ShadowToast.getLatestToast() != null }
        // A refused search shows the app's own not-found text, not the server's "busy", unlike the
        // intimacy and group pages below.
        assertEquals(search.getString(ResourceIds3.user_not_found), toastText())
        assertEquals(null, shadowOf(search).nextStartedActivity)
    }

    @Test
    fun intimacyShowsTheScoreLevelsAndPrivilegesTheServerGave() {
        api.answer("/api/getIntimacyLevel", """{"data":{"level":2,"score":150,"rules":[
            {"level":1,"score":0,"privileges":["say hi"]},{"level":2,"score":100,"privileges":["gift frame","voice call"]}]}}""")
        val intimacy = open(IntimacyActivity::class.java, Intent().putExtra("toUID", 77L).putExtra("name", "Zed"))

        // The page sends its toUID extra as toUID in the request body.
        assertEquals(77L, JSONObject(api.request("/api/getIntimacyLevel").body.readUtf8()).getLong("toUID"))
        val page = intimacy.binding!!
        // Two children, one per rule in the answer, show that the rules have been drawn.
        waitUntil { page.llIvIntimacy.childCount == 2 }
        assertEquals("Zed", page.tvNameEnd.text.toString())
        // The score 150 reaches the format string as the text "150".
        assertEquals(intimacy.getString(StringIds.intimacyScoreFormat, "150"), page.tvIntimacyScore.text.toString())
        // Only the privileges of the current level 2 are listed, each after a bullet and two
        // spaces and ending in a newline; level 1's "say hi" is left out.
        assertEquals("•  gift frame\n•  voice call\n", page.llTvIntimacyContents.text.toString())
        // Whatever dialog was shown last has been closed by then.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aRefusedIntimacyRequestShowsTheServersMessage() {
        api.answer("/api/getIntimacyLevel", """{"errorCode":"403","errorMsg":"not friends"}""")
        open(IntimacyActivity::class.java, Intent().putExtra("toUID", 77L))

        waitUntil { ShadowToast.getLatestToast() != null }
        // Here the server's errorMsg is shown as it came.
        assertEquals("not friends", toastText())
    }

    @Test
    fun groupSettingsShowTheFamilyVisitorsAndMembersTheServerGave() {
        // The visitor value "2" checked below is the size of touristList, [5,6].
        api.answer("/api/getGroupChatFamilyDetail?familyId=9&needTouristList=false",
            """{"data":{"familyInfo":{"id":9,"familyName":"Wolves","memberNum":3},"touristList":[5,6]}}""")
        // The settings page asks for members with size=5, the member list page with size=20.
        api.answer("/api/getGroupChatMemberList?familyId=9&memberType=3&page=1&size=5",
            """{"data":[{"uid":31,"name":"Ana"},{"uid":32,"name":"Bo"},{"uid":33,"name":"Cy"}]}""")
        // convId "9" becomes familyId=9 in both queries.
        val settings = open(GroupSettingActivity::class.java, Intent().putExtra("convId", "9"))
        val page = settings.binding!!

        // Both answers must have landed before any check: the name from the detail, three members
        // from the list.
        waitUntil { page.settingItemGroupName.tvValue.text.toString() == "Wolves" && page.rvMember.adapter!!.itemCount == 3 }
        assertEquals("2", page.settingItemVisitors.tvValue.text.toString())
        // memberCount shows memberNum 3 through the familyMemberCount format.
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
        // Question 9 comes from user 77; the page titles it with questionTitleOther.
        val question = ChatQuestionBean(9, QuestionModel("Favourite city?"), userInfoFrom = UserInfo().apply { uid = 77 })
        val input = Robolectric.buildActivity(QuestionChatInputActivity::class.java,
            Intent().putExtra("data", question)).setup().get()
        val send = input.findViewById<View>(ResourceIds.idInputSendIv)

        assertEquals("Favourite city?", input.findViewById<TextView>(ResourceIds.tvQuestion).text.toString())
        assertEquals(input.getString(ResourceIds3.questionTitleOther), input.findViewById<TextView>(ResourceIds.tvTextTitle).text.toString())
        // Spaces alone leave send disabled; real text enables it.
        input.findViewById<EditText>(ResourceIds.idInputEditText).setText("  ")
        assertFalse(send.isEnabled)
        input.findViewById<EditText>(ResourceIds.idInputEditText).setText("Lisbon")
        send.performClick()

        // Sending finishes the page with RESULT_OK and the typed text under result.
        assertTrue(input.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(input).resultCode)
        assertEquals("Lisbon", shadowOf(input).resultIntent.getStringExtra("result"))
    }

    /** The first view under [root] whose tag satisfies [match]. */
    private fun findTagged(root: View, match: (Any?) -> Boolean): View? {
        // The root's own tag is tested first, then its children in order, depth-first.
        if (match(root.tag)) return root
        if (root !is ViewGroup) return null
        // firstNotNullOfOrNull stops at the first child subtree that holds a match.
        return (0 until root.childCount).firstNotNullOfOrNull { findTagged(root.getChildAt(it), match) }
    }

    /** Opens the chat with [peer] as its row does and chooses the call option [type] from the input's call entry. */
    private fun callFromChat(self: Long, peer: Long, type: OptionDialogType): SingleChatActivity {
        // Both videoCall and voiceDail are enabled in the chat-function answer.
        api.answer("/api/getChatFunction", """{"data":{"videoCall":{"enable":true},"voiceDail":{"enable":true}}}""")
        // The user signs in before the main screen is built, and that screen is what starts the
        // chat.
        ChatJobs.signIn(self)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // start() is called from the main screen as the chat row does; the intent it started then
        // builds the chat page.
        SingleChatActivity.start(main, 1007, BaseUserInfo(peer, "Zoe"))
        val chat = Robolectric.buildActivity(SingleChatActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        // The entry is found by its tag, a PanelItem with id 10; it is a lambda, so each wait
        // round searches the current view tree.
        val callEntry = { findTagged(chat.window.decorView) { (it as? BaseChattingKeyboardLayout.PanelItem)?.id == 10 } }
        waitUntil { callEntry() != null }
        callEntry()!!.performClick()
        // The options live in a BottomOptionDialog fragment; the wanted one is the view tagged
        // with an OptionDialogEntity of the given type.
        val option = {
            chat.supportFragmentManager.fragments.filterIsInstance<BottomOptionDialog>().firstOrNull()?.view
                ?.let { dialog -> findTagged(dialog) { (it as? OptionDialogEntity)?.type == type } }
        }
        waitUntil { option() != null }
        option()!!.performClick()
        return chat
    }

    @Test
    fun aVideoCallFromTheChatsCallEntryOpensTheCallInTheServersRoom() {
        // The answer names room-88, which must reach the call page.
        api.answer("/api/changeVideoStatus", """{"data":{"endReason":0,"fromUID":1401,"roomID":"room-88","status":1,"toUID":2401}}""")
        val chat = callFromChat(1401, 2401, OptionDialogType.CALL_VIDEO)

        // The request names the peer 2401 as toUID.
        assertEquals(2401L, JSONObject(api.request("/api/changeVideoStatus").body.readUtf8()).getLong("toUID"))
        waitUntil { shadowOf(chat).peekNextStartedActivity() != null }
        val call = shadowOf(chat).nextStartedActivity
        assertEquals(VideoCallActivity::class.java.name, call.component?.className)
        assertEquals("room-88", call.getStringExtra("TAG_ROOM_ID"))
        // The call page is built from the started intent to check the name it shows.
        val callPage = Robolectric.buildActivity(VideoCallActivity::class.java, call).setup().get()
        waitUntil { callPage.getBinding() != null }
        // Zoe is the name given to BaseUserInfo in callFromChat.
        assertEquals("Zoe", callPage.getBinding()!!.tvUserName.text.toString())
    }

    @Test
    fun aVoiceCallTheServerRefusesShowsItsMessage() {
        // no video call is running (a video call test of this JVM leaves its context registered)
        GalvavikApplication.instance.removeModuleContext(ContextType.VIDEO_MATCH)
        // The audio and phone-state permissions PermissionService lists are granted before the
        // voice option is chosen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionService.getAudioPhoneStatePermissions().toTypedArray())
        api.answer("/api/imVoiceCall", """{"errorCode":"409","errorMsg":"peer is busy"}""")
        callFromChat(1402, 2402, OptionDialogType.CALL_VOICE)

        // The text is part of the wait, since an earlier toast may already be the latest.
        waitUntil { ShadowToast.getLatestToast() != null && toastText() == "peer is busy" }
        assertEquals(2402L, JSONObject(api.request("/api/imVoiceCall").body.readUtf8()).getLong("toUID"))
    }

    @Test
    fun theMembersOfAFamilyGroupAreTheServers() {
        // Member type 3 and size 20 are the query this list page makes for family 9.
        api.answer("/api/getGroupChatMemberList?familyId=9&memberType=3&page=1&size=20",
            """{"data":[{"uid":31,"name":"Ana","memberType":1},{"uid":32,"name":"Bo"}]}""")
        val members = open(GroupChatMemberListActivity::class.java, Intent().putExtra("familyId", 9L).putExtra("memberType", 3))
        val adapter = members.binding!!.recyclerView.adapter as GroupMemberAdapter

        waitUntil { adapter.currentList.size == 2 }
        // The rows keep the server's order.
        assertEquals(listOf("Ana", "Bo"), adapter.currentList.map { it.name })
    }

    @Test
    fun theRoomsChatListShowsTheReceivedConversationAndItsRowOpensTheChat() {
        ChatJobs.signIn(1601)
        // The message is handed to the SDK before the list opens: from 2601 to the signed-in 1601,
        // chat seq 1.
        ChatJobs.receiveText(2601, 1601, 1, "see you in the room")
        val chats = open(ChatListActivity::class.java)
        val list = chats.binding!!.idSwipeRecyclerLayout.refreshView
        // A row is matched by its ConversationBean tag; a one-to-one chat's conversation id here
        // is the peer uid "2601".
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { (it.tag as? ConversationBean)?.gimBean?.convId == "2601" } }

        waitUntil { row() != null }
        assertEquals("see you in the room", (row()!!.tag as ConversationBean).lastMsg?.textElement?.text)
        row()!!.performClick()
        // No wait: the click starts the chat at once.
        val chat = shadowOf(chats).nextStartedActivity
        assertEquals(SingleChatActivity::class.java.name, chat.component?.className)
    }

    /** The chat tab of a new main screen, and its conversation list. */
    private fun chatTab(): Pair<MainActivity, RecyclerView> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tab view may not exist until inflation finishes.
        waitUntil { main.findViewById<View>(R.id.id_main_tab_chat) != null }
        main.findViewById<View>(R.id.id_main_tab_chat)!!.performClick()
        var list: MainChatListFragment? = null
        // Waits until the chat tab's child list fragment exists and has its binding, so the
        // RecyclerView below is non-null.
        waitUntil {
            val tab = main.supportFragmentManager.fragments.firstOrNull { it is MainChatFragment }
            list = tab?.childFragmentManager?.fragments?.firstOrNull { it is MainChatListFragment && it.binding() != null } as MainChatListFragment?
            list != null
        }
        return main to list!!.binding()!!.idSwipeRecyclerLayout.refreshView
    }

    /**
     * Only rows the RecyclerView currently holds as children are searched, so a row off screen is
     * not found.
     */
    private fun RecyclerView.row(match: (ConversationBean) -> Boolean): View? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { (it.tag as? ConversationBean)?.let(match) == true }

    @Test
    fun theGroupAssistantListsTheFamilyGroupsTheImServerGaveAndARowOpensItsGroupChat() {
        // This answer gives family 9701 its name, Hawks, which the row shows; the IM server knows
        // the group only by id.
        api.answer("/api/batchConversationUserInfo", """{"data":{"familyInfos":[{"id":9701,"familyName":"Hawks"}]}}""")
        // the app's server makes the family's group; a member writes in it
        ChatJobs.imServer.openGroup("9701", "1", "1701", "2701")
        // use closes the peer's socket once sendGroupText has its answer.
        ChatJobs.PeerConnection(2701).use { it.sendGroupText("9701", "welcome, hawks") }
        ChatJobs.signIn(1701)
        // the chat list takes the group assistant as stored when it loads: the group's message is synced first
        waitUntil { runBlocking(Dispatchers.IO) { GimConversationManager.getInstance().getConversation("9701", TalkType.Talk_C2G)?.lastMsgChatSeq ?: 0L } > 0L }
        val (main, chats) = chatTab()

        // The group's conversation reaches the chat list as a group-assistant row, which opens the
        // assistant page.
        waitUntil { chats.row { it.isGroupAssistant } != null }
        chats.row { it.isGroupAssistant }!!.performClick()
        val assistant = Robolectric.buildActivity(GroupChatAssistantActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil { assistant.binding != null }
        val list = assistant.binding!!.swipeRefreshLayout.refreshView

        waitUntil { list.row { it.gimBean?.convId == "9701" } != null }
        val row = list.row { it.gimBean?.convId == "9701" }!!
        // The row's name comes from the app server's family info, the text from the IM message.
        assertEquals("Hawks", row.findViewById<TextView>(ResourceIds.id_user_name_tv).text.toString())
        assertEquals("welcome, hawks", (row.tag as ConversationBean).lastMsg?.textElement?.text)
        row.performClick()
        val chat = shadowOf(assistant).nextStartedActivity
        assertEquals(GroupChatActivity::class.java.name, chat.component?.className)
        // The group chat is opened with the conversation id as groupId.
        assertEquals("9701", chat.getStringExtra("groupId"))
    }
}
