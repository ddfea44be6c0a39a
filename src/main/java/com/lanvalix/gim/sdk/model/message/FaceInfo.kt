package com.lanvalix.gim.sdk.model.message

/**
 * Every field has a default, so FaceInfo() has null ids and UNKNOWN type.
 */
data class FaceInfo(
    /// 表情包 Id
    val packId: String? = null,
    /// 表情包文件 Id
    val packFid: String? = null,
    /// 表情 Id
    val id: String? = null,
    val type: FaceType = FaceType.UNKNOWN,
)
