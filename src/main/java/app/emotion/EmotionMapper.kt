/*
 * Builds the seat big-emotion model by copying each field of an emotion bet entry one-to-one, with
 * no conversion or defaults.
 */
package app.emotion

import com.galvavik.android.room.bigEmoji.model.LantaRenSeatBigEmotionModel
import unnamed.EmotionBetInfo

/**
 * 将 EmotionBetInfo 转换为 LantaRenSeatBigEmotionModel
 */
fun toBigEmotionModel(ptEmotion: EmotionBetInfo): LantaRenSeatBigEmotionModel {
    // Named arguments pair each source field with its same-named target, independent of
    // constructor parameter order.
    return LantaRenSeatBigEmotionModel(
        emotionId = ptEmotion.emotionId,
        name = ptEmotion.name,
        type = ptEmotion.type,
        icon = ptEmotion.icon,
        gifUrl = ptEmotion.gifUrl,
        showTime = ptEmotion.showTime,
        result = ptEmotion.result,
        resultShowTime = ptEmotion.resultShowTime,
        tag = ptEmotion.tag,
        betResult = ptEmotion.betResult
    )
}
