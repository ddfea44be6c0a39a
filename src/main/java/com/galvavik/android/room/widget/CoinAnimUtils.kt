/*
 * Plays a coin reward: each coin bursts out from a source view, then flies on a curve to a random
 * point inside a target view, and a text later rises and fades over the target. Each coin's fly
 * animator drives updateCoinFrame and, when it ends, RecycleListener detaches the coin, returns it
 * to imagePool and frees its slot. imagePool and activeCoinCount are shared by all calls and cap
 * live coins at 180.
 */
package com.galvavik.android.room.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.graphics.TypefaceCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import animation.AnimatorAdapter
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.ColorIds
import com.galvavik.android.sys.AppLog
import com.widget.ui.textview.StrokeTextView
import font.FontRes
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object CoinAnimUtils {

    /**
     * Recycled coin views with no size limit; each keeps the Context it was first created with.
     */
    private val imagePool = ArrayDeque<ImageView>()

    /**
     * Coins currently attached: raised per added coin, lowered when its flight ends.
     */
    private var activeCoinCount = 0

    /**
     * 以目标为中心，多个金币爆炸展开后飞向指定区域
     * @param parent 父布局（如 FrameLayout）
     * @param fromView 金币爆炸的中心点
     * @param targetView 飞行目标区域（如用户头像区域）
     * @param coinCount 要生成的金币数
     * @param explodeRadius 初始展开半径
     * @param durationExplode 展开动画持续时间（毫秒）
     * @param durationFly 飞行动画整体时间（毫秒）
     */
    fun explodeCoins(
        parent: ViewGroup,
        fromView: View?,
        targetView: View,
        coinRes: ArrayList<Int>,
        coinCount: Int = 100,
        explodeRadius: Int = 80,
        durationExplode: Long = 300,
        durationFly: Long = 600,
        explodeRadiusRange: Int = 150,
        maxDelay: Long = 400,
        rewardCoins: String = "",
    ) {
        // A null source returns before anything is added, so no text appears either. coinRes must
        // be non-empty, and explodeRadiusRange and maxDelay must be positive, because Random
        // throws on an empty range.
        fromView ?: return
        val maxCoin = 180
        if (activeCoinCount >= maxCoin) {
            AppLog.infoWithTag("CoinAnim", "Too many coins active ($activeCoinCount), skip this round")
            return
        }
        // Positions are made relative to parent, e.g. source at window x 300, parent at 100 and
        // width 40 give centerX 220.
        val parentLoc = IntArray(2)
        parent.getLocationInWindow(parentLoc)

        val fromLoc = IntArray(2)
        fromView.getLocationInWindow(fromLoc)
        val centerX = fromLoc[0] - parentLoc[0] + fromView.width / 2f
        val centerY = fromLoc[1] - parentLoc[1] + fromView.height / 2f

        val rect = IntArray(2)
        targetView.getLocationInWindow(rect)
        val targetLeft = rect[0] - parentLoc[0]
        val targetTop = rect[1] - parentLoc[1]
        val targetRight = targetLeft + targetView.width
        val targetBottom = targetTop + targetView.height

        val size = ResourceUtils.dpF(20f)
        val animSize = size.toInt()
        // Only the room left under the cap is used: with 150 active and coinCount 100, 30 coins
        // are made.
        val count = coinCount.coerceAtMost(maxCoin - activeCoinCount)

        repeat(count) {
            // Pooled views keep values from their last flight, hence the resets below.
            val iv = if (imagePool.isNotEmpty()) imagePool.removeFirst() else ImageView(fromView.context)

            iv.setImageResource(coinRes[Random.nextInt(coinRes.size)])
            iv.layoutParams = ViewGroup.LayoutParams(animSize, animSize)
            iv.scaleX = 1f
            iv.scaleY = 1f
            iv.alpha = 1f
            iv.rotation = 0f
            iv.rotationX = 0f
            iv.rotationY = 0f
            parent.addView(iv)
            activeCoinCount++

            val w = iv.layoutParams.width
            val h = iv.layoutParams.height
            val startTranslationX = w / 2f
            iv.x = centerX - Random.nextInt(w)
            iv.y = centerY - Random.nextInt(h)

            val angle = Random.nextDouble(0.0, 2 * Math.PI)
            // With defaults r lies from -70 to 229; a negative r places the coin on the opposite
            // side of angle.
            val r = explodeRadius + Random.nextInt(-explodeRadiusRange, explodeRadiusRange)
            val explodeX = (centerX + r * cos(angle)).toFloat()
            val explodeY = (centerY + r * sin(angle)).toFloat()

            // Both axes subtract half the coin width; updateCoinFrame recomputes this point so the
            // flight starts where the burst ended.
            val explode = AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(iv, "x", iv.x, explodeX - startTranslationX),
                    ObjectAnimator.ofFloat(iv, "y", iv.y, explodeY - startTranslationX),
                    ObjectAnimator.ofFloat(iv, "alpha", 0f, 1f)
                )
                interpolator = DecelerateInterpolator()
                duration = durationExplode
            }

            // A target smaller than a coin gives a negative span, so the landing point falls
            // before its left or top edge.
            val endX = Random.nextFloat() * (targetRight - targetLeft - animSize) + targetLeft
            val endY = Random.nextFloat() * (targetBottom - targetTop - animSize) + targetTop

            val randomRotationX = (Random.nextFloat() * 2f - 1f) * 0.8f
            val randomRotationY = (Random.nextFloat() * 2f - 1f) * 0.8f
            val rotDir = if (Random.nextBoolean()) 1 else -1
            val randomRotationZ = (Random.nextFloat() * 4f + 2f) * rotDir
            // Set before any animator runs, so the coin shows at baseScale through the start delay
            // and burst, which animate no scale.
            val baseScale = Random.nextDouble(0.6, 1.6).toFloat()
            iv.scaleX = baseScale
            iv.scaleY = baseScale

            val fly = ValueAnimator.ofFloat(0f, 1f).apply {
                // With durationFly 600 each flight lasts 400 to 799 ms.
                duration = durationFly - 200 + Random.nextLong(0, 400)
                interpolator = AccelerateInterpolator()
                addUpdateListener { updateCoinFrame(
                        explodeX, startTranslationX, explodeY, iv, endX, endY,
                        randomRotationX, randomRotationY, randomRotationZ, baseScale, animation = it
                    )
                }
                // Only the flight recycles, so each coin is pooled and counted down once.
                addListener(RecycleListener(parent, iv))
            }

            val animator = AnimatorSet().apply {
                playSequentially(explode, fly)
                startDelay = Random.nextLong(0, maxDelay)
            }

            animator.start()
        }

        // Without a lifecycle owner no text appears. The wait ignores start delays and the flight
        // spread: with defaults the text starts at 900 ms while a late coin may land near 1499 ms.
        // An empty rewardCoins still adds a text view.
        parent.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            delay(durationExplode + durationFly)
            showFloatingText(parent.context,parent, targetView, rewardCoins)
        }
    }

    fun showFloatingText(
        context: Context,
        parent: ViewGroup,
        anchorView: View,
        text: String,
        dur: Long = 1000,
        translationY: Float = -250f
    ) {
        val strokeTextView = StrokeTextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setStrokeColor(ResourceUtils.getColor(ColorIds.coinTextStroke), ResourceUtils.dpF(2f))  // 描边颜色
            setTextColor(ResourceUtils.getColor(ColorIds.coinTextFill))     // 填充颜色
            this.text = text
            gravity = android.view.Gravity.CENTER
            textSize = 24f
            // Resources.getFont exists only from API 26; older devices keep the default typeface.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                typeface = TypefaceCompat.create(
                    context,
                    ResourceUtils.getResources().getFont(FontRes.fontSecondary),
                    Typeface.NORMAL
                )
            }
            visibility = View.INVISIBLE
        }
        parent.addView(strokeTextView)
        // Positioning is deferred until after the view is added, so its measured size can center
        // it.
        strokeTextView.post {
            animateCoinText(anchorView, strokeTextView, translationY, dur, parent)
        }
    }

    private fun animateCoinText(
        anchorView: View,
        textView: StrokeTextView,
        distanceY: Float,
        duration: Long,
        parent: ViewGroup
    ) {
        val loc = IntArray(2)
        anchorView.getLocationInWindow(loc)
        val parentLoc = IntArray(2)
        parent.getLocationInWindow(parentLoc)
        val centerX = loc[0] - parentLoc[0] + anchorView.width / 2f
        val centerY = loc[1] - parentLoc[1] + anchorView.height / 2f

        textView.x = centerX - textView.measuredWidth / 2f
        textView.y = centerY - textView.measuredHeight / 2f
        textView.visibility = View.VISIBLE

        val alpha = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f)
        // The default -250 lifts the text while alpha fades to 0 over the same duration.
        val translation = ObjectAnimator.ofFloat(textView, "translationY", textView.translationY, textView.translationY + distanceY)
        AnimatorSet().apply {
            playTogether(translation, alpha)
            this.duration = duration
            interpolator = AccelerateInterpolator()
            addListener(RemoveViewListener(parent, textView))
        }.start()
    }

    /**
     * Removes the text when its animation ends, so each call leaves no view behind.
     */
    private class RemoveViewListener(
        private val parent: ViewGroup,
        private val textView: StrokeTextView
    ) : AnimatorAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            parent.removeView(textView)
        }
    }

    private class RecycleListener(
        private val parent: ViewGroup,
        private val iv: ImageView
    ) : AnimatorAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            parent.removeView(iv)
            imagePool.add(iv)
            activeCoinCount--
        }
    }

    /**
     * x moves linearly and y with progress squared, so at progress 0.5 the coin is halfway across
     * but a quarter of the way down. Rotation adds a fixed step per frame, so total spin depends
     * on frame count.
     */
    private fun updateCoinFrame(explodeX: Float, startTranslationX: Float, explodeY: Float, iv: ImageView, endX: Float, endY: Float, randomRotationX: Float, randomRotationY: Float, randomRotationZ: Float, baseScale: Float, animation: ValueAnimator
    ) {
        val progress = animation.animatedValue as Float
        val lastX = explodeX - startTranslationX
        val lastY = explodeY - startTranslationX

        iv.x = lastX + (endX - lastX) * progress
        iv.y = lastY + (endY - lastY) * progress * progress
        iv.rotationX += randomRotationX
        iv.rotationY += randomRotationY
        iv.rotation += randomRotationZ * (0.5f + 0.5f * sin(progress * Math.PI).toFloat())

        // Until 0.8 the scale wobbles 0.05 around baseScale; after that it shrinks from 1 to 0,
        // e.g. 0.5 at progress 0.9.
        if (progress > 0.8f) {
            val shrink = 1f - (progress - 0.8f) * 5f
            iv.scaleX = shrink
            iv.scaleY = shrink
        } else {
            val bounce = baseScale + 0.05f * sin(progress * 10 * Math.PI).toFloat()
            iv.scaleX = bounce
            iv.scaleY = bounce
        }
    }

    /**
     * Coins still flying return to the pool when their flight ends.
     */
    fun clearImagePool() {
        imagePool.clear()
    }
}
