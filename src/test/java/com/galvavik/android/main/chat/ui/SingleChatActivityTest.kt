/*
 * Drives SingleChatActivity end to end under Robolectric. Each test signs a user in through
 * ChatJobs and opens the chat from a MainActivity with openChatWith. It then acts on the real
 * views and checks the chat adapter's rows, the local store of GimMessageManager, or what a
 * PeerConnection for the peer receives. A test that changes how the server answers registers a
 * handler on ChatJobs.imServer and registers the returned one back in a finally block, so later
 * sends are answered as before. Rows are looked up at adapter position headerCount plus their
 * index in dataList, because the list's positions are offset by its headers.
 */
package com.galvavik.android.main.chat.ui

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config2.ConfigRepository
import app.group.SingleMsgRspProto
import app.group.message.RawContent
import com.galvavik.android.FakeApiServer
import com.galvavik.android.R
import com.galvavik.android.ViewIds
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.main.MainActivity
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.keyboard.BaseChattingKeyboardLayout.PanelItem
import com.galvavik.android.main.chat.keyboard.fragment.MorePanelFragment
import com.galvavik.android.main.chat.model.ChatAudioElement
import com.galvavik.android.main.chat.model.ChatQuestionBean
import com.galvavik.android.main.chat.model.ChatQuestionElement
import com.galvavik.android.main.chat.model.ChatSysStrangerWireMsgElement
import com.galvavik.android.main.chat.ui.dialog.QuestionChatInputActivity
import com.galvavik.android.main.chat.ui.dialog.QuestionChatSendDialog
import com.galvavik.android.main.chat.ChatJobs
import com.galvavik.android.main.gift.GiftPanelFragment
import com.galvavik.android.room.bigEmoji.ui.EmotionPanelFragment
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.facebook.drawee.view.DraweeView
import com.google.gson.Gson
import com.lanvalix.gim.sdk.im.GimMessageManager
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.lanvalix.gim.sdk.model.message.TalkType
import imserver.ImServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import libx.android.design.statusbar.keyboard.FitsSystemWindowsKeyboardLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CompletableFuture

@RunWith(RobolectricTestRunner::class)
class SingleChatActivityTest {

