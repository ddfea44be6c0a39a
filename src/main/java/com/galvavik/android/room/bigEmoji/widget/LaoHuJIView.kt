/*
 * Plays a three-digit slot-machine result. A placeholder GIF is shown first, then after a delay
 * the hundreds, tens and units digit images fade in one after another, 600 ms each and 1800 ms in
 * all. Depending on the entry point, the result then stays on screen, hides after a delay, or
 * triggers a callback. Every delayed step goes through runAfterDelay, which captures playToken.
 * stopEmotion bumps that token and cancels the digit fades, and each entry point that starts the
 * GIF calls it first to drop the leftover steps of an earlier play. Model durations are in seconds
 * and are turned into milliseconds here.
 */
package com.galvavik.android.room.bigEmoji.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.base.image.loader.ImageLoader
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.room.bigEmoji.model.LantaRenSeatBigEmotionModel
import java.lang.ref.WeakReference
import libx.android.design.core.abs.AbsFrameLayout
import libx.android.image.fresco.widget.LibxFrescoImageView

class LaoHuJIView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsFrameLayout(context, attrs, defStyleAttr) {
    private val resultView: View
    private val gifView: LibxFrescoImageView
    private val hundredsImage: ImageView
    private val tensImage: ImageView
    private val unitsImage: ImageView
    /**
     * Play generation counter: runAfterDelay captures it and stopEmotion increments it.
     */
    private var playToken = 0

    init {
        LayoutInflater.from(context).inflate(ResourceIds2.layoutLaoHuJi, this, true)
        hundredsImage = findViewById<ImageView>(ResourceIds.slotHundreds)!!
        tensImage = findViewById<ImageView>(ResourceIds.slotTens)!!
        unitsImage = findViewById<ImageView>(ResourceIds.slotUnits)!!
        resultView = findViewById<View>(ResourceIds.slotResult)!!
        gifView = findViewById<LibxFrescoImageView>(ResourceIds.slotGif)!!
    }

