/*
 * Drives tab selection animations for a tab bar by keeping one TabHolder per tab view id. Each
 * holder moves a PAGView's progress between 0 (unselected) and 1 (selected), either at once or
 * through its own ValueAnimator. updateTabState does nothing until lottieSourceUsed is set, and it
 * skips disabled holders. Selecting a disabled tab redirects to a fallback id read from XML.
 * Removing a child view drops its holder.
 */
package com.galvavik.android.main.themecfg.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.Space
import anim.AnimationCallback
import app.ui.AnimatorUtil
import app.ui.ViewVisibility
import com.base.widget.view.Interpolators
import libx.android.design.tabbar.TabbarLinearLayout
import org.libpag.PAGView

/**
 * 主导航栏，基于 [TabbarLinearLayout]，
 * 提供 Lottie/Pag 动画配置的 Tab 状态切换
 * 的通用框架。
 */
@SuppressLint("ResourceType")
abstract class AbsThemeCfgNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabbarLinearLayout(context, attrs, defStyleAttr)
{
    protected val mTabHolders = SparseArray<TabHolder>()
    /**
     * While false, updateTabState leaves every holder untouched.
     */
    var lottieSourceUsed = false

    private var animationDuration = 0
    /**
     * -1 means there is no fallback, so selecting a disabled tab goes through unchanged.
     */
    private var autoAdvanceViewId = -1

    init
    {
        if (attrs != null)
        {
            // Result indices follow this array's order: 0 is animationDuration and 1 is
            // autoAdvanceViewId.
            val ta = context.obtainStyledAttributes(
                attrs, intArrayOf(android.R.attr.animationDuration, android.R.attr.autoAdvanceViewId))
            animationDuration = ta.getInt(0, 0)
            autoAdvanceViewId = ta.getResourceId(1, -1)
            ta.recycle()
        }
    }

    override fun onViewRemoved(child: View)
    {
        super.onViewRemoved(child)
        val id = child.id
        // Views without an id and Space spacers are skipped. Every other removed tab loses its
        // holder, so later updates for that id find nothing.
        if (id != View.NO_ID && child !is Space)
        {
            mTabHolders.remove(id)
        }
    }

    /** 对禁用 Tab 执行自动跳转，防止禁用项被选中。 */
    override fun setSelectedTab(id: Int)
    {
        val holder = mTabHolders[id]
        // Only an existing, disabled holder triggers the redirect. The fallback id goes straight
        // to super and is not checked again, so a disabled fallback is still selected.
        if (holder != null && !holder.isEnabled && autoAdvanceViewId != -1)
        {
            super.setSelectedTab(autoAdvanceViewId)
            return
        }
        super.setSelectedTab(id)
    }

    /** 启用或禁用指定 Tab */
    fun setTabEnabled(id: Int, enabled: Boolean)
    {
        // An id with no tab view returns early. With a view but no holder, only the visibility
        // changes.
        val view = findTab(id) ?: return
        mTabHolders[id]?.isEnabled = enabled
        ViewVisibility.setVisible(view, enabled)
    }

    /** 触发选中/取消选中动画 */
    fun updateTabState(id: Int, selected: Boolean, animate: Boolean)
    {
        if (lottieSourceUsed)
        {
            mTabHolders[id]?.takeIf { it.isEnabled }?.animateTo(selected, animate)
        }
    }

    /**
     * The holder is its own end and update listener, and it keeps at most one animator at a time.
     */
    class TabHolder : AnimationCallback()
    {
        var pagView: PAGView? = null
        var isEnabled: Boolean = false
        private var animator: ValueAnimator? = null
        private var duration: Int = 0

        /**
         * Passing true releases an animator that has finished; passing false cancels a running
         * one. Either way the reference is cleared, so the next animateTo starts fresh.
         */
        private fun releaseAnimator(end: Boolean)
        {
            if (end)
            {
                AnimatorUtil.release(animator)
            }
            else
            {
                AnimatorUtil.cancel(animator, true)
            }
            animator = null
        }

        fun animateTo(selected: Boolean, animate: Boolean)
        {
            // Stops any running animation first, so two animators never write progress at the same
            // time.
            releaseAnimator(false)
            val to = if (selected) 1f else 0f
            // The start value is always the opposite end. Reselecting halfway through a deselect
            // jumps from 0.5 back to 0 and then runs to 1.
            val from = if (selected) 0f else 1f

            if (!animate)
            {
                pagView?.progress = to.toDouble()
                return
            }

            val newAnimator = ValueAnimator.ofFloat(from, to).apply {
                // Uses 650 ms whenever the holder's duration is zero or negative.
                this.duration = if (this@TabHolder.duration > 0) this@TabHolder.duration.toLong() else 650L
                interpolator = Interpolators.DEFAULT
                addListener(this@TabHolder)
                addUpdateListener(this@TabHolder)
            }
            animator = newAnimator
            newAnimator.start()
        }

        override fun onAnimationEnd(animation: Animator)
        {
            releaseAnimator(true)
        }

        override fun onAnimationUpdate(animation: ValueAnimator)
        {
            // Progress mirrors the animated value; halfway through a select, the value is 0.5.
            val view = pagView ?: return
            // ofFloat delivers Float values
            view.progress = (animation.animatedValue as Float).toDouble()
        }
    }
}
