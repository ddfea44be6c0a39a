/*
 * Holds a voice message's audio metadata and works out whether its file is already on disk.
 * parseBodyAndBizExtData decodes bodyData as AudioInfo. It then builds localFilePath from the
 * GimPathManager record directory plus the base name of name, and marks downloadStatus DOWNLOADED
 * when a file there has exactly the parsed size. updateFid swaps the fid and rebuilds the stored
 * body from the current fields through updateElementData, so values set on those fields before the
 * call end up in the new body.
 */
package com.lanvalix.gim.sdk.model.message.content

import com.google.protobuf.InvalidProtocolBufferException
import com.lanvalix.gim.sdk.im.GimPathManager
import com.lanvalix.gim.sdk.model.message.MediaDownloadStatus
import com.lanvalix.gim.sdk.model.message.VoiceEncodeType
import app.group.message.AudioInfo
import java.io.File

/**
 * 语音消息元素
 */
class GimVoiceElement() : GimBaseElement() {

    /**
     * 当前下载状态
     * @see MediaDownloadStatus
     */
    var downloadStatus: MediaDownloadStatus = MediaDownloadStatus.NOT_DOWNLOAD

    /**
     *  fid
     */
    var fId: String? = null

    /**
     * 文件名字
     */
    var name: String? = null

    /**
     * 编码格式
     * @see VoiceEncodeType
     */
    var type = VoiceEncodeType.AAC.code

    /**
     * 语音时长
     */
    var duration = 0

    /**
     * 文件大小
     */
    var size = 0L

    @Throws(InvalidProtocolBufferException::class)
    override fun parseBodyAndBizExtData(bodyData: ByteArray?, bizExtData: ByteArray?) {
        bodyData?.let {
            val pb = AudioInfo.parseFrom(it)
            this.fId = pb.fid
            this.name = pb.name
            this.type = pb.type
            this.duration = pb.duration
            this.size = pb.size

            //判断名字获得本地目录   判断文件是否存在
            val file = File(localFilePath)
            // A missing file, or a size mismatch such as 1000 bytes on disk against a parsed 2048,
            // leaves downloadStatus unchanged. It is never reset to NOT_DOWNLOAD here.
            if (file.exists() && file.length() == this.size) {
                downloadStatus = MediaDownloadStatus.DOWNLOADED
            }
        }
    }

    /**
     * 获取语音下载本地路径
     */
    val localDir: String get() = GimPathManager.getRecordDir()

    /**
     * 获取语音下载本地文件全路径
     */
    val localFilePath: String get() = localDir + localFileName(name)

    /**
     * Keeps only the last path segment, so "a/b/rec.aac" becomes "rec.aac", and "." or ".." become
     * an empty string. This stops the name from pointing outside the record directory. A null name
     * yields null.
     */
    private fun localFileName(name: String?): String? {
        if (name == null) return null
        val fileName = File(name).name
        return if (fileName == "." || fileName == "..") "" else fileName
    }

    /**
     * 替换fId 并且更新bodyData
     */
    fun updateFid(fid: String) {
        this.fId = fid
        // Rebuilds the whole body from the current fields. name is only set when non-null, because
        // protobuf setters reject null.
        val pb = AudioInfo.newBuilder()
        pb.setFid(fid)
        this.name?.let { pb.setName(it) }
        pb.setType(this.type)
        pb.setDuration(this.duration)
        pb.setSize(this.size)
        updateElementData(pb.build().toByteArray()!!)
    }

}
