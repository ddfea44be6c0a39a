/*
 * Builds the same UidChats payload as ChatSeqRequest, one SeqSyncRequest per chat with its session
 * id as fromUid and its local sequence, but reports command 2308. The uid is read when toBytes
 * runs, not at construction.
 */
package sso.request

import app.group.SeqSyncRequest
import app.group.UidChats
import com.lanvalix.gim.sdk.im.GimManager
import com.lanvalix.gim.sdk.model.message.Chat

class ChatSyncRequest(
    private val chats: List<Chat>
) {
    fun getCommand(): Int {
        return 2308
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
