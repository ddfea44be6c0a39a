/*
 * Exposes the GimMessageManager API as a stateless singleton that forwards each call to
 * MessageManager or CustomElementRegistry. The create methods first check a required field of
 * their payload. On failure they log a warning through GimLog.msg and return null without calling
 * MessageManager. Otherwise they pass the same session, talk type, abstract, extra data, timestamp
 * and save/update flags to the matching send method and wrap the result with toGimMessage.
 * Sending, history, read reports and listeners are passed straight through with their callbacks.
 * Custom element classes must be registered before createElement or isSupportedElement will
 * recognise their type.
 */
package com.lanvalix.gim.sdk.im

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.message.CustomElementRegistry
import com.lanvalix.gim.sdk.im.message.MessageManager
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
import com.lanvalix.gim.sdk.storage.Message
import gim.convert.toGimMessage

/**
 * 消息管理单例对象，负责消息相关的功能管理
 */
internal object GimMessageManagerImpl : GimMessageManager() {
    /**
     * The nine create methods share one parameter list: saveDb and updateConv, along with the
     * nullable timestamp and transExtData, are forwarded untouched, so their meaning is decided by
     * MessageManager.
     */
    override suspend fun createTextMessage(
        text: String,
        targetSessionId: String,
        uid: String,
        talkType: TalkType,
        abstract: String,
        transExtData: ByteArray?,
        timestamp: Long?,
        saveDb: Boolean,
        updateConv: Boolean
    ): GimMessage? {
        // Uses isEmpty rather than isNullOrBlank, so whitespace-only text such as " " passes here,
        // while the same value as a URL content or file name is rejected by the other create
        // methods.
        if (text.isEmpty()) {
            GimLog.msg.w("text message content must not be empty")
            return null
        }
        return MessageManager.sendTextMessage(
            text, targetSessionId, uid, talkType,
            abstract, transExtData, timestamp, saveDb, updateConv,
        ).toGimMessage()
    }

    /**
     * Returns null only when urlInfo.content is null, empty or blank; every other field of urlInfo
     * reaches sendUrlMessage without being checked here.
     */
    override suspend fun createUrlMessage(
        urlInfo: UrlInfo,
        targetSessionId: String,
        uid: String,
        talkType: TalkType,
        abstract: String,
        transExtData: ByteArray?,
        timestamp: Long?,
        saveDb: Boolean,
        updateConv: Boolean
    ): GimMessage? {
        if (urlInfo.content.isNullOrBlank()) {
            GimLog.msg.w("url message content must not be empty")
            return null
        }
        return MessageManager.sendUrlMessage(
            urlInfo, targetSessionId, uid, talkType,
            abstract, transExtData, timestamp, saveDb, updateConv,
        ).toGimMessage()
    }

    override suspend fun createFaceMessage(
        faceInfo: FaceInfo,
        targetSessionId: String,
        uid: String,
        talkType: TalkType,
        abstract: String,
        transExtData: ByteArray?,
        timestamp: Long?,
        saveDb: Boolean,
        updateConv: Boolean
    ): GimMessage? {
        // packId is checked before id, and both checks log the same text, so the warning does not
        // tell which of the two fields was missing.
        if (faceInfo.packId.isNullOrBlank()) {
            GimLog.msg.w("face message packId and id must not be empty")
            return null
        }
        if (faceInfo.id.isNullOrBlank()) {
            GimLog.msg.w("face message packId and id must not be empty")
            return null
        }
        return MessageManager.sendFaceMessage(
            faceInfo, targetSessionId, uid, talkType,
            abstract, transExtData, timestamp, saveDb, updateConv,
        ).toGimMessage()
    }

    /**
     * Has no validation step, so unlike most create methods its return type is non-null and any
     * LocationInfo is forwarded as given.
     */
    override suspend fun createLocationMessage(
        locationInfo: LocationInfo,
        targetSessionId: String,
        uid: String,
        talkType: TalkType,
        abstract: String,
        transExtData: ByteArray?,
        timestamp: Long?,
        saveDb: Boolean,
        updateConv: Boolean
    ): GimMessage {
        return MessageManager.sendLocationMessage(
            locationInfo, targetSessionId, uid, talkType,
            abstract, transExtData, timestamp, saveDb, updateConv,
        ).toGimMessage()
    }

