/*
 * Emoji element that, on setMessage, decodes the body as an EmojiPack and copies its four fields.
 */
package com.lanvalix.gim.sdk.model.message.content

import app.group.message.EmojiPack

import com.google.protobuf.InvalidProtocolBufferException

class GimFaceElement : GimBaseElement() {
    var packId: String? = null
    var packFid: String? = null
    var id: String? = null
    var type: Int = 0

    @Throws(InvalidProtocolBufferException::class)
    override fun parseBodyAndBizExtData(bodyData: ByteArray?, bizExtData: ByteArray?) {
        // With no body the fields keep their previous values (null and 0 for a new element);
        // bizExtData is ignored.
        if (bodyData != null) {
            EmojiPack.parseFrom(bodyData).also { emojiPack ->
                packId = emojiPack.packId
                packFid = emojiPack.packFid
                id = emojiPack.id
                type = emojiPack.type
            }
        }
    }
}
