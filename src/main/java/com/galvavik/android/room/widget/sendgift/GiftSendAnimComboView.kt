package com.galvavik.android.room.widget.sendgift

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import ui.carousel.ElasticInterpolator
import com.base.widget.view.setPagPath
import com.galvavik.android.databinding.GalvavikLayoutComboButtonViewBinding
import com.galvavik.android.sys.AppLog
import com.galvavik.android.utils.SystemAnimationUtils
import app.ui.AnimatorUtil
import org.libpag.PAGImageView
import app.settings.AppCommonSp

/**
 * 礼物赠送 连击View
 */
class GiftSendAnimComboView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var binding: GalvavikLayoutComboButtonViewBinding? =
        null


    private var callback: ComboCallback? = null

    private var animator: ValueAnimator? = null

    private var handler: Handler? = null

    private var animatorSet: AnimatorSet = AnimatorSet()

    /**
     * Length of the combo window in milliseconds, 4300 unless setComboMillsTime changes it.
     */
    private var comboMills: Long = 4300L

    init {
        initViews()
    }


    private fun initViews() {
        binding = GalvavikLayoutComboButtonViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        // Every click restarts the countdown before the callback runs, so each tap extends the
        // combo window.
        binding?.tvCombo?.setOnClickListener {
            AppLog.infoWithTag("GiftSendAnimComboView", " MotionEvent.ACTION_DOWN")
            startCountdown()
            callback?.onComboClick()
        }

        binding?.tvNum?.ellipsize = TextUtils.TruncateAt.END
        binding?.tvNum?.setLines(1)
    }


    private fun playScaleAnimation() {
        // Cancelling first lets rapid showCombo calls restart the pop from the start instead of
        // overlapping it.
        animatorSet.cancel()
        // Overshoots to 1.5x, then settles at 1x.
        val scaleXAnimator = ObjectAnimator.ofFloat(binding?.tvNum, "scaleX", 0.8f, 1.5f, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(binding?.tvNum, "scaleY", 0.8f, 1.5f, 1f)
        val alphaAnimator = ObjectAnimator.ofFloat(binding?.tvNum, "alpha", 0f, 1f)

        // 同时执行 X 和 Y 的放大动画
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator)
        animatorSet.interpolator = ElasticInterpolator(0.6f)
        animatorSet.setDuration(1000)
        animatorSet.start()
    }

    fun setCallback(callback: ComboCallback) {
        this.callback = callback
    }


    fun showCombo(num: Int) {
        AppLog.infoWithTag("GiftSendAnimComboView", "showCombo = $num")
        // The countdown starts only when the view becomes visible; later calls while visible do
        // not reset it, only clicks do.
        if (visibility != View.VISIBLE) {
            startCountdown()
        }
        visibility = View.VISIBLE
        if (AppCommonSp.isArabicLanguage()) {
            // Arabic puts the number before the x, as in " 5x "; otherwise it reads " x5 ".
            binding?.tvNum?.text = " $num"+"x "
        } else {
            binding?.tvNum?.text = " x$num "
        }
        binding?.pagAnimationView?.setPagPath("assets://galvavik_button_combo.pag")
        binding?.pagAnimationView?.setRepeatCount(-1)
        binding?.pagAnimationView?.play()
        binding?.pagAnimationViewBg?.setPagPath("assets://galvavik_button_combo_shot.pag")
        binding?.pagAnimationViewBg?.setRepeatCount(-1)
        binding?.pagAnimationViewBg?.play()

        playScaleAnimation()
    }


    private fun startCountdown() {
        val context = context
        // 检查系统动画是否被禁用
        if (SystemAnimationUtils.isAnimationDisabled(context)) {
            // 系统动画被禁用，使用Handler延时替代
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }

            // 移除可能存在的之前的任务
            handler?.removeCallbacksAndMessages(null)

            // 使用Handler实现延时功能
            handler?.postDelayed({
                callback?.onComboFinish()
            }, comboMills)
        } else {
            // 系统动画正常，使用原ValueAnimator
            animator?.cancel()

            binding?.progressBar?.currentProgress = 0.toDouble()
            animator = ValueAnimator.ofFloat(0f, 100f)
            animator?.apply {
                duration = comboMills
                interpolator = LinearInterpolator()
                addUpdateListener { animation ->
                    val progress = animation.animatedValue as Float
                    binding?.progressBar?.currentProgress = progress.toDouble()
                    // The linear 0 to 100 run lands exactly on 100f on its last frame; a cancelled
                    // run never gets there, so it never finishes the combo.
                    if (progress == 100f) {
                        callback?.onComboFinish()
                    }
                }

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        AnimatorUtil.release(animator)
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })

                start()
            }
        }
    }

    /**
     * After detaching, no pending countdown can call onComboFinish.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        handler?.removeCallbacksAndMessages(null)
        animatorSet.cancel()
    }

    fun setComboMillsTime(time: Long) {
        // Applies from the next startCountdown; a running countdown keeps its old length.
        this.comboMills = time
    }

    interface ComboCallback {
        fun onComboFinish()

        fun onComboClick()
    }
}
