package com.lanvalix.gim.sdk.model.message

import com.lanvalix.gim.sdk.im.message.CustomElementRegistry
import com.lanvalix.gim.sdk.model.message.content.GimBaseElement
import com.lanvalix.gim.sdk.model.message.content.GimFaceElement
import com.lanvalix.gim.sdk.model.message.content.GimPictureElement
import com.lanvalix.gim.sdk.model.message.content.GimTextElement
import com.lanvalix.gim.sdk.storage.Message
import java.io.Serializable

/**
 * The message the app sees: a view over one stored Message. Every field reads and writes through
 * message, so a change here is what the database stores next.
 */
class GimMessage : Serializable {

    var message: Message = Message()

    /** The peer uid of a one-to-one message, or the group id of a group message. */
    val convId: String get() = message.sessionID ?: ""

    var chatSeq: Long
        get() = message.chatSeq
        set(value) {
            message.chatSeq = value
        }

    val clientSeq: Int get() = message.clientSeq

    var timestamp: Long
        get() = message.timestamp
        set(value) {
            message.timestamp = value
        }

    var fromUid: String
        get() = message.fromUid ?: ""
        set(value) {
            message.fromUid = value
        }

    val talkType: TalkType get() = TalkType.fromInt(message.talkType)

    /** The ElementType code, or an app-registered code above ElementType.ImEnd. */
    val elemType: Int get() = message.msgType

    val localMsgId: Long get() = message.localMsgID

    val channel: Int get() = message.channel

    val abstract: String? get() = message.msgAbstract

    var errCode: Int
        get() = message.errCode
        set(value) {
            message.errCode = value
        }

    var errDesc: String?
        get() = message.errDesc
        set(value) {
            message.errDesc = value
        }

    var transExt: ByteArray?
        get() = message.transExtData
        set(value) {
            message.transExtData = value
        }

    var bizExt: ByteArray?
        get() = message.bizExtData
        set(value) {
            message.bizExtData = value
        }

    var messageState: GimMessageState
        get() = GimMessageState.fromCode(message.msgStatus)
        set(value) {
            message.msgStatus = value.stateCode
        }

    fun getMessageStatus(): GimMessageState = messageState

    /** Only messages this user sends pass through the send states. */
    val isSelf: Boolean
        get() = messageState == GimMessageState.SEND_PROGRESSING ||
                messageState == GimMessageState.SEND_FAIL ||
                messageState == GimMessageState.SEND_SUCCESS

    val isWithdraw: Boolean get() = message.withdraw

    fun setWithdrawFlag(withdraw: Boolean) {
        message.withdraw = withdraw
    }

    val isDelete: Boolean get() = message.isDelete

    val isCustomMessage: Boolean get() = elemType > ElementType.ImEnd.code

    /** Sender, conversation, time and client seq: one send of one sender. */
    val uniqueMessageId: String
        get() = "${fromUid}_${convId}_${timestamp}_${clientSeq}"

    val pushId: String get() = message.sourceInfo.pushId

    val isFromPush: Boolean get() = message.fromPush()

    val textElement: GimTextElement?
        get() = elementOf(ElementType.Text) { GimTextElement() }

    val pictureElement: GimPictureElement?
        get() = elementOf(ElementType.Pic) { GimPictureElement() }

    val faceElement: GimFaceElement?
        get() = elementOf(ElementType.Face) { GimFaceElement() }

    /** The element of the class the app registered for elemType, or null for any other type. */
    val customElement: GimBaseElement?
        get() = CustomElementRegistry.getElementClass(elemType)?.let { clazz ->
            runCatching { clazz.getDeclaredConstructor().newInstance() }.getOrNull()
                ?.apply { setMessage(message) }
        }

    private inline fun <T : GimBaseElement> elementOf(type: ElementType, create: () -> T): T? =
        if (elemType == type.code) create().apply { setMessage(message) } else null

    override fun toString(): String = "GimMessage($message)"
}
