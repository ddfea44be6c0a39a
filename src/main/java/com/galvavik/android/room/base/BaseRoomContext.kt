package com.galvavik.android.room.base

import app.event.callback.ValueCallback
import base.BaseContext
import com.galvavik.android.room.bigEmoji.model.LantaRenEmotionListResult
import com.galvavik.android.room.bigEmoji.viewmodel.EmotionListCallback

/**
 * The voice room's module context as the application and the room's view models see it: the
 * application keeps it under ContextType.ROOM_VOICE.
 */
interface BaseRoomContext : BaseContext, RoomActionApi {

    fun sendBigEmotion(emotionId: Int, containEffect: Boolean, callback: ValueCallback<Int>)

    /**
     * Returns the cached list, if any, and delivers the loaded one through the callback.
     */
    fun loadEmotionList(callback: EmotionListCallback): LantaRenEmotionListResult?
}
