/*
 * Parses a PushMessage protobuf from raw bytes into mutable fields that describe a
 * notification-bar push, with its card details held as a PushAddition. Parsing happens once, in
 * the constructor, and toString renders the result for logging.
 */
package com.lanvalix.gim.sdk.model.notify

import app.group.message.MessageCardInfo
import app.group.message.PushMessage
import com.google.protobuf.ByteString
import com.lanvalix.gim.sdk.im.dispatcher.PushInfo

class CommonPushContent(data: ByteString) {
    var pushType = CommonPushType.UNKNOWN.code
    var title = ""
    var content = ""
    var link = ""
    var uidImage = ""
    /**
     * Not filled from the parsed message, so it stays an empty PushInfo unless assigned after
     * construction.
     */
    var sourceInfo: PushInfo = PushInfo()
    var pushAddition: PushAddition? = null

    init {
        // Any exception while parsing is swallowed, leaving the defaults: UNKNOWN push type, empty
        // strings and a null pushAddition.
        try {
            PushMessage.parseFrom(data).also {
                pushType = it.pushType
                title = it.title
                content = it.content
                link = it.link
                val addition: MessageCardInfo = it.addition
                this.pushAddition =  PushAddition(addition)
                uidImage = it.uidImage
            }
        } catch (e: Exception) {
        }
    }

    override fun toString(): String {
        return "收到通用通知栏推送，" +
                "pushType: $pushType,\n" +
                "title:$title,\n" +
                "content:$content,\n" +
                "link:$link,\n" +
                "pushAddition:$pushAddition,\n" +
                "uidImage:$uidImage"
    }
}
