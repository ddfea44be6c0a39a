/*
 * Hands out WebViews, reusing one from a stack when it holds any and otherwise building a new one.
 * Both paths run under the object's lock.
 */
package app.common

import android.content.Context
import android.content.MutableContextWrapper
import android.webkit.WebView
import com.galvavik.android.sys.AppLog
import java.util.Stack

object WebViewPool {

    private val pool = Stack<WebView>()

    @Synchronized
    fun obtain(context: Context): WebView? {
        if (pool.isEmpty()) return createWebView(context)
        // A reused view whose context is a MutableContextWrapper is pointed at the caller's
        // context. A view with any other context keeps its old one.
        return pool.pop()?.also { v ->
            (v.context as? MutableContextWrapper)?.baseContext = context
        }
    }

    /**
     * Returns null instead of throwing when construction fails. It logs a fixed message if the
     * error text mentions WebView and the raw message otherwise. An exception with no message is
     * not logged.
     */
    private fun createWebView(context: Context): WebView? {
        return try {
            WebView(context)
        } catch (e: Exception) {
            e.message?.run {
                if (contains("webview") || contains("WebView")) {
                    AppLog.e("Failed to load WebView")
                } else {
                    AppLog.e(this)
                }
            }
            null
        }
    }
}
