/*
 * Callback receiving one big-emotion event as an Int, model and Boolean triple.
 */
package com.galvavik.android.room.ui.component

import com.galvavik.android.room.bigEmoji.model.LantaRenSeatBigEmotionModel

interface BigEmotionListener {
    fun onBigEmotion(date: kotlin.Triple<Int, LantaRenSeatBigEmotionModel, Boolean>)
}
