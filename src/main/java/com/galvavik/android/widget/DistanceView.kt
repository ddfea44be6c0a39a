package com.galvavik.android.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows how far away a user is, as the server words it (e.g. "1.2km").
 */
open class DistanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setDistance(distance: String?) {
        text = distance.orEmpty()
    }
}