    /**
     * Builds a MainActivity and lets SingleChatActivity.start launch the chat for a BaseUserInfo
     * built from the uid, name and avatar. It then builds the chat from the intent the shadow
     * recorded, so the chat gets the same extras that start put in. It returns only once
     * getBinding() is non-null, which the other helpers and the tests dereference with !!.
     */
    private fun openChatWith(uid: Long, name: String = "", avatar: String = ""): SingleChatActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        SingleChatActivity.start(main, 1007, BaseUserInfo(uid, name = name, avatar = avatar))
        // Robolectric does not launch the started activity; nextStartedActivity only returns the
        // intent, which the next line builds into a real activity.
        val intent = shadowOf(main).nextStartedActivity
        val chat = Robolectric.buildActivity(SingleChatActivity::class.java, intent).setup().get()
        ChatJobs.waitFor { chat.getBinding() != null }
        return chat
    }

    /**
     * Types into the input field and clicks the send icon, the same path a user takes. It needs
     * the binding, so call it only on a chat returned by openChatWith.
     */
    private fun SingleChatActivity.send(text: String) {
        getBinding()!!.includeInput.idInputEditText.setText(text)
        getBinding()!!.includeInput.idInputSendIv.performClick()
    }

    /**
     * Searches from the end, so a text sent twice yields its newest message. It returns null both
     * before chatAdapter is initialized and when no row matches, which lets waitFor conditions
     * poll it without throwing.
     */
    private fun SingleChatActivity.sent(text: String): GimMessage? =
        if (!isChatAdapterInitialized) null else chatAdapter.dataList.lastOrNull { it.gimMessage?.textElement?.text == text }?.gimMessage

    @Test
    fun aTextSentInTheChatIsSentStoredSoAndReachesThePeer() {
        // The signed-in uid 1201 is the sender, and 2101 is both the chat's peer and the
        // PeerConnection, so the push that peer receives can be checked against the local row.
        ChatJobs.signIn(1201)
        ChatJobs.PeerConnection(2101).use { peer ->
            val chat = openChatWith(2101)

            chat.send("hello")

            // The test waits for SEND_SUCCESS before reading the input, so the emptiness check is
            // made after the send has completed.
            ChatJobs.waitFor { chat.sent("hello")?.messageState == GimMessageState.SEND_SUCCESS }
            assertEquals("", chat.getBinding()!!.includeInput.idInputEditText.text.toString())
            val sent = chat.sent("hello")!!
            ChatJobs.waitFor {
                // The store is queried inside runBlocking on Dispatchers.IO, keyed by the peer uid
                // as a string, the C2C talk type and the row's chatSeq. The stored copy must also
                // reach SEND_SUCCESS, not only the copy in the adapter.
                runBlocking(Dispatchers.IO) { GimMessageManager.instance.queryLocalMessage("2101", TalkType.Talk_C2C, sent.chatSeq, 0) }?.messageState == GimMessageState.SEND_SUCCESS
            }
            // The peer's next push is parsed as SingleMsgRspProto. Its fromUid is the sender's uid
            // as a string and its chatSeq equals the local row's, which ties the delivered copy to
            // the sent row.
            val pushed = SingleMsgRspProto.parseFrom(peer.nextPush(0x601)).msg
            assertEquals("1201", pushed.fromUid)
            assertEquals(sent.chatSeq, pushed.chatSeq)
            // The body arrives as RawContent bytes whose content field holds the UTF-8 text.
            assertEquals("hello", RawContent.parseFrom(pushed.content.toByteArray()).content.toStringUtf8())
        }
    }

    @Test
    fun aSendTheServerRefusesStaysFailedAndItsStatusResendsIt() {
        ChatJobs.signIn(1203)
        val chat = openChatWith(2103)
        // the server refuses the SDK's private send (command 769) for this message
        val serving = ChatJobs.imServer.register(769) { it.refuse(ImServer.CODE_REFUSED, "refused") }
        try {
            chat.send("once more")
            // The test waits for SEND_FAIL while the refusing handler is still in place.
            ChatJobs.waitFor { chat.sent("once more")?.messageState == GimMessageState.SEND_FAIL }
        } finally {
            // The normal handler is back before the status view is tapped, so the resend is
            // accepted rather than refused again.
            ChatJobs.imServer.register(769, serving)
        }

        // the failed row shows its status view, whose tap sends the message again
        val list = chat.getBinding()!!.idPullRefreshLayout.recyclerView
        // Finds the failed row's view holder and its status view. It yields null while the row is
        // not laid out, so waitFor can poll it.
        fun status() = list.findViewHolderForAdapterPosition(list.headerCount + chat.chatAdapter.dataList.indexOfLast { it.gimMessage?.textElement?.text == "once more" })
            ?.itemView?.findViewById<View>(R.id.status_view)
        ChatJobs.waitFor { status()?.visibility == View.VISIBLE }
        // Tapping the status view resends the message, and the test then expects the same text to
        // reach SEND_SUCCESS.
        status()!!.performClick()

        ChatJobs.waitFor { chat.sent("once more")?.messageState == GimMessageState.SEND_SUCCESS }
    }

    @Test
    fun aSendRefusedForTooFewCoinsOffersRechargeAndItsRechargeButtonOpensRecharge() {
        ChatJobs.signIn(1211)
        val chat = openChatWith(2111)
        // the server refuses the send as the chat's coin check does: 610006 with the inner code in its desc
        val serving = ChatJobs.imServer.register(769) { it.refuse(610006, """{"code":1061403}""") }
        try {
            chat.send("a coin short")
            // The dialog is found by the tag "SingleChatActivity". The test waits for its view,
            // not just the fragment, because the confirm button is read from that view.
            ChatJobs.waitFor { chat.supportFragmentManager.findFragmentByTag("SingleChatActivity")?.view != null }
        } finally {
            ChatJobs.imServer.register(769, serving)
        }

        // The confirm click must start RechargeActivity. The shadow records that start, and the
        // test checks the class name of the recorded intent's component.
        chat.supportFragmentManager.findFragmentByTag("SingleChatActivity")!!.requireView().findViewById<View>(R.id.id_button_confirm).performClick()
        assertEquals(RechargeActivity::class.java.name, shadowOf(chat).nextStartedActivity?.component?.className)
    }

    @Test
    fun messagesSentWhileTheUserWasAwayShowInTheChatAfterLoginInTheOrderSent() {
        // Both texts are sent before 1204 signs in, so the user is not signed in when they are
        // sent.
        ChatJobs.PeerConnection(2104).use {
            it.sendText(1204, "while you were away")
            Thread.sleep(5) // the server stamps each text with the millisecond it takes it
            it.sendText(1204, "are you back")
        }
        ChatJobs.signIn(1204)
        // the user opens the chat once both have come in (as from the chat list)
        ChatJobs.waitFor { runBlocking(Dispatchers.IO) { GimMessageManager.instance.queryLocalMessage("2104", TalkType.Talk_C2C, 2, 0) } != null }
        val chat = openChatWith(2104)

        fun texts() = chat.chatAdapter.dataList.mapNotNull { it.gimMessage?.textElement?.text }
        // The test waits for at least two texts, so the order is never checked on a partly loaded
        // list. The assertion then requires exactly these two, in the order they were sent.
        ChatJobs.waitFor { chat.isChatAdapterInitialized && texts().size >= 2 }
        assertEquals(listOf("while you were away", "are you back"), texts())
    }

    @Test
    fun aStrangerWireMessageFromThePartnerShowsThePartnersAvatar() {
        ChatJobs.signIn(1209)
        ChatJobs.PeerConnection(2109).use { peer ->
            val chat = openChatWith(2109, name = "Mia", avatar = "https://img.test/mia.png")
            // A custom message with the SYS_STRANGER_WIRE_MSG_MALE code and a small JSON body
            // comes from the chat's peer.
            peer.sendCustom(1209, ChatCode.SYS_STRANGER_WIRE_MSG_MALE.code, """{"msg":"say hi"}""")

            // the row's avatar is set to load the partner's avatar, not an address made of the partner's name
            val list = chat.getBinding()!!.idPullRefreshLayout.recyclerView
            // The chain yields null until several things hold: the adapter is initialized, a row
            // with a ChatSysStrangerWireMsgElement exists (takeIf drops the -1 of no match), its
            // holder is laid out, and both nested views are found.
            fun avatar() = chat.takeIf { it.isChatAdapterInitialized }?.chatAdapter?.dataList
                ?.indexOfLast { it.gimMessage?.customElement is ChatSysStrangerWireMsgElement }?.takeIf { it >= 0 }
                ?.let { list.findViewHolderForAdapterPosition(list.headerCount + it)?.itemView?.findViewById<View>(R.id.id_user_avatar_iv) }
                ?.findViewById<DraweeView<*>>(R.id.idAvatar)
            ChatJobs.waitFor { avatar() != null }
            // The regex takes the text after "uri=" up to the first "?" or "," in the controller's
            // toString. That text must equal the avatar given to openChatWith.
            assertEquals("https://img.test/mia.png", Regex("uri=([^?,]*)").find(avatar()!!.controller.toString())?.groupValues?.get(1))
        }
    }

    @Test
    fun aMessageFromThePeerShowsInTheOpenChat() {
        ChatJobs.signIn(1202)
        val chat = openChatWith(2102)

        ChatJobs.receiveText(2102, 1202, 1, "are you there")

        // The test passes once any row in the adapter carries the received text.
        ChatJobs.waitFor { chat.isChatAdapterInitialized && chat.chatAdapter.dataList.any { it.gimMessage?.textElement?.text == "are you there" } }
    }

    @Test
    fun aQuestionFromThePeerIsAnsweredThroughTheQuestionInputAndTheAnswerReachesThePeer() {
        ChatJobs.signIn(1206)
        ChatJobs.PeerConnection(2106).use { peer ->
            val chat = openChatWith(2106)
            // The question has id 77 and goes from 2106 to the signed-in 1206. Both the question
            // text and the id are checked later, on the input screen and in the answer.
            peer.sendCustom(1206, ChatCode.SEND_QUESTION_CHAT.code,
                """{"questionId":77,"question":{"question":"favourite food?"},"userInfoFrom":{"uid":2106},"userInfoTo":{"uid":1206}}""")

            // the question's row offers the user's answer; its tap opens the question input
            val list = chat.getBinding()!!.idPullRefreshLayout.recyclerView
            // Like the avatar lookup, this yields null until the last ChatQuestionElement row is
            // laid out with its layout_answer_to view.
            fun answerRow() = chat.takeIf { it.isChatAdapterInitialized }?.chatAdapter?.dataList
                ?.indexOfLast { it.gimMessage?.customElement is ChatQuestionElement }?.takeIf { it >= 0 }
                ?.let { list.findViewHolderForAdapterPosition(list.headerCount + it)?.itemView?.findViewById<View>(R.id.layout_answer_to) }
            ChatJobs.waitFor { answerRow() != null }
            answerRow()!!.performClick()
            // The tap starts an activity. Its intent is built into QuestionChatInputActivity, so
            // the input gets the extras the chat put in.
            val request = shadowOf(chat).nextStartedActivity
            val input = Robolectric.buildActivity(QuestionChatInputActivity::class.java, request).setup().get()
            assertEquals("favourite food?", input.findViewById<TextView>(R.id.tvQuestion).text.toString())
            input.findViewById<EditText>(R.id.idInputEditText).setText("noodles")
            input.findViewById<View>(R.id.idInputSendIv).performClick()
            // nextPush runs on another thread via supplyAsync, which leaves the test thread free
            // to hand the result back to the chat on the next line.
            val pushed = CompletableFuture.supplyAsync { peer.nextPush(0x601) }
            // Robolectric does not return results by itself, so the input's recorded result code
            // and intent are handed to the chat, which sends the answer.
            shadowOf(chat).receiveResult(request, shadowOf(input).resultCode, shadowOf(input).resultIntent)

            // the answer goes to the peer as the question's answer message, with the user's answer
            ChatJobs.waitFor { pushed.isDone }
            val answer = SingleMsgRspProto.parseFrom(pushed.get()).msg
            assertEquals(ChatCode.ANSWER_QUESTION_CHAT.code, answer.contentType)
            // The answer's content is JSON parsed with Gson into ChatQuestionBean. Its questionId
            // must be 77, the question's, and answerTo must be the typed text.
            val bean = Gson().fromJson(answer.content.toStringUtf8(), ChatQuestionBean::class.java)
            assertEquals(77L, bean.questionId)
            assertEquals("noodles", bean.answerTo)
        }
    }

    @Test
    fun theChatsGiftEntryOpensTheGiftPanelWithTheServersGiftsForThePeer() {
        ChatJobs.signIn(1207)
        // The fake server answers the gift panel path with one tab, "Hot", holding gift 7, "Rose".
        FakeApiServer(mapOf("api/getGiftPanel" to """{"data":[{"tabType":0,"tabName":"Hot","list":[{"id":7,"name":"Rose","price":10}]}]}""")).use { server ->
            val chat = openChatWith(2107)

            // the gift entry (panel 7) of the panel row under the input
            val row = chat.findViewById<RecyclerView>(R.id.panels_container_rv)
            // Only the row's laid-out children are scanned, each matched by a PanelItem tag with
            // id 7. An entry that is not laid out is not found.
            fun gift() = (0 until row.childCount).map { row.getChildAt(it) }.firstOrNull { (it.tag as? PanelItem)?.id == 7 }
            ChatJobs.waitFor { gift() != null }
            gift()!!.performClick()

            // the panel over the chat lists the server's gifts for the peer
            val rose = ArrayList<View>()
            // The condition adds every view of the gift panel that shows "Rose" to the list and
            // holds once one is found.
            FakeApiServer.idleUntil {
                (chat.supportFragmentManager.findFragmentById(ViewIds.flGift) as? GiftPanelFragment)?.view?.findViewsWithText(rose, "Rose", View.FIND_VIEWS_WITH_TEXT)
                rose.isNotEmpty()
            }
            assertTrue(rose.isNotEmpty())
            assertEquals(View.VISIBLE, chat.getBinding()!!.flGift.visibility)
            // The body the app sent for the gift panel must carry toUID 2107, the chat's peer.
            assertEquals(2107L, JSONObject(server.body("api/getGiftPanel")!!).getLong("toUID"))
        }
    }

    @Test
    fun anAudioMessageFromThePeerShowsAsAnAudioRowWithItsDuration() {
        ChatJobs.signIn(1207)
        ChatJobs.PeerConnection(2107).use { peer ->
            val chat = openChatWith(2107)
            // The body gives a file id and a duration of 4.
            peer.sendCustom(1207, ChatCode.SEND_AUDIO.code, """{"fid":"chat/voice.aac","duration":4}""")

            // the message's row is an audio row, which shows its duration
            val list = chat.getBinding()!!.idPullRefreshLayout.recyclerView
            fun duration() = chat.takeIf { it.isChatAdapterInitialized }?.chatAdapter?.dataList
                ?.indexOfLast { it.gimMessage?.customElement is ChatAudioElement }?.takeIf { it >= 0 }
                ?.let { list.findViewHolderForAdapterPosition(list.headerCount + it)?.itemView?.findViewById<TextView>(R.id.chat_audio_duration) }
            ChatJobs.waitFor { duration() != null }
            // The duration 4 is shown as "4S".
            assertEquals("4S", duration()!!.text.toString())
        }
    }

    @Test
    fun theEmojiEntryOfThePanelRowOpensTheEmojiPageWithTheServersEmotions() {
        // The fake server serves one emotion tab holding one emotion, "wave".
        FakeApiServer(mapOf("api/getEmojiConfig" to """{"data":{"emotionTabs":[{"tag":1,"cover":"c.png","emotions":[
            {"emotionId":3,"name":"wave","type":1,"icon":"w.png","gifUrl":"w.gif"}]}]}}""")).use {
            // The sign-in happens inside use, so the fake server is already answering.
            ChatJobs.signIn(1207)
            // the app keeps the server's emotions (as after its common config)
            ConfigRepository.fetchEmojiConfig()
            // The chat is opened only after GalvavikBizMkv holds non-empty emotion tabs, so the
            // panel has emotions to show.
            FakeApiServer.idleUntil { !GalvavikBizMkv.getEmotionTabs().isNullOrEmpty() }
            val chat = openChatWith(2107)

            // the emoji entry (panel 2) of the row under the input opens the panel pages on the emoji page
            val row = chat.getBinding()!!.idRootLayout.findViewById<RecyclerView>(R.id.panels_container_rv)!!
            fun entry() = (0 until row.childCount).map { row.getChildAt(it) }.firstOrNull { (it.tag as? PanelItem)?.id == 2 }
            ChatJobs.waitFor { entry() != null }
            entry()!!.performClick()
            // Right after the click, the root keyboard layout must be in its WIDGET status.
            assertEquals(FitsSystemWindowsKeyboardLayout.Status.WIDGET, chat.getBinding()!!.idRootLayout.status)
            fun emotions() = chat.supportFragmentManager.fragments.filterIsInstance<EmotionPanelFragment>().firstOrNull()
                ?.view?.findViewById<ViewGroup>(R.id.emotion_recycler_view)
            // The test waits until the first child of the emotion list is shown, which needs both
            // the EmotionPanelFragment and its list to be laid out.
            ChatJobs.waitFor { emotions()?.getChildAt(0)?.isShown == true }
        }
    }

    @Test
    fun theQuestionEntryOfTheMorePanelOpensTheQuestionDialog() {
        ChatJobs.signIn(1208)
        val chat = openChatWith(2108)

        // the more entry (panel 8) of the row under the input opens the more panel
        val row = chat.findViewById<RecyclerView>(R.id.panels_container_rv)
        // Found the same way as the gift entry, by a PanelItem tag with id 8 among the row's
        // laid-out children.
        fun more() = (0 until row.childCount).map { row.getChildAt(it) }.firstOrNull { (it.tag as? PanelItem)?.id == 8 }
        ChatJobs.waitFor { more() != null }
        more()!!.performClick()

        // the more panel's second entry (the question, 9) opens the question dialog
        fun question() = chat.supportFragmentManager.fragments.filterIsInstance<MorePanelFragment>().firstOrNull()
            ?.view?.findViewById<ViewGroup>(R.id.rv_recyclers)?.getChildAt(1)
        ChatJobs.waitFor { question()?.isShown == true }
        question()!!.performClick()
        // The test passes once a QuestionChatSendDialog is registered under the tag
        // "questionChatSendDialog".
        ChatJobs.waitFor { chat.supportFragmentManager.findFragmentByTag("questionChatSendDialog") is QuestionChatSendDialog }
    }
}
