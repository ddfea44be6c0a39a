/*
 * Holds a link message. parseBodyAndBizExtData decodes bodyData as UrlContent and copies its URL
 * text, short-link flag and expand value.
 */
package com.lanvalix.gim.sdk.model.message.content

import com.google.protobuf.InvalidProtocolBufferException
import app.group.message.UrlContent

/**
 * 链接消息元素
 */
class GimUrlElement(): GimBaseElement() {

    /**
     * 链接URL
     */
    var content: String? = null

    /**
     * 是否短链
     */
    var isShortUrl: Boolean = false

    /**
     * 扩展
     */
    var expand: Int = 0

    @Throws(InvalidProtocolBufferException::class)
    override fun parseBodyAndBizExtData(bodyData: ByteArray?, bizExtData: ByteArray?) {
        // With a null body the defaults stay: content null, isShortUrl false and expand 0.
        // bizExtData is ignored.
        bodyData?.let {
            val pb = UrlContent.parseFrom(it)
            this.content = pb.content
            this.isShortUrl = pb.isShortUrl
            this.expand = pb.expand
        }
    }
}
