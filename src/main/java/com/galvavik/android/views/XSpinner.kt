package com.galvavik.android.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatSpinner

/**
 * Spinner that tells a listener when its drop-down opens (on click) and closes (when the
 * window gets the focus back).
 */
open class XSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.spinnerStyle
) : AppCompatSpinner(context, attrs, defStyleAttr) {

    interface SpinnerEventsListener {
        fun onSpinnerOpened(spinner: Spinner?)
        fun onSpinnerClosed(spinner: Spinner?)
    }

    /** The same listener under the name some callers use. */
    interface OnSpinnerEventsListener : SpinnerEventsListener

    private var listener: SpinnerEventsListener? = null
    private var openInitiated = false

    fun setSpinnerEventsListener(listener: SpinnerEventsListener?) {
        this.listener = listener
    }

    override fun performClick(): Boolean {
        openInitiated = true
        listener?.onSpinnerOpened(this)
        return super.performClick()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (openInitiated && hasWindowFocus) {
            openInitiated = false
            listener?.onSpinnerClosed(this)
        }
    }
}
