package com.lanvalix.gim.sdk.model.message

import com.google.protobuf.ByteString

data class FileInfo(

    /// 应用内唯一标识 （文件上传，获取）
    var fid: String?,
    /// 文件名
    val name: String,
    /// 文件类型
    val type: Int,
    /// 文件md5
    val md5: ByteString,
    /// 文件大小
    val size: Long,

    val localFileInfo: LocalFileInfo?,
)
