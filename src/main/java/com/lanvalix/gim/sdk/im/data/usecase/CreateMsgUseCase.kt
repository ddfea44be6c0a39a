/*
 * Builds outgoing chat messages of each content kind. Each create method packs its typed input
 * into a protobuf body, picks its own fixed message type and hands everything to createMessage.
 * createMessage fills a storage Message with session, sender, timestamp, a fresh client sequence,
 * the conversation's last chat sequence and an in-progress send state. When saving is enabled, it
 * stores the row first to get its local ID, optionally refreshes the conversation abstract, then
 * passes the message to ConversationManager. Where local file details are present, they travel
 * separately as kotlinx ProtoBuf bytes in the business extension field.
 */
package com.lanvalix.gim.sdk.im.data.usecase

import app.group.message.AudioInfo
import app.group.message.ChatSeqInfo
import app.group.message.EmojiPack
import app.group.message.FileMessage
import app.group.message.ImageInfo2
import app.group.message.LocationMessage
import app.group.message.RawContent
import app.group.message.UrlContent
import app.group.message.VideoInfo2
import com.google.protobuf.ByteString
import com.lanvalix.gim.sdk.im.conversation.ConversationManager
import com.lanvalix.gim.sdk.im.conversation.GimConversationManager
import com.lanvalix.gim.sdk.im.data.repo.DbRepository
import com.lanvalix.gim.sdk.im.message.IdGenerator
import com.lanvalix.gim.sdk.model.message.CustomMessageData
import com.lanvalix.gim.sdk.model.message.FaceInfo
import com.lanvalix.gim.sdk.model.message.FileInfo
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.lanvalix.gim.sdk.model.message.LocalFileInfo
import com.lanvalix.gim.sdk.model.message.LocationInfo
import com.lanvalix.gim.sdk.model.message.MessageData
import com.lanvalix.gim.sdk.model.message.Picture
import com.lanvalix.gim.sdk.model.message.TalkType
import com.lanvalix.gim.sdk.model.message.UrlInfo
import com.lanvalix.gim.sdk.model.message.VideoInfo
import com.lanvalix.gim.sdk.model.message.VoiceInfo
import com.lanvalix.gim.sdk.storage.Message
import gim.convert.toGimMessage
import kotlinx.serialization.protobuf.ProtoBuf

/**
 * Holds the repository that persists new messages and the conversation use case that refreshes
 * conversation abstracts; neither is touched when saveDb is false.
 */
