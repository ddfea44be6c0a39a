package app.ui

import android.content.Context
import android.view.View

/**
 * The soft-keyboard calls of the chat input and greeting editors; the work is done by [KeyboardUtils2].
 */
object KeyboardUtils {

    @JvmStatic
    fun showSoftKeyboard(view: View?) = KeyboardUtils2.showKeyboard(view)

    @JvmStatic
    fun hideSoftKeyboard(context: Context?, view: View?) = KeyboardUtils2.hideKeyboard(context, view)
}
