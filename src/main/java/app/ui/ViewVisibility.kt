package app.ui

import android.view.View

/**
 * Shows and hides views; a null view is left alone.
 */
object ViewVisibility {

    /** VISIBLE when [visible], else GONE. */
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view ?: return
        val target = if (visible) View.VISIBLE else View.GONE
        if (view.visibility != target) view.visibility = target
    }

    @JvmStatic
    fun setVisibleOrGone(view: View?, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun setShown(view: View?, shown: Boolean) = setVisible(view, shown)

    @JvmStatic
    fun hide(view: View?) = setVisible(view, false)

    @JvmStatic
    fun hideBoth(first: View?, second: View?) {
        hide(first)
        hide(second)
    }
}
