/*
 * Declares the message API that the rest of the SDK calls, and always resolves to the single
 * GimMessageManagerImpl object, so every accessor reaches the same shared state. The concrete
 * members are thin wrappers. Most forward to an abstract member under another name or argument
 * order. pullC2CMessageRead, deleteMessage and updateMessage go straight to MessageManager
 * instead. The abstract members cover paging local history, read reports, sending and withdrawing,
 * listener registration, element registration, and one builder per message kind. Results come back
 * either as suspend return values or through DataCallback and SendCallback.
 */
package com.lanvalix.gim.sdk.im

import com.lanvalix.gim.sdk.model.message.CustomMessageData
import com.lanvalix.gim.sdk.model.message.FaceInfo
import com.lanvalix.gim.sdk.model.message.FileInfo
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.LoadHistoryMode
import com.lanvalix.gim.sdk.model.message.LocationInfo
import com.lanvalix.gim.sdk.model.message.Picture
import com.lanvalix.gim.sdk.model.message.ReportMsgReadInfo
import com.lanvalix.gim.sdk.model.message.TalkType
import com.lanvalix.gim.sdk.model.message.UrlInfo
import com.lanvalix.gim.sdk.model.message.VideoInfo
import com.lanvalix.gim.sdk.model.message.VoiceInfo
import com.lanvalix.gim.sdk.model.message.content.GimBaseElement
import com.lanvalix.gim.sdk.im.message.MessageManager

/**
 * 消息管理
 */
abstract class GimMessageManager {
    /**
     * Every accessor below returns the same GimMessageManagerImpl object, so the choice between
     * them is only about call style.
     */
    companion object {
        fun getInstance() : GimMessageManager = GimMessageManagerImpl

        // Callers also read it as instance and instance().
        val instance: GimMessageManager
            /**
             * On the JVM the property getter would be named getInstance and clash with
             * getInstance() above; the JvmName renames it so both can coexist.
             */
            @JvmName("instanceValue") get() = GimMessageManagerImpl

        fun instance(): GimMessageManager = GimMessageManagerImpl

        fun get(): GimMessageManager = GimMessageManagerImpl

        fun obtain(): GimMessageManager = GimMessageManagerImpl
    }

    /** The uid of whoever withdrew the conversation's last withdrawn message, if any. */
    suspend fun getLastWithDrawUid(convId: String): String? = getLastMessageId(convId)

    /**
     * Alias of loadMessagesPage with identical arguments, passed through in the same order.
     */
    suspend fun loadMessagesBefore(convId: String, fromTimestamp: Long, pageSize: Int): List<GimMessage> =
        loadMessagesPage(convId, fromTimestamp, pageSize)

    /**
     * Alias of loadMessagesRange; fromTimestamp and toTimestamp pass through unchanged.
     */
    suspend fun loadMessagesBetween(convId: String, fromTimestamp: Long, toTimestamp: Long): List<GimMessage> =
        loadMessagesRange(convId, fromTimestamp, toTimestamp)

    /**
     * Alias of getMessage; a null result carries through as null.
     */
    suspend fun queryLocalMessage(convId: String, talkType: TalkType, chatSeq: Long, channel: Int): GimMessage? =
        getMessage(convId, talkType, chatSeq, channel)

    /**
     * The convId is handed to reportRead's uid parameter, so the two are treated as the same key
     * here.
     */
    suspend fun reportReadSeq(convId: String, seq: Long) = reportRead(convId, seq)

    /** Pulls the peer's read state of a one-to-one conversation; listeners hear onReadSeqChanged. */
    suspend fun loadReadMessage(convId: String) = pullC2CMessageRead(convId)

    /**
     * Skips the abstract layer and calls MessageManager directly, so an override in the
     * implementation class cannot change this path.
     */
    suspend fun pullC2CMessageRead(uid: String) = MessageManager.pullC2CMessageRead(uid)

    /**
     * The single retry flag fills both retry and resetChatSeq of the four-argument overload:
     * passing true sets both, passing false clears both.
     */
    suspend fun sendMessage(message: GimMessage, retry: Boolean, callback: SendCallback?) =
        sendMessage(message, retry, retry, callback)

