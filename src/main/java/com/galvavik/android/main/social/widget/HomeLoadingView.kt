package com.galvavik.android.main.social.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * The loading state of the home lists: a spinning indicator in the middle of the view, shown until
 * the list's first page arrives.
 */
class HomeLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        addView(
            ProgressBar(context).apply { isIndeterminate = true },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER),
        )
    }

    /** Shows the indicator, spinning, until the view is hidden again. */
    fun startLoading() {
        visibility = VISIBLE
    }

    fun stopLoading() {
        visibility = GONE
    }
}
