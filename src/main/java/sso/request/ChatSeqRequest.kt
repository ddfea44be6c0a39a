/*
 * Packs the current user's uid and, for each chat, its session id and local sequence number into a
 * UidChats protobuf paired with command 2333. An empty chat list gives a message that holds only
 * the uid.
 */
package sso.request

import app.group.SeqSyncRequest
import app.group.UidChats
import com.lanvalix.gim.sdk.im.GimManager
import com.lanvalix.gim.sdk.model.message.Chat

class ChatSeqRequest(private val chats: List<Chat>) {

    fun getCommand(): Int {
        return 2333
    }

    fun toBytes(): ByteArray {
        val uid = GimManager.getInstance().getCurrentUid()
        return UidChats.newBuilder().apply {
            this.uid = uid
            chats.forEach { chat ->
                addChats(
                    SeqSyncRequest.newBuilder()
                        .setFromUid(chat.sessionId)
                        .setLocalSeq(chat.localSeq)
                        .build()
                )
            }
        }.build().toByteArray()
    }
}