    /**
     * Routes to syncWithdrawMessage, the callback-taking variant, not to the abstract
     * withdrawMessage.
     */
    suspend fun withDrawMessage(message: GimMessage, callback: DataCallback<GimMessage>?) =
        syncWithdrawMessage(message, callback)

    /** Marks the message deleted in storage; it stays readable as deleted (quotes show that). */
    suspend fun deleteMessage(message: GimMessage) {
        // The flag must be set before saving; saving first would store the record without it. The
        // caller's GimMessage wraps this same inner object, so it also shows the deletion
        // afterwards.
        message.message.isDelete = true
        // Saves the inner message record rather than the GimMessage wrapper, which is the same
        // thing updateMessage stores.
        MessageManager.saveMessage(message.message)
    }

    /** Stores the message's current fields. */
    suspend fun updateMessage(message: GimMessage) = MessageManager.saveMessage(message.message)

    /**
     * 加载消息（分页，指定页大小）
     * @param convId 会话 id
     * @param fromTimestamp 起始时间戳
     * @param pageSize 页大小
     * @return 消息列表
     */
    abstract suspend fun loadMessagesPage(convId: String, fromTimestamp: Long, pageSize: Int): List<GimMessage>

    /**
     * 加载消息（分页，指定时间范围）
     * @param convId 会话 id
     * @param fromTimestamp 起始时间戳
     * @param toTimestamp 结束时间戳
     * @return 消息列表
     */
    abstract suspend fun loadMessagesRange(convId: String, fromTimestamp: Long, toTimestamp: Long): List<GimMessage>

    
    /**
     * 清除与某个用户的所有消息记录
     * @param uid 对方的 uid
     */
    abstract suspend fun clearConversation(uid: String)

    /**
     * Looks up one stored message by conversation, talk type, chat sequence and channel; the
     * nullable return covers a lookup that finds nothing.
     */
    abstract suspend fun getMessage(
        convId: String,
        talkType: TalkType,
        chatSeq: Long,
        channel: Int
    ): GimMessage?

    abstract fun registerElement(msgType: Int, clazz: Class<out GimBaseElement>)

    /**
     * Listeners added here are the ones that hear onMessagesReceived, onReadSeqChanged and
     * onUserRead.
     */
    abstract fun addMessageListener(listener: MessageListener)

    // 已读上报
    abstract suspend fun reportRead(uid: String, seq: Long)

    /**
     * Unlike sendMessage, this takes no resetChatSeq flag.
     */
    abstract suspend fun resendMessage(
        message: GimMessage,
        retry: Boolean,
        callback: SendCallback?
    )

    /**
     * Both sendMessage(message, retry, callback) and resendMessage's callers end in this
     * signature; outcomes arrive through SendCallback.onSuccess or onError.
     */
    abstract suspend fun sendMessage(
        message: GimMessage,
        retry: Boolean,
        resetChatSeq: Boolean,
        callback: SendCallback?
    )

    /**
     * This variant takes no callback; withDrawMessage above uses syncWithdrawMessage instead.
     */
    abstract suspend fun withdrawMessage(message: GimMessage)

    abstract suspend fun syncWithdrawMessage(message: GimMessage, callback: DataCallback<GimMessage>?)

    /**
     * Pair every addMessageListener with this call, otherwise the listener stays registered.
     */
    abstract fun removeMessageListener(listener: MessageListener)

    /**
     * Reports read state for several conversations in one batch, as opposed to reportRead's single
     * uid and seq.
     */
    abstract suspend fun reportReadInfo(list: List<ReportMsgReadInfo>)

    /**
     * Nullable because a type may have no element class; registerElement and isSupportedElement
     * work with the same type numbers.
     */
    abstract fun createElement(type: Int): GimBaseElement?

    abstract suspend fun createCustomMessage(
        customMessageData: CustomMessageData,
        targetSessionId: String,
        uid: String,
        talkType: TalkType,
        transExtData: ByteArray? = null,
        timestamp: Long? = null,
        saveDb: Boolean = true,
        updateConv: Boolean = true
    ): GimMessage

