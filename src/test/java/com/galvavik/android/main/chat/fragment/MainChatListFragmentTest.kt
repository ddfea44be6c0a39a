/*
 * Drives the chat tab of the main screen end to end under Robolectric. Each test signs a user in
 * through ChatJobs, stores or pushes messages through the IM SDK, and then opens the tab. It
 * checks the conversation adapter, the rows laid out in the recycler, and the screens, dialogs or
 * server requests those rows lead to. openChatTab has to run before recycler, rowOf or any use of
 * main or list, because it is what sets those fields. Tests use different user ids and peer ids.
 */
package com.galvavik.android.main.chat.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvavik.android.FakeApiServer
import com.galvavik.android.R
import com.galvavik.android.main.MainActivity
import com.galvavik.android.main.chat.ChatJobs
import com.galvavik.android.main.chat.MainChatFragment
import adapter.NotifyAdapter
import com.galvavik.android.main.chat.model.ConversationBean
import com.galvavik.android.main.chat.nofitypage.IMNotificationActivity
import com.galvavik.android.main.chat.ui.SingleChatActivity
import com.galvavik.android.main.chat.ui.adapter.ConversationAdapter
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.widget.BottomOptionDialog
import com.lanvalix.gim.sdk.im.GimMessageManager
import com.lanvalix.gim.sdk.im.conversation.GimConversationManager
import com.lanvalix.gim.sdk.model.message.TalkType
import fixtures.FixturesWrapperAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainChatListFragmentTest {

    /**
     * Both fields stay unset until openChatTab runs, so touching them earlier throws.
     */
    private lateinit var main: MainActivity
    private lateinit var list: MainChatListFragment

    private fun openChatTab(): ConversationAdapter {
        // Builds MainActivity, waits until the chat tab button exists, clicks it, and then polls
        // until MainChatFragment holds a MainChatListFragment with a live binding. That fragment
        // is stored in list.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ChatJobs.waitFor { main.findViewById<View>(R.id.id_main_tab_chat) != null }
        main.findViewById<View>(R.id.id_main_tab_chat)!!.performClick()
        ChatJobs.waitFor {
            val tab = main.supportFragmentManager.fragments.firstOrNull { it is MainChatFragment }
            (tab?.childFragmentManager?.fragments?.firstOrNull { it is MainChatListFragment && it.binding() != null } as MainChatListFragment?)
                ?.also { list = it } != null
        }
        // The recycler's adapter is a FixturesWrapperAdapter around the real ConversationAdapter.
        // The cast throws if the list uses any other adapter.
        val adapter = (recycler().adapter as FixturesWrapperAdapter).wrappedAdapter as ConversationAdapter
        // the list has shown its first load (the fixed entries at least)
        ChatJobs.waitFor { adapter.items().isNotEmpty() }
        return adapter
    }

    private fun recycler(): RecyclerView = list.binding()!!.idSwipeRecyclerLayout.refreshView

    /**
     * Only children that are currently laid out are searched. The method waits until a child whose
     * tag is a ConversationBean for convId appears, and then returns the first such child.
     */
    private fun rowOf(convId: String): View {
        ChatJobs.waitFor { (0 until recycler().childCount).any { (recycler().getChildAt(it).tag as? ConversationBean)?.gimBean?.convId == convId } }
        return (0 until recycler().childCount).map { recycler().getChildAt(it) }.first { (it.tag as ConversationBean).gimBean?.convId == convId }
    }

    /**
     * Stores a C2C text from me to peer through the SDK on the IO dispatcher. It blocks until the
     * SDK call returns, so the message is stored before the tab opens.
     */
    private fun saveSent(me: Long, peer: Long, text: String, time: Long) = runBlocking(Dispatchers.IO) {
        GimMessageManager.instance().createTextMessage(text, peer.toString(), me.toString(), TalkType.Talk_C2C, text, timestamp = time)
    }

    @Test
    fun theChatTabListsTheStoredConversationsByTheirLatestMessage() {
        ChatJobs.signIn(1101)
        val now = System.currentTimeMillis()
        // The offsets give a strict order: peer 2001's last message (+3000) is newer than 2002's
        // (+2000).
        saveSent(1101, 2001, "hello", now + 1_000)
        saveSent(1101, 2002, "hi", now + 2_000)
        saveSent(1101, 2001, "again", now + 3_000)

        val adapter = openChatTab()
        // The four items are two fixed entries plus the two peers; 2001 appears once even though
        // it has two messages.
        ChatJobs.waitFor { adapter.items().size == 4 }

        // the notification entry and the family entry come first
        assertEquals(listOf(true, true), adapter.items().take(2).map { it.isLocalHolder || it.isFamilyEnterHolder })
        val rows = adapter.items().drop(2)
        assertEquals(listOf("2001", "2002"), rows.map { it.gimBean?.convId })
        assertEquals("again", rows[0].lastMsg?.textElement?.text)
        // Every message was sent by the signed-in user, so neither conversation counts as unread.
        assertEquals(listOf(0, 0), rows.map { it.gimBean?.unreadCount })
    }

    @Test
    fun anIncomingMessageShowsWithItsUnreadCountAndOpensItsChat() {
        ChatJobs.signIn(1102)
        val adapter = openChatTab()

        // A message pushed after the tab is open must appear without a manual refresh.
        ChatJobs.receiveText(2003, 1102, 1, "ping")

        ChatJobs.waitFor { adapter.items().any { it.gimBean?.convId == "2003" } }
        assertEquals(1, adapter.items().first { it.gimBean?.convId == "2003" }.gimBean?.unreadCount)
        val row = rowOf("2003")
        // The unread count of 1 is also drawn in the row's badge text.
        assertEquals("1", row.findViewById<TextView>(R.id.tv_msg_count)!!.text.toString())

        row.performClick()
        // Robolectric only records the started intent, so the chat screen is built from that
        // intent by hand.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SingleChatActivity::class.java.name, intent.component?.className)
        val chat = Robolectric.buildActivity(SingleChatActivity::class.java, intent).setup().get()
        // isChatAdapterInitialized is checked first, because chatAdapter cannot be read before it
        // is set.
        ChatJobs.waitFor { chat.isChatAdapterInitialized && chat.chatAdapter.dataList.any { it.gimMessage?.textElement?.text == "ping" } }
    }

    @Test
    fun deletingAConversationFromItsMenuRemovesIt() {
        ChatJobs.signIn(1103)
        saveSent(1103, 2004, "bye", System.currentTimeMillis())
        val adapter = openChatTab()

        // A long press opens a BottomOptionDialog in the list fragment's child fragment manager.
        // Its options are matched by their localized text.
        rowOf("2004").performLongClick()
        val delete = list.getString(R.string.deleteItem)
        // The test waits until the dialog's view actually contains the option, because the
        // fragment can be added before its view is built.
        ChatJobs.waitFor { list.childFragmentManager.fragments.any { it is BottomOptionDialog && it.view?.findTextView(delete) == true } }
        clickText(list.childFragmentManager.fragments.filterIsInstance<BottomOptionDialog>().single().view!!, delete)

        ChatJobs.waitFor { adapter.items().none { it.gimBean?.convId == "2004" } }
        // Besides vanishing from the adapter, the conversation must also be gone from the SDK's
        // store.
        assertNull(runBlocking(Dispatchers.IO) { GimConversationManager.getInstance().getConversation("2004", TalkType.Talk_C2C) })
    }

    @Test
    fun aPinnedConversationShowsNoDoNotDisturbIcon() {
        ChatJobs.signIn(1106)
        saveSent(1106, 2006, "top", System.currentTimeMillis())
        // The conversation is pinned in the SDK before the tab opens, so the first load already
        // sees it as pinned.
        runBlocking(Dispatchers.IO) { GimConversationManager.instance.pinConversation("2006", true) }
        openChatTab()

        assertEquals(View.GONE, rowOf("2006").findViewById<View>(R.id.iv_no_disturb).visibility)
    }

    @Test
    fun blockingAConversationFromItsMenuSendsItsUidOnTheBlockButton() {
        ChatJobs.signIn(1105)
        saveSent(1105, 2005, "spam", System.currentTimeMillis())
        openChatTab()
        // FakeApiServer answers api/addBlack with the given body and records the request. use
        // closes the server even when an assertion fails.
        FakeApiServer(mapOf("api/addBlack" to """{"data":true}""")).use { server ->
            rowOf("2005").performLongClick()
            val block = list.getString(R.string.block)
            ChatJobs.waitFor { list.childFragmentManager.fragments.any { it is BottomOptionDialog && it.view?.findTextView(block) == true } }
            clickText(list.childFragmentManager.fragments.filterIsInstance<BottomOptionDialog>().single().view!!, block)
            // Blocking asks for confirmation in an AppConfirmDialog, and the request is only sent
            // after its confirm button is pressed.
            ChatJobs.waitFor { list.childFragmentManager.fragments.any { it is AppConfirmDialog && it.view != null } }
            list.childFragmentManager.fragments.first { it is AppConfirmDialog }.requireView().findViewById<View>(R.id.id_button_confirm).performClick()

            // body returns null until the request has arrived.
            ChatJobs.waitFor { server.body("api/addBlack") != null }
            assertEquals(2005L, JSONObject(server.body("api/addBlack")!!).getLong("uid"))
        }
    }

    @Test
    fun aSystemNotificationShowsOnTheNotificationEntryAndInTheNotificationsList() {
        ChatJobs.signIn(1104)
        val adapter = openChatTab()

        // The pushed JSON's title becomes the abstract of the notification entry, which is the
        // list's first item.
        ChatJobs.receiveNotify(1, "simple_nty", """{"title":"Party tonight"}""")

        // the Applications of earlier tests in this JVM still listen to the IM SDK and store it too,
        // so the count is only checked to be shown
        ChatJobs.waitFor { adapter.items()[0].abstract == "Party tonight" && adapter.items()[0].unRead > 0 }
        // The entry is found by its isLocalHolder tag rather than by position among the laid-out
        // rows.
        val entry = (0 until recycler().childCount).map { recycler().getChildAt(it) }.first { (it.tag as? ConversationBean)?.isLocalHolder == true }
        entry.performClick()
        val intent = shadowOf(main).nextStartedActivity
        val notifications = Robolectric.buildActivity(IMNotificationActivity::class.java, intent).setup().get()
        ChatJobs.waitFor {
            val rv = notifications.getBinding()?.recyclerView?.refreshView
            ((rv?.adapter as? FixturesWrapperAdapter)?.wrappedAdapter as? NotifyAdapter)?.dataList?.singleOrNull()?.callToJoinRoomBean?.title == "Party tonight"
        }
    }

    /** Clicks the row of a list that shows [text]. */
    @Test
    fun theContactsFollowingTabShowsTheFollowingPage() {
        // Opens the contacts tab, and then checks that tapping its follow tab moves the pager to
        // page index 1.
        openChatTab()
        val chat = main.supportFragmentManager.fragments.first { it is MainChatFragment }.requireView()
        chat.findViewById<View>(R.id.tab_contact).performClick()
        // The lookup runs again on each call and returns null until the contacts fragment's view
        // contains tab_follow.
        fun contacts() = main.supportFragmentManager.fragments.first { it is MainChatFragment }.childFragmentManager.fragments
            .firstOrNull { it is MainContactFragment }?.view?.takeIf { it.findViewById<View>(R.id.tab_follow) != null }
        ChatJobs.waitFor { contacts() != null }
        contacts()!!.findViewById<View>(R.id.tab_follow).performClick()
        assertEquals(1, contacts()!!.findViewById<ViewPager>(R.id.id_view_pager).currentItem)
    }

    /**
     * Searches depth first. Inside a RecyclerView it clicks the whole child row that contains the
     * text, not the TextView itself, and returns performClick's result. Text outside any
     * RecyclerView is never clicked, and if no match is found the result is false.
     */
    private fun clickText(root: View, text: String): Boolean {
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                val child = root.getChildAt(i)
                if (root is RecyclerView && child.findTextView(text)) return child.performClick()
                if (clickText(child, text)) return true
            }
        }
        return false
    }

    /**
     * Matches only when the whole text equals the given one, searching this view and all of its
     * descendants.
     */
    private fun View.findTextView(text: String): Boolean =
        (this is TextView && this.text.toString() == text) || (this is ViewGroup && (0 until childCount).any { getChildAt(it).findTextView(text) })
}
