/*
 * Notifies a click on a big emoji model, passing it with an IntArray named pointF.
 */
package com.galvavik.android.main.chat.keyboard

import com.galvavik.android.room.bigEmoji.model.LantaRenSeatBigEmotionModel

interface BigEmojiCallback {
    fun onBigEmojiClick(
        emojiBean: LantaRenSeatBigEmotionModel,
        pointF: IntArray,
    )
}
