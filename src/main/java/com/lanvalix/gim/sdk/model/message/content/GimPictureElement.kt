package com.lanvalix.gim.sdk.model.message.content

import com.google.protobuf.InvalidProtocolBufferException
import com.lanvalix.gim.sdk.model.message.LocalFileInfo
import com.lanvalix.gim.sdk.model.message.PicType
import kotlinx.serialization.protobuf.ProtoBuf
import app.group.message.ImageInfo2

/**
 * 图片消息数据设计类
 */
class GimPictureElement() : GimBaseElement() {

    /**
     * 图片Fid
     */
    var fId: String? = null

    /**
     * 文件类型
     * @see PicType
     */
    var type = PicType.NORMAL.code

    /**
     * 图片宽
     */
    var width = 0

    /**
     * 图片高
     */
    var height = 0

    /**
     * 图片名
     */
    var name: String? = null

    /**
     * 原图本地附加信息
     */
    var localFileInfo: LocalFileInfo? = null

    /**
     * 原图本地路径
     */
    val originFilePath: String? get() = localFileInfo?.filePath

    /**
     * The body and bizExtData are handled independently. Either may be null, and only its own
     * fields are then filled. localFileInfo is decoded with kotlinx ProtoBuf, not the generated
     * protobuf classes.
     */
    @Throws(InvalidProtocolBufferException::class)
    override fun parseBodyAndBizExtData(bodyData: ByteArray?, bizExtData: ByteArray?) {
        bodyData?.let { data ->
            val pb = ImageInfo2.parseFrom(data)
            this.fId = pb.fid
            this.name = pb.name
            this.type = pb.type
            this.width = pb.width
            // The message field heigh feeds height.
            this.height = pb.heigh
        }
        bizExtData?.let { data ->
            localFileInfo = ProtoBuf.decodeFromByteArray(LocalFileInfo.serializer(), data)
        }
    }

    /**
     * 替换fId 并且更新bodyData
     */
    fun updateFid(fid: String) {
        this.fId = fid
        // Rebuilds the whole body from the current fields so the stored element data matches them.
        // Any ImageInfo2 field not copied below is dropped. name is only set when non-null, because
        // protobuf setters reject null.
        val pb = ImageInfo2.newBuilder()
        pb.setFid(fid)
        this.name?.let { pb.setName(it) }
        pb.setType(this.type)
        pb.setWidth(this.width)
        pb.setHeigh(this.height)
        updateElementData(pb.build().toByteArray()!!)
    }

}
