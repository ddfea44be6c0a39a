package com.galvavik.android.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The app's linear layout, as the layouts place it.
 */
open class XLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
