/*
 * Shows the stored quick-expression list in a RecyclerView once the view binding exists, then
 * plays a scale-and-fade entrance animation on tvIntimacyRules. The click handler must be set
 * through setOnItemClick before the view is created, because onViewBindingCreated reads it only
 * once and wires it into the adapter. Setting it later leaves the current list without click
 * handling. Each click is forwarded with the tapped view's on-screen position.
 */
package com.galvavik.android.main.chat.keyboard.fragment

import app.chat2.EmojiCoverAdapter
import ui.carousel.ElasticInterpolator
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.base.widget.fragment.BaseViewBindingFragment
import com.galvavik.android.databinding.GalvavikFragmentPanelFastEmotionBinding
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import app.function.FourArgFunction

/**
 * Quick-expression panel fed from GalvavikBizMkv; it is populated only when that stored list is
 * non-empty.
 */
class FastEmotionPanelFragment : BaseViewBindingFragment<GalvavikFragmentPanelFastEmotionBinding>() {
    private var adapter: EmojiCoverAdapter? = null
    /**
     * Set by setOnItemClick and cleared in onDestroyView.
     */
    private var onItemClick: FourArgFunction<in View, in Int, in String, in IntArray, Unit>? = null
    private var userId: Long? = null

    // 动画
    private var pendingAnimator: AnimatorSet? = null
    private var animatorEnter: AnimatorSet? = null

    // 动画播放状态监听
    private class AnimationCallbacks : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = Unit

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) = Unit

        override fun onAnimationRepeat(animation: Animator) = Unit
    }

    /**
     * Dispatch an item click together with the screen coordinates of the
     * tapped view.
     */
    private fun dispatchItemClick(
        callback: FourArgFunction<in View, in Int, in String, in IntArray, Unit>,
        view: View,
        index: Int,
        fastHelp: String,
    ) {
        // getLocationOnScreen writes x into index 0 and y into index 1, so the array needs exactly
        // two slots.
        val pointF = IntArray(2)
        view.getLocationOnScreen(pointF)
        callback.invoke(view, index, fastHelp, pointF)
    }

    // 开始播放渐入动画
    private fun playEnterAnim(view: View?) {
        if (pendingAnimator != null) {
            pendingAnimator?.cancel()
        }
        // The view is made visible first because the animation starts it at scale 0.1 and alpha 0,
        // so it grows and fades in instead of appearing at full size.
        view?.visibility = View.VISIBLE
        animatorEnter = AnimatorSet()
        val valueXNor = ObjectAnimator.ofFloat(view, "scaleX", 0.1f, 1f)
        val valueYNor = ObjectAnimator.ofFloat(view, "scaleY", 0.1f, 1f)
        val alphaNor = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        animatorEnter?.playTogether(valueXNor, valueYNor, alphaNor)
        animatorEnter?.interpolator = ElasticInterpolator(0.7f)
        animatorEnter?.duration = 1000
        animatorEnter?.start()
        animatorEnter?.addListener(AnimationCallbacks())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this a recreated view finds no handler, so setOnItemClick has to be called again
        // before the view is rebuilt.
        onItemClick = null
    }

    /**
     * Sets the item click handler read when the view is created. Returns this so creation and
     * setup can be chained.
     */
    fun setOnItemClick(onItemClick: FourArgFunction<in View, in Int, in String, in IntArray, Unit>): FastEmotionPanelFragment {
        this.onItemClick = onItemClick
        return this
    }

    override fun onViewBindingCreated(
        viewBinding: GalvavikFragmentPanelFastEmotionBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
    ) {
        GalvavikBizMkv.getEmotionFastExpressions().apply {
            // A null or empty list leaves the RecyclerView without an adapter and skips the
            // entrance animation.
            if (!this.isNullOrEmpty()) {
                forEach { fast ->
                    userId?.let { AppEventReporter.reportP2pSayHiShow(it, fast) }
                }
                // With no attached activity the adapter stays null, and setAdapter receives null.
                adapter = activity?.let { EmojiCoverAdapter(it, this) }
                viewBinding.mRecyclerView.setAdapter(adapter)
                // The handler is copied into a local so the listener keeps it even after
                // onDestroyView clears the field.
                val callback = onItemClick
                if (callback != null) {
                    adapter?.setItemClickListener { view, index, fastHelp ->
                        dispatchItemClick(callback, view, index, fastHelp)
                    }
                }
                // 播放动画
                playEnterAnim(viewBinding.tvIntimacyRules)
            }
        }
    }
}
