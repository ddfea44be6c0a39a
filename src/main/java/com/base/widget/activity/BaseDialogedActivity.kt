/*
 * Makes an activity show its content as a dialog-shaped window. After each setContentView
 * overload, the window is resized, positioned and given an animation based on getWindowStyle. It
 * also turns off the close animation before the base onCreate runs.
 */
package com.base.widget.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.math.MathUtils
import app.math.DensityUtil
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.StyleResourceIds

abstract class BaseDialogedActivity : BaseActivity() {
    companion object {
        /**
         * A width percentage that is not positive means the window spans the full width.
         */
        protected const val WIDTH_ADAPTIVE = -1f
        protected const val DIM_AMOUNT_DEFAULT = -1f
    }

    protected class WindowAttrs

    protected open fun getWindowStyle(): Int {
        return 0
    }

    protected open fun getWindowAttrs(): WindowAttrs? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate so that any finish() during creation is already
        // unanimated.
        disableFinishAnimation()
        super.onCreate(savedInstanceState)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // All three overloads reapply the layout after content is set, so the window attributes
        // follow whichever overload a subclass uses.
        val window = window ?: return
        applyDialogLayout(window, getWindowStyle(), getWindowAttrs())
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        val window = window ?: return
        applyDialogLayout(window, getWindowStyle(), getWindowAttrs())
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        val window = window ?: return
        applyDialogLayout(window, getWindowStyle(), getWindowAttrs())
    }

    private fun applyDialogLayout(window: Window, windowStyle: Int, attrs: WindowAttrs?) {
        // Style 1 is a bottom sheet: full width, anchored bottom-center, with the bottom
        // animation. Any other value gives a centered window at 86.666% width.
        val dialogMode = windowStyle == 1
        val gravity = if (dialogMode) Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL else Gravity.CENTER
        val widthPercent = if (dialogMode) WIDTH_ADAPTIVE else 0.86666f
        val animation = if (dialogMode) StyleResourceIds.bottomDialogAnimation else StyleResourceIds.dialogAnimation
        val layoutParams = window.attributes
        if (widthPercent > 0) {
            val percent = MathUtils.clamp(widthPercent, 0f, 1f)
            // For example, a screen width of 360 gives 360 × 0.86666 ≈ 312, which DensityUtil.toPx
            // then converts.
            layoutParams.width = DensityUtil.toPx(ResourceUtils.getScreenWidth() * percent)
        } else {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = gravity
        val dimAmount = DIM_AMOUNT_DEFAULT
        // A negative amount leaves the window's current dimAmount untouched.
        if (dimAmount >= 0f) {
            layoutParams.dimAmount = MathUtils.clamp(dimAmount, 0f, 1f)
        }
        layoutParams.windowAnimations = animation
        // The edited attributes must be assigned back to the window before they take effect.
        window.attributes = layoutParams
    }
}
