package com.lanvalix.gim.sdk.im.data.usecase

import com.lanvalix.gim.sdk.im.conversation.ConversationManager
import com.lanvalix.gim.sdk.model.message.TalkType
import com.lanvalix.gim.sdk.storage.Message
import com.lanvalix.gim.sdk.storage.Session
import gim.convert.getSessionId
import gim.convert.updateLastMsgId
import gim.convert.updateTimeStamp

/** Keeps a session's last-message fields in step with the messages stored for it. */
class ConversationUseCase {

    /** A message the user creates becomes the last one of its session; it adds no unread. */
    suspend fun updateAbstract(message: Message) {
        ConversationManager.updateSessionByMsg(message, isUnReadInc = false)
    }

    /**
     * Makes the newest message of a group pull the last one of the group's session, creating the
     * session if needed. Returns the session to store, or null when the message is older than the
     * session's last one.
     */
    suspend fun updateSessionByC2GMsg(message: Message): Session? {
        val sessionId = message.sessionID?.let { message.getSessionId() } ?: return null
        val session = ConversationManager.getSession(sessionId)
            ?: ConversationManager.createSession(sessionId, TalkType.Talk_C2G)
        if (message.chatSeq < session.lastMsgId) {
            return null
        }
        session.delete = false
        session.updateLastMsgId(message.chatSeq)
        session.updateTimeStamp(message.timestamp)
        session.msgAbstract = message.msgAbstract
        session.lastMsgType = message.msgType
        ConversationManager.saveMessage(message)
        return session
    }
}
