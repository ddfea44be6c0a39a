/*
 * Builds outgoing chat messages through the GIM SDK. Text, face, picture and voice messages use
 * the SDK's typed create calls. Every other kind is serialized to a JSON string, often with Gson,
 * and funnelled through createCustomMessage with a caller-chosen or fixed type code. Each message
 * also gets a protobuf extension built by buildExtra: C2C messages carry the current chatFrom
 * value and C2G messages carry the current sourceFrom value. Those two fields are shared mutable
 * state, so setSourceFrom and setChatFrom must be called before building for their values to be
 * embedded. When SQLite storage is full, each builder shows a toast and returns null instead of
 * throwing.
 */
package com.galvavik.android.main.chat.utils

import android.database.sqlite.SQLiteFullException
import app.chat.toProtoMessage
import app.mention.MentionedUser
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.google.gson.Gson
import com.lanvalix.gim.sdk.im.GimManager
import com.lanvalix.gim.sdk.im.GimMessageManager
import com.lanvalix.gim.sdk.model.message.FaceInfo
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.Picture
import com.lanvalix.gim.sdk.model.message.TalkType
import com.lanvalix.gim.sdk.model.message.VoiceInfo
import com.galvavik.android.ResourceIds3
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.model.ChatAnimBean
import com.galvavik.android.main.chat.model.ChatAudioBean
import com.galvavik.android.main.chat.model.ChatGiftBean
import com.galvavik.android.main.chat.model.ChatQuestionBean
import com.galvavik.android.main.chat.model.ChatQuoteBean
import com.galvavik.android.main.chat.model.ChatQuoteMsgBean
import com.galvavik.android.main.chat.model.SysStrangerWireBean
import com.galvavik.android.main.feed.model.Feed
import unnamed.ChatRewardMessage
import unnamed.TextMessageExtra
import java.nio.charset.Charset

/**
 * A singleton, so the source and chat-origin values below are shared by all callers and threads.
 */
object ChatMessageBuilder {
    /**
     * Read only when a C2G extension is built; it stays 0 until setSourceFrom is called.
     */
    private var sourceFrom: Int = 0
    /**
     * Read only when a C2C extension is built; it stays 0 until setChatFrom is called.
     */
    private var chatFrom: Int = 0

    /**
     * 创建文本消息 *使用本方法必须在协程中调用，函数调用耗时
     */
    suspend fun createTextMessage(
        message: String,
        convId: String,
        talkType: TalkType = TalkType.Talk_C2C,
        atUserList: List<MentionedUser> = emptyList(),
        isAtAll: Boolean = false,
        isFastReply: Boolean = false,
        quoteMsg: ChatQuoteBean? = null
    ): GimMessage? =
        try {
            // The text is encoded to UTF-8 and decoded back, and the result is passed both as the
            // content and as the abstract. Mentions and the quote only reach the extension, and in
            // C2C only the quote and fast-reply flag are kept.
            GimMessageManager.instance().createTextMessage(
                message.toByteArray().toString(Charset.forName(Charsets.UTF_8.name())),
                convId,
                GimManager.getInstance().getCurrentUid().orEmpty(),
                talkType,
                message.toByteArray().toString(Charset.forName(Charsets.UTF_8.name())),
                buildExtra(talkType, atUserList, isAtAll, isFastReply, quoteMsg)
            )

        } catch (e: SQLiteFullException) {
            // A full database is reported to the user, and the null result tells the caller that
            // nothing was created.
            ToastUtil.showToastRes(ResourceIds3.storageFullTip)
            null
        }

    /**
     * 创建表情消息 *使用本方法必须在协程中调用，函数调用耗时
     * @param faceInfo 表情消息体
     * @param convId 会话ID
     * @param talkType 直播间还是私聊
     */
    suspend fun createEmojiMessage(
        faceInfo: FaceInfo, convId: String, talkType: TalkType = TalkType.Talk_C2C
    ): GimMessage? = try {
        // Face messages get a localized abstract and an extension with no mentions, quote or
        // fast-reply flag.
        GimMessageManager.instance().createFaceMessage(
            faceInfo,
            convId,
            GimManager.getInstance().getCurrentUid().orEmpty(),
            talkType,
            ResourceUtils.resourceString(ResourceIds3.emojiMessageAbstract),
            buildExtra(talkType)
        )
    } catch (e: SQLiteFullException) {
        ToastUtil.showToastRes(ResourceIds3.storageFullTip)
        null
    }

    suspend fun createPictureMessage(
        picture: Picture, convId: String, talkType: TalkType = TalkType.Talk_C2C
    ): GimMessage? =
        try {
            // Picture messages are built the same way as face messages: a localized abstract and a
            // bare extension for the talk type.
            GimMessageManager.instance().createPictureMessage(
                picture,
                convId, GimManager.getInstance().getCurrentUid().orEmpty(),
                talkType,
                ResourceUtils.resourceString(ResourceIds3.pictureMessageAbstract),
                buildExtra(talkType)
            )
        } catch (e: SQLiteFullException) {
            ToastUtil.showToastRes(ResourceIds3.storageFullTip)
            null
        }

