/*
 * Wraps a chat message's string body, abstract and type code as the SDK's custom message data; the
 * body is encoded to bytes on each request, and no business data is supplied.
 */
package com.galvavik.android.main.chat.utils

import com.lanvalix.gim.sdk.model.message.CustomMessageData

/**
 * 自定义消息数据
 */
class ChatCustomMessageData(
    private val body: String?,
    private val msgAbstract: String?,
    private val msgType: Int
) : CustomMessageData {

    /**
     * A null body gives null bytes, otherwise the string is encoded with Kotlin's default UTF-8.
     */
    override fun getBodyData(): ByteArray? = body?.toByteArray()

    override fun getBizData(): ByteArray? = null

    override fun getMsgAbstract(): String? = msgAbstract

    override fun getMsgType(): Int = msgType
}
