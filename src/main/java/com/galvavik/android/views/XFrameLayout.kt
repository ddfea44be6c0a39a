package com.galvavik.android.views

import android.content.Context
import android.util.AttributeSet
import libx.android.design.core.featuring.LibxFrameLayout

/**
 * The app's frame layout, as the layouts place it: a LibxFrameLayout, with its aspect-ratio and
 * percent-size features.
 */
open class XFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LibxFrameLayout(context, attrs, defStyleAttr)
