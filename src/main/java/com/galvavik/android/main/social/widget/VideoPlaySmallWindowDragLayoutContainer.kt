/*
 * Hosts one draggable small window and lets the user drag it inside the container's padding. When
 * released, it slides to the nearer side edge. Every touch flows through TouchDragHelper in order:
 * dispatchTouchEvent captures the ACTION_DOWN, onInterceptTouchEvent promotes it to a drag once
 * the touch slop is passed, and onTouchEvent moves the child and starts the settle animation on
 * release. A drag state of 0, 1 or 2 (idle, pending, dragging) is shared between these calls. The
 * settled left and top go into companion fields that every instance shares.
 */
package com.galvavik.android.main.social.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import anim.AnimationCallback
import app.math.DensityUtil
import app.settings.AppCommonSp
import com.base.widget.view.Interpolators
import com.galvavik.android.ResourceIds

class VideoPlaySmallWindowDragLayoutContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {

        //默认位置
        private var defaultLocation = 0

        //位置缓存(left, top)，-1为默认
        var savedX = -1
        /**
         * Both fields are written only when a settle animation ends, and resetPosition puts them
         * back to these starting values.
         */
        var savedY = defaultLocation

        fun resetPosition() {
            savedX = -1
            savedY = defaultLocation
        }
    }


    private var contentView: View? = null

    private var coverImage: ImageView? = null

    //被拖拽的对象
    private var dragChild: View? = null

    //保存child移动后的位置(left,top)
    private val viewLocations = IntArray(2)

    // 拖拽辅助
    private val dragHelper = TouchDragHelper(context, viewLocations)

    // 隐藏封面图片
    private fun hideCoverImage() {
        coverImage?.visibility = View.GONE
    }

    // 显示封面图片
    private fun showCoverImage() {
        coverImage?.visibility = View.VISIBLE
    }

    // 恢复封面图片显示
    private fun restoreCoverImage() {
        coverImage?.visibility = View.VISIBLE
    }


    /**
     * onInterceptDown runs for every event but acts only on ACTION_DOWN. super is the left
     * operand, so it is always called. A down on the child is reported as handled even if no view
     * consumed it.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val intercept = dragHelper.onInterceptDown(event, this, dragChild)
        return super.dispatchTouchEvent(event) || intercept 
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Cancelling the animator still fires onAnimationEnd, so a detached window snaps to its
        // target and its position is still saved.
        dragHelper.cancelSettle()
    }

    /**
     * Returning true here once dragging starts takes the gesture from the child; later moves
     * arrive in onTouchEvent.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return dragHelper.onInterceptMove(event, this, dragChild)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return dragHelper.onTouchAction(event, this, dragChild)
    }

    /**
     * The most recently added child becomes the drag target. Making it clickable lets it consume
     * ACTION_DOWN, so later moves still pass through onInterceptTouchEvent.
     */
    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.isClickable = true
        dragChild = child
        contentView = child.findViewById(ResourceIds.smallWindowContent)
        coverImage = dragChild?.findViewById(ResourceIds.smallWindowCover)
    }


    // 自定义拖拽辅助类
    private class TouchDragHelper(context: Context, val mViewLocations: IntArray) {
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private var settleAnimator: ValueAnimator? = null
        private var dragState = 0
        private var lastTouchX = 0
        private var lastTouchY = 0

        /**
         * While a settle animation runs, new downs are not captured.
         */
        private val isSettling: Boolean
            get() = settleAnimator != null

        fun onInterceptDown(
            event: MotionEvent,
            container: VideoPlaySmallWindowDragLayoutContainer,
            child: View?
        ): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val x = event.x.toInt()
                    val y = event.y.toInt()

                    // Each down resets the state and the reference point, whatever the previous
                    // gesture left behind.
                    dragState = 0
                    lastTouchX = x
                    lastTouchY = y

                    // 检查是否在可拖拽区域内
                    if (!isSettling && child != null) {
                        // The bounds test is inclusive of the child's edges, and a GONE child is
                        // never captured.
                        val shouldCapture = if (child.visibility == View.GONE ||
                            x < child.left || x > child.right ||
                            y < child.top || y > child.bottom
                        ) {
                            null
                        } else {
                            child
                        }

                        if (shouldCapture != null) {
                            dragState = 1  // 准备状态
                            // 停止父容器的滚动
                            container.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
            }
            return dragState != 0
        }

        fun onInterceptMove(
            event: MotionEvent,
            container: VideoPlaySmallWindowDragLayoutContainer,
            child: View?
        ): Boolean {
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    val x = event.x.toInt()
                    val y = event.y.toInt()

                    if (dragState == 1) {  // 准备状态
                        val dx = x - lastTouchX
                        val dy = y - lastTouchY
                        // Measured from the down point. Example: with touchSlop 16, a move of (10,
                        // 12) gives about 15.6 and stays pending; (12, 12) gives about 17 and
                        // starts the drag.
                        val distance = Math.sqrt((dx * dx + dy * dy).toDouble())

                        if (distance >= touchSlop) {
                            dragState = 2  // 拖拽状态
                            // The reference point resets to where the drag begins, so the first
                            // move does not jump by the slop distance.
                            lastTouchX = x
                            lastTouchY = y
                        }
                    }
                }
            }
            return dragState == 2
        }

        fun onTouchAction(
            event: MotionEvent,
            container: VideoPlaySmallWindowDragLayoutContainer,
            child: View?
        ): Boolean {
            // The state before this event decides the return value, so ACTION_UP still reports
            // handled after a drag that it ends.
            val oldState = dragState
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    // The cover is hidden on any move this method receives, even one that does not
                    // move the child.
                    container.hideCoverImage()

                    val x = event.x.toInt()
                    val y = event.y.toInt()

                    // The delta and reference point update on every move, so the child moves only
                    // by the distance since the previous event.
                    var deltaX = x - lastTouchX
                    var deltaY = y - lastTouchY

                    lastTouchX = x
                    lastTouchY = y

                    if (dragState == 2 && child != null && child.visibility != View.GONE) {
                        // 计算新位置
                        val newLeft = child.left + deltaX
                        val newTop = child.top + deltaY
                        val newRight = child.right + deltaX
                        val newBottom = child.bottom + deltaY

                        // 边界检测
                        if (newLeft < container.paddingLeft) {
                            // Clamps the delta so the child stops exactly at the padding edge.
                            // Example: padding 0, left 10, delta -30 gives newLeft -20, so deltaX
                            // becomes -10 and left ends at 0.
                            deltaX = container.paddingLeft - child.left
                        } else if (newRight > container.width - container.paddingRight) {
                            deltaX = container.width - container.paddingRight - child.right
                        }

                        if (newTop < container.paddingTop) {
                            deltaY = container.paddingTop - child.top
                        } else if (newBottom > container.height - container.paddingBottom) {
                            deltaY = container.height - container.paddingBottom - child.bottom
                        }

                        // 移动视图
                        ViewCompat.offsetLeftAndRight(child, deltaX)
                        // Offsets move the view without changing its layout params, so a later
                        // layout would undo them. animateToEdge writes gravity and margin for that
                        // reason.
                        ViewCompat.offsetTopAndBottom(child, deltaY)
                        mViewLocations[0] = child.left
                        mViewLocations[1] = child.top
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    dragState = 0
                    // 如果正在拖拽,触发边缘动画
                    if (oldState == 2) {
                        animateToEdge(container, child)
                    }
                }
            }
            // A gesture that never started on the child is not consumed.
            return oldState != 0
        }

        private fun animateToEdge(
            container: VideoPlaySmallWindowDragLayoutContainer,
            child: View?
        ) {
            val panelView = child ?: return
            if (panelView.visibility == View.GONE) {
                return
            }

            val parentWidth = container.width
            val startLeft = panelView.left

            // 判断目标位置: 中心在左半边则靠左边界, 否则靠右边界
            val targetLeft: Int
            // Compares the child's centre with the container's midpoint using integer division.
            // Example: width 1080, child 600..900 gives centre 750 > 540, so targetLeft = 1080 -
            // paddingRight - 300, which is 780 with no padding.
            if ((startLeft + panelView.right) / 2 <= parentWidth / 2) {
                targetLeft = container.paddingLeft
            } else {
                targetLeft = parentWidth - container.paddingRight - panelView.width
            }

            val layoutParams = panelView.layoutParams as FrameLayout.LayoutParams
            // Converts the current top into a margin and sets gravity first, so a relayout keeps
            // the vertical position and the chosen side.
            layoutParams.topMargin = panelView.top - container.paddingTop

            // Gravity follows the physical side; for Arabic the START and END values are swapped.
            // Either branch makes the cover visible again.
            if (targetLeft == container.paddingLeft) {
                layoutParams.gravity = if (AppCommonSp.isArabicLanguage()) Gravity.END else Gravity.START
                container.restoreCoverImage()
            } else {
                //向右滑动，切换到右边
                layoutParams.gravity = if (AppCommonSp.isArabicLanguage()) Gravity.START else Gravity.END

                container.showCoverImage()
            }

            val callback = object : AnimationCallback() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    settleAnimator = null

                    // Applies fraction 1 so the child lands exactly on targetLeft before the
                    // position is saved.
                    onAnimationUpdate(1.0f)
                    // 本地缓存位置信息
                    VideoPlaySmallWindowDragLayoutContainer.savedX = panelView.left
                    // These are the child's coordinates inside this container, shared with every
                    // instance and with later small windows.
                    VideoPlaySmallWindowDragLayoutContainer.savedY = panelView.top

                }

                private fun onAnimationUpdate(fraction: Float) {
                    // Only the horizontal position is animated. Example: startLeft 600, targetLeft
                    // 780, fraction 0.5 gives a left of 690, and the child is offset by the gap
                    // from its current left.
                    val aftLeft = DensityUtil.round((targetLeft - startLeft) * fraction) + startLeft
                    val dx = aftLeft - panelView.left
                    ViewCompat.offsetLeftAndRight(panelView, dx)
                    mViewLocations[0] = panelView.left
                    mViewLocations[1] = panelView.top
                }

                override fun onAnimationUpdate(animation: ValueAnimator) {
                    onAnimationUpdate(animation.animatedValue as Float)
                }
            }

            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.interpolator = Interpolators.SETTLE
            animator.duration = 250
            animator.addListener(callback)
            animator.addUpdateListener(callback)
            // Holding the animator marks the helper as settling until onAnimationEnd clears it.
            settleAnimator = animator

            animator.start()
        }

        /**
         * Safe to call when no animation runs; cancel also runs the end callback, which saves the
         * position.
         */
        fun cancelSettle() {
            if (settleAnimator != null) {
                settleAnimator?.cancel()
                settleAnimator = null
            }
        }
    }
}
