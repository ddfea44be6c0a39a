/*
 * Shows custom toasts from any thread. Every show method ends in showToastOnContext, which builds
 * the toast through createToast and shows it on the main thread. When called from a background
 * thread, it gets there through the top activity's lifecycle scope. If building or showing fails,
 * the error is logged and FallbackToast is tried once; a failure there is only logged too, so
 * callers never get an exception. The object also acts as FallbackToast's logger.
 */
package com.base.widget.toast

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.ResourceIds
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.databinding.GalvavikLayoutToastBinding
import com.galvavik.android.sys.AppLog
import fallback.FallbackToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import libx.android.common.isMainThread

object ToastUtil : FallbackToast.Logger {

    @Suppress("unused")
    @JvmStatic
    fun showToastRes(@StringRes resId: Int) {
        // The id is turned into text first, so an empty string resource shows nothing, because
        // createToast returns null for empty text.
        showToast(ResourceUtils.getString(resId))
    }

    @Suppress("unused")
    @JvmStatic
    fun showToast(text: CharSequence?) {
        showToastWithDuration(text, Toast.LENGTH_SHORT)
    }

    /** The same toasts under the names the screens call them by. */
    @JvmStatic
    fun showText(text: CharSequence?) = showToast(text)

    @JvmStatic
    fun show(text: CharSequence?) = showToast(text)

    @JvmStatic
    fun show(@StringRes resId: Int) = showToastRes(resId)

    @JvmStatic
    fun showRes(@StringRes resId: Int) = showToastRes(resId)

    @JvmStatic
    fun showMessage(text: CharSequence?) = showToast(text)

    @JvmStatic
    fun showMessageRes(@StringRes resId: Int) = showToastRes(resId)

    @JvmStatic
    fun showToastRes3(@StringRes resId: Int) = showToastRes(resId)

    @JvmStatic
    fun showToastWithDuration(text: CharSequence?, duration: Int) {
        // Always uses the application context, so callers need no activity at hand.
        val context: Context = GalvavikApplication.getApplication()
        showToastOnContext(text, duration, context)
    }

    @JvmStatic
    fun showToastOnContext(text: CharSequence?, duration: Int, context: Context) {
        if (!isMainThread()) {
            val topActivity = GalvavikApplication.getApplication()
                .getTopActivity()
            // Off the main thread the toast is posted through the top activity's lifecycleScope.
            // If that activity is not a FragmentActivity, the call does nothing. If the activity
            // is destroyed before the coroutine runs, lifecycleScope cancels it and the toast is
            // dropped.
            if (topActivity is FragmentActivity) {
                topActivity.lifecycleScope.launch(Dispatchers.Main) {
                    try {
                        createToast(context, text, duration)?.show()
                    } catch (t: Throwable) {
                        AppLog.error(t.toString())
                        try {
                            // fallback
                            FallbackToast.show(context, text, duration)
                        } catch (ft: Throwable) {
                            AppLog.error(ft)
                        }
                    }
                }
            }
        } else {
            try {
                // Null or empty text gives a null toast, so nothing is shown and the fallback is
                // not tried.
                createToast(context, text, duration)?.show()
            } catch (t: Throwable) {
                AppLog.error(t.toString())
                try {
                    // fallback
                    FallbackToast.show(context, text, duration)
                } catch (ft: Throwable) {
                    AppLog.error(ft)
                }
            }
        }
    }

    fun createToast(context: Context, text: CharSequence?, duration: Int): Toast? {
        if (text.isNullOrEmpty()) {
            return null
        } else {
            val toast = Toast(context)
            val root = GalvavikLayoutToastBinding.inflate(LayoutInflater.from(context)).root
            toast.view = root
            // Placed at the bottom centre, raised by 48dp converted to pixels for the screen
            // density.
            toast.setGravity(Gravity.BOTTOM or Gravity.CENTER, 0, DensityUtils.dpToPx(48f))
            toast.duration = duration
            // If the layout has no view with this id, the toast still shows, with whatever text
            // the layout itself holds.
            root.findViewById<TextView>(ResourceIds.toast_text)
                ?.text = text
            return toast
        }
    }

    /**
     * Serves as FallbackToast's Logger; each message goes to the info log with a "Toast: " prefix.
     */
    override fun log(msg: String) {
        AppLog.info("Toast: $msg")
    }

}
