package com.galvavik.android.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import libx.android.design.core.abs.AbsConstraintLayout

/**
 * Root layout implementing [MainFragmentContainer.TopInsetConsumer].
 * Receives [applyTopInset] calls and applies the inset as the top margin
 * of its child [insetTarget].
 */
class MainFitsWindowsRootLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbsConstraintLayout(context, attrs), MainFragmentContainer.TopInsetConsumer
{
    private var insetTarget: View? = null

    override fun applyTopInset(topInset: Int): Boolean
    {
        // Returning false makes the caller fall back to top padding.
        val target = insetTarget ?: return false
        (target.layoutParams as ViewGroup.MarginLayoutParams).topMargin = topInset
        // Reassigning the same params requests a layout so the new margin takes effect.
        target.layoutParams = target.layoutParams
        return true
    }

    override fun onFinishInflate()
    {
        super.onFinishInflate()
    }
}
