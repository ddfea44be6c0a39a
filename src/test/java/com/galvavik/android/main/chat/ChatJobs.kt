package com.galvavik.android.main.chat

import android.os.Looper
import app.group.SingleMsgRspProto
import app.group.message.ChatMessage
import app.group.message.RawContent
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import com.lanvalix.gim.sdk.im.dispatcher.ImDataDispatcher
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.time.Duration

/** What the chat tests share: a signed-in user, waiting on background work, an incoming message. */
object ChatJobs {

    /** Stores a signed-in user as login leaves it and prepares the launch as the splash does. */
    fun signIn(uid: Long) {
        // the user an earlier test of this JVM left signed in signs out first, as on an account switch
        GalvavikApplication.application.logout()
        GalvavikConfigSp.saveUserInfo(UserInfo().apply { this.uid = uid; name = "me" })
        GalvavikConfigSp.saveTokens("token", "refresh")
        GalvavikApplication.application.prepareLaunch()
    }

    /** Runs the main looper until [done] holds (IO work finishes meanwhile); fails after 10 s. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "condition not reached" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Hands the IM SDK a text message from [from] the way its connection hands on a pushed one (cmd 0x601). */
    fun receiveText(from: Long, to: Long, seq: Long, text: String, time: Long = System.currentTimeMillis()) = runBlocking {
        val msg = ChatMessage.newBuilder().setFromUid(from.toString()).setToUid(to.toString()).setTalkType(1)
            .setContentType(1).setChatSeq(seq).setTimestamp(time)
            .setContent(RawContent.newBuilder().setContent(ByteString.copyFromUtf8(text)).build().toByteString()).build()
            // the server marks a message that counts as unread: field 8 (needUnreadNum), which the builder has no setter for
            .let { ChatMessage.parseFrom(it.toByteArray() + byteArrayOf(0x40, 1)) }
        ImDataDispatcher.dispatch(0x601, SingleMsgRspProto.newBuilder().setMsg(msg).setMsgAbstract(text).build().toByteArray())
    }

    /** Hands the IM SDK a system notify list of one custom notify (cmd 0xB01); the wire classes have no builder setters. */
    fun receiveNotify(seq: Long, classify: String, json: String) = runBlocking {
        fun message(write: (CodedOutputStream) -> Unit) =
            ByteArrayOutputStream().also { out -> CodedOutputStream.newInstance(out).also(write).flush() }.toByteArray()
        val event = message {
            it.writeInt64(1, seq); it.writeInt64(2, System.currentTimeMillis()); it.writeInt32(3, 30000)
            it.writeString(4, classify); it.writeBytes(5, ByteString.copyFromUtf8(json))
        }
        ImDataDispatcher.dispatch(0xB01, message { it.writeByteArray(1, event) })
    }
}
