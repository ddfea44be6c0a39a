package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.galvavik.android.sys.AppLog
import libx.android.common.CommonLog
import reactive.Task
import scheduler.UiScheduler

/**
 * 隐藏软盘
 * [context] activity context
 * [view] view
 */
fun hideSoftKeyboard(context: Context?, view: View?) {
    // Input method failures are logged and swallowed, so callers never see an exception.
    try {
        val imm =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                ?: return
        // A passed view wins over the activity's focused view.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        } else if (context is Activity && context.currentFocus != null) {
            imm.hideSoftInputFromWindow(context.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } else
            AppLog.debug("closeSoftKeyboard failed")
    } catch (t: Throwable) {
        CommonLog.e("safeThrowable", t)
    }
}

/**
 * 显示软盘
 * [et] EditText
 */
fun showSoftKeyboard(et: EditText?){
    // Focus and show run on the UI thread, whatever thread calls this.
    Task.of(0).runOn(UiScheduler.get()).subscribe { _: Int? ->
        try {
            et?.requestFocus()
            val ret =
                (et?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
                    et,
                    InputMethodManager.SHOW_IMPLICIT
                )
            // ret is null if et or the input method service is missing.
            AppLog.debug("openSoftKeyboard:$ret")
        } catch (t: Throwable) {
            CommonLog.e("safeThrowable", t)
        }
    }
}
