package libx.android.design.statusbar.keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** The view when it is shown, else null. */
internal fun View?.takeIfVisible(): View? = this?.takeIf { it.visibility == View.VISIBLE }

/** Shows the soft keyboard for this view, which takes the focus. */
internal fun View?.showSoftInput() {
    val view = this ?: return
    view.requestFocus()
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/** Hides the soft keyboard of this view's window. */
internal fun View?.hideSoftInput() {
    val view = this ?: return
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}
