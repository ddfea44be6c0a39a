/*
 * Converts chat data between forms: a mention entry into a stored mention record, a ChatMessage2
 * into a storage Message, and a GimMessage back into a ChatMessage2.
 */
package app.chat

import com.google.protobuf.ByteString
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.storage.Message
import com.galvavik.android.main.chat.db.bean.IMMentionRecordBean
import com.galvavik.android.main.chat.group.model.GroupAtMsgInfo
import unnamed.ChatMessage2

fun GroupAtMsgInfo.toMentionRecordBean(sessionId: String): IMMentionRecordBean {
    // The sequence id and sender uid are stored as strings.
    return IMMentionRecordBean(sessionId, seqId.toString(), fromUid.toString(), createdAt, isMentionAll)
}

fun ChatMessage2.toStorageMessage(): Message {
    return Message().also {
        it.fromUid = fromUid
        it.chatSeq = chatSeq
        it.msgType = contentType
        it.timestamp = timestamp
        // A null content gives a null body.
        it.bodyData = content?.toByteArray()
        it.withdraw = withdraw
    }
}

/**
 * The sender uid and name come from the arguments, not from the message. The proto content type is
 * taken from elemType.
 */
fun GimMessage.toProtoMessage(uid: String, userName: String): ChatMessage2 {
    return ChatMessage2.newBuilder()
        .setFromUid(uid)
        .setFromUserName(userName)
        .setChatSeq(chatSeq)
        .setContentType(elemType)
        .setTimestamp(timestamp)
        .setWithdraw(isWithdraw)
        .apply {
            // Content is set only when body data exists; otherwise the field is left unset.
            message.bodyData?.let {
                setContent(ByteString.copyFrom(it))
            }
        }
        .build()
}
