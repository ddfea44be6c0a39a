package com.galvavik.android.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * The app's relative layout, as the layouts place it.
 */
open class XRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr)
