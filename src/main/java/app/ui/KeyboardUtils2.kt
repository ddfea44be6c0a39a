package app.ui

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Opens and closes the soft keyboard.
 */
object KeyboardUtils2 {

    private fun inputManager(context: Context?): InputMethodManager? =
        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    /**
     * Closes the keyboard of [view]'s window, or, with no view, of the activity's focused view.
     */
    @JvmStatic
    @JvmOverloads
    fun hideKeyboard(context: Context?, view: View? = null) {
        val token = view?.windowToken ?: (context as? Activity)?.currentFocus?.windowToken ?: return
        inputManager(context ?: view?.context)?.hideSoftInputFromWindow(token, 0)
    }

    @JvmStatic
    fun hideKeyboard(view: View?) {
        view ?: return
        hideKeyboard(view.context, view)
    }

    @JvmStatic
    fun hideSoftInput(context: Context?, view: View? = null) = hideKeyboard(context, view)

    /** Focuses [view] and opens the keyboard for it once it is laid out. */
    @JvmStatic
    fun showKeyboard(view: View?) {
        view ?: return
        view.requestFocus()
        view.post { inputManager(view.context)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT) }
    }

    @JvmStatic
    fun showSoftInput(view: View?) = showKeyboard(view)

    /**
     * The height the keyboard takes now: the part of the window's root view that its visible
     * frame leaves uncovered at the bottom; 0 when it is closed or there is no activity.
     */
    @JvmStatic
    fun getKeyboardHeight(activity: Activity?): Int {
        val root = activity?.window?.decorView ?: return 0
        val frame = Rect()
        root.getWindowVisibleDisplayFrame(frame)
        return (root.height - frame.bottom).coerceAtLeast(0)
    }
}