internal class CreateMsgUseCase(
    private val dbRepo: DbRepository,
    private val convUseCase: ConversationUseCase
) {

    // Creates one C2C message per receiver, all sharing the same content and timestamp.
    suspend fun batchCreateC2CMessageMap(
        messageData: MessageData,
        toUids: List<String>,
        uid: String,
        transExtData: ByteArray?,
        timestamp: Long
    ): MutableMap<String, GimMessage> {
        // Keyed by receiver uid. If toUids repeats a uid, both messages are still created and
        // stored, but the map keeps only the later one; an empty list returns an empty map.
        val msgMap = mutableMapOf<String, GimMessage>()
        for (toUid in toUids) {
            // Relies on the createMessage defaults, so each message is stored and its conversation
            // abstract updated. Each call draws its own clientSeq and reads chatSeq for that
            // receiver's session, even though the timestamp is shared.
            val message = createMessage(
                toUid,
                uid,
                TalkType.Talk_C2C,
                msgType = messageData.msgType,
                msgAbstract = messageData.msgAbstract,
                bodyData = messageData.bodyData,
                bizData = messageData.bizData,
                transExtData = transExtData,
                timestamp = timestamp
            )
            // Converts the stored Message into the public GimMessage model returned to callers.
            msgMap[toUid]=message.toGimMessage()
        }
        return msgMap
    }

    /**
     * Passes the caller's msgType, abstract, body and business data through unchanged, so the
     * custom body must already be encoded bytes.
     */
    suspend fun createCustomMessage(
        customMessageData: CustomMessageData,
        targetSessionId: String,
        uid: String,
        talkType: TalkType,
        transExtData: ByteArray?,
        timestamp: Long?,
        saveDb: Boolean,
        updateConv: Boolean,
    ): Message = createMessage(
        targetSessionId,
        uid,
        talkType,
        msgType = customMessageData.msgType,
        msgAbstract = customMessageData.msgAbstract,
        bodyData = customMessageData.bodyData,
        bizData = customMessageData.bizData,
        transExtData = transExtData,
        timestamp = timestamp,
        saveDb = saveDb,
        updateConv = updateConv

    )

    suspend fun createFaceMessage(
        face: FaceInfo,
        targetSessionId: String,
        uid: String,
        talkType: TalkType,
        abstract: String,
        transExtData: ByteArray?,
        timestamp: Long?,
        saveDb: Boolean,
        updateConv: Boolean,
    ): Message {
        // The face type goes into the EmojiPack body as its code, not the enum.
        val emojiPack = EmojiPack.newBuilder()
            .setPackId(face.packId)
            .setPackFid(face.packFid)
            .setId(face.id)
            .setType(face.type.code)
            .build()
        // Positional arguments fill msgType, msgAbstract and bodyData; bizData is not passed, so
        // it stays null.
        return createMessage(
            targetSessionId,
            uid,
            talkType,
            2,
            abstract,
            emojiPack.toByteArray(),
            transExtData = transExtData,
            timestamp = timestamp,
            saveDb = saveDb,
            updateConv = updateConv
        )
    }

    suspend fun createFileMessage(
        fileInfo: FileInfo,
        targetSessionId: String,
        uid: String,
        talkType: TalkType,
        abstract: String,
        transExtData: ByteArray?,
        timestamp: Long?,
        saveDb: Boolean,
        updateConv: Boolean,
    ): Message {
        val fileMessage = FileMessage.newBuilder()
            .setFid(fileInfo.fid)
            .setName(fileInfo.name)
            .setType(fileInfo.type)
            .setMd5(fileInfo.md5)
            .setSize(fileInfo.size)
            .build()
        // The file body and the local file details are stored in separate fields, so the body sent
        // onward does not carry local file details.
        return createMessage(
            targetSessionId,
            uid,
            talkType,
            6,
            abstract,
            fileMessage.toByteArray(),
            bizData = fileInfo.localFileInfo?.let {
                // Local file details are encoded with kotlinx ProtoBuf. When localFileInfo is
                // null, bizData is null and createMessage stores null in bizExtData.
                ProtoBuf.encodeToByteArray(LocalFileInfo.serializer(), it)
            },
            transExtData = transExtData,
            timestamp = timestamp,
            saveDb = saveDb,
            updateConv = updateConv
        )

    }

    suspend fun createLocationMessage(
        locationInfo: LocationInfo,
        targetSessionId: String,
        uid: String,
        talkType: TalkType,
        abstiract: String,
        transExtData: ByteArray?,
        timestamp: Long?,
        saveDb: Boolean,
        updateConv: Boolean,
    ): Message {
        // The location type is sent as its code; lat, lng and taskSn are copied into the body
        // unchanged.
        val locationMessage = LocationMessage.newBuilder()
            .setLocationType(locationInfo.locationType.code)
            .setLat(locationInfo.lat)
            .setLng(locationInfo.lng)
            .setTaskSn(locationInfo.taskSn)
            .build()
        return createMessage(
            targetSessionId,
            uid,
            talkType,
            8,
            abstiract,
            locationMessage.toByteArray(),
            transExtData = transExtData,
            timestamp = timestamp,
            saveDb = saveDb,
            updateConv = updateConv
        )
    }

    suspend fun createMessage(
        targetSessionId: String,
        uid: String,
        talkType: TalkType,
        msgType: Int,
        msgAbstract: String,
        bodyData: ByteArray,
        bizData: ByteArray? = null,
        saveDb: Boolean = true,
        transExtData: ByteArray? = null,
        timestamp: Long? = null,
        updateConv: Boolean = true
    ): Message {
        val message = Message()
        message.sessionID = targetSessionId
        // A null timestamp means the current time; the batch path passes one value so that all
        // receivers share it.
        message.timestamp = timestamp ?: System.currentTimeMillis()
        message.fromUid = uid
        // Every call takes a new id from IdGenerator, including calls whose message is never
        // saved.
        message.clientSeq = IdGenerator.nextIntId()
        message.talkType = talkType.code
        // Reads the conversation's current last sequence for this session and talk type at
        // creation time; nothing here assigns a newer value afterwards.
        message.chatSeq = GimConversationManager.getInstance().getConversationLastSeq(
            targetSessionId,
            talkType
        )
        message.msgType = msgType
        // Every new message starts in the in-progress send state, whatever saveDb says.
        message.msgStatus = GimMessageState.SEND_PROGRESSING.stateCode
        message.msgAbstract = msgAbstract
        message.bodyData = bodyData
        message.bizExtData = bizData
        message.transExtData = transExtData
        // Unsaved messages are returned without touching the database or the conversation.
        if (!saveDb) {
            // Such a message has no localMsgID set, and updateConv is ignored.
            return message
        }
        // The store must run first. The returned localMsgID is set on the message before the
        // abstract update and ConversationManager see it.
        val localMsgID = dbRepo.storeMessage(message)
        message.localMsgID = localMsgID
        // With updateConv false, the message is still stored and handed to ConversationManager;
        // only the abstract refresh is skipped.
        if (updateConv) {
            convUseCase.updateAbstract(message)
        }
        ConversationManager.saveMessage(message)
        return message
    }


    suspend fun createPictureMessage(
        picture: Picture,
        targetSessionId: String,
        uid: String,
        talkType: TalkType,
        abstiract: String,
        transExtData: ByteArray?,
        timestamp: Long?,
        saveDb: Boolean,
        updateConv: Boolean,
    ): Message {
        // Protobuf-java builder setters reject null, so a missing fid is passed as an empty
        // string. Height goes to the setter spelled setHeigh.
        val imageInfo = ImageInfo2.newBuilder()
            .setFid(picture.fid ?: "")
            .setName(picture.name)
            .setType(picture.type.code)
            .setSize(picture.size)
            .setHeigh(picture.height)
            .setWidth(picture.width)
            .build()
        return createMessage(
            targetSessionId,
            uid,
            talkType,
            4,
            abstiract,
            imageInfo.toByteArray(),
            bizData = picture.localFileInfo?.let {
                // This uses the same local-file encoding as file messages: null localFileInfo
                // leaves bizData null.
                ProtoBuf.encodeToByteArray(LocalFileInfo.serializer(), it)
            },
            transExtData = transExtData,
            timestamp = timestamp,
            saveDb = saveDb,
            updateConv = updateConv
        )
    }

    suspend fun createTextMessage(
        text: String,
        targetSessionId: String,
        uid: String,
        talkType: TalkType,
        msgAbstract: String,
        transExtData: ByteArray?,
        timestamp: Long?,
        saveDb: Boolean,
        updateConv: Boolean,
    ): Message {
        // The text is encoded as UTF-8 bytes inside RawContent.
        val rawContent = RawContent.newBuilder()
            .setContent(ByteString.copyFromUtf8(text))
            .build()
        return createMessage(
            targetSessionId,
            uid,
            talkType,
            1,
            msgAbstract,
            rawContent.toByteArray(),
            transExtData = transExtData,
            timestamp = timestamp,
            saveDb = saveDb,
            updateConv = updateConv
        )
    }

    suspend fun createUrlMessage(
        urlInfo: UrlInfo,
        targetSessionId: String,
        uid: String,
        talkType: TalkType,
        msgAbstract: String,
        transExtData: ByteArray?,
        timestamp: Long?,
        saveDb: Boolean,
        updateConv: Boolean,
    ): Message {
        // The expand option is sent as its code, alongside the content and the short-URL flag.
        val urlMessage = UrlContent.newBuilder()
            .setContent(urlInfo.content)
            .setIsShortUrl(urlInfo.isShortUrl)
            .setExpand(urlInfo.expand.code)
            .build()
        return createMessage(
            targetSessionId,
            uid,
            talkType,
            3,
            msgAbstract,
            urlMessage.toByteArray(),
            transExtData = transExtData,
            timestamp = timestamp,
            saveDb = saveDb,
            updateConv = updateConv
        )
    }

    suspend fun createVideoMessage(
        videoInfo: VideoInfo,
        targetSessionId: String,
        uid: String,
        talkType: TalkType,
        abstiract: String,
        transExtData: ByteArray?,
        timestamp: Long?,
        saveDb: Boolean,
        updateConv: Boolean,
    ): Message {
        // Video fields are copied straight into the builder; unlike picture and voice, fid is not
        // defaulted, so a null reaching a setter would throw.
        val videoMessage = VideoInfo2.newBuilder()
            .setFid(videoInfo.fid)
            .setName(videoInfo.name)
            .setType(videoInfo.type)
            .setMd5(videoInfo.md5)
            .setThumbFid(videoInfo.thumbFid)
            .setDuration(videoInfo.duration)
            .setSize(videoInfo.size)
            .setHeigh(videoInfo.height)
            .setWidth(videoInfo.width)
            .build()
        return createMessage(
            targetSessionId,
            uid,
            talkType,
            7,
            abstiract,
            videoMessage.toByteArray(),
            bizData = videoInfo.localFileInfo?.let {
                // This uses the same local-file encoding as file and picture messages.
                ProtoBuf.encodeToByteArray(LocalFileInfo.serializer(), it)
            },
            transExtData = transExtData,
            timestamp = timestamp,
            saveDb = saveDb,
            updateConv = updateConv
        )
    }

    suspend fun createVoiceMessage(
        voiceInfo: VoiceInfo,
        targetSessionId: String,
        uid: String,
        talkType: TalkType,
        abstiract: String,
        transExtData: ByteArray?,
        timestamp: Long?,
        saveDb: Boolean,
        updateConv: Boolean,
    ): Message {
        // As with pictures, a null fid becomes an empty string for the builder.
        val audioInfo = AudioInfo.newBuilder()
            .setFid(voiceInfo.fid ?: "")
            .setName(voiceInfo.name)
            .setType(voiceInfo.type)
            .setDuration(voiceInfo.duration)
            .setSize(voiceInfo.size)
            .build()
        // bizData is not passed, so voice messages store null business data.
        return createMessage(
            targetSessionId,
            uid,
            talkType,
            5,
            abstiract,
            audioInfo.toByteArray(),
            transExtData = transExtData,
            timestamp = timestamp,
            saveDb = saveDb,
            updateConv = updateConv
        )
    }

    // Builds an unsaved message carrying a message time and chat sequence.
    suspend fun createTimeSeqMessage(
        msgTime: Long,
        chatSeq: Long,
        targetSessionId: String,
        uid: String,
        talkType: TalkType,
        transExtData: ByteArray?
    ): Message {
        // The chatSeq argument goes only into this body. The message's own chatSeq field is still
        // read from the conversation in createMessage.
        val timeSeqInfo = ChatSeqInfo.newBuilder()
            .setMsgTime(msgTime)
            .setChatSeq(chatSeq)
            .build()
        // With saveDb false, the message is not stored, gets no localMsgID and no conversation
        // update. With no timestamp passed it takes the current time, and its abstract is empty.
        return createMessage(
            targetSessionId, uid, talkType, 9,
            "", timeSeqInfo.toByteArray(), transExtData = transExtData, saveDb = false
        )
    }
}
