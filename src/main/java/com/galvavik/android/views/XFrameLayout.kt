package com.galvavik.android.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The app's frame layout, as the layouts place it.
 */
open class XFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
