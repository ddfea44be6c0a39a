/*
 * Shows a seat emotion in one of three modes chosen by model.type. In mode 1 a GIF (or the icon
 * when gifUrl is empty) stays up for showTime seconds. In mode 2 the GIF plays, then the result
 * image is fetched and shown for resultShowTime seconds. In mode 3 the model is passed to the
 * embedded LaoHuJIView. Timing comes from 0-to-1 ValueAnimators that only serve as timers with
 * start and end callbacks, and the one running is kept in animator. Each play of types 1 to 3 and
 * each detach goes through stopAnimation, which cancels that animator, bumps playToken and hides
 * all child views.
 */
package com.galvavik.android.room.bigEmoji.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import app.ui.ClickHelper
import com.base.image.loader.ImageHelper
import com.base.image.loader.ImageUrlBuilder
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.room.bigEmoji.model.LantaRenSeatBigEmotionModel
import libx.android.design.core.abs.AbsFrameLayout
import libx.android.image.fresco.controller.FetchFrescoImage
import libx.android.image.fresco.controller.FetchFrescoImageCallback
import libx.android.image.fresco.widget.LibxFrescoImageView

class LantaRenSeatEmotionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsFrameLayout(context, attrs, defStyleAttr) {
    private var gifView: LibxFrescoImageView? = null
    private var imageView: LibxFrescoImageView? = null
    private val resultView: LaoHuJIView
    private var animator: ValueAnimator? = null
    private var animListener: AnimatorListenerAdapter? = null
    val tagText = "麦位表情 LantaRenSeatEmotionView"

    private var gifDrawable: Animatable? = null
    /**
     * Play generation counter: stopAnimation increments it, and fetchResultImage captures it so
     * that an image arriving after a stop or a newer play is ignored.
     */
    private var playToken = 0
    init {
        // 初始化视图
        val view = inflate(context, ResourceIds2.layoutSeatEmotion, this)
        gifView = view.findViewById(ResourceIds.emotionGif)
        imageView = view.findViewById(ResourceIds.emotionResult)
        resultView = view.findViewById(ResourceIds.laoHuJiView)
    }

    private fun hideViews() {
        gifView?.visibility = GONE
        imageView?.visibility = GONE
        resultView.visibility = GONE
    }

