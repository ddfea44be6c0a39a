/*
 * Hands a listener the room's big emotions, grouped by emotion panel tab.
 */
package com.galvavik.android.room.bigEmoji.viewmodel

import com.galvavik.android.room.bigEmoji.model.LantaRenEmotionListResult

interface EmotionListCallback {
    fun onEmotionList(result: LantaRenEmotionListResult?)
}