    /**
     * Only the file name is checked: a picture whose name is null, empty or whitespace returns
     * null, and other fields are not inspected here.
     */
    override suspend fun createPictureMessage(
        picture: Picture,
        targetSessionId: String,
        uid: String,
        talkType: TalkType,
        abstract: String,
        transExtData: ByteArray?,
        timestamp: Long?,
        saveDb: Boolean,
        updateConv: Boolean
    ): GimMessage? {
        if (picture.name.isNullOrBlank()) {
            GimLog.msg.w("picture message file name must not be empty")
            return null
        }
        return MessageManager.sendPictureMessage(
            picture, targetSessionId, uid, talkType,
            abstract, transExtData, timestamp, saveDb, updateConv,
        ).toGimMessage()
    }

    /**
     * Same rule as pictures: a blank videoInfo.name stops the call with a warning and a null
     * result.
     */
    override suspend fun createVideoMessage(
        videoInfo: VideoInfo,
        targetSessionId: String,
        uid: String,
        talkType: TalkType,
        abstract: String,
        transExtData: ByteArray?,
        timestamp: Long?,
        saveDb: Boolean,
        updateConv: Boolean
    ): GimMessage? {
        if (videoInfo.name.isNullOrBlank()) {
            GimLog.msg.w("video message file name must not be empty")
            return null
        }
        return MessageManager.sendVideoMessage(
            videoInfo, targetSessionId, uid, talkType,
            abstract, transExtData, timestamp, saveDb, updateConv,
        ).toGimMessage()
    }

    /**
     * Same rule: a blank voiceInfo.name returns null before sendVoiceMessage is reached.
     */
    override suspend fun createVoiceMessage(
        voiceInfo: VoiceInfo,
        targetSessionId: String,
        uid: String,
        talkType: TalkType,
        abstract: String,
        transExtData: ByteArray?,
        timestamp: Long?,
        saveDb: Boolean,
        updateConv: Boolean
    ): GimMessage? {
        if (voiceInfo.name.isNullOrBlank()) {
            GimLog.msg.w("voice message file name must not be empty")
            return null
        }
        return MessageManager.sendVoiceMessage(
            voiceInfo, targetSessionId, uid, talkType,
            abstract, transExtData, timestamp, saveDb, updateConv,
        ).toGimMessage()
    }

    /**
     * Same rule: a blank fileInfo.name returns null before sendFileMessage is reached.
     */
    override suspend fun createFileMessage(
        fileInfo: FileInfo,
        targetSessionId: String,
        uid: String,
        talkType: TalkType,
        abstract: String,
        transExtData: ByteArray?,
        timestamp: Long?,
        saveDb: Boolean,
        updateConv: Boolean
    ): GimMessage? {
        if (fileInfo.name.isNullOrBlank()) {
            GimLog.msg.w("file message file name must not be empty")
            return null
        }
        return MessageManager.sendFileMessage(
            fileInfo, targetSessionId, uid, talkType,
            abstract, transExtData, timestamp, saveDb, updateConv,
        ).toGimMessage()
    }

    /**
     * Takes no abstract parameter, so sendCustomMessage receives one argument fewer than the other
     * send methods, and there is no validation, so the result is never null.
     */
    override suspend fun createCustomMessage(
        customMessageData: CustomMessageData,
        targetSessionId: String,
        uid: String,
        talkType: TalkType,
        transExtData: ByteArray?,
        timestamp: Long?,
        saveDb: Boolean,
        updateConv: Boolean
    ): GimMessage {
        return MessageManager.sendCustomMessage(
            customMessageData, targetSessionId, uid, talkType,
            transExtData, timestamp, saveDb, updateConv,
        ).toGimMessage()
    }

    /**
     * Returns null when no class is registered for type; otherwise creates a new instance
     * reflectively, which needs the registered class to have a no-argument constructor.
     */
    override fun createElement(type: Int): GimBaseElement? {
        return CustomElementRegistry.getElementClass(type)?.newInstance()
    }

    override suspend fun saveMessage(message: GimMessage) {
        // Passes the storage object wrapped by the GimMessage rather than the wrapper itself.
        MessageManager.saveMessage(message.message)
    }

    override suspend fun getMessage(
        convId: String,
        talkType: TalkType,
        chatSeq: Long,
        channel: Int
    ): GimMessage? {
        // The lookup is keyed by conversation id, talk type, chat sequence and channel together; a
        // miss gives null, and the null is returned without conversion.
        val msg = MessageManager.findMessage(convId, talkType, chatSeq, channel)
        return msg?.toGimMessage()
    }

    override suspend fun withdrawMessage(message: GimMessage) {
        MessageManager.saveMessage(message.message)
    }

