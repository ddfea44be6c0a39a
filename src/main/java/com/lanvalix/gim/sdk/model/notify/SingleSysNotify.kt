package com.lanvalix.gim.sdk.model.notify

import app.group.message.BizEvent
import com.google.protobuf.ByteString
import com.lanvalix.gim.sdk.im.GimManager
import com.lanvalix.gim.sdk.im.dispatcher.PushInfo
import com.lanvalix.gim.sdk.utils.FieldJoiner

/**
 * 该类为通用自定义推送封装
 */
class SingleSysNotify(pb: BizEvent) {

    /**
     * 该自定义通知的类型
     */
    var biz: Int = Biz.UNKNOWN.code

    /**
     * 该自定义通知的分类
     */
    var classify: String = ""

    /**
     * Not filled from pb; getPushId, isFromPush and toString read it, so it is a default PushInfo
     * until assigned.
     */
    var sourceInfo: PushInfo = PushInfo()

    /**
     * 自定义通知的序列号
     */
    var seq: Long = 0

    /**
     * 自定义通知时间戳
     */
    var timestamp: Long = 0

    /**
     * 自定义通知的内容体
     */
    var content: ByteString? = null


    init {
        biz = pb.biz
        classify = pb.classify
        seq = pb.seq
        // The source field is timestampMs, so this value is in milliseconds.
        timestamp = pb.timestampMs
        content = pb.content
    }


    /**
     * Joins the version, timestamp and seq, so two notifies with equal timestamp and seq under one
     * version give the same id.
     */
    val notifyId: String
        get() {
            val fields: List<String> = listOf(
                GimManager.getInstance().getCurrentUid(), timestamp.toString(), seq.toString()
            )
            return FieldJoiner.joinFields(fields)
        }


    val pushId: String
        get() = this.sourceInfo.pushId


    fun isFromPush(): Boolean {
        return this.sourceInfo.isFcm()
    }


    override fun toString(): String {
        return "收到自定义推送，" +
                "seq: $seq,\n" +
                "timestamp:$timestamp,\n" +
                "biz:$biz,\n" +
                "classify:$classify,\n" +
                "content:${content?.toStringUtf8()},\n" +
                "下发通道:" + sourceInfo.source.name
    }
}
