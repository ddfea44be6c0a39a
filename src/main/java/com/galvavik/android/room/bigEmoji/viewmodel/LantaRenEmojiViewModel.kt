/*
 * Holds the room context used to send big emotions and exposes the emotion list as a replaying
 * flow. bindRoomContext stores the context, then feeds both the list returned by loadEmotionList
 * and any later callback result through emitDate, which drops nulls.
 */
package com.galvavik.android.room.bigEmoji.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvavik.android.room.base.BaseRoomContext
import com.galvavik.android.room.bigEmoji.model.LantaRenEmotionListResult
import com.galvavik.android.room.bigEmoji.model.LantaRenSeatBigEmotionModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.event.callback.ValueCallback

class LantaRenEmojiViewModel : ViewModel() {

    private var roomContext: BaseRoomContext?=null
    /**
     * This flow replays the latest result, so one emitted before the returned flow is collected is kept.
     */
    private val emotionList = MutableSharedFlow<LantaRenEmotionListResult>(replay = 1)

    fun sendEmotion(
        lantaRenSeatBigEmotionModel: LantaRenSeatBigEmotionModel,
        containEffect: Boolean,
        callback: ValueCallback<Int>
    ) {
        // Only the emotion id is sent; while no context is bound, the call is skipped and the
        // callback never fires.
        roomContext?.sendBigEmotion(lantaRenSeatBigEmotionModel.emotionId,containEffect,callback)
    }

    fun bindRoomContext(baseRoomContext: BaseRoomContext?): Flow<LantaRenEmotionListResult> {
        this.roomContext = baseRoomContext
        emitDate(baseRoomContext?.loadEmotionList(object : EmotionListCallback {
            override fun onEmotionList(result: LantaRenEmotionListResult?) {
                emitDate(result)
            }

        }))
        // Every call returns the same flow, so a collector from an earlier bind also sees later
        // results.
        return emotionList
    }

    fun emitDate(result: LantaRenEmotionListResult?) {
        // Emission runs in viewModelScope, so pending emits are cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            launch {
                (result)?.let{ emotionList.emit(it) }
            }
        }
    }

}