    suspend fun createVoiceMessage(voiceInfo: VoiceInfo, convId: String): GimMessage? = try {
        // Voice messages are always C2C, so the extension is always the ChatRewardMessage form.
        GimMessageManager.instance().createVoiceMessage(
            voiceInfo,
            convId,
            GimManager.getInstance().getCurrentUid().orEmpty(),
            TalkType.Talk_C2C,
            ResourceUtils.resourceString(ResourceIds3.voiceMessageAbstract),
            buildExtra(TalkType.Talk_C2C)
        )
    } catch (e: SQLiteFullException) {
        ToastUtil.showToastRes(ResourceIds3.storageFullTip)
        null
    }

    /**
     * 创建私聊自定义消息
     */
    suspend fun createFeedMessage(convId: String, feed: Feed, typeCode: Int, talkType: TalkType = TalkType.Talk_C2C): GimMessage? =
        try {
            // The whole Feed is serialized with Gson as the body; the caller's typeCode decides
            // how the receiver interprets it.
            createCustomMessage(Gson().toJson(feed), ResourceUtils.resourceString(ResourceIds3.feedMessageAbstract), convId, typeCode, talkType, null)
        } catch (e: SQLiteFullException) {
            ToastUtil.showToastRes(ResourceIds3.storageFullTip)
            null
        }

    /**
     * Unlike the other custom builders, this one uses the quoted text itself as the abstract, or
     * an empty string when the text is null.
     */
    suspend fun createQuoteMessage(convId: String, message: ChatQuoteMsgBean): GimMessage? =
        try {
            createCustomMessage(
                Gson().toJson(message),
                message.text.orEmpty(),
                convId,
                ChatCode.CHAT_QUOTE_MSG.code,
                TalkType.Talk_C2C, null
            )

        } catch (e: SQLiteFullException) {
            ToastUtil.showToastRes(ResourceIds3.storageFullTip)
            null
        }

    /**
     * This body and abstract match createQuestionMessage; only the caller's typeCode tells the two
     * apart.
     */
    suspend fun createModifyQuestionMessage(convId: String, question: ChatQuestionBean?, typeCode: Int): GimMessage? =
        try {
            createCustomMessage(
                Gson().toJson(question),
                ResourceUtils.resourceString(ResourceIds3.questionMessageAbstract),
                convId,
                typeCode,
                TalkType.Talk_C2C, null
            )
        } catch (e: SQLiteFullException) {
            ToastUtil.showToastRes(ResourceIds3.storageFullTip)
            null
        }

    /**
     * A null question serializes to the JSON text "null" rather than failing.
     */
    suspend fun createQuestionMessage(convId: String, question: ChatQuestionBean?, typeCode: Int): GimMessage? =
        try {
            createCustomMessage(
                Gson().toJson(question),
                ResourceUtils.resourceString(ResourceIds3.questionMessageAbstract),
                convId,
                typeCode,
                TalkType.Talk_C2C, null
            )

        } catch (e: SQLiteFullException) {
            ToastUtil.showToastRes(ResourceIds3.storageFullTip)
            null
        }

    suspend fun createGiftMessage(convId: String, gift: ChatGiftBean, typeCode: Int): GimMessage? =
        try {
            // The abstract embeds the gift name; for example, a gift named Rose gives "send Rose".
            createCustomMessage(
                Gson().toJson(gift),
                "send ${gift.giftBean?.name}",
                convId,
                typeCode,
                TalkType.Talk_C2C, null
            )
        } catch (e: SQLiteFullException) {
            ToastUtil.showToastRes(ResourceIds3.storageFullTip)
            null
        }

    suspend fun createAudioMessage(
        convId: String, fid: String?, duration: Int, localPath: String = "", typeCode: Int,
        talkType: TalkType = TalkType.Talk_C2C,
    ): GimMessage? =
        try {
            // localPath is set on the bean before serialization, so the sender's local file path
            // travels inside the JSON body with fid and duration.
            createCustomMessage(
                Gson().toJson(ChatAudioBean(fid, duration).also { it.localPath = localPath }),
                ResourceUtils.resourceString(ResourceIds3.audioMessageAbstract),
                convId,
                typeCode,
                talkType, null
            )
        } catch (e: SQLiteFullException) {
            ToastUtil.showToastRes(ResourceIds3.storageFullTip)
            null
        }

    suspend fun createEmojiEffect(
        convId: String, animBean: ChatAnimBean, typeCode: Int, talkType: TalkType = TalkType.Talk_C2C
    ): GimMessage? =
        try {
            createCustomMessage(
                Gson().toJson(animBean),
                ResourceUtils.resourceString(ResourceIds3.emojiMessageAbstract),
                convId,
                typeCode,
                talkType, null
            )
        } catch (e: SQLiteFullException) {
            ToastUtil.showToastRes(ResourceIds3.storageFullTip)
            null
        }

