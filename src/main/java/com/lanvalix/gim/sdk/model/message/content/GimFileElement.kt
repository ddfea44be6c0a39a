/*
 * File element: setMessage decodes the body as a protobuf FileMessage holding remote file details.
 * It decodes the local extension bytes with kotlinx ProtoBuf into LocalFileInfo, which
 * getOriginFilePath reads.
 */
package com.lanvalix.gim.sdk.model.message.content

import app.group.message.FileMessage

import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import com.lanvalix.gim.sdk.model.message.LocalFileInfo

import kotlinx.serialization.protobuf.ProtoBuf

class GimFileElement : GimBaseElement() {
    var fid: String? = null
    var name: String? = null
    var md5: ByteString? = null
    var type: Int = 0
    var size: Long = 0L
    var localFileInfo: LocalFileInfo? = null

    /**
     * 获取本地文件路径
     */
    fun getOriginFilePath(): String? = localFileInfo?.filePath

    @Throws(InvalidProtocolBufferException::class)
    override fun parseBodyAndBizExtData(bodyData: ByteArray?, bizExtData: ByteArray?) {
        // Body and extension are decoded independently, so either may be absent; a missing one
        // leaves its fields unchanged.
        if (bodyData != null) {
            FileMessage.parseFrom(bodyData).also { fileMessage ->
                fid = fileMessage.fid
                name = fileMessage.name
                md5 = fileMessage.md5
                type = fileMessage.type
                size = fileMessage.size
            }
        }
        if (bizExtData != null) {
            // Uses kotlinx.serialization rather than the generated protobuf classes; a failure
            // here throws after the body fields are already set.
            localFileInfo = ProtoBuf.decodeFromByteArray(
                LocalFileInfo.serializer(),
                bizExtData
            )
        }
    }
}
