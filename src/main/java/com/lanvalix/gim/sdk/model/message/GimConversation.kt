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

    fun getAbstract(): String? = this.session.msgAbstract

    fun getClassify(): Int = this.session.classify

    /**
     * For Talk_C2G the stored sessionId is mapped through GroupMessageSql.toGroupId. Other talk
     * types return it unchanged.
     */
    fun getConvId(): String =
        if (getTalkType() == TalkType.Talk_C2G) {
            GroupMessageSql.toGroupId(this.session.sessionId)
        } else {
            this.session.sessionId
        }

    fun getCover(): String? = this.session.cover

    fun getCreateTime(): Long = this.session.createTime

    fun getExtData(): ByteArray? = this.session.extData

    suspend fun getLastMessage(): GimMessage? {
        // Queries by conv id, so group lookups use the group id. Returns null when nothing is
        // found.
        val message: Message? = ConversationManager.getLastMessage(getConvId(), getTalkType())
        if (message != null) {
            return message.toGimMessage()
        }
        return null
    }

    fun getLastMsgChatSeq(): Long = session.lastMsgId

    /**
     * Last message time is the session's updateTime.
     */
    fun getLastMsgTime(): Long = this.session.updateTime

    fun getLastMsgType(): Int = this.session.lastMsgType

    fun isNoDisturb(): Boolean = this.session.noDisturb

    val isPin: Boolean
        get() = this.session.pin

    fun getReadSeq(): Long = this.session.readSeq

    fun getReceivedUnreadSeq(): Long = this.session.receivedUnreadSeq

    fun getTalkType(): TalkType = TalkType.fromInt(this.session.talkType)

    fun getTitle(): String? = this.session.title

    fun getUnreadCount(): Int = this.session.unreadCount
}
