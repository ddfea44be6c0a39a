/*
 * Hosts a draggable child inside a FrameLayout and snaps it to the nearer horizontal edge when a
 * drag ends. Every touch event goes through a private helper in three stages. dispatchTouchEvent
 * records the down point and marks a press that lands on the child. onInterceptTouchEvent turns
 * the press into a drag once movement passes the touch slop. onTouchEvent then moves the child,
 * clamped to the padded bounds, and starts the edge animation on up or cancel. The helper and the
 * container share an array holding the child's current left and top, and the companion keeps the
 * last settled position for every instance.
 */
package com.galvavik.android.video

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
import com.base.widget.view.Interpolators
import com.galvavik.android.ResourceIds
import app.math.DensityUtil
import app.settings.AppCommonSp
import kotlin.math.sqrt

/**
 * 可拖动的布局
 */
class RallaLiaDragLayoutContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Shared by all instances. animateToEdge writes the settled left and top here when the snap
     * animation ends; before that, savedLeft is -1 and savedTop is 0.
     */
    companion object {
        private var defaultTop = 0
        private var savedTop: Int = defaultTop
        private var savedLeft = -1

        fun setSavedLeft(savedLeft: Int) {
            Companion.savedLeft = savedLeft
        }

        fun setSavedTop(savedTop: Int) {
            Companion.savedTop = savedTop
        }
    }

    private var iconView: ImageView? = null

    private var titleView: View? = null
    /**
     * handleTouch calls this on every move event it receives, so the icon stays hidden while
     * dragging until animateToEdge shows it again.
     */
    private fun hideIcon() {
        iconView?.visibility = GONE
    }

    private fun showIcon() {
        iconView?.visibility = VISIBLE
    }

    /**
     * Used for a left-edge snap; it sets the same visibility as showIcon, which is used for a
     * right-edge snap.
     */
    private fun restoreIcon() {
        iconView?.visibility = VISIBLE
    }

    private var dragView: View? = null
    /**
     * Index 0 holds the child's left and index 1 its top; the helper rewrites both after each drag
     * move and each animation frame.
     */
    private val viewLocations = intArrayOf(0, 0)

    private val dragHelper = DragHelper(context, viewLocations)

    /**
     * The helper sees every event before the children do. Returning true when the press landed on
     * the child keeps the rest of the gesture coming to this container even if the child consumes
     * nothing.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val dispatch: Boolean = dragHelper.onDispatchTouch(ev, this, dragView)
        return super.dispatchTouchEvent(ev) || dispatch
    }

    /**
     * ValueAnimator.cancel still fires onAnimationEnd, so a snap in progress jumps the child to
     * its target x and stores that position.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dragHelper.cancelAnimation()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return dragHelper.onInterceptMove(ev, this, dragView)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return dragHelper.handleTouch(event, this, dragView)
    }

    /**
     * Each added child replaces the drag target, so only the most recently added child is dragged.
     * Making it clickable lets it consume the down event itself. The title and icon lookups search
     * inside that child.
     */
    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.isClickable = true
        dragView = child
        titleView = child.findViewById(ResourceIds.titleView)
        iconView = dragView?.findViewById(ResourceIds.iconView)
    }

    /**
     * 拖动自动吸边封装到helper中
     */
    private class DragHelper(
        context: Context,//参考的Context
        val viewLocations: IntArray//当前目标view的left, top
    ) {
        /**
         * 拖动相关
         */
        private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

        /**
         * 拖动状态 未拖动-未拖动,click enable
         * 拖动状态 拖动点击-拖动事件还没有开始,但是消耗事件了
         * 拖动状态 拖动中-拖动事件中
         */
        private var dragState = STATE_IDLE

        /**
         * 记录touch的位置
         */
        private var downX = 0
        /**
         * Reference point for deltas; once a drag starts it is updated on every move, so each move
         * applies only the change since the previous event.
         */
        private var downY = 0

        /**
         * 自动边界吸附-动画
         */
        private var animator: ValueAnimator? = null

        /**
         * While a snap is running, onDispatchTouch refuses to start a new press.
         */
        private val isAnimating get() = animator != null

        fun cancelAnimation() {
            if (null != animator) {
                animator?.cancel()
                animator = null
            }
        }

        /**
         * 自动边界吸附-动画
         */
        private fun animateToEdge(container: RallaLiaDragLayoutContainer, target: View?) {
            // An absent or gone target returns here with no snap and no change to the saved
            // position.
            val dragView = (if (target?.visibility == View.GONE) null else target) ?: return

            val containerWidth = container.width//容器宽
            val targetStartX = dragView.left
            // The side is chosen by the child's centre. In a 1080-wide container, a child spanning
            // 100..300 has centre 200, which is not past 540, so it ends at paddingLeft. A child
            // spanning 800..1000 has centre 900, so it ends at width - paddingRight - childWidth.
            val targetEndX =
                if ((targetStartX + dragView.right) / 2 <= containerWidth / 2) container.paddingLeft else containerWidth - container.paddingRight - dragView.width
            // The layout params are rewritten so that a later layout pass keeps the child at its
            // dragged top and on the chosen side. START and END are swapped when
            // isArabicLanguage() is true.
            val lp = dragView.layoutParams as FrameLayout.LayoutParams
            // 以当前top作为topMargin
            lp.topMargin = dragView.top

            // The left branch is taken only when the end x is exactly the left padding.
            if (targetEndX == container.paddingLeft) {
                // 在左侧
                lp.gravity = if (AppCommonSp.isArabicLanguage()) Gravity.END else Gravity.START
                container.restoreIcon()
            } else {
                // 在右侧
                lp.gravity = if (AppCommonSp.isArabicLanguage()) Gravity.START else Gravity.END
                container.showIcon()
            }

            // One object serves as both the end listener and the per-frame update listener.
            val callback = object : AnimationCallback() {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val progress = animation.animatedValue as Float
                    updatePosition(progress)
                }

                private fun updatePosition(progress: Float) {
                    // x moves from the start to the end position in proportion to progress,
                    // rounded by DensityUtil.round. For example, start 400, end 24 and progress
                    // 0.5 give round(-188) + 400 = 212. Offsetting by the difference moves the
                    // child without a layout pass, and the top is left unchanged.
                    val newX = DensityUtil.round((targetEndX - targetStartX) * progress) + targetStartX
                    ViewCompat.offsetLeftAndRight(dragView, newX - dragView.left)
                    viewLocations[0] = dragView.left
                    viewLocations[1] = dragView.top
                }

                // Clearing animator re-enables new presses. Forcing progress 1 puts the child
                // exactly on the target x before the position is saved to the companion.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    animator = null
                    updatePosition(1f)
                    setSavedLeft(dragView.left)
                    setSavedTop(dragView.top)
                }

            }
            // The value handed to updatePosition is the fraction shaped by the settle interpolator
            // over 250 ms.
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = Interpolators.SETTLE
                duration = 250
                addListener(callback)
                addUpdateListener(callback)
            }
            animator?.start()
        }

        /**
         * 按下时判断是否落在目标view上
         */
        fun onDispatchTouch(
            ev: MotionEvent,
            container: RallaLiaDragLayoutContainer,
            target: View?
        ): Boolean {
            val action = ev.action
            if (action == MotionEvent.ACTION_DOWN) {
                val x = ev.x.toInt()
                val y = ev.y.toInt()
                // Every new gesture resets the state, so a press outside the child stays idle and
                // the method returns false.
                dragState = STATE_IDLE
                downX = x
                downY = y
                val dragView = if (target?.visibility == View.GONE) null else target ?: return false
                // A press counts only when no snap is running and the point lies within the
                // child's current bounds, with all four edges inclusive; the container then asks
                // its parent not to intercept.
                if (!isAnimating && null != dragView && x >= dragView.left && x <= dragView.right && y >= dragView.top && y <= dragView.bottom) {
                    dragState = STATE_DOWN
                    // 开始拖动view了 事件处理
                    container.requestDisallowInterceptTouchEvent(true)
                }
            }
            // For later events of the gesture, this keeps returning true while a press or drag is
            // active.
            return dragState != STATE_IDLE
        }


        /**
         * 处理是否拦截拖动事件
         */
        fun onInterceptMove(
            ev: MotionEvent,
            container: RallaLiaDragLayoutContainer,
            targetView: View?
        ): Boolean {
            val action = ev.action
            if (action == MotionEvent.ACTION_MOVE) {
                val x = ev.x.toInt()
                val y = ev.y.toInt()
                if (dragState == STATE_DOWN) {
                    val offsetX = x - downX
                    val offsetY = y - downY
                    // A drag starts once the straight-line distance from the down point reaches
                    // touchSlop; for example, offsets 6 and 8 give 10. Resetting the reference
                    // point makes the child follow from here without jumping by the slop distance.
                    if (sqrt((offsetX * offsetX + offsetY * offsetY).toDouble()) >= touchSlop) {
                        dragState = STATE_MOVE
                        downX = x
                        downY = y
                        // 开始拖动view了 事件处理
                    }
                }
            }
            // Returning true takes the rest of the gesture from the child, so later moves reach
            // onTouchEvent.
            return dragState == STATE_MOVE
        }

        /**
         * 拖转事件处理
         */
        fun handleTouch(
            ev: MotionEvent,
            container: RallaLiaDragLayoutContainer,
            target: View?
        ): Boolean {
            // The state before this event decides whether to snap on up, because up resets it to
            // idle below.
            val lastDragState = dragState
            // Returned so the container keeps consuming the gesture whenever a press or drag was
            // active.
            val isInterceptMove = dragState != STATE_IDLE
            val action = ev.action
            if (action == MotionEvent.ACTION_MOVE) {
                container.hideIcon()
                val x = ev.x.toInt()
                val y = ev.y.toInt()
                // Deltas are taken against the previous event, and the reference point moves even
                // before a drag starts.
                var offsetX = x - downX
                var offsetY = y - downY
                downX = x
                downY = y
                if (dragState == STATE_MOVE) {
                    val dragView = if (target?.visibility == View.GONE) null else target
                    if (null != dragView) {
                        var toX = dragView.left + offsetX
                        var toY = dragView.top + offsetY
                        val toX2 = dragView.right + offsetX
                        val toY2 = dragView.bottom + offsetY

                        // Keeps the child inside the padded area. For example, with paddingLeft 0,
                        // left 10 and dx -30, toX is -20, so dx becomes -10 and the child stops at
                        // 0.
                        if (toX < container.paddingLeft) {
                            offsetX = container.paddingLeft - dragView.left
                        } else if (toX2 > container.width - container.paddingRight) {
                            offsetX = container.width - container.paddingRight - dragView.right
                        }

                        if (toY < container.paddingTop) {
                            offsetY = container.paddingTop - dragView.top
                        } else if (toY2 > container.height - container.paddingBottom) {
                            offsetY = container.height - container.paddingBottom - dragView.bottom
                        }

                        ViewCompat.offsetLeftAndRight(dragView, offsetX)
                        ViewCompat.offsetTopAndBottom(dragView, offsetY)
                        viewLocations[0] = dragView.left
                        viewLocations[1] = dragView.top
                    }
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                dragState = STATE_IDLE

                // 处理可拖动控件
                when (lastDragState) {
                    // Only a real drag snaps; a press that never passed the slop leaves the child
                    // where it is.
                    STATE_MOVE -> {
                        animateToEdge(container, target)
                    }
                    else -> {

                    }
                }

            }
            return isInterceptMove
        }

        /**
         * 拖动状态常量
         */
        companion object {
            const val STATE_IDLE = 0
            const val STATE_DOWN = 1
            const val STATE_MOVE = 2
        }
    }
}
