package com.galvavik.android.room.bigEmoji.model

/**
 * The big emotions the room offers, grouped by tab as the emotion panel shows them.
 */
data class LantaRenEmotionListResult(
    val groups: List<LantaRenGroupEmotionsData> = emptyList()
)
