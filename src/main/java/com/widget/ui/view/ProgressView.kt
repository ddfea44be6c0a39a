package com.widget.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The spinning loading indicator of lists' load-more footers and loading screens.
 */
open class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        isIndeterminate = true
    }
}
