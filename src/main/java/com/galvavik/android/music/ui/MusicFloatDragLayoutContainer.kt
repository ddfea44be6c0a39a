/*
 * Hosts one floating music card that the user can drag inside the container's padding. On release,
 * the card animates sideways to the nearer edge, and its inner ConstraintLayout switches between a
 * left "preview" arrangement and a right "normal" one. Touches go through three stages:
 * dispatchTouchEvent lets DragHelper record the DOWN and mark a touch that starts on the card.
 * onInterceptTouchEvent promotes that touch to a drag once it passes touch slop. onTouchEvent then
 * moves the card and settles it on UP or CANCEL. The resting position is kept in companion
 * snapX/snapY, which all instances share and which choose the card's first background.
 */
package com.galvavik.android.music.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import anim.AnimationCallback
import app.math.DensityUtil
import app.settings.AppCommonSp
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.Interpolators
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.views.XShapeImageView
import kotlin.math.sqrt

internal class MusicFloatDragLayoutContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    // 当前拖拽的布局
    private var mChildView: View? = null
    private var mContentLayout: ConstraintLayout? = null
    private var mImgView: XShapeImageView? = null
    /**
     * Written by DragHelper with the card's left and top after every drag move and animation
     * frame.
     */
    private val mInitViewLocationOnChild = IntArray(2)

    // 拖拽处理类
    private val mDragHelper: DragHelper =
        DragHelper(context, mInitViewLocationOnChild)

    // 当前拖拽的View顶布局容器的背景
    private val mRootBackgroundColor: Int
        get() {
            // Uses the screen's half width, not the container's. Example: on a 1080px screen,
            // snapX 0 picks the left background, while 600 or the unset value -1 picks the normal
            // one.
            val halfScreenWidth = screenHalfWidth
            return if (snapX in 0..<halfScreenWidth) {
                // 左侧
                AppResourceIds.bgMusicFloatLeft
            } else AppResourceIds.bgMusicFloatNormal
            // 右侧、中间和未设置位置效果一致
        }
    private val mNormalBackgroundColor = AppResourceIds.bgMusicFloatNormal

    // 应用初始状态并刷新布局父视图背景
    private fun applyNormalLayout() {
        if (mContentLayout != null) {
            mContentLayout!!.setBackgroundResource(mNormalBackgroundColor)
        }
        val set = ConstraintSet()
        // Cloning the current constraints first means only the cover image's four connections
        // change, and every other constraint stays as laid out.
        set.clone(mContentLayout)
        // 音乐封面，位于右侧，左边是PlayView
        // 连接图片和父布局
        set.connect(ResourceIds.CoverImageView, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        set.connect(ResourceIds.CoverImageView, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        set.connect(ResourceIds.CoverImageView, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        // 连接图片和播放按钮
        set.connect(ResourceIds.CoverImageView, ConstraintSet.START, ResourceIds.PlayDragView, ConstraintSet.END)
        // The transition must start before applyTo so the constraint change is animated instead of
        // jumping.
        TransitionManager.beginDelayedTransition(mContentLayout)
        set.applyTo(mContentLayout)
    }

    // 应用拖拽状态并刷新布局背景
    private fun applyDragLayout() {
        if (mContentLayout != null) {
            // Called for every MOVE that reaches onTouchEvent, including moves still under touch
            // slop, so a drag background can show before the card actually moves.
            mContentLayout!!.setBackgroundResource(AppResourceIds.bgMusicFloatDragging)
        }
    }

    // 应用预览状态并刷新布局父视图背景
    private fun applyPreviewLayout() {
        if (mContentLayout != null) {
            mContentLayout!!.setBackgroundResource(AppResourceIds.bgMusicFloatLeft)
        }
        // Mirror of applyNormalLayout: the cover is pinned to the parent's start, and its end is
        // tied to PlayDragView's start.
        run {
            val set = ConstraintSet()
            set.clone(mContentLayout)
            // 音乐封面，位于最左侧，右边是PlayView
            // 连接图片和父布局
            set.connect(ResourceIds.CoverImageView, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            set.connect(ResourceIds.CoverImageView, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            set.connect(ResourceIds.CoverImageView, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            // 连接图片和播放按钮
            set.connect(ResourceIds.CoverImageView, ConstraintSet.END, ResourceIds.PlayDragView, ConstraintSet.START)
            TransitionManager.beginDelayedTransition(mContentLayout)
            set.applyTo(mContentLayout)
        }
    }

    // 如果拖拽的View可以才处理，否则不处理
    public override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // DragHelper runs before super so the DOWN is recorded even when the clickable card
        // consumes it. It returns true while in the touch or drag state.
        val handled = mDragHelper.onTouchAction(ev, this@MusicFloatDragLayoutContainer, mChildView)
        return super.dispatchTouchEvent(ev) || handled
    }

    // 销毁后取消可能的属性动画
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // ValueAnimator.cancel also fires onAnimationEnd, so the card jumps to its edge and
        // snapX/snapY are still recorded.
        mDragHelper.cancelOffsetAnimation()
    }

    // 拦截移动事件，交由拖拽处理
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Once this returns true, the card receives CANCEL, and the rest of the gesture is
        // delivered to onTouchEvent.
        return mDragHelper.onInterceptMoveEvent(ev, this@MusicFloatDragLayoutContainer, mChildView)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return mDragHelper.onMoveTouchEvent(ev, this@MusicFloatDragLayoutContainer, mChildView)
    }

    public override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // Being clickable, the card consumes DOWN itself, so the container relies on interception
        // to take over the moves.
        child.isClickable = true
        // Each added child replaces the previous drag target, and only the latest one is tracked.
        mChildView = child
        mContentLayout = child.findViewById(ResourceIds.ContainerLayout)
        mImgView = mChildView?.findViewById(ResourceIds.CoverImageView)
        // 设置默认背景
        if (mContentLayout != null) {
            // The starting background follows the last recorded snapX, whether from an earlier
            // instance or a finished settle.
            mContentLayout!!.setBackgroundResource(mRootBackgroundColor)
        }
    }

    // 拖拽事件处理
    private class DragHelper(context: Context, val mViewLocations: IntArray) {
        /**
         * Non-null only while a settle animation runs. New gestures are refused meanwhile.
         */
        private var mOffsetAnimator: ValueAnimator? = null
        /**
         * mX/mY hold the last processed touch point in container coordinates, so every move delta
         * is incremental.
         */
        private var mX = 0
        private var mY = 0
        private var mDragState = DRAG_STATE_NONE
        private val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private val isOffsetAnimationRunning get() = mOffsetAnimator != null

        fun cancelOffsetAnimation() {
            if (mOffsetAnimator != null) {
                mOffsetAnimator!!.cancel()
            }
            mOffsetAnimator = null
        }

        // 点击时是否是拖拽状态
        fun onTouchAction(
            ev: MotionEvent,
            viewGroup: MusicFloatDragLayoutContainer,
            view: View?,
        ): Boolean {
            var dragView = view
            // Only DOWN changes the state here. Other actions just report whether a touch or drag
            // is active.
            if (ev.action == MotionEvent.ACTION_DOWN) {
                val eventX = ev.x.toInt()
                val eventY = ev.y.toInt()
                mDragState = DRAG_STATE_NONE
                mX = eventX
                mY = eventY
                if (isOffsetAnimationRunning || dragView == null) {
                    return false
                }
                if (dragView.visibility == View.GONE) {
                    dragView = null
                }
                // Hit test against the card's current bounds, edges included. A touch outside
                // leaves the state at NONE.
                if (dragView == null ||
                    eventX < dragView.left || eventX > dragView.right
                    || eventY < dragView.top || eventY > dragView.bottom
                ) {
                    return false
                }
                mDragState = DRAG_STATE_TOUCH
                // Stops ancestors from intercepting the rest of this gesture.
                viewGroup.requestDisallowInterceptTouchEvent(true)
            }
            return mDragState != DRAG_STATE_NONE
        }

        // 如果是拖拽状态则拦截，交由自己处理
        fun onInterceptMoveEvent(
            ev: MotionEvent,
            viewGroup: MusicFloatDragLayoutContainer,
            view: View?,
        ): Boolean {
            if (ev.action == MotionEvent.ACTION_MOVE) {
                val iconX = ev.x.toInt()
                val iconY = ev.y.toInt()
                if (mDragState == DRAG_STATE_TOUCH) {
                    val dx = iconX - mX
                    val dy = iconY - mY
                    // Example: dx 6 and dy 8 give a distance of 10, which becomes a drag when the
                    // slop is 8.
                    val dist = sqrt((dx * dx + dy * dy).toDouble()).toInt()
                    if (dist >= mTouchSlop) {
                        mDragState = DRAG_STATE_DRAG
                        // Resetting the reference point here makes the first offset start from
                        // where the slop was crossed, so the card does not jump by the slop
                        // distance.
                        mX = iconX
                        mY = iconY
                    }
                }
            }
            return mDragState == DRAG_STATE_DRAG
        }

        // 拖拽处理
        fun onMoveTouchEvent(
            ev: MotionEvent,
            viewGroup: MusicFloatDragLayoutContainer,
            view: View?,
        ): Boolean {
            var dragView = view
            // State is snapshotted before UP resets it, so both the return value and the settle
            // decision see the state the gesture had.
            val dragState = mDragState
            val eventAction = ev.action
            if (eventAction == MotionEvent.ACTION_MOVE) {
                // 应用拖拽状态
                viewGroup.applyDragLayout()
                val eventX = ev.x.toInt()
                val eventY = ev.y.toInt()
                var dx = eventX - mX
                var dy = eventY - mY
                // The point is updated before the early return so the deltas stay incremental
                // while still under slop.
                mX = eventX
                mY = eventY
                // In the touch state the card does not move, but the event still counts as
                // handled.
                if (mDragState != DRAG_STATE_DRAG || dragView == null) {
                    return dragState != DRAG_STATE_NONE
                }
                if (dragView.visibility == View.GONE) {
                    dragView = null
                }
                if (dragView != null) {
                    val viewLeft = dragView.left + dx
                    val viewTop = dragView.top + dy
                    val viewRight = dragView.right + dx
                    val viewBottom = dragView.bottom + dy
                    // 防止布局移出容器外
                    if (viewLeft < viewGroup.paddingLeft) {
                        dx = viewGroup.paddingLeft - dragView.left
                    } else if (viewRight > viewGroup.width - viewGroup.paddingRight) {
                        dx = viewGroup.width - viewGroup.paddingRight - dragView.right
                    }
                    if (viewTop < viewGroup.paddingTop) {
                        dy = viewGroup.paddingTop - dragView.top
                    } else if (viewBottom > viewGroup.height - viewGroup.paddingBottom) {
                        dy = viewGroup.height - viewGroup.paddingBottom - dragView.bottom
                    }
                    // 移动到新位置
                    ViewCompat.offsetLeftAndRight(dragView, dx)
                    ViewCompat.offsetTopAndBottom(dragView, dy)
                    mViewLocations[0] = dragView.left
                    mViewLocations[1] = dragView.top
                }
            } else if (eventAction == MotionEvent.ACTION_UP || eventAction == MotionEvent.ACTION_CANCEL) {
                // 拖拽结束，如果之前处于拖拽状态则吸边
                mDragState = DRAG_STATE_NONE
                // Only a real drag settles. A tap that stayed in the touch state leaves the card
                // where it is.
                if (dragState == DRAG_STATE_DRAG) {
                    settleViewWhenFling(viewGroup, dragView)
                }
            }
            return dragState != DRAG_STATE_NONE
        }

        // 结束拖拽状态，结束后的状态
        private fun settleViewWhenFling(
            viewGroup: MusicFloatDragLayoutContainer,
            view: View?,
        ) {
            var view = view
            if (view == null) {
                return
            }
            if (view.visibility == View.GONE) {
                view = null
            }
            if (view == null) {
                return
            }
            // 吸边到最左或者最右
            val groupWidth = viewGroup.width
            val viewX = view.left
            val centerX = (viewX + view.right) / 2
            // Holds the settle target's left, not a padding. Example: group 1080, padding 0, card
            // 300 wide at left 500: center 650 is past 540, so the target is 780.
            val paddingLeft: Int = if (centerX <= groupWidth / 2) {
                // 吸边到最左x坐标
                viewGroup.paddingLeft
            } else {
                // 吸边到最右x坐标
                groupWidth - viewGroup.paddingRight - view.width
            }

            // 竖直方向
            val layoutParams = view.layoutParams as LayoutParams
            // Keeps the dragged vertical position for the next layout, measured from the top
            // padding.
            layoutParams.topMargin = view.top - viewGroup.paddingTop
            // 吸边到最左，则变为预览模式
            val isSmallFinal = centerX <= groupWidth / 2
            // START/END are swapped when isArabicLanguage is true. Under a right-to-left layout
            // direction, where START means right, this keeps the gravity on the same physical side
            // as the animation target.
            layoutParams.gravity = if (AppCommonSp.isArabicLanguage) {
                if (isSmallFinal) {
                    Gravity.END
                } else {
                    Gravity.START
                }
            } else {
                if (isSmallFinal) {
                    Gravity.START
                } else {
                    Gravity.END
                }
            }
            // The constraint transition runs alongside the sideways animation.
            if (isSmallFinal) {
                // 最左侧应用预览模式
                viewGroup.applyPreviewLayout()
            } else {
                // 最右侧恢复
                viewGroup.applyNormalLayout()
            }
            val settledView: View = view
            val offsetAnimCallback = object : AnimationCallback() {
                public override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    mOffsetAnimator = null
                    // Forcing fraction 1 puts the card exactly on its target even if the animation
                    // was cancelled midway, before the shared snap position is recorded.
                    setAnimationFraction(1f)
                    // 动画结束，更新停靠位置
                    snapX = settledView.left
                    snapY = settledView.top
                }

                public override fun onAnimationUpdate(animation: ValueAnimator) {
                    val fraction = animation.animatedValue as Float
                    setAnimationFraction(fraction)
                }

                private fun setAnimationFraction(fraction: Float) {
                    // Each frame is computed from the fixed start and target, not the current
                    // left. Example: start 500, target 780, fraction 0.5 gives 500 plus
                    // DensityUtil.convertFloat(140.0).
                    val target: Int =
                        viewX + DensityUtil.convertFloat((paddingLeft - viewX) * fraction)
                    ViewCompat.offsetLeftAndRight(settledView, target - settledView.left)
                    mViewLocations[0] = settledView.left
                    mViewLocations[1] = settledView.top
                }
            }
            // Animates a fraction from 0 to 1 over 250 ms, shaped by Interpolators.SETTLE.
            mOffsetAnimator = ValueAnimator.ofFloat(0f, 1f)
            mOffsetAnimator!!.interpolator = Interpolators.SETTLE
            mOffsetAnimator!!.duration = 250.toLong()
            mOffsetAnimator!!.addListener(offsetAnimCallback)
            mOffsetAnimator!!.addUpdateListener(offsetAnimCallback)
            mOffsetAnimator!!.start()
        }
    }

    companion object {
        private const val DRAG_STATE_NONE = 0
        private const val DRAG_STATE_TOUCH = 1
        private const val DRAG_STATE_DRAG = 2

        /**
         * 128dp in pixels, subtracted from the y passed to setSnapPosition.
         */
        private val collapsedSize = ResourceUtils.dp2px(128.0f)
        /**
         * Screen sizes are read once, when the companion is first initialised.
         */
        private var screenThirdHeight = ResourceUtils.getScreenHeight() / 3
        private var screenHalfWidth = ResourceUtils.getScreenWidth() / 2

        // 歌曲信息窗口停靠位置
        var snapX   = -1
        /**
         * snapX -1 means no side has been recorded yet. The values live in the companion, so they
         * outlive any one container.
         */
        var snapY   = screenThirdHeight

        /**
         * Example: y 1500 with collapsedSize 384px sets both values to 1116, so resetSnap later
         * returns to that height. snapX is left unchanged.
         */
        fun setSnapPosition(y: Int){
            screenThirdHeight = y - collapsedSize
            snapY = y - collapsedSize
        }

        /**
         * Clears the side and restores the height last stored by setSnapPosition, or a third of
         * the screen height if none was stored.
         */
        fun resetSnap(){
            snapX = -1
            snapY = screenThirdHeight
        }
    }
}
