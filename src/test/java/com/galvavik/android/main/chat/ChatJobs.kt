package com.galvavik.android.main.chat

import android.os.Looper
import app.dispatch.StatDispatchers
import app.group2.GroupManagerImpl
import app.group.ClientMsgEnvelope
import app.group.LoginRequest
import app.group.MsgSendInfo
import app.group.SingleMsgRspProto
import app.group.message.ChatMessage
import app.group.message.RawContent
import app.settings.AppCommonSp
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.context.ContextType
import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.main.chat.context.ChatContextImpl
import com.galvavik.android.room.base.BaseRoomContextHelper
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import com.lanvalix.corelib.mnet.ConnectionsManager
import com.lanvalix.gim.sdk.im.GimManager
import com.lanvalix.gim.sdk.im.conversation.ConversationManager
import com.lanvalix.gim.sdk.im.dispatcher.ImDataDispatcher
import com.lanvalix.gim.sdk.im.notify.NotifyManager
import com.lanvalix.gim.sdk.im.transfer.TransferManager
import imserver.ImServer
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.InetAddress
import java.net.Socket
import java.time.Duration

/**
 * What the chat tests share: a signed-in user, waiting on background work, an incoming message, the
 * IM server and a second client of it.
 */
object ChatJobs {

    /** The IM server stand-in that the chat tests of this JVM talk to, started with the first. */
    val imServer: ImServer by lazy { ImServer() }

    /**
     * Stores a signed-in user as login leaves it and prepares the launch as the splash does; the IM
     * connects to [imServer], which the app's IM host setting names (as the console passes it).
     */
    fun signIn(uid: Long) {
        // the user an earlier test of this JVM left signed in signs out first, as on an account switch
        GalvavikApplication.application.logout()
        // the SDK resets its account on its own thread once the logout is answered; the login waits for that
        for (i in 0 until 500) if (GimManager.getInstance().isLoggedIn()) Thread.sleep(20) else break
        runBlocking(StatDispatchers.getDispatcher()) {}
        // each test's Application adds its notify listener to the SDK's registry, which outlives it: the
        // listeners of earlier tests' Applications go, or each would handle a notify again
        (NotifyManager::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(NotifyManager) as MutableList<*>).clear()
        // so does each one's chat context its conversation and group listeners: those of earlier tests' contexts go, or
        // each would fetch the group list on a conversation change and the IO threads they hold delay this test's work
        val chatContext = GalvavikApplication.application.getModuleContext<ChatContextImpl>(ContextType.CHAT_CONTEXT)
        fun isEarlierContexts(listener: Any, name: String) = listener.javaClass.enclosingClass == ChatContextImpl::class.java &&
            listener !== ChatContextImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.get(chatContext)
        ConversationManager.listeners.removeIf { isEarlierContexts(it, "conversationListener") }
        (GroupManagerImpl::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(GroupManagerImpl) as MutableList<*>)
            .removeIf { isEarlierContexts(it!!, "messageListener") }
        System.setProperty("galvavik.imHostDev", imServer.hostUrl)
        System.setProperty("galvavik.imHostProd", imServer.hostUrl)
        // the SDK of this JVM may have started before the setting: the app hands it the IM host as its config does
        GimManager.getInstance().setServiceAddrs(listOf(AppCommonSp.getImSsoAddress()))
        GalvavikConfigSp.saveUserInfo(UserInfo().apply { this.uid = uid; name = "me" })
        GalvavikConfigSp.saveTokens("token", "refresh")
        // the room contexts of earlier tests that left without exiting still hear the room notifies: they go, or each would handle them again
        (TransferManager::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(TransferManager) as MutableList<*>)
            .removeIf { it!!.javaClass.enclosingClass == BaseRoomContextHelper::class.java }
        // the voice room an earlier test entered stays in the process-wide module contexts: the splash drops it on a launch
        GalvavikApplication.application.clearLantaRenContext()
        GalvavikApplication.application.prepareLaunch()
    }

    /** Runs the main looper until [done] holds (IO work finishes meanwhile); fails after 30 s. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "condition not reached" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * A second client of [imServer] beside the app's own: a plain connection in the connection
     * stand-in's frames (length, cmd, seq, body) whose handshake names [uid].
     */
    class PeerConnection(uid: Long) : AutoCloseable {
        private val socket = Socket(InetAddress.getLoopbackAddress(), imServer.port).apply { soTimeout = 10_000 }
        private val input = DataInputStream(socket.getInputStream())
        private val output = DataOutputStream(socket.getOutputStream())

        init {
            write(ConnectionsManager.CMD_HANDSHAKE, 0, LoginRequest.newBuilder().setUid(uid.toString()).build().toByteArray())
            nextFrame()
        }

        /** Sends a text to [to] as the SDK's private send (command 769) does and waits for the answer. */
        fun sendText(to: Long, text: String) {
            val message = ChatMessage.newBuilder().setToUid(to.toString()).setTalkType(1).setContentType(1)
                .setContent(RawContent.newBuilder().setContent(ByteString.copyFromUtf8(text)).build().toByteString()).build()
            write(769, 1, MsgSendInfo.newBuilder().setMsg(message).setPushAbstract(text).build().toByteArray())
            while (nextFrame().second != 1) continue
        }

        /** Sends a custom message of [contentType] with [body] to [to] as the SDK's private send (command 769) does and waits for the answer. */
        fun sendCustom(to: Long, contentType: Int, body: String) {
            val message = ChatMessage.newBuilder().setToUid(to.toString()).setTalkType(1).setContentType(contentType)
                .setContent(ByteString.copyFromUtf8(body)).build()
            write(769, 3, MsgSendInfo.newBuilder().setMsg(message).build().toByteArray())
            while (nextFrame().second != 3) continue
        }

        /** Sends a text to group [groupId] as the SDK's group send (command 0x201B) does and waits for the answer. */
        fun sendGroupText(groupId: String, text: String) {
            val message = ChatMessage.newBuilder().setGroupId(groupId).setTalkType(2).setContentType(1)
                .setContent(RawContent.newBuilder().setContent(ByteString.copyFromUtf8(text)).build().toByteString()).build()
            write(0x201B, 2, ClientMsgEnvelope.newBuilder().setMsg(message).build().toByteArray())
            while (nextFrame().second != 2) continue
        }

        /** Sends [cmd] with [body] (a room command, say) and returns its answer's body. */
        fun request(cmd: Int, body: ByteArray): ByteArray {
            write(cmd, 4, body)
            while (true) nextFrame().let { (_, seq, answer) -> if (seq == 4) return answer }
        }

        private fun write(cmd: Int, seq: Int, body: ByteArray) = output.run {
            writeInt(body.size + 8); writeInt(cmd); writeInt(seq); write(body); flush()
        }

        /** The body of the next push (seq 0) of [cmd]; fails after 10 s. */
        fun nextPush(cmd: Int): ByteArray {
            while (true) {
                val (frameCmd, seq, body) = nextFrame()
                if (frameCmd == cmd && seq == 0) return body
            }
        }

        private fun nextFrame(): Triple<Int, Int, ByteArray> {
            val length = input.readInt()
            val cmd = input.readInt()
            val seq = input.readInt()
            return Triple(cmd, seq, ByteArray(length - 8).also { input.readFully(it) })
        }

        override fun close() = socket.close()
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
