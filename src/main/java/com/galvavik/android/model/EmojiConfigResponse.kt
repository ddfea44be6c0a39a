package com.galvavik.android.model

import com.galvavik.android.room.bigEmoji.model.LantaRenGroupEmotionsData
import java.io.Serializable

/**
 * 表情配置
 */
data class EmojiConfigResponse(val emotionTabs: MutableList<LantaRenGroupEmotionsData>?, val fastExpressions: List<String>?):
    Serializable
