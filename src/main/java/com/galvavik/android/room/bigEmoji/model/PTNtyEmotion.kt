package com.galvavik.android.room.bigEmoji.model

/**
 * A big emotion sent in a room: the sender's uid and the emotion, null when it could not be read.
 */
data class PTNtyEmotion(
    val uid: Long,
    val emotion: LantaRenSeatBigEmotionModel?,
)
