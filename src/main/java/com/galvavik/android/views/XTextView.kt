package com.galvavik.android.views

import android.content.Context
import android.util.AttributeSet
import com.widget.ui.textview.MicoTextView

/**
 * The app's text view, as the layouts place it: a MicoTextView, so the screens that hold their
 * text views as MicoTextView take it.
 */
open class XTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : MicoTextView(context, attrs, defStyleAttr)
