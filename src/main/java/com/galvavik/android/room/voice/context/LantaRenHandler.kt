/*
 * Callbacks on top of LantaRenListener for seat taps and long presses by position, user joins,
 * leaving the room, emotion choice and mic state changes.
 */
package com.galvavik.android.room.voice.context

import com.galvavik.android.room.base.LantaRenListener
import com.galvavik.android.room.bigEmoji.model.PTNtyEmotion

interface LantaRenHandler : LantaRenListener {
    fun onSeatClicked(position: Int)
    fun onSeatLongClicked(position: Int)
    /**
     * Carries the same uid, context and source that LantaRenContext.joinRoom takes.
     */
    fun onUserJoined(uid: Long?, lantaRenContext: LantaRenContext, source: Int)
    fun onRoomLeft()
    fun onEmotionSelected(ptNtyEmotion: PTNtyEmotion)

    fun onMicStateChanged()
}
