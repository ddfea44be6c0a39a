/*
 * Video attachment details; only fid and thumbFid are mutable and nullable, and every other field
 * is fixed at construction.
 */
package com.lanvalix.gim.sdk.model.message

import com.google.protobuf.ByteString

data class VideoInfo(
    var fid: String?,
    val name: String,
    val type: Int,
    val md5: ByteString,
    var thumbFid: String?,
    val duration: Int,
    val size: Long,
    val height: Int,
    val width: Int,
    val localFileInfo: LocalFileInfo?,
)
