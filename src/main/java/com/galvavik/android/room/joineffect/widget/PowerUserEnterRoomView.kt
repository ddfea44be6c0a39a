/*
 * Shows queued user entry effects one at a time as a banner that slides in from the screen edge,
 * drifts briefly, then slides and fades out. enqueue appends to a FIFO queue and starts playback
 * only when nothing is playing. pollNext takes the head, fillView rebuilds the single VipEnterView
 * child, and animateEnter runs an animation set whose end listener either pulls the next model or
 * clears the playing flag. reset, also run on detach, empties the queue and cancels the running
 * set.
 */
package com.galvavik.android.room.joineffect.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import app.settings.AppCommonSp
import app.ui.ClickHelper
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.FragmentUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.room.joineffect.widget.enterView.VipEnterView
import com.galvavik.android.room.joineffect.widget.model.JoinRoomEffectUserModel
import com.galvavik.android.sys.AppLog
import kotlinx.coroutines.launch
import java.util.LinkedList

class PowerUserEnterRoomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Pending models in arrival order; enqueue adds at the tail and pollNext removes from the
     * head.
     */
    private val queue = LinkedList<JoinRoomEffectUserModel>()

    /**
     * True from the moment pollNext takes a model until the set ends with an empty queue or reset
     * runs; enqueue checks it so a second banner never starts over a running one.
     */
    private var playing = false

    private var currentUser: JoinRoomEffectUserModel? = null

    private var displayedUser: JoinRoomEffectUserModel? = null

    /**
     * Full screen width in pixels, the base for every translation; on a 1080 px screen the banner
     * enters from 1080, rests between 108 and 54, and leaves to -1080.
     */
    private val offsetX = ResourceUtils.screenWidth()

    /**
     * Last started set, kept so reset can cancel it.
     */
    private var animatorSet: AnimatorSet? = null

    private val slideInDuration = 500L // 滑入动画的持续时间
    private val fadeInDuration = 500L // 渐显动画的持续时间
    private val holdDuration = 4000L // 停留时间
    private val slideOutDuration = 500L // 滑出动画的持续时间
    private val fadeOutDuration = 500L // 渐隐动画的持续时间

    private fun fillView() {
        AppLog.infoWithTag("PowerUserEnterRoomView", "fillView")
        currentUser?.let {
            displayedUser = it
            // Drops the previous banner so only one child exists at a time.
            removeAllViews()
            displayedUser?.let { user -> addUserView(user) }
            // Measuring with 0 specs (MeasureSpec.UNSPECIFIED) gives measuredWidth a value, which
            // the right-to-left slide-out reads.
            measure(0, 0)
            displayedUser?.let { user ->
                post {
                    animateEnter(user)
                }
            }

        }
    }


    private fun animateEnter(model: JoinRoomEffectUserModel) {
        AppLog.infoWithTag("PowerUserEnterRoomView", "performAnim")
        if (AppCommonSp.isArabicLanguage()) {
            // Places the view a full screen width off one side before the first frame; this side
            // follows the Arabic language setting, while the animators below follow layout
            // direction.
            x = -offsetX.toFloat()
        } else {
            x = offsetX.toFloat()
        }

        // 执行滑入动画
        val slideInAnimator = if (FragmentUtils.isRtl(context)) {
            ObjectAnimator.ofFloat(
                this,
                TRANSLATION_X,
                -offsetX.toFloat(),
                -offsetX.toFloat() * 0.10f
            )
        } else {
            ObjectAnimator.ofFloat(
                this,
                TRANSLATION_X,
                offsetX.toFloat(),
                offsetX.toFloat() * 0.10f
            )
        }
        slideInAnimator!!.interpolator = DecelerateInterpolator(1f)
        slideInAnimator.duration = slideInDuration

        // 执行渐显动画
        val fadeInAnimator = ObjectAnimator.ofFloat(this, ALPHA, 0.0f, 1.0f)
        fadeInAnimator.duration = fadeInDuration
        fadeInAnimator.interpolator = DecelerateInterpolator(1f)

        // 停留动画
        val holdAnimator = if (FragmentUtils.isRtl(context)) {
            ObjectAnimator.ofFloat(
                this,
                TRANSLATION_X,
                -offsetX.toFloat() * 0.10f,
                -offsetX.toFloat() * 0.05f
            )
        } else {
            ObjectAnimator.ofFloat(
                this,
                TRANSLATION_X,
                offsetX.toFloat() * 0.10f,
                offsetX.toFloat() * 0.05f
            )
        }
        holdAnimator.interpolator = LinearInterpolator()
        holdAnimator.duration = holdDuration

        // 执行滑出动画
        val slideOutAnimator = if (FragmentUtils.isRtl(context)) {
            ObjectAnimator.ofFloat(
                this,
                TRANSLATION_X,
                -offsetX.toFloat() * 0.05f,
                measuredWidth.toFloat()
            )
        } else {
            ObjectAnimator.ofFloat(
                this,
                TRANSLATION_X,
                offsetX.toFloat() * 0.05f,
                -offsetX.toFloat()
            )
        }
        slideOutAnimator!!.interpolator = DecelerateInterpolator(1f)
        slideOutAnimator.duration = slideOutDuration


        // 执行渐隐动画
        val fadeOutAnimator = ObjectAnimator.ofFloat(this, ALPHA, 1.0f, 0.0f)
        fadeOutAnimator.duration = fadeOutDuration
        fadeOutAnimator.interpolator = DecelerateInterpolator(1f)




        // 确保我们的View是可见的
        visibility = VISIBLE

        // 创建并配置AnimatorSet，设置动画依次播放
        val set = AnimatorSet()
        // Slide-in with fade-in, then hold, then slide-out with fade-out, so one banner lasts 500
        // + 4000 + 500 = 5000 ms.
        set.play(slideInAnimator).with(fadeInAnimator).before(holdAnimator)
        set.play(holdAnimator).before(slideOutAnimator)
        set.play(slideOutAnimator).with(fadeOutAnimator)

        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Also runs when reset cancels the set, because a cancelled Animator still reports
                // its end.
                removeAllViews()
                if (queue.size > 0) {
                    pollNext()
                } else {
                    playing = false
                }
            }
        })

        // 启动动画
        set.start()
        animatorSet = set
    }

    private fun pollNext() {
        // poll returns null on an empty queue, in which case playing is left unchanged.
        currentUser = queue.poll()
        currentUser?.let {
            playing = true
            fillView()
        }
    }

    /**
     * Builds the banner child from the model and leaves this view invisible until animateEnter
     * shows it.
     */
    private fun addUserView(joinRoomEffectUserModel: JoinRoomEffectUserModel) {
        // 创建VipEnterView对象并填充数据
        val enterView = VipEnterView(context)
        ClickHelper.bindUid(enterView, joinRoomEffectUserModel.user?.userProfile?.uid)
        enterView.setData(
            joinRoomEffectUserModel.user,
            joinRoomEffectUserModel.privilegeJoin?.joinImgsList,
            joinRoomEffectUserModel.privilegeJoin?.arJoinImgsList,
            joinRoomEffectUserModel.privilegeJoin?.goodsType
        )

        // 宽度铺满，高度56dp
        addView(enterView, -1, ResourceUtils.dpToPx(56f))
        enterView.setOnClickFunction {
            // A click emits the user's uid, or 0 when absent, into the view model's getLongValueB
            // flow; nothing happens if the model has no view model.
            joinRoomEffectUserModel.lantaRenCommonVM?.viewModelScope?.launch {
                launch {
                    joinRoomEffectUserModel.lantaRenCommonVM?.getLongValueB()?.emit(
                        joinRoomEffectUserModel.user?.userProfile?.uid ?: 0L
                    )
                }
            }
        }

        // 在动画开始前隐藏View
        visibility = INVISIBLE
    }

    fun enqueue(user: JoinRoomEffectUserModel) {
        queue.offer(user)
        if (!playing) {
            pollNext()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching drops queued entries and stops playback of a view that is leaving the window.
        reset()
    }

    /**
     * 重置
     */
    fun reset() {
        // Clearing first means the end listener fired by cancel finds the queue empty and only
        // sets playing to false instead of starting another banner.
        queue.clear()
        animatorSet?.cancel()
        playing = false
        visibility = INVISIBLE
    }

}
