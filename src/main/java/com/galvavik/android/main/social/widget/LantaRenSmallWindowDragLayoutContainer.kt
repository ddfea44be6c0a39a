/*
 * A FrameLayout host that lets its child window be dragged within the host's padded area and then
 * slides it to the nearer left or right edge. Touch events pass through DragHelper in three
 * stages. dispatchTouchEvent arms a drag when a down lands on the child, onInterceptTouchEvent
 * takes over the gesture once the finger has moved past the touch slop, and onTouchEvent moves the
 * child and starts the snap animation on up or cancel. While the child is dragged, its close
 * button is hidden. After the snap, the child's constraints are rebuilt so the close button sits
 * on the side away from the edge. The final left and top are written to the companion's static
 * savedPositionX/Y.
 */
package com.galvavik.android.main.social.widget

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
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat

import anim.AnimationCallback
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.Interpolators
import com.galvavik.android.R
import com.galvavik.android.views.XShapeImageView
import app.math.DensityUtil
import app.settings.AppCommonSp

import org.libpag.PAGImageView

class LantaRenSmallWindowDragLayoutContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var layoutDft: ConstraintLayout? = null
    private var ivClose: ImageView? = null
    private var xivImg: XShapeImageView? = null
    private var pivBg: PAGImageView? = null
    private var childView: View? = null
    /**
     * The same array is handed to DragHelper as tmpViewLocation, which writes the child's left and
     * top into it after each drag step and each animation frame.
     */
    private val viewLocationTmp = IntArray(2)
    private val dragHelper: DragHelper = DragHelper(context, viewLocationTmp)
    private val defaultSrc = R.drawable.bg_small_window_left
    /**
     * Called on every ACTION_MOVE that reaches onTouchEvent, before the drag state is checked, so
     * the window switches to its dragging background as soon as it is moved.
     */
    private fun layoutHide() {
        layoutDft?.setBackgroundResource(R.drawable.bg_small_window_dragging)
        ivClose?.setVisibility(View.GONE)
    }

    /**
     * Used when the child snaps to the right edge: the close button is pinned to the parent's
     * start, the avatar fills the space after it with a 3dp gap, and piv_bg is stretched over the
     * avatar's bounds.
     */
    private fun layoutShowLeft() {
        layoutDft?.setBackgroundResource(defaultSrc)
        ivClose?.setVisibility(View.VISIBLE)
        val constraintSet = ConstraintSet()
        constraintSet.clone(layoutDft)
        constraintSet.connect(R.id.xiv_img, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.connect(R.id.xiv_img, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSet.connect(R.id.xiv_img, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        constraintSet.connect(R.id.xiv_img, ConstraintSet.START, R.id.iv_close, ConstraintSet.END)
        try {
            constraintSet.connect(R.id.iv_close, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(R.id.iv_close, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.connect(R.id.iv_close, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraintSet.connect(R.id.iv_close, ConstraintSet.END, R.id.xiv_img, ConstraintSet.START)

            constraintSet.connect(R.id.piv_bg, ConstraintSet.START, R.id.xiv_img, ConstraintSet.START)
            constraintSet.connect(R.id.piv_bg, ConstraintSet.END, R.id.xiv_img, ConstraintSet.END)
            constraintSet.connect(R.id.piv_bg, ConstraintSet.TOP, R.id.xiv_img, ConstraintSet.TOP)
            constraintSet.connect(R.id.piv_bg, ConstraintSet.BOTTOM, R.id.xiv_img, ConstraintSet.BOTTOM)

            // The margins are set only when the close button has ConstraintLayout params.
            val lp = ivClose?.layoutParams
            if (lp is ConstraintLayout.LayoutParams) {
                constraintSet.setMargin(R.id.iv_close, ConstraintSet.START, 0)
                constraintSet.setMargin(R.id.iv_close, ConstraintSet.END, ResourceUtils.dp2px(3.0f))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // beginDelayedTransition has to run before applyTo so the constraint change is animated
        // instead of jumping.
        TransitionManager.beginDelayedTransition(layoutDft)//开始动画
        constraintSet.applyTo(layoutDft)
    }

    /**
     * Mirror of layoutShowLeft, used when the child snaps to the left edge: the avatar is pinned
     * to the start, and the close button follows it with a 3dp start margin.
     */
    private fun layoutShowRight() {
        layoutDft?.setBackgroundResource(R.drawable.bg_small_window_right)
        ivClose?.setVisibility(View.VISIBLE)
        val constraintSet = ConstraintSet()
        constraintSet.clone(layoutDft)
        constraintSet.connect(R.id.xiv_img, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.connect(R.id.xiv_img, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSet.connect(R.id.xiv_img, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        constraintSet.connect(R.id.xiv_img, ConstraintSet.END, R.id.iv_close, ConstraintSet.START)
        try {
            constraintSet.connect(R.id.iv_close, ConstraintSet.START, R.id.xiv_img, ConstraintSet.END)
            constraintSet.connect(R.id.iv_close, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.connect(R.id.iv_close, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraintSet.connect(R.id.iv_close, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

            constraintSet.connect(R.id.piv_bg, ConstraintSet.START, R.id.xiv_img, ConstraintSet.START)
            constraintSet.connect(R.id.piv_bg, ConstraintSet.END, R.id.xiv_img, ConstraintSet.END)
            constraintSet.connect(R.id.piv_bg, ConstraintSet.TOP, R.id.xiv_img, ConstraintSet.TOP)
            constraintSet.connect(R.id.piv_bg, ConstraintSet.BOTTOM, R.id.xiv_img, ConstraintSet.BOTTOM)

            val lp = ivClose?.layoutParams
            if (lp is ConstraintLayout.LayoutParams) {
                constraintSet.setMargin(R.id.iv_close, ConstraintSet.START, ResourceUtils.dp2px(3.0f))
                constraintSet.setMargin(R.id.iv_close, ConstraintSet.END, 0)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        TransitionManager.beginDelayedTransition(layoutDft)//开始动画
        constraintSet.applyTo(layoutDft)
    }

    /**
     * The helper runs before the children see the event, so a down on the child can arm a drag.
     * Returning true when the helper is focusing or dragging keeps the rest of the gesture coming
     * to this container even if no child consumed the down.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val result = dragHelper.handleActionDown(event, this, childView)
        return super.dispatchTouchEvent(event) || result
    }

    /**
     * Stops a running snap animation so it does not keep moving a view that has left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dragHelper.cancelAnimation()
    }

    /**
     * Returns true only once DRAGGING is reached. A tap that never crosses the slop therefore
     * stays with the clickable child, while a real drag is taken from it.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return dragHelper.handleMoveIntercept(event, this, childView)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return dragHelper.handleTouch(event, this, childView)
    }

    /**
     * Each added child replaces childView and the cached view references, so only the most
     * recently added child is draggable.
     */
    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setClickable(true)
        childView = child
        layoutDft = child.findViewById<ConstraintLayout>(R.id.layout_dft); //父布局
        ivClose = childView?.findViewById<ImageView>(R.id.iv_close); //关闭按钮
        xivImg = childView?.findViewById<XShapeImageView>(R.id.xiv_img); //头像
        pivBg = childView?.findViewById<PAGImageView>(R.id.piv_bg); //动画
        layoutDft?.setBackgroundResource(defaultSrc)
    }

    /**
     * States go IDLE, then FOCUSING on a down inside the child, then DRAGGING after the slop is
     * crossed, then back to IDLE on up or cancel. The animation property is true while a snap
     * animator is stored, which blocks new drags.
     */
    private class DragHelper(context: Context, mViewLocations: IntArray) {
        private val animation: Boolean
            get() = animator != null

        private var lastX = 0
        private var lastY = 0
        val tmpViewLocation: IntArray
        private var dragState = STATE_IDLE
        private val touchSlop: Int
        private var animator: ValueAnimator? = null
        fun cancelAnimation() {
            animator?.cancel()
            animator = null
        }

        fun handleActionDown(
            event: MotionEvent,
            parent: LantaRenSmallWindowDragLayoutContainer,
            dragView: View?
        ): Boolean {
            val action = event.action
            if (action == MotionEvent.ACTION_DOWN) {
                val x = event.x.toInt()
                val y = event.y.toInt()
                dragState = STATE_IDLE
                lastX = x
                lastY = y
                // Downs are ignored while a snap is running or when there is no visible child.
                // lastX/lastY are still recorded first.
                if (animation || dragView == null || dragView.visibility == View.GONE) {
                    return false
                }
                // Event coordinates are relative to this container, as are the child's bounds, so
                // they compare directly. The edges count as hits.
                if (x < dragView.left || x > dragView.right || y < dragView.top || y > dragView.bottom) {
                    return false
                }
                dragState = STATE_FOCUSING
                parent.requestDisallowInterceptTouchEvent(true)
            }
            // For events other than down, this reports whether a gesture is in progress.
            return dragState != STATE_IDLE
        }

        fun handleMoveIntercept(
            event: MotionEvent,
            parent: LantaRenSmallWindowDragLayoutContainer,
            dragView: View?
        ): Boolean {
            val action = event.action
            if (action == MotionEvent.ACTION_MOVE) {
                val x = event.x.toInt()
                val y = event.y.toInt()
                if (dragState == STATE_FOCUSING) {
                    val dx = x - lastX
                    val dy = y - lastY
                    // This is the straight-line distance from the down point. For example, dx=6
                    // and dy=8 give 10, which starts a drag when the slop is 8. Resetting
                    // lastX/lastY here makes the first drag step start from this point, so the
                    // child does not jump by the slop distance.
                    val slop = Math.sqrt((dx * dx + dy * dy).toDouble())
                    if (slop >= touchSlop) {
                        dragState = STATE_DRAGGING
                        lastX = x
                        lastY = y
                    }
                }
            }
            // Once dragging, every later event, up included, is intercepted and routed to
            // onTouchEvent.
            if (dragState == STATE_DRAGGING) {
                return true
            }
            return false
        }

        fun handleTouch(
            event: MotionEvent,
            parent: LantaRenSmallWindowDragLayoutContainer,
            dragView: View?
        ): Boolean {
            // The state is captured before up or cancel resets it, so the return value still
            // reports the gesture that just ended.
            val preState = dragState
            val action = event.action
            if (action == MotionEvent.ACTION_MOVE) {
                parent.layoutHide()
                val x = event.x.toInt()
                val y = event.y.toInt()
                // lastX/lastY advance even when no drag is active, so each delta is only the
                // movement since the previous event.
                var dx = x - lastX
                var dy = y - lastY
                lastX = x
                lastY = y
                if (dragState != STATE_DRAGGING || dragView == null || dragView.visibility == View.GONE) {
                    return preState != STATE_IDLE
                }
                var left = dragView.left + dx
                var top = dragView.top + dy
                var right = dragView.right + dx
                var bottom = dragView.bottom + dy
                // The new bounds are clamped to the padded area and the delta is recomputed from
                // the clamp. For example, with paddingLeft 0, left 10 and dx -30, left would be
                // -20, so it is clamped to 0 and dx becomes -10. Only one horizontal and one
                // vertical side are checked, so a child larger than the area is held at the
                // start/top.
                if (left < parent.paddingLeft) {
                    left = parent.paddingLeft
                    dx = left - dragView.left
                } else if (right > parent.width - parent.paddingRight) {
                    right = parent.width - parent.paddingRight
                    left = right - dragView.width
                    dx = left - dragView.left
                }
                if (top < parent.paddingTop) {
                    top = parent.paddingTop
                    dy = top - dragView.top
                } else if (bottom > parent.height - parent.paddingBottom) {
                    bottom = parent.height - parent.paddingBottom
                    top = bottom - dragView.height
                    dy = top - dragView.top
                }
                // Offsetting moves the child's laid-out bounds directly instead of changing its
                // layout params.
                ViewCompat.offsetLeftAndRight(dragView, dx)
                ViewCompat.offsetTopAndBottom(dragView, dy)

                tmpViewLocation[0] = dragView.left
                tmpViewLocation[1] = dragView.top
            } else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
                dragState = STATE_IDLE
                // Only a drag that actually started snaps. A gesture that stayed in FOCUSING just
                // ends.
                if (preState == STATE_DRAGGING) {
                    animateToEdge(parent, dragView)
                }
            }
            return preState != STATE_IDLE
        }

        private fun animateToEdge(
            parent: LantaRenSmallWindowDragLayoutContainer,
            dragView: View?
        ) {
            if (dragView == null || dragView.visibility == View.GONE) {
                return
            }
            val parentWidth = parent.width
            val left = dragView.left
            val right = dragView.right
            // The child's horizontal center picks the edge. With a parent width of 1080 and a
            // child spanning 300 to 500, the center is 400, which is at most 540, so the target is
            // paddingLeft. Otherwise the target is width minus paddingRight minus the child's
            // width.
            val centerX = (left + right) / 2
            var startX: Int
            if (centerX <= parentWidth / 2) {
                startX = parent.paddingLeft
            } else {
                startX = parentWidth - parent.paddingRight - dragView.width
            }
            val srcLeft = dragView.left
            // The vertical position is copied into topMargin, relative to paddingTop. This,
            // together with the gravity set below, holds the snapped position in the child's
            // FrameLayout params.
            val lp = dragView.layoutParams as FrameLayout.LayoutParams
            lp.topMargin = dragView.top - parent.paddingTop
            // The left edge uses layoutShowRight (close button to the right of the avatar); the
            // right edge uses layoutShowLeft. Gravity flips between START and END for Arabic so
            // the layout side matches the snapped side.
            if (centerX <= parentWidth / 2) {
                val arYesRes =
                    if (AppCommonSp.isArabicLanguage()) Gravity.END else Gravity.START
                lp.gravity = arYesRes
                parent.layoutShowRight() // 右边
            } else {
                val arYesRes =
                    if (AppCommonSp.isArabicLanguage()) Gravity.START else Gravity.END
                lp.gravity = arYesRes
                parent.layoutShowLeft() // 左边
            }
            // The horizontal target. The animation interpolates from srcLeft to this value.
            val endX = startX

            val animatorListenerAdapter = object : AnimationCallback() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    this@DragHelper.animator = null

                    // Forces fraction 1 so the child ends exactly on endX before its left and top
                    // are saved to the companion.
                    moveToFraction(1.0f)
                    savedPositionX = dragView.left
                    savedPositionY = dragView.top
                }

                private fun moveToFraction(fraction: Float) {
                    // Each frame computes an absolute left and offsets by its difference from the
                    // current left, so frames don't accumulate error. For example, with srcLeft
                    // 300, endX 0 and fraction 0.5, x is 150.
                    val x = srcLeft + DensityUtil.round((endX - srcLeft) * fraction)
                    ViewCompat.offsetLeftAndRight(dragView, x - dragView.left)
                    tmpViewLocation[0] = dragView.left
                    tmpViewLocation[1] = dragView.top
                }

                override fun onAnimationUpdate(animation: ValueAnimator) {
                    // ofFloat(0, 1) yields a Float fraction, already shaped by the SETTLE
                    // interpolator.
                    val fraction = animation.animatedValue as Float
                    moveToFraction(fraction)
                }
            }
            val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
            animator.setInterpolator(Interpolators.SETTLE)
            animator.setDuration(250L)
            animator.addListener(animatorListenerAdapter)
            animator.addUpdateListener(animatorListenerAdapter)
            // Storing the animator makes animation true until onAnimationEnd clears it, so downs
            // during the 250ms slide are ignored.
            this.animator = animator
            animator.start()
        }

        companion object {
            private const val STATE_IDLE = 0
            private const val STATE_FOCUSING = 1
            private const val STATE_DRAGGING = 2
        }

        init {
            // The touch slop is the platform's density-scaled threshold for the distance a touch
            // must move before it counts as a drag.
            this.touchSlop = ViewConfiguration.get(context).scaledTouchSlop
            this.tmpViewLocation = mViewLocations
        }
    }

    companion object {
        /**
         * Computed once, when the companion is first initialized. savedPositionY's default and its
         * reset value both use it.
         */
        private var screenHalfWidth = ResourceUtils.getScreenWidth() / 2
        var savedPositionX = -1
        var savedPositionY = screenHalfWidth
        /**
         * Restores the defaults: X becomes -1 and Y becomes half the screen width.
         */
        fun resetSavedPosition() {
            savedPositionX = -1
            savedPositionY = screenHalfWidth
        }
    }
}