    override suspend fun resendMessage(
        message: GimMessage,
        retry: Boolean,
        callback: SendCallback?
    ) {
        // A resend always passes false for resetChatSeq, so the message keeps the chat sequence it
        // already has.
        MessageManager.sendMessage(
            message, retry,
            false,
            callback
        )
    }

    /**
     * Convenience overload that resends without retry and without resetting the chat sequence.
     */
    suspend fun resendMessage(
        message: GimMessage,
        callback: SendCallback?
    ) {
        resendMessage(message, false, callback)
    }

    /**
     * Unlike resendMessage, the caller chooses resetChatSeq here; every argument goes to the same
     * MessageManager.sendMessage.
     */
    override suspend fun sendMessage(
        message: GimMessage,
        retry: Boolean,
        resetChatSeq: Boolean,
        callback: SendCallback?
    ) {
        MessageManager.sendMessage(
            message, retry,
            resetChatSeq,
            callback
        )
    }

    /**
     * Listener registration lives in MessageManager, so this object keeps no listener list of its
     * own.
     */
    override fun removeMessageListener(listener: MessageListener) {
        MessageManager.removeListener(listener)
    }

    override fun addMessageListener(listener: MessageListener) {
        MessageManager.addListener(listener)
    }

    /**
     * Reports whether CustomElementRegistry knows the type, which is the same registry
     * createElement reads from.
     */
    override fun isSupportedElement(elementType: Int): Boolean {
        return CustomElementRegistry.isKnownElementType(elementType)
    }

    /**
     * Registering under a msgType lets createElement(msgType) build instances of clazz from then
     * on.
     */
    override fun registerElement(msgType: Int, clazz: Class<out GimBaseElement>) {
        CustomElementRegistry.registerCustomElement(msgType, clazz)
    }

    override suspend fun syncWithdrawMessage(
        message: GimMessage,
        callback: DataCallback<GimMessage>?
    ) {
        // Delivers the result through the callback instead of a return value, which is null-safe
        // because callback may be null.
        MessageManager.withdrawMessage(message, callback)
    }

    /**
     * Paging starts from a numeric chat sequence; loadGroupHistoryFrom starts from a message
     * object instead, and both reach overloads of loadC2GHistoryMessage.
     */
    override suspend fun loadGroupHistory(
        groupId: String,
        chatSeq: Long,
        pageSize: Int,
        loadHistoryMode: LoadHistoryMode,
        callback: DataCallback<List<GimMessage>>?
    ) {
        MessageManager.loadC2GHistoryMessage(
            groupId,
            chatSeq,
            pageSize,
            loadHistoryMode,
            callback
        )
    }

    /**
     * lastMsg may be null, and the null is passed on unchanged to MessageManager.
     */
    override suspend fun loadGroupHistoryFrom(
        groupId: String,
        lastMsg: GimMessage?,
        pageSize: Int,
        loadHistoryMode: LoadHistoryMode,
        callback: DataCallback<List<GimMessage>>?
    ) {
        MessageManager.loadC2GHistoryMessage(
            groupId,
            lastMsg,
            pageSize,
            loadHistoryMode,
            callback
        )
    }

    override suspend fun clearConversation(uid: String) {
        MessageManager.pullC2CMessageRead(uid)
    }

    override suspend fun getLastMessageId(convId: String): String? {
        return MessageManager.resolveSession(convId)
    }

    override suspend fun loadMessagesRange(
        convId: String,
        fromTimestamp: Long,
        toTimestamp: Long
    ): List<GimMessage> {
        // Returns the list produced by loadC2CMessagesByTime for the timestamps fromTimestamp to
        // toTimestamp, without further filtering.
        return MessageManager.loadC2CMessagesByTime(convId, fromTimestamp, toTimestamp)
    }

    override suspend fun loadMessagesPage(
        convId: String,
        fromTimestamp: Long,
        pageSize: Int
    ): List<GimMessage> {
        // Pages by start timestamp and count rather than by chat sequence, unlike the group
        // history methods.
        return MessageManager.loadC2CHistoryMessages(convId, fromTimestamp, pageSize)
    }

    override suspend fun reportRead(uid: String, seq: Long) {
        // Marks one-to-one messages read for uid up to the given seq.
        MessageManager.markC2CMessagesRead(uid, seq)
    }

    override suspend fun reportReadInfo(list: List<ReportMsgReadInfo>) {
        // Sends a batch of read reports in one call; the list is passed through without checking
        // whether it is empty.
        MessageManager.reportMessageRead(list)
    }
}
