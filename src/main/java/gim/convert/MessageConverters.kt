/*
 * Converts among the storage Message, the GimMessage wrapper, the storage Session and the protobuf
 * ChatMessage, and derives session ids and message keys from a Message. Group chats (talkType
 * Talk_C2G) take their session id through GroupMessageSql.toSessionId and carry groupId. Other
 * talk types use sessionID directly, which toMessage fills from fromUid and toChatMessage writes
 * back as toUid. Key building and the self-sent check compare against GimManager's current uid.
 */
package gim.convert

import app.group.message.ChatMessage
import com.google.protobuf.ByteString
import com.lanvalix.gim.sdk.im.GimManager
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.lanvalix.gim.sdk.model.message.TalkType
import com.lanvalix.gim.sdk.storage.Message
import com.lanvalix.gim.sdk.storage.Session
import com.lanvalix.gim.sdk.utils.FieldJoiner
import com.lanvalix.gim.sdk.utils.GroupMessageSql

fun GimMessage.getSessionId(): String = message.getSessionId()

fun Message.getSessionId(): String =
    if (talkType == TalkType.Talk_C2G.code)
        /**
         * Precondition: sessionID must be set, since both branches force it with !! and throw
         * NullPointerException when it is null.
         */
        GroupMessageSql.toSessionId(sessionID!!)
    else
        sessionID!!


fun Message.buildMessageKey(): String {
    // Self-sent messages key on sessionID. All others key on GimManager.getInstance().getCurrentUid(), the same
    // value isSelfSent compares fromUid against.
    val targetId = if (isSelfSent()) sessionID ?: "" else GimManager.getInstance().getCurrentUid()
    // Failed sends key on clientSeq plus the literal client_send, others on chatSeq. Example: a
    // failed send from A at timestamp 1000 with clientSeq 7 joins A, target, 1000, 7 and
    // client_send.
    return if (msgStatus == GimMessageState.SEND_FAIL.stateCode) {
        FieldJoiner.joinFields(
            listOf(
                fromUid ?: "",
                targetId,
                timestamp.toString(),
                clientSeq.toString(),
                "client_send"
            )
        )
    } else {
        FieldJoiner.joinFields(
            listOf(
                fromUid ?: "",
                targetId,
                timestamp.toString(),
                chatSeq.toString()
            )
        )
    }
}

/**
 * A null or blank fromUid never counts as self-sent, even when the current uid is also blank.
 */
fun Message.isSelfSent(): Boolean =
    fromUid == GimManager.getInstance().getCurrentUid() && !fromUid.isNullOrBlank()

/**
 * Only these two error codes return true; any other errCode returns false.
 */
fun GimMessage.isSendRetryError(): Boolean =
    errCode == 30004211
            || errCode == 30004212

fun Message.toSession(): Session {
    return Session().apply {
        // Group sessions reuse getSessionId so the id matches the GroupMessageSql form; other talk
        // types copy sessionID unchanged, throwing if it is null.
        if (talkType == TalkType.Talk_C2G.code) {
            sessionId = this@toSession.getSessionId()
        } else {
            sessionId = sessionID!!
        }
        this.talkType = this@toSession.talkType
        updateTime = this@toSession.timestamp
        lastMsgId = this@toSession.chatSeq
        msgAbstract = this@toSession.msgAbstract
        // A session built from one message holds at most one unread, and only when needUnreadNum
        // is set.
        unreadCount = if (this@toSession.needUnreadNum) 1 else 0
        lastMsgType = this@toSession.msgType
    }
}

fun Message.toGimMessage(): GimMessage {
    return GimMessage().apply {
        message = this@toGimMessage
    }
}

fun ChatMessage.toMessage(): Message {
    return Message().apply {
        fromUid = this@toMessage.fromUid
        chatSeq = this@toMessage.chatSeq
        clientSeq = this@toMessage.clientSeq
        timestamp = this@toMessage.timestamp
        talkType = this@toMessage.talkType
        msgType = this@toMessage.contentType
        bodyData = this@toMessage.content.toByteArray()
        bizExtData = this@toMessage.bizExt.toByteArray()
        needUnreadNum = this@toMessage.needUnreadNum
        withdraw = this@toMessage.withdraw
        transExtData = this@toMessage.transExt.toByteArray()

        // For one-to-one chats the session is keyed on the sender's uid.
        if (this@toMessage.talkType == TalkType.Talk_C2G.code) {
            sessionID = this@toMessage.groupId
        } else {
            sessionID = this@toMessage.fromUid
        }
    }
}

fun Message.toChatMessage(): ChatMessage {
    val builder = ChatMessage.newBuilder().apply {

        // The session id goes to groupId for group chats and to toUid otherwise, mirroring the
        // assignment in toMessage.
        if (this@toChatMessage.talkType == TalkType.Talk_C2G.code) {
            setGroupId(this@toChatMessage.sessionID)
        } else {
            setToUid(this@toChatMessage.sessionID)
        }

        setFromUid(this@toChatMessage.fromUid)
        setChatSeq(this@toChatMessage.chatSeq)
        setContentType(this@toChatMessage.msgType)
        setTimestamp(this@toChatMessage.timestamp)
        setClientSeq(this@toChatMessage.clientSeq)
        setTalkType(this@toChatMessage.talkType)

        // Null payloads leave content and transExt unset in the builder.
        this@toChatMessage.bodyData?.let {
            setContent(ByteString.copyFrom(it))
        }

        this@toChatMessage.transExtData?.let {
            setTransExt(ByteString.copyFrom(it))
        }
    }
    return builder.build()
}
