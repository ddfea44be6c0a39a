package com.galvavik.android.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A FrameLayout that shrinks a little while it is pressed and springs back when released, as a
 * touch feedback for the tappable items the layouts build on it.
 */
open class TouchScaleFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun setPressed(pressed: Boolean) {
        val changed = pressed != isPressed
        super.setPressed(pressed)
        if (changed) {
            val scale = if (pressed) PRESSED_SCALE else 1f
            animate().scaleX(scale).scaleY(scale).setDuration(SCALE_DURATION_MS).start()
        }
    }

    private companion object {
        const val PRESSED_SCALE = 0.9f
        const val SCALE_DURATION_MS = 100L
    }
}
