package com.galvavik.android.main.chat.ui

import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.main.MainActivity
import com.galvavik.android.main.chat.ChatJobs
import com.lanvalix.gim.sdk.im.conversation.GimConversationManager
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.lanvalix.gim.sdk.model.message.TalkType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SingleChatActivityTest {

    private fun openChatWith(uid: Long): SingleChatActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        SingleChatActivity.start(main, 1007, BaseUserInfo(uid))
        val intent = shadowOf(main).nextStartedActivity
        val chat = Robolectric.buildActivity(SingleChatActivity::class.java, intent).setup().get()
        ChatJobs.waitFor { chat.getBinding() != null }
        return chat
    }

    @Test
    fun aTextTypedAndSentShowsInTheChatAndIsStoredAsNotDelivered() {
        ChatJobs.signIn(1201)
        val chat = openChatWith(2101)
        val input = chat.getBinding()!!.includeInput

        input.idInputEditText.setText("hello")
        input.idInputSendIv.performClick()

        ChatJobs.waitFor { chat.isChatAdapterInitialized && chat.chatAdapter.dataList.any { it.gimMessage?.textElement?.text == "hello" } }
        assertEquals("", input.idInputEditText.text.toString())
        val sent = chat.chatAdapter.dataList.last { it.gimMessage?.textElement?.text == "hello" }.gimMessage!!
        // With no IM server the send cannot complete.
        assertTrue(sent.messageState != GimMessageState.SEND_SUCCESS)
        val stored = runBlocking(Dispatchers.IO) { GimConversationManager.getInstance().getConversation("2101", TalkType.Talk_C2C)?.getLastMessage() }
        assertEquals("hello", stored?.textElement?.text)
    }

    @Test
    fun aMessageFromThePeerShowsInTheOpenChat() {
        ChatJobs.signIn(1202)
        val chat = openChatWith(2102)

        ChatJobs.receiveText(2102, 1202, 1, "are you there")

        ChatJobs.waitFor { chat.isChatAdapterInitialized && chat.chatAdapter.dataList.any { it.gimMessage?.textElement?.text == "are you there" } }
    }
}
