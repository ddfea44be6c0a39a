/*
 * Feeds ConversationManager four messages for session 3001 out of seq order and checks the
 * conversation it keeps: the unread count covers only the peer's messages that ask for it, the
 * abstract and update time come from the highest seq, and clearUnreadCount sets the count back to
 * 0.
 */
package com.lanvalix.gim.sdk.im.conversation

import com.galvavik.android.main.chat.ChatJobs
import com.lanvalix.gim.sdk.model.message.TalkType
import com.lanvalix.gim.sdk.storage.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConversationManagerTest {

    private val now = System.currentTimeMillis() + 60_000

    /**
     * Timestamps are now + seq, so the newest message, seq 4, has update time now + 4.
     */
    private fun message(from: Long, seq: Long, text: String, countsUnread: Boolean = true) = Message().apply {
        sessionID = "3001"; talkType = TalkType.Talk_C2C.code; fromUid = from.toString()
        chatSeq = seq; timestamp = now + seq; msgAbstract = text; needUnreadNum = countsUnread
    }

    @Test
    fun onlyThePeersCountedMessagesAreUnreadAndTheNewestSeqIsTheLastMessage() = runBlocking(Dispatchers.IO) {
        // Signing in as 1401 makes messages from 1401 the user's own.
        ChatJobs.signIn(1401)
        ConversationManager.updateLastMessage(message(3001, 2, "second"))
        ConversationManager.updateLastMessage(message(3001, 1, "first, late"))
        ConversationManager.updateLastMessage(message(1401, 3, "mine"))
        ConversationManager.updateLastMessage(message(3001, 4, "notice", countsUnread = false))

        val conversation = GimConversationManager.getInstance().getConversation("3001", TalkType.Talk_C2C)!!
        // Seq 2 and seq 1 count; 1401's own message and the notice without needUnreadNum do not.
        assertEquals(2, conversation.unreadCount)
        assertEquals("notice", conversation.abstract)
        assertEquals(now + 4, conversation.session.updateTime)

        GimConversationManager.getInstance().clearUnreadCount("3001")
        assertEquals(0, GimConversationManager.getInstance().getConversation("3001", TalkType.Talk_C2C)!!.unreadCount)
    }
}
