package com.galvavik.android.main.chat.group.ui

import com.galvavik.android.main.MainActivity
import androidx.lifecycle.ViewModelProvider
import com.galvavik.android.main.chat.ChatJobs
import com.galvavik.android.main.chat.group.viewmodel.GroupChatDetailViewModel
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.lanvalix.gim.sdk.model.message.TalkType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GroupChatActivityTest {

    @Test
    fun aTextSentInTheGroupChatIsAcknowledgedAsAGroupMessage() {
        ChatJobs.signIn(1301)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        GroupChatActivity.start(main, "5001", 1007)
        val group = Robolectric.buildActivity(GroupChatActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        ChatJobs.waitFor { group.getBinding() != null }
        val input = group.getBinding()!!.includeInput

        val messages = ViewModelProvider(group)[GroupChatDetailViewModel::class.java].msgListStateOf

        // a text of its own: a rerun in this JVM finds the group and its stored messages as the last run left them
        val text = "hi all " + System.nanoTime()
        input.idInputEditText.setText(text)
        input.idInputSendIv.performClick()

        ChatJobs.waitFor { messages.value.msgList.any { it.msg.textElement?.text == text && it.msg.messageState == GimMessageState.SEND_SUCCESS } }
        val sent = messages.value.msgList.single { it.msg.textElement?.text == text }.msg
        assertEquals(TalkType.Talk_C2G, sent.talkType)
        assertEquals("5001", sent.convId)
        assertTrue("the server's seq", sent.chatSeq > 0)
        assertEquals("", input.idInputEditText.text.toString())
    }
}
