/*
 * A horizontal picker: pressing or dragging across the RecyclerView enlarges the touched icon and
 * shrinks the rest, and releasing on an item throws a copy of its icon toward the horizontal
 * center of the root view. The touch listener set up in init sends each event to the adapter
 * through setSelectedPosition and then rebinds every item; bindItem runs the scale and title
 * animations, and on release calls back into onItemClick. onItemClick places ivTemp over the item,
 * then starts animateFlyToTarget and hideList. When hideList finishes it calls showList, and
 * ThrowAnimatorListener shows the item again when the throw ends.
 */
package com.galvavik.android.main.feed.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.base.sys.utils.ResourceUtils
import com.base.widget.adapter.BindingAdapter
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.databinding.GalvavikLayoutCustomScaleChooseViewBinding
import com.galvavik.android.databinding.GalvavikLayoutScaleChooseItemBinding
import kotlin.math.abs

class LikeScaleChooseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Lazy, so it is first created when init assigns it to the RecyclerView; the item callback
     * only forwards to onItemClick.
     */
    private val adapter: ChooseAdapter by lazy {
        ChooseAdapter(context, ArrayList()) { info, itemRootView, position ->
            onItemClick(info, itemRootView, position)
        }
    }

    private var binding: GalvavikLayoutCustomScaleChooseViewBinding? = null

    /**
     * Starts true to match the background at full scale; shrinkList and expandList flip it, so the
     * listener starts each of them only once per change of state.
     */
    private var expanded = true

    /**
     * Milliseconds for the list and throw animations; showList uses its own 100 ms instead.
     */
    private val duration = 500

    private val iconSize = ResourceUtils.dpToPx(36F)

    /**
     * Height the thrown icon rises before it falls back; if dpToPx(36F) gives 108, offset is 162,
     * so the icon rises 162 px and settles at 81.
     */
    private val offset = iconSize * 3 / 2

    init {
        // Inflates with attachToParent true, so the layout becomes a child of this FrameLayout.
        binding = GalvavikLayoutCustomScaleChooseViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.haniLayoutScaleChooseRecyclerview?.adapter = adapter
        // Posted so the RecyclerView has been laid out and has a real width before the background
        // copies it.
        binding?.haniLayoutScaleChooseRecyclerview?.post { matchListWidth() }
        // An item touch listener sees every event before the children do; returning false means it
        // never takes the gesture, so items still get their touches.
        binding?.haniLayoutScaleChooseRecyclerview?.addOnItemTouchListener(object :
            RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
                // Touches outside every child and cancelled gestures count as no position, so a
                // release there clears the selection and expands the list.
                val childView = recyclerView.findChildViewUnder(motionEvent.x, motionEvent.y)
                val viewPosition = if (childView == null || motionEvent.action == MotionEvent.ACTION_CANCEL) -1
                else recyclerView.getChildLayoutPosition(childView)

                // ACTION_CANCEL counts as ACTION_UP. ACTION_DOWN and every other action count as
                // ACTION_DOWN, which shrinks the list.
                val action = when (motionEvent.action) {
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> ACTION_UP
                    MotionEvent.ACTION_MOVE -> ACTION_MOVE
                    else -> ACTION_DOWN
                }
                // && binds tighter than ||, so this reads as (no position and MOVE) or UP:
                // dragging off every item or releasing expands, while a down or a move over an
                // item shrinks.
                if (viewPosition == -1 && action == ACTION_MOVE || action == ACTION_UP) {
                    if (!isExpanded()) {
                        expandList()
                    }
                } else {
                    if (isExpanded()) {
                        shrinkList()
                    }
                }
                adapter.setSelectedPosition(viewPosition, action)
                // A full rebind is what drives the item animations, because bindItem compares each
                // item's stored scale with its new target.
                adapter.notifyDataSetChanged()
                return false
            }
        })
    }

    /**
     * Reached from bindItem on release; the item view is hidden at once so the flying copy seems
     * to replace it, and ThrowAnimatorListener makes it visible again.
     */
    private fun onItemClick(info: ScaleItem?, itemRootView: View, position: Int) {
        itemRootView.visibility = INVISIBLE
        info ?: return
        val rootView = itemRootView.rootView ?: return
        // Posted so the placement and animations run after the current rebind and layout pass.
        rootView.post {
            // ivTemp must sit inside a RelativeLayout, or this cast throws.
            val params = binding?.ivTemp?.layoutParams as RelativeLayout.LayoutParams
            // Places the copy as though all items share one width and start at the parent's start;
            // with items 120 px wide, position 2 gives a margin of 240.
            params.marginStart = itemRootView.width * position
            binding?.ivTemp?.layoutParams = params
            // Level 2 picks the pair icon, 3 the super like icon, and any other level the default.
            val iconRes = when (info.level) {
                LEVEL_PAIR -> AppResourceIds.throwIconPair
                LEVEL_SUPER_LIKE -> AppResourceIds.throwIconSuperLike
                else -> AppResourceIds.throwIconDefault
            }
            binding?.ivTemp?.visibility = VISIBLE
            binding?.ivTemp?.setImageResource(iconRes)
            animateFlyToTarget(binding?.ivTemp, position, itemRootView)
            hideList()
        }

    }

    /**
     * Gives the background the list's width, or 0 when the list is missing.
     */
    private fun matchListWidth() {
        val layoutParams = binding?.haniLayoutScaleChooseListBg?.layoutParams
        layoutParams?.width = binding?.haniLayoutScaleChooseRecyclerview?.width ?: 0
        binding?.haniLayoutScaleChooseListBg?.layoutParams = layoutParams
    }

    /**
     * Keeps the selection and last action across rebinds; bindItem reads them for each visible
     * item after every touch event.
     */
    private class ChooseAdapter(
        context: Context,
        list: MutableList<ScaleItem?>,
        val callback: ((ScaleItem?, View, Int) -> Unit)?
    ) : BindingAdapter<GalvavikLayoutScaleChooseItemBinding, ScaleItem?>(
        context, list
    ) {
        override fun bindItem(itemVBinding: GalvavikLayoutScaleChooseItemBinding, data: ScaleItem?, position: Int) {
            itemVBinding.title.text = data?.title
            if (data != null) {
                itemVBinding.img.setImageResource(data.iconRes)
            }
            // Target scale: 1 with nothing selected, SCALE_1 for the selected item, 0.9 for the
            // others.
            var scale = 1F
            // The tag holds the last target that animateItem set; an item that was never animated
            // counts as scale 1.
            val currentScale: Float = if (itemVBinding.img.getTag(ResourceIds.tagScale) != null) {
                itemVBinding.img.getTag(ResourceIds.tagScale) as Float
            } else {
                1F
            }
            // On release with a selection, the first rebound item whose stored scale equals SCALE_2
            // fires the callback once and clears the release; items bound before it skip animating.
            // The selected item's tag is set to SCALE_1,
            // so SCALE_1 and SCALE_2 must stay equal or the callback never fires.
            if (selectedPosition != -1 && lastAction == ACTION_UP) {
                // 这里处理是选中了最后一项，而且是最后一次触点在屏幕上弹起，此时执行回调
                if (currentScale == SCALE_2) {
                    callback?.invoke(data, itemVBinding.root, position)
                    lastAction = -1
                }
                return
            }
            if (-1 != selectedPosition) {
                scale = if (position == selectedPosition) {
                    SCALE_1
                } else {
                    0.9f
                }
            }
            val preTranslationY = itemVBinding.title.translationY
            // The title rises ANIM_SIZE dp unless the item is shrinking. For example, 1 to 1.4
            // rises, 1.4 to 0.9 drops back to 0, and 0.9 to 1 rises again.
            val translationY = if (currentScale > scale) 0f else (-ResourceUtils.dpToPx(ANIM_SIZE)).toFloat()
            // Equal scales return early, so the many rebinds during a drag do not restart an
            // animation that is already heading to the same target.
            if (currentScale == scale) return
            animateItem(itemVBinding.img, itemVBinding.title, currentScale, scale, preTranslationY, translationY)
        }


        private var previousPosition = -1
        private var selectedPosition = -1
        /**
         * Holds one of the ACTION constants, or -1 once the release callback has fired, so a later
         * rebind cannot fire it again.
         */
        private var lastAction = -1
        private var animDuration = 200

        /**
         * A position of -1 means no item is under the touch.
         */
        fun setSelectedPosition(position: Int, action: Int) {
            previousPosition = selectedPosition
            lastAction = action
            selectedPosition = position;
        }

        private fun animateItem(
            targetImageView: View,
            targetTitleView: View,
            currentScale: Float,
            toScale: Float,
            fromTranslationY: Float,
            toTranslationY: Float
        ) {
            targetImageView.pivotX = (targetImageView.width / 2).toFloat()
            // The pivot sits ANIM_SIZE dp above the image's bottom, so the icon grows upward from
            // near its base.
            targetImageView.pivotY = (targetImageView.height - ResourceUtils.dpToPx(ANIM_SIZE)).toFloat()
            val scaleX = ObjectAnimator.ofFloat(targetImageView, View.SCALE_X, currentScale, toScale)
            scaleX.duration = animDuration.toLong()
            val scaleY = ObjectAnimator.ofFloat(targetImageView, View.SCALE_Y, currentScale, toScale)
            scaleY.duration = animDuration.toLong()
            val scaleAnimation = AnimatorSet()
            scaleAnimation.playTogether(scaleX, scaleY)
            // The target scale is stored before the animation runs, so the next bind compares
            // against where the image is heading, and the SCALE_2 check in bindItem reads this
            // value.
            targetImageView.setTag(ResourceIds.tagScale, toScale)
            targetImageView.setTag(ResourceIds.tagScaleAnimator, scaleAnimation)
            scaleAnimation.start()

            // True when the title moves up, that is when the item is not shrinking; this drives
            // both the visibility rule and the fade direction.
            val targetVisible: Boolean = toTranslationY != 0f
            val tvScrTV = targetTitleView
            val translationTY =
                ObjectAnimator.ofFloat(tvScrTV, View.TRANSLATION_Y, fromTranslationY, toTranslationY)
            translationTY.duration = animDuration.toLong()

            translationTY.addUpdateListener { valueAnimator ->

                val ty = valueAnimator.animatedValue as Float
                // With ANIM_SIZE 20 dp the threshold is 10 dp. A title rising toward a scale other
                // than 1 becomes VISIBLE once it passes 10 dp. In every other case it turns GONE
                // while within 10 dp, so a 0.9 to 1 item is hidden at its first frame and stays
                // hidden.
                val isScaleLarge =
                    targetVisible && toScale != 1.0f
                val abs = abs(ty)
                val threshold = (ResourceUtils.dpToPx(ANIM_SIZE) / 2).toFloat()
                if (isScaleLarge) {
                    if (abs > threshold) tvScrTV.visibility = View.VISIBLE
                } else if (abs < threshold) {
                    tvScrTV.visibility = View.GONE
                }
            }

            // Fades in when rising and out when returning, over the same 200 ms as the move.
            val alphaAnimation = ObjectAnimator.ofFloat(
                tvScrTV,
                View.ALPHA,
                if (targetVisible) 0f else 1f,
                if (targetVisible) 1f else 0f
            )
            alphaAnimation.duration = animDuration.toLong()
            val titleAnimation = AnimatorSet()
            titleAnimation.playTogether(translationTY, alphaAnimation)
            titleAnimation.start()
        }
    }

    /**
     * level is compared with LEVEL_PAIR and LEVEL_SUPER_LIKE to choose the thrown icon; iconRes is
     * set on the item image only when the item is not null.
     */
    class ScaleItem {
        var title: String = ""
        var iconRes: Int = 0

        var level: Int = 0
    }

    /**
     * 监听器
     */
    interface OnSelectedChatInfoListener


    /**
     * 设置数据
     */
    fun setData(data: MutableList<ScaleItem?>?) {
        adapter.updateItems(data)
    }


    /**
     * 设置监听器，目前不保存也不回调
     */
    fun setOnSelectedChatInfoListener(listener: OnSelectedChatInfoListener) {

    }

    /**
     * Attached to the throw's scaleY animator; when it ends, the flying copy is removed and the
     * hidden item is shown again.
     */
    private class ThrowAnimatorListener(
        private val throwImageView: ImageView?,
        private val chooser: LikeScaleChooseView,
        private val position: Int,
        private val itemRootView: View
    ) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            throwImageView?.visibility = View.GONE
            // 未保存选中监听器，这里没有需要通知的对象
            itemRootView.visibility = View.VISIBLE
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Slides the list, background and icon 100 px down while fading them out over duration; the
     * end of this animation calls showList, which brings them back.
     */
    private fun hideList() {
        val showAnimation = AnimatorSet()
        val translationY = ObjectAnimator.ofFloat(binding?.haniLayoutScaleChooseRecyclerview, View.TRANSLATION_Y, 0f, 100f)
        translationY.duration = duration.toLong()
        val translationY2 = ObjectAnimator.ofFloat(binding?.haniLayoutScaleChooseListBg, View.TRANSLATION_Y, 0f, 100f)
        translationY2.duration = duration.toLong()
        val translationY3 = ObjectAnimator.ofFloat(binding?.haniLayoutScaleChooseListIcon, View.TRANSLATION_Y, 0f, 100f)
        translationY3.duration = duration.toLong()
        // Only this animator has an end listener, but all six share one duration, so showList
        // starts when the whole set is done.
        translationY2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                showList()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        val alphaAnimatior = ObjectAnimator.ofFloat(binding?.haniLayoutScaleChooseRecyclerview, View.ALPHA, 1f, 0f)
        alphaAnimatior.duration = duration.toLong()
        val alphaAnimatior2 = ObjectAnimator.ofFloat(binding?.haniLayoutScaleChooseListBg, View.ALPHA, 1f, 0f)
        alphaAnimatior2.duration = duration.toLong()
        val alphaAnimatior3 = ObjectAnimator.ofFloat(binding?.haniLayoutScaleChooseListIcon, View.ALPHA, 1f, 0f)
        alphaAnimatior3.duration = duration.toLong()

        with(showAnimation) {
            playTogether(translationY, alphaAnimatior, translationY2, alphaAnimatior2, translationY3, alphaAnimatior3)
            start()
        }

    }

    /**
     * Squashes the background to 90% height around its bottom center and lifts the icon 2 px; the
     * pivot on the bottom edge keeps the base still.
     */
    private fun shrinkList() {
        expanded = false;
        binding?.haniLayoutScaleChooseListBg?.pivotX = ((binding?.haniLayoutScaleChooseListBg?.width ?: 0) / 2).toFloat()
        binding?.haniLayoutScaleChooseListBg?.pivotY = (binding?.haniLayoutScaleChooseListBg?.height ?: 0).toFloat()
        val mCodeBg = ObjectAnimator.ofFloat(binding?.haniLayoutScaleChooseListBg, View.SCALE_Y, 1f, 0.9f)
        mCodeBg.duration = duration.toLong()
        val mRecyclerView = ObjectAnimator.ofFloat(binding?.haniLayoutScaleChooseListIcon, View.TRANSLATION_Y, 0f, -2f)
        mRecyclerView.duration = duration.toLong()
        val set = AnimatorSet()
        set.playTogether(mCodeBg, mRecyclerView)
        set.start()
    }

    /**
     * Alpha jumps back to 1 at once, and the views slide up from 100 px over 100 ms, much faster
     * than hideList.
     */
    private fun showList() {
        binding?.haniLayoutScaleChooseRecyclerview?.alpha = 1f
        binding?.haniLayoutScaleChooseListBg?.alpha = 1f
        binding?.haniLayoutScaleChooseListIcon?.alpha = 1f
        val translationY = ObjectAnimator.ofFloat(binding?.haniLayoutScaleChooseRecyclerview, View.TRANSLATION_Y, 100f, 0f)
        translationY.duration = 100
        translationY.start()
        val translationY2 = ObjectAnimator.ofFloat(binding?.haniLayoutScaleChooseListBg, View.TRANSLATION_Y, 100f, 0f)
        translationY2.duration = 100
        translationY2.start()
        val translationY3 = ObjectAnimator.ofFloat(binding?.haniLayoutScaleChooseListIcon, View.TRANSLATION_Y, 100f, 0f)
        translationY3.duration = 100
        translationY3.start()
    }

    private fun isExpanded() = expanded

    /**
     * Uses exactly the reverse values of shrinkList, so the two always alternate between the same
     * end states.
     */
    private fun expandList() {
        expanded = true;
        val mCodeBg = ObjectAnimator.ofFloat(binding?.haniLayoutScaleChooseListBg, View.SCALE_Y, 0.9f, 1f)
        mCodeBg.duration = duration.toLong()
        val mRecyclerView = ObjectAnimator.ofFloat(binding?.haniLayoutScaleChooseListIcon, View.TRANSLATION_Y, -2f, 0f)
        mRecyclerView.duration = duration.toLong()
        val set = AnimatorSet()
        set.playTogether(mCodeBg, mRecyclerView)
        set.start()
    }

    /**
     * Moves the copy so its left edge lands half an item width left of the root's horizontal
     * center. For example, a root at x 0 that is 1080 wide, an item 120 wide, a parent at x 0 with
     * no padding and a margin of 240 give dx = 0 + 540 - 60 - 240 = 240.
     */
    private fun animateFlyToTarget(throwImageView: ImageView?, position: Int, itemRootView: View) {
        val targetLocation = IntArray(2)
        val iconLocation = IntArray(2)
        itemRootView.rootView.getLocationOnScreen(targetLocation)
        val iconParent = throwImageView?.parent as? View
        iconParent?.getLocationOnScreen(iconLocation)
        val paramsIcon = throwImageView?.layoutParams
        val params = paramsIcon as RelativeLayout.LayoutParams
        val dx = targetLocation[0] + itemRootView.rootView.width / 2 - itemRootView.width / 2 -
                (iconLocation[0] + (iconParent?.paddingStart ?: 0) + params.marginStart)

        val set = AnimatorSet()
        val translationX = ObjectAnimator.ofFloat(throwImageView, View.TRANSLATION_X, 0f, dx.toFloat())
        translationX.duration = duration.toLong()

        // Keyframes: the icon rises by offset, then falls back to half of it, forming an arc.
        val translationY = ObjectAnimator.ofFloat(
            throwImageView, View.TRANSLATION_Y,
            0f, -offset.toFloat(), -(offset / 2).toFloat()
        )
        translationY.duration = duration.toLong()

        val scaleX = ObjectAnimator.ofFloat(throwImageView, View.SCALE_X, 1.0f, 0.2f)
        scaleX.duration = duration.toLong()
        val scaleY = ObjectAnimator.ofFloat(throwImageView, View.SCALE_Y, 1.0f, 0.2f)
        scaleY.duration = duration.toLong()
        // The end listener goes on scaleY, which shares the set's duration, so the item reappears
        // when the whole throw ends.
        scaleY.addListener(
            ThrowAnimatorListener(throwImageView, this, position, itemRootView)
        )
        set.playTogether(
            translationX, translationY, scaleX, scaleY
        )
        set.start()
    }


    /**
     * The ACTION values match MotionEvent's DOWN, UP and MOVE codes but are only used internally,
     * after the listener maps CANCEL to UP.
     */
    companion object {
        const val LEVEL_PAIR = 2
        const val LEVEL_SUPER_LIKE = 3
        private const val ACTION_MOVE = 2
        private const val ACTION_UP = 1
        private const val ACTION_DOWN = 0
        private const val SCALE_1 = 1.4F
        private const val SCALE_2 = 1.4F
        /**
         * In dp; every use converts it to pixels with dpToPx.
         */
        private const val ANIM_SIZE = 20F
    }

}
