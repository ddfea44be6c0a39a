/*
 * Holds a video message's metadata and its local-file extra, read from two independent inputs.
 * bodyData is decoded as a VideoInfo2 protobuf that fills fid, name, type, md5, thumbnail fid,
 * duration, size and dimensions. bizExtData is decoded as a LocalFileInfo with kotlinx
 * serialization's ProtoBuf format, and originFilePath reads its path. Either input may be null and
 * is then skipped.
 */
package com.lanvalix.gim.sdk.model.message.content

import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import com.lanvalix.gim.sdk.model.message.LocalFileInfo
import kotlinx.serialization.protobuf.ProtoBuf
import app.group.message.VideoInfo2

/**
 * 视频消息数据设计类
 */
class GimVideoElement() : GimBaseElement() {

    /**
     * 视频Fid
     */
    var fid: String? = null

    /**
     * 文件类型
     */
    var type = 0

    /**
     * 视频名
     */
    var name: String? = null

    /**
     * 文件md5
     */
    var md5: ByteString? = null

    /**
     * 视频缩略图fid
     */
    var thumbFid: String? = null

    /**
     * 视频时长
     */
    var duration: Int? = null

    /**
     * 文件大小
     */
    var size: Long? = null

    /**
     * 视频高
     */
    var height: Int? = null

    /**
     * 视频宽
     */
    var width: Int? = null

    /**
     * 原文件本地附加信息
     */
    var localFileInfo: LocalFileInfo? = null

    /**
     * 原文件本地路径
     */
    val originFilePath: String? get() = localFileInfo?.filePath

    @Throws(InvalidProtocolBufferException::class)
    override fun parseBodyAndBizExtData(bodyData: ByteArray?, bizExtData: ByteArray?) {
        // duration, size, height and width stay null until a body is parsed. After that they hold
        // the protobuf values, which are 0 for unset fields.
        bodyData?.let { data ->
            val pb = VideoInfo2.parseFrom(data)
            this.fid = pb.fid
            this.name = pb.name
            this.type = pb.type
            this.md5 = pb.md5
            this.thumbFid = pb.thumbFid
            this.duration = pb.duration
            this.size = pb.size
            this.height = pb.heigh
            this.width = pb.width
        }
        // This runs even when bodyData is null, so the local path can be known without parsed
        // metadata.
        bizExtData?.let { data ->
            localFileInfo = ProtoBuf.decodeFromByteArray(LocalFileInfo.serializer(), data)
        }
    }
}