    /**
     * 播放老虎机动画，播放完毕后不隐藏，保留结果界面
     */
    fun playEmotion(model: LantaRenSeatBigEmotionModel) {
        // Any throwable thrown while starting is printed and not rethrown.
        try {
            stopEmotion()
            val betResult = model.betResult // 3位开奖结果（如237）
            val gifPlayDuration = model.showTime * 1000L // GIF展示时长（毫秒）
            val resultShowDuration = model.resultShowTime * 1000L // 结果展示时长（毫秒）
            // The whole view is made visible again because displayResultAnimated can hide it after
            // an earlier play.
            visibility = VISIBLE
            gifView.visibility = VISIBLE
            resultView.visibility = GONE
            WeakReference(model.animListener).get()?.onAnimStart()
            ImageLoader.showPlaceholder(gifView, AppResourceIds.slotMachineGif)
            // GIF播放完成，开始显示结果（显示后不隐藏）
            runAfterDelay(gifPlayDuration) { displayResultInstant(betResult, resultShowDuration) }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun runAfterDelay(delay: Long, action: () -> Unit) {
        // Runs on this view's message queue, so the action always runs on the main thread. It is
        // dropped when stopEmotion ran after it was posted.
        val token = playToken
        // Example: a step posted with token 4 is skipped if stopEmotion has since raised playToken
        // to 5.
        postDelayed({ if (token == playToken) action() }, delay)
    }

    /** Drops the pending steps and digit fades of the emotion playing, so none of them runs later. */
    fun stopEmotion() {
        playToken++
        hundredsImage.animate().cancel()
        tensImage.animate().cancel()
        unitsImage.animate().cancel()
    }

    /**
     * 依次渐显百位、十位、个位结果；
     * delay 小于 0 时直接执行回调，否则延迟 delay 毫秒后隐藏界面并执行回调
     */
    fun displayResultAnimated(result: Int, delay: Long = -1L, callBack: Runnable? = null) {
        resultView.visibility = VISIBLE
        gifView.visibility = GONE
        hundredsImage.alpha = 0f
        tensImage.alpha = 0f
        unitsImage.alpha = 0f

        // The result is split into digits, e.g. 237 gives 2, 3 and 7; for 1234 the hundreds digit
        // is 12, and for -57 the tens and units are -5 and -7, and getDigitDrawable shows all of
        // these as 0.
        hundredsImage.setImageResource(getDigitDrawable(result / 100))
        tensImage.setImageResource(getDigitDrawable((result % 100) / 10))
        unitsImage.setImageResource(getDigitDrawable(result % 10))

        // Each fade restarts from alpha 0 and calls onEnd only once it finishes, so the nesting
        // below shows the digits strictly in order.
        fun fadeInView(view: View, onEnd: () -> Unit) {
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(600L).withEndAction { onEnd() }
        }

        fadeInView(hundredsImage) {
            fadeInView(tensImage) {
                fadeInView(unitsImage) {
                    // With the default delay of -1 the callback runs right after the last fade,
                    // and the result stays visible.
                    if (delay < 0L) {
                        callBack?.run()
                    } else {
                        // 结果显示完毕，延迟指定时间后隐藏界面
                        runAfterDelay(delay) {
                            resultView.visibility = GONE
                            visibility = GONE
                            callBack?.run()
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据数字获取对应的图片资源
     */
    private fun getDigitDrawable(num: Int): Int {
        return when (num) {
            0 -> AppResourceIds.slotDigit0
            1 -> AppResourceIds.slotDigit1
            2 -> AppResourceIds.slotDigit2
            3 -> AppResourceIds.slotDigit3
            4 -> AppResourceIds.slotDigit4
            5 -> AppResourceIds.slotDigit5
            6 -> AppResourceIds.slotDigit6
            7 -> AppResourceIds.slotDigit7
            8 -> AppResourceIds.slotDigit8
            9 -> AppResourceIds.slotDigit9
            else -> AppResourceIds.slotDigit0
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * * 加载并播放老虎机GIF动画，播放后自动显示结果
     *
     */
    fun showGifThenResult(result: Int, isShowResult: Boolean = true) {
        try {
            stopEmotion()
            visibility = VISIBLE
            gifView.visibility = VISIBLE
            resultView.visibility = GONE

            ImageLoader.showPlaceholder(gifView, AppResourceIds.slotMachineGif)
            // 如果需要延迟显示结果
            if (isShowResult) {
                // The GIF time is fixed at 4000 ms and does not come from a model; the result then
                // fades in with the default delay and stays. With isShowResult false the GIF stays
                // until another call.
                val gifAnimDuration = 4 * 1000L
                runAfterDelay(gifAnimDuration) { displayResultAnimated(result) }
            }

        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 显示静态老虎机结果（直接显示3个图片，无动画）
     *
     * @param result 3位结果（如637）
     */
    fun showResultStatic(result: Int) {
        // This does not bump playToken, so a step posted earlier can still run after the static
        // result is shown.
        resultView.visibility = VISIBLE
        gifView.visibility = GONE

        // 直接显示结果，无动画
        hundredsImage.alpha = 1f
        tensImage.alpha = 1f
        unitsImage.alpha = 1f

        // For example, 637 gives digits 6, 3 and 7.
        val hundreds = result / 100
        hundredsImage.setImageResource(getDigitDrawable(hundreds))
        val tens = (result % 100) / 10
        tensImage.setImageResource(getDigitDrawable(tens))
        val units = result % 10
        unitsImage.setImageResource(getDigitDrawable(units))
    }

    /**
     * 带通知的播放方法（开始时通知，结果展示结束并隐藏后通知）
     */
    fun playEmotionWithNotify(model: LantaRenSeatBigEmotionModel) {
        try {
            stopEmotion()
            val betResult = model.betResult // 3位开奖结果（如237）
            val gifPlayDuration = model.showTime * 1000L // GIF展示时长（毫秒）
            val resultShowDuration = model.resultShowTime * 1000L
            visibility = VISIBLE
            gifView.visibility = VISIBLE
            resultView.visibility = GONE
            WeakReference(model.animListener).get()?.onAnimStart()
            ImageLoader.showPlaceholder(gifView, AppResourceIds.slotMachineGif)
            // GIF播放完成，开始显示结果
            runAfterDelay(gifPlayDuration) {
                // Example with showTime 3 and resultShowTime 2: the GIF runs from 0 to 3000 ms,
                // the fades from 3000 to 4800 ms, and the view hides and onAnimEnd fires at 6800
                // ms.
                displayResultAnimated(betResult, resultShowDuration, Runnable {
                    WeakReference(model.animListener).get()?.onAnimEnd()
                })
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 依次渐显三位结果，显示后不隐藏，延迟 delay 毫秒后执行回调
     */
    private fun displayResultInstant(result: Int, delay: Long = 0L, callBack: Runnable? = null) {
        // Unlike displayResultAnimated, this never hides the view; it only runs the callback after
        // the delay, and a delay of 0 posts it right after the last fade.
        resultView.visibility = VISIBLE
        gifView.visibility = GONE
        hundredsImage.alpha = 0f
        tensImage.alpha = 0f
        unitsImage.alpha = 0f

        hundredsImage.setImageResource(getDigitDrawable(result / 100))
        tensImage.setImageResource(getDigitDrawable((result % 100) / 10))
        unitsImage.setImageResource(getDigitDrawable(result % 10))

        fun fadeInView(view: View, onEnd: () -> Unit) {
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(600L).withEndAction { onEnd() }
        }

        // 渐显百位
        fadeInView(hundredsImage) {
            // 渐显十位
            fadeInView(tensImage) {
                // 渐显个位
                fadeInView(unitsImage) {
                    // Even a delay of 0 goes through runAfterDelay, so a stop that happens before
                    // the posted callback runs still drops it.
                    runAfterDelay(delay) { callBack?.run() }
                }
            }
        }
    }
}
