package com.lanvalix.gim.sdk.model.message

import com.lanvalix.gim.sdk.im.conversation.ConversationManager
import com.lanvalix.gim.sdk.storage.Message
import com.lanvalix.gim.sdk.storage.Session
import com.lanvalix.gim.sdk.utils.GroupMessageSql
import gim.convert.toGimMessage

class GimConversation {
    /**
     * Starts as an empty Session. Equality and every getter read through it.
     */
    internal var session: Session = Session()

    /**
     * Two conversations are equal when their sessions are equal, whatever object wraps them.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is GimConversation) other.session == this.session else false
    }

    val abstract: String?
        get() = this.session.msgAbstract

    val classify: Int
        get() = this.session.classify

    /**
     * For Talk_C2G the stored sessionId is mapped through GroupMessageSql.toGroupId. Other talk
     * types return it unchanged.
     */
    val convId: String
        get() =
        if (talkType == TalkType.Talk_C2G) {
            GroupMessageSql.toGroupId(this.session.sessionId)
        } else {
            this.session.sessionId
        }

    val cover: String?
        get() = this.session.cover

    val createTime: Long
        get() = this.session.createTime

    val extData: ByteArray?
        get() = this.session.extData

    suspend fun getLastMessage(): GimMessage? {
        // Queries by conv id, so group lookups use the group id. Returns null when nothing is
        // found.
        val message: Message? = ConversationManager.getLastMessage(convId, talkType)
        if (message != null) {
            return message.toGimMessage()
        }
        return null
    }

    val lastMsgChatSeq: Long
        get() = session.lastMsgId

    /**
     * Last message time is the session's updateTime.
     */
    val lastMsgTime: Long
        get() = this.session.updateTime

    val lastMsgType: Int
        get() = this.session.lastMsgType

    val isNoDisturb: Boolean
        get() = this.session.noDisturb

    val isPin: Boolean
        get() = this.session.pin

    val readSeq: Long
        get() = this.session.readSeq

    val receivedUnreadSeq: Long
        get() = this.session.receivedUnreadSeq

    val talkType: TalkType
        get() = TalkType.fromInt(this.session.talkType)

    val title: String?
        get() = this.session.title

    val unreadCount: Int
        get() = this.session.unreadCount
}