    suspend fun createSysStrangerWireMessage(message: SysStrangerWireBean?, convId: String): GimMessage? =
        try {
            // This builder uses a fixed type code instead of taking one from the caller.
            createCustomMessage(
                Gson().toJson(message),
                ResourceUtils.resourceString(ResourceIds3.strangerWireMessageAbstract),
                convId,
                9023,
                TalkType.Talk_C2C, null
            )
        } catch (e: SQLiteFullException) {
            ToastUtil.showToastRes(ResourceIds3.storageFullTip)
            null
        }
    suspend fun createSystemMessage(convId: String, json: String, typeCode: Int, abstractStr: String = "", timestamp : Long ?= null): GimMessage? {
        return try {
            createCustomMessage(
                json,
                abstractStr.takeIf { abstractStr.isNotEmpty()
                }?: ResourceUtils.resourceString(ResourceIds3.systemMessageAbstract),
                convId, typeCode, TalkType.Talk_C2C, timestamp
            )
        } catch (e: SQLiteFullException) {
            ToastUtil.showToastRes(ResourceIds3.storageFullTip)
            null
        }
    }

    suspend fun createPerfectInfoGuideMessage(
        message  : String, convId: String, typeCode: Int): GimMessage? {
        // This call has no try of its own; createCustomMessage already turns a storage-full error
        // into a toast and null.
        return createCustomMessage(
                message,
                "Perfect Info Guide Message",
                convId, typeCode, TalkType.Talk_C2C, null
            )
    }

    /**
     * Every custom builder ends here. Body, abstract and type are wrapped in ChatCustomMessageData
     * for the SDK, and the extension is attached after creation.
     */
    private suspend fun createCustomMessage(body: String?, abstract: String, convId: String, msgType: Int, talkType: TalkType = TalkType.Talk_C2C, timestamp : Long ?= null): GimMessage? =
        try {
            GimMessageManager.instance()
                .createCustomMessage(
                    ChatCustomMessageData(
                        body,
                        abstract,
                        msgType
                    ),
                    convId,
                    GimManager.getInstance().getCurrentUid().orEmpty(),
                    talkType,
                    timestamp = timestamp
                )
        } catch (e: SQLiteFullException) {
            // Other exceptions from the SDK are not caught here and propagate to the caller.
            ToastUtil.showToastRes(ResourceIds3.storageFullTip)
            null
        }?.apply {
            // Runs only when a message was created. It uses default mention, quote and fast-reply
            // arguments, so custom C2G messages carry sourceFrom only.
            transExt = buildExtra(talkType)
        }

    /**
     * Affects only C2G extensions built after this call; messages already created keep the earlier
     * value.
     */
    fun setSourceFrom(source: Int) {
        sourceFrom = source
    }

    /**
     * Affects only C2C extensions built after this call.
     */
    fun setChatFrom(from: Int) {
        chatFrom = from
    }

    /**
     * Builds a TextMessageExtra: sourceFrom, one MentionUser per entry with its uid as a string
     * plus name and per-user at-all flag, and the message-level mention-all flag.
     */
    private fun buildC2gExtra(atUserList: List<MentionedUser>, isAtAll: Boolean, quoteMsg: ChatQuoteBean?): ByteArray =
        TextMessageExtra.newBuilder().setSourceFrom(sourceFrom).addAllMentionUsers(atUserList.map {
           unnamed.MentionUser.newBuilder().setUid(it.uid.toString()).setName(it.name)
                .setIsAtAll(it.isAtAll)
                .build()
        }).setMentionAll(isAtAll).apply {
            if (quoteMsg != null) {
                val user = quoteMsg.user
                // The quoted message is converted to its proto form together with the quoted
                // user's uid as a string and name.
                setQuoteMsg(quoteMsg.gimMessage.toProtoMessage(user.uid.toString(), user.name))
            }
        }.build().toByteArray()

    /**
     * The fast-reply flag is stored as an int, 1 for true and 0 for false, next to the current
     * chatFrom.
     */
    private fun buildC2cExtra(isFastReply: Boolean, quoteMsg: ChatQuoteBean?): ByteArray =
        ChatRewardMessage.newBuilder().setChatFrom(chatFrom).setIsFastReply(if (isFastReply) 1 else 0).apply {
            if (quoteMsg != null) {
                val user = quoteMsg.user
                setQuoteMsg(quoteMsg.gimMessage.toProtoMessage(user.uid.toString(), user.name))
            }
        }.build().toByteArray()

    /**
     * 根据会话类型创建扩展字段ByteArray
     */
    private fun buildExtra(
        talkType: TalkType,
        atUserList: List<MentionedUser> = emptyList(),
        isAtAll: Boolean = false,
        isFastReply: Boolean = false,
        quoteMsg: ChatQuoteBean? = null
    ): ByteArray? = when (talkType) {
        // Talk types other than C2C and C2G get a null extension.
        TalkType.Talk_C2C -> buildC2cExtra(isFastReply, quoteMsg)
        TalkType.Talk_C2G -> buildC2gExtra(atUserList, isAtAll, quoteMsg)
        else -> null
    }
}
