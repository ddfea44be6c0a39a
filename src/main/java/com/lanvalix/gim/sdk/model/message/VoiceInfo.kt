/*
 * Serializable voice clip metadata; fid and path sit outside the constructor, so data-class
 * equality, copy and toString ignore them.
 */
package com.lanvalix.gim.sdk.model.message

import java.io.Serializable

data class VoiceInfo(
    // 文件名
    val name: String,
    val type: Int,
    // 时长
    val duration: Int,
    // 语音的大小
    val size: Long,
): Serializable {
    // 文件id
    var fid: String? = null
    var path: String? = null
}
