/*
 * Opens group chats under Robolectric and checks sending, incoming pushes, deletion and the photo
 * panel. Each test signs in through ChatJobs, starts GroupChatActivity from a MainActivity, builds
 * it from the captured intent and waits for its binding. Tests that read or change messages first
 * wait until the GroupChatDetailViewModel's scope has no running child jobs, which means the first
 * page load is over. Some tests register their group on ChatJobs.imServer before signing in.
 */
package com.galvavik.android.main.chat.group.ui

import android.graphics.Rect
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.base.sys.utils.PermissionService
import com.galvavik.android.R
import com.galvavik.android.ResourceIds3
import com.galvavik.android.main.MainActivity
import com.galvavik.android.main.chat.keyboard.BaseChattingKeyboardLayout.PanelItem
import com.galvavik.android.main.chat.keyboard.fragment.PhotoPanelFragment
import com.galvavik.android.main.chat.ui.MDImageSelectChatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.galvavik.android.main.chat.ChatJobs
import com.galvavik.android.main.chat.group.viewmodel.GroupChatDetailViewModel
import com.galvavik.android.main.chat.group.viewmodel.deleteMessage
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.lanvalix.gim.sdk.model.message.TalkType
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GroupChatActivityTest {

    @Test
    fun aTextSentInTheGroupChatIsAcknowledgedAsAGroupMessage() {
        ChatJobs.signIn(1301)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        GroupChatActivity.start(main, "5001", 1007)
        // Robolectric does not launch the started activity itself, so the activity is built from
        // the recorded intent.
        val group = Robolectric.buildActivity(GroupChatActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        ChatJobs.waitFor { group.getBinding() != null }
        val input = group.getBinding()!!.includeInput

        // With the activity as owner, the provider returns the instance already stored for this
        // class in the activity's ViewModelStore.
        val viewModel = ViewModelProvider(group)[GroupChatDetailViewModel::class.java]
        val messages = viewModel.msgListStateOf
        // the chat's first page is in before the user types: a page still loading replaces the list the text was added to
        ChatJobs.waitFor { viewModel.viewModelScope.coroutineContext.job.children.none() }

        // a text of its own: a rerun in this JVM finds the group and its stored messages as the last run left them
        val text = "hi all " + System.nanoTime()
        input.idInputEditText.setText(text)
        input.idInputSendIv.performClick()

        // The test waits for SEND_SUCCESS, not just for the text to appear, because the checks
        // below read the acknowledged message. single() fails if the text was added twice.
        ChatJobs.waitFor { messages.value.msgList.any { it.msg.textElement?.text == text && it.msg.messageState == GimMessageState.SEND_SUCCESS } }
        val sent = messages.value.msgList.single { it.msg.textElement?.text == text }.msg
        assertEquals(TalkType.Talk_C2G, sent.talkType)
        assertEquals("5001", sent.convId)
        assertTrue("the server's seq", sent.chatSeq > 0)
        // A successful send also empties the input field.
        assertEquals("", input.idInputEditText.text.toString())
        // and shows as a row of the chat's list, inside the window
        val list = group.getBinding()!!.refreshView
        // The row must be both shown and inside the visible window, not merely present in the
        // adapter.
        fun shown() = ArrayList<View>().also { list.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown && it.getGlobalVisibleRect(Rect()) }
        ChatJobs.waitFor { shown() }
    }

    @Test
    fun aTextAnotherMemberPushesWhileTheChatIsOpenShowsTheNewMessagesBannerWithItsCount() {
        // Registers group 5003 on the test IM server, with the signed-in uid 1303 and the later
        // sender 2303 among its arguments.
        ChatJobs.imServer.openGroup("5003", "1", "1303", "2303")
        ChatJobs.signIn(1303)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        GroupChatActivity.start(main, "5003", 1007)
        val group = Robolectric.buildActivity(GroupChatActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        ChatJobs.waitFor { group.getBinding() != null }
        val viewModel = ViewModelProvider(group)[GroupChatDetailViewModel::class.java]
        ChatJobs.waitFor { viewModel.viewModelScope.coroutineContext.job.children.none() }
        val binding = group.getBinding()!!
        // The banner starts hidden, so its appearance afterwards comes from the push alone.
        assertEquals(View.GONE, binding.newMessageLayout.visibility)

        ChatJobs.imServer.sendGroupText("5003", "2303", "anyone here?")
        ChatJobs.waitFor { binding.newMessageLayout.visibility == View.VISIBLE }
        // The banner text is the newMessageCount string formatted with a count of 1.
        assertEquals(group.getString(ResourceIds3.newMessageCount, "1"), binding.tvNewNumMessages.text.toString())
        assertTrue(binding.tvNewNumMessages.isShown)
        // a tap on the banner goes to the latest messages and the banner goes
        binding.newMessageLayout.performClick()
        ChatJobs.waitFor { binding.newMessageLayout.visibility == View.GONE }
    }

    @Test
    fun aGroupMessageDeletedFromTheChatDoesNotComeBackWhenTheChatIsOpenedAgain() {
        ChatJobs.imServer.openGroup("5004", "1", "1304")
        ChatJobs.signIn(1304)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Each call starts and builds a new GroupChatActivity from main, so the second call gets a
        // fresh ViewModel that loads from storage.
        fun open(): GroupChatDetailViewModel {
            GroupChatActivity.start(main, "5004", 1007)
            val group = Robolectric.buildActivity(GroupChatActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            ChatJobs.waitFor { group.getBinding() != null }
            return ViewModelProvider(group)[GroupChatDetailViewModel::class.java].also { vm ->
                ChatJobs.waitFor { vm.viewModelScope.coroutineContext.job.children.none() }
            }
        }
        val viewModel = open()
        val messages = viewModel.msgListStateOf
        fun sent(text: String) = messages.value.msgList.any { it.msg.textElement?.text == text && it.msg.messageState == GimMessageState.SEND_SUCCESS }
        // The nanoTime suffixes keep both texts unique across reruns in the same JVM.
        val kept = "keep me " + System.nanoTime()
        val text = "delete me " + System.nanoTime()
        // The kept text is sent and acknowledged first, so the reopened chat has a stored message
        // to show besides the deleted one.
        viewModel.sendText(kept, emptyList(), null)
        ChatJobs.waitFor { sent(kept) }
        viewModel.sendText(text, emptyList(), null)
        ChatJobs.waitFor { sent(text) }

        viewModel.deleteMessage(messages.value.msgList.single { it.msg.textElement?.text == text }.msg)
        // The test also waits for the scope's jobs to end, so the stored deletion has finished
        // before the chat is opened again.
        ChatJobs.waitFor { messages.value.msgList.none { it.msg.textElement?.text == text } && viewModel.viewModelScope.coroutineContext.job.children.none() }

        // the chat opened again loads its messages from storage: the other text is back, the deleted one is not
        val again = open().msgListStateOf.value.msgList
        assertTrue(again.any { it.msg.textElement?.text == kept })
        assertFalse(again.any { it.msg.textElement?.text == text })
    }

    /** Opens a group chat, with the photos readable, and taps the photo entry of its panel row; returns the chat and the photo panel. */
    private fun openPhotoPanel(): Pair<GroupChatActivity, View> {
        ChatJobs.signIn(1302)
        // Grants every permission PermissionService lists for media, so the panel opens without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionService.getMediaPermissions().toTypedArray())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        GroupChatActivity.start(main, "5002", 1007)
        val group = Robolectric.buildActivity(GroupChatActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        ChatJobs.waitFor { group.getBinding() != null }
        val row = group.findViewById<RecyclerView>(R.id.panels_container_rv)
        // The photo entry is the laid-out panel row whose PanelItem tag has id 4.
        fun photoEntry() = (0 until row.childCount).map { row.getChildAt(it) }.firstOrNull { (it.tag as? PanelItem)?.id == 4 }
        ChatJobs.waitFor { photoEntry() != null }
        photoEntry()!!.performClick()
        fun panel() = group.supportFragmentManager.fragments.filterIsInstance<PhotoPanelFragment>().firstOrNull()?.view
        // The test waits for the album button, because the panel fragment's view is built after
        // the tap.
        ChatJobs.waitFor { panel()?.findViewById<View>(R.id.id_album_selected_fl) != null }
        return group to panel()!!
    }

    @Test
    fun thePhotoPanelsAlbumOpensTheChatsImageSelection() {
        val (group, panel) = openPhotoPanel()
        panel.findViewById<View>(R.id.id_album_selected_fl).performClick()
        // The album button starts MDImageSelectChatActivity from the chat.
        assertEquals(MDImageSelectChatActivity::class.java.name, shadowOf(group).nextStartedActivity?.component?.className)
    }

    @Test
    fun thePhotoPanelsCameraTakesAPicture() {
        val (group, panel) = openPhotoPanel()
        panel.findViewById<View>(R.id.id_take_photo_fl).performClick()
        // The camera button starts an intent with the standard image-capture action.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(group).nextStartedActivity?.action)
    }
}