    /**
     * Unlike createCustomMessage, this and the other typed builders return a nullable message and
     * require an unKnownTip. Kotlin overrides always use these base defaults, so omitted arguments
     * mean saveDb and updateConv are true and there is no trans data or timestamp.
     */
    abstract suspend fun createFaceMessage(
        faceInfo: FaceInfo,
        targetSessionId: String,
        uid: String,
        talkType: TalkType,
        unKnownTip: String,
        transExtData: ByteArray? = null,
        timestamp: Long? = null,
        saveDb: Boolean = true,
        updateConv: Boolean = true
    ): GimMessage?

    abstract suspend fun createFileMessage(
        fileInfo: FileInfo,
        targetSessionId: String,
        uid: String,
        talkType: TalkType,
        unKnownTip: String,
        transExtData: ByteArray? = null,
        timestamp: Long? = null,
        saveDb: Boolean = true,
        updateConv: Boolean = true
    ): GimMessage?

    abstract suspend fun createLocationMessage(
        locationInfo: LocationInfo,
        targetSessionId: String,
        uid: String,
        talkType: TalkType,
        unKnownTip: String,
        transExtData: ByteArray? = null,
        timestamp: Long? = null,
        saveDb: Boolean = true,
        updateConv: Boolean = true
    ): GimMessage?

    abstract suspend fun createPictureMessage(
        picture: Picture,
        targetSessionId: String,
        uid: String,
        talkType: TalkType,
        unKnownTip: String,
        transExtData: ByteArray? = null,
        timestamp: Long? = null,
        saveDb: Boolean = true,
        updateConv: Boolean = true
    ): GimMessage?

    abstract suspend fun createTextMessage(
        text: String,
        targetSessionId: String,
        uid: String,
        talkType: TalkType,
        unKnownTip: String,
        transExtData: ByteArray? = null,
        timestamp: Long? = null,
        saveDb: Boolean = true,
        updateConv: Boolean = true
    ): GimMessage?

    abstract suspend fun createUrlMessage(
        urlInfo: UrlInfo,
        targetSessionId: String,
        uid: String,
        talkType: TalkType,
        unKnownTip: String,
        transExtData: ByteArray? = null,
        timestamp: Long? = null,
        saveDb: Boolean = true,
        updateConv: Boolean = true
    ): GimMessage?

    abstract suspend fun createVideoMessage(
        videoInfo: VideoInfo,
        targetSessionId: String,
        uid: String,
        talkType: TalkType,
        unKnownTip: String,
        transExtData: ByteArray? = null,
        timestamp: Long? = null,
        saveDb: Boolean = true,
        updateConv: Boolean = true
    ): GimMessage?

    abstract suspend fun createVoiceMessage(
        voiceInfo: VoiceInfo,
        targetSessionId: String,
        uid: String,
        talkType: TalkType,
        unKnownTip: String,
        transExtData: ByteArray? = null,
        timestamp: Long? = null,
        saveDb: Boolean = true,
        updateConv: Boolean = true
    ): GimMessage?

    abstract suspend fun saveMessage(message: GimMessage)

    /**
     * getLastWithDrawUid returns this value unchanged.
     */
    abstract suspend fun getLastMessageId(convId: String): String?

    abstract fun isSupportedElement(elementType: Int): Boolean

    /**
     * Delivers the page through the callback rather than a return value; paging starts from a chat
     * sequence number.
     */
    abstract suspend fun loadGroupHistory(
        groupId: String,
        chatSeq: Long,
        pageSize: Int,
        loadHistoryMode: LoadHistoryMode,
        callback: DataCallback<List<GimMessage>>?
    )

    /**
     * Same as loadGroupHistory but anchored on a message, which may be null, instead of a raw chat
     * sequence.
     */
    abstract suspend fun loadGroupHistoryFrom(
        groupId: String,
        lastMsg: GimMessage?,
        pageSize: Int,
        loadHistoryMode: LoadHistoryMode,
        callback: DataCallback<List<GimMessage>>?
    )
}
