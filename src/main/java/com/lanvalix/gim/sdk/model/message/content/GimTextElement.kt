/*
 * Holds a plain text message whose body is a RawContent protobuf, and the UTF-8 decoding of its
 * content bytes becomes the text.
 */
package com.lanvalix.gim.sdk.model.message.content

import com.google.protobuf.InvalidProtocolBufferException
import app.group.message.RawContent

/**
 * 文本消息元素
 */
class GimTextElement() : GimBaseElement() {

    private var rawText: String? = null

    /**
     * Backed by nullable rawText, so before any parse or assignment text reads as an empty string
     * instead of null.
     */
    var text: String
        set(value) {
            rawText = value
        }
        get() = rawText ?: ""

    @Throws(InvalidProtocolBufferException::class)
    override fun parseBodyAndBizExtData(bodyData: ByteArray?, bizExtData: ByteArray?) {
        bodyData?.let {
            this.rawText = RawContent.parseFrom(it).content.toStringUtf8()
        }
    }

}
