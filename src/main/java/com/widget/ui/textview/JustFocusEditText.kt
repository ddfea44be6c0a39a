package com.widget.ui.textview

import android.content.Context
import android.util.AttributeSet

/**
 * Input field of the code and password dialogs; an edit text like the app's others.
 */
open class JustFocusEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : MicoEditText(context, attrs, defStyleAttr)
