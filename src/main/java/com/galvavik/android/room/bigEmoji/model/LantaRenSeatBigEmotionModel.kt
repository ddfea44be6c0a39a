/*
 * Serializable emotion record with display, animation and result fields. The two mutable body
 * properties are outside the constructor, so equals, hashCode, copy and toString ignore them.
 */
package com.galvavik.android.room.bigEmoji.model

import emojianim.AnimCallback
import java.io.Serializable

data class LantaRenSeatBigEmotionModel(
    val emotionId: Int = 0,
    val name: String,
    val type: Int = 0,
    val icon: String = "",
    val gifUrl: String = "",
    val showTime: Long = 0,
    val result: String = "",
    val resultShowTime: Long = 0,
    val tag: Int = 0,
    val betResult: Int = 0
) : Serializable {
    var animListener: AnimCallback? = null
    var extraFids: List<String>? = null
}
