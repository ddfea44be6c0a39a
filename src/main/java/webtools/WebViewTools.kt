package webtools

import android.view.ViewGroup
import android.webkit.WebView
import libx.android.common.CommonLog

/**
 * What the web page screen does with its web view: the tool button reloads the page, and the
 * view is released when the screen goes.
 */
object WebViewTools {

    fun handleToolClick(webView: WebView?) {
        webView?.reload()
    }

    /**
     * Stops the page, takes the view out of its parent and destroys it. Errors are only logged.
     */
    fun release(webView: WebView?) {
        webView ?: return
        try {
            webView.stopLoading()
            webView.loadUrl("about:blank")
            webView.clearHistory()
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.removeAllViews()
            webView.destroy()
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
    }
}
