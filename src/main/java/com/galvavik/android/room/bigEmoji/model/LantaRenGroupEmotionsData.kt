package com.galvavik.android.room.bigEmoji.model

import java.io.Serializable

/**
 * A group of room emotions, one tab of the emotion panel: its tab id, its cover, whether only VIPs
 * may send it, and its emotions.
 */
data class LantaRenGroupEmotionsData(
    val tag: Int = 0,
    val cover: String? = null,
    val isVIP: Boolean = false,
    val emotions: List<LantaRenSeatBigEmotionModel>? = null
) : Serializable