    /**
     * 启动显示动画并展示 GIF 图和结果图
     */
    private fun startShowAnimation(model: LantaRenSeatBigEmotionModel) {
        // The animated values are never read; the animator acts as a cancellable timer, e.g.
        // showTime 3 gives a duration of 3000 ms, after which the result fetch starts.
        val valueAnimator = ValueAnimator.ofInt(0, 1)
        animator = valueAnimator
        valueAnimator.duration = (model.showTime * 1000)
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            // 当动画结束时，执行此方法
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Detaches the listener so this end action runs at most once for this animator.
                valueAnimator.removeListener(this)
                fetchResultImage(model)
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                gifView?.let {
                    it.visibility = VISIBLE
                    PictureLoader.loadPicture(model.gifUrl, it)
                    // 预加载结果图
                    PictureLoader.preloadImage(model.result, ImageSourceType.MID_IMAGE)
                    model.animListener?.onAnimStart()
                }
            }
        })
        valueAnimator.start()
    }

    private fun showResultView(model: LantaRenSeatBigEmotionModel) {
        resultView.playEmotionWithNotify(model)
    }
    /**
     * 获取并展示最终结果图片
     */
    fun fetchResultImage(model: LantaRenSeatBigEmotionModel) {
        // Captures the generation at request time; both callbacks return early if stopAnimation
        // ran since, so a slow download cannot show a stale result or end a newer play.
        val token = playToken
        FetchFrescoImage.fetchFrescoImageFull(ImageUrlBuilder.buildUrl(model.result), object :
            FetchFrescoImageCallback() {
            // 当图片获取失败时，执行此方法
            override fun onImageFail(uri: String, throwable: Throwable) {
                super.onImageFail(uri, throwable)
                if (token != playToken) return
                // On failure the result phase is skipped: the GIF is hidden and the end is
                // reported straight away.
                gifDrawable?.stop()
                gifView?.clearAnimation()
                gifView?.visibility = GONE
                model.animListener?.onAnimEnd()
            }


            // On success the GIF is swapped for the bitmap, and playResultAnimation then keeps it
            // up before reporting the end.
            override fun onImageResult(characteristics: String, bp: Bitmap, width: Int, height: Int) {
                if (token != playToken) return
                gifView?.clearAnimation()
                gifView?.visibility = GONE
                imageView?.visibility = VISIBLE
                ImageHelper.setBitmap(imageView, bp)
                playResultAnimation(model)
            }
        })
    }

    /**
     * Second timer of mode 2: keeps the result bitmap visible for resultShowTime seconds (2 gives
     * 2000 ms), then hides it and calls onAnimEnd; storing it in animator lets stopAnimation
     * cancel it.
     */
    fun playResultAnimation(model: LantaRenSeatBigEmotionModel) {
        val valueAnimator = ValueAnimator.ofInt(0, 1)
        animator = valueAnimator
        valueAnimator.duration = (model.resultShowTime * 1000)
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                valueAnimator.removeListener(this)
                imageView?.visibility = GONE
                model.animListener?.onAnimEnd()
            }
        })
        valueAnimator.start()
    }

    /**
     * 启动 GIF 动画并在动画结束后显示结果
     * @param model 包含GIF动画信息的模型对象
     */
    private fun startGifAnimation(model: LantaRenSeatBigEmotionModel) {
        // 创建从0到1的整数值动画器
        val valueAnimator = ValueAnimator.ofInt(0, 1)
        // Mode 1 timer: the GIF is shown when the timer starts, then hidden with onAnimEnd after
        // showTime seconds, with no result phase.
        animator = valueAnimator
        // 设置动画持续时间为模型中的showTime（转换为毫秒）
        valueAnimator.duration = model.showTime * 1000

        // 设置动画监听器，处理动画开始和结束事件
        animListener =object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                valueAnimator.removeListener(this) // 移除动画监听器
                gifView?.visibility = GONE // 隐藏GIF视图
                model.animListener?.onAnimEnd() // 调用动画结束回调
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                gifView?.let {
                    it.visibility = VISIBLE // 显示GIF视图
                    it.clearAnimation()
                    // An empty gifUrl falls back to the static icon, which is still shown for the
                    // full showTime.
                    if (model.gifUrl.isEmpty()) {
                        PictureLoader.loadPicture(model.icon, it) // 加载图片
                    } else {
                        PictureLoader.loadPicture(model.gifUrl, it) // 加载GIF动画
                    }

                    model.animListener?.onAnimStart() // 调用动画开始回调
                }
            }
        }

        animListener?.let {
            valueAnimator.addListener(it)
        }
        // 启动动画
        valueAnimator.start()
    }

    /**
     * 覆写onMeasure方法以确保视图是正方形的
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed for the height as well, so both are measured by the same rule;
        // an exact 48dp width yields a 48dp square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec) // 宽度和高度保持一致
    }

    /**
     * 当View从窗口分离时调用，停止动画以避免内存泄漏
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    fun stopAnimation() {
        // Every playEmotion branch calls this first, so a new play always starts from a cancelled
        // timer, a new generation, a stopped slot-machine view and hidden children.
        ClickHelper.cancelAnimator(animator, true)
        playToken++
        animator = null
        gifDrawable?.stop()
        resultView.stopEmotion()
        hideViews()
    }

    /**
     * Types other than 1, 2 and 3 do nothing, and any play already running continues.
     */
    fun playEmotion(model: LantaRenSeatBigEmotionModel){
        val type = model.type
        when (type) {
            1 -> {
                stopAnimation()
                hideViews() // 动画执行前隐藏view
                startGifAnimation(model)
            }

            2 -> {
                stopAnimation()
                hideViews() // 动画执行前隐藏view
                startShowAnimation(model)
            }
            // In mode 3 the slot-machine view handles its own timing and its onAnimStart and
            // onAnimEnd calls through playEmotionWithNotify.
            3->{
                stopAnimation()
                hideViews() // 动画执行前隐藏view
                showResultView(model)
            }
        }
    }

}
