package com.widget.ui.view

import android.content.Context
import android.util.AttributeSet
import com.widget.ui.textview.MicoTextView

/**
 * Badge that shows an unread or new count; callers show and hide it.
 */
open class TipsCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : MicoTextView(context, attrs, defStyleAttr) {

    fun setTipsCount(count: Int) {
        text = count.toString()
    }

    fun setTipsCount(count: String?) {
        text = count
    }
}
