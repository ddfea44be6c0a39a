package com.galvavik.android.main.chat.group.ui

import com.galvavik.android.main.MainActivity
import androidx.lifecycle.ViewModelProvider
import com.galvavik.android.main.chat.ChatJobs
import com.galvavik.android.main.chat.group.viewmodel.GroupChatDetailViewModel
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.lanvalix.gim.sdk.model.message.TalkType
import org.junit.Assert.assertEquals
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

        input.idInputEditText.setText("hi all")
        input.idInputSendIv.performClick()

        ChatJobs.waitFor { messages.value.msgList.any { it.msg.textElement?.text == "hi all" && it.msg.messageState == GimMessageState.SEND_SUCCESS } }
        val sent = messages.value.msgList.last { it.msg.textElement?.text == "hi all" }.msg
        assertEquals(TalkType.Talk_C2G, sent.talkType)
        assertEquals("5001", sent.convId)
        assertEquals(1L, sent.chatSeq)
        assertEquals("", input.idInputEditText.text.toString())
    }
}
