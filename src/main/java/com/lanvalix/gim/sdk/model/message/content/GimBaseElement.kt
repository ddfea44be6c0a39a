/*
 * Base for message elements. setMessage stores a storage Message and has the subclass parse its
 * body and local extension bytes. The getters and update methods then read and write those same
 * byte fields on the stored message.
 */
package com.lanvalix.gim.sdk.model.message.content

import com.google.protobuf.InvalidProtocolBufferException
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.model.message.ElementType
import com.lanvalix.gim.sdk.storage.Message

import java.io.Serializable

/**
 * IM 消息元素抽象基类。
 */
abstract class GimBaseElement : Serializable {

    /**
     * Null until setMessage runs; until then the getters return null or the unknown type code, and
     * the update methods do nothing.
     */
    private var message: Message? = null

    fun getMessage(): Message? = message

    /**
     * 获取业务数据
     */
    val elementData: ByteArray?
        get() = message?.bodyData

    /**
     * 获取本地扩展数据
     */
    val localExtData: ByteArray?
        get() = message?.bizExtData

    /**
     * 获取消息类型
     */
    val elementType: Int
        get() = message?.msgType ?: ElementType.UnknownType.code

    /**
     * Writes into the stored message only and does not reparse, so subclass fields keep their old
     * values.
     */
    fun updateElementData(bodyData: ByteArray) {
        message?.bodyData = bodyData
    }

    fun updateLocalExtData(bodyData: ByteArray?) {
        message?.bizExtData = bodyData
    }

    /**
     * 解析消息体和本地扩展数据，子类实现具体的解析逻辑
     */
    @Throws(InvalidProtocolBufferException::class)
    abstract fun parseBodyAndBizExtData(bodyData: ByteArray?, bizExtData: ByteArray?)

    /**
     * 设置消息对象并解析数据，空数据按 null 传入
     *
     * @param message 消息对象
     */
    fun setMessage(message: Message) {
        this.message = message
        // Empty arrays are passed as null, so subclasses need only a null check. Any exception
        // from parsing is caught and logged; the message stays stored and subclass fields may be
        // partly set.
        runCatching {
            parseBodyAndBizExtData(
                message.bodyData?.takeIf { it.isNotEmpty() },
                message.bizExtData?.takeIf { it.isNotEmpty() }
            )
        }.onFailure {
            GimLog.msg.e(it, "parseBodyAndBizExtData fail, $message")
        }
    }
}
