package com.lanvalix.gim.sdk.model.message

/** What a picture message is made from. */
data class Picture(
    var fid: String?,
    val name: String,
    val type: PicType,
    val size: Int,
    val height: Int,
    val width: Int,
    val localFileInfo: LocalFileInfo?,
)
