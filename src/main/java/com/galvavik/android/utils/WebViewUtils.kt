package com.galvavik.android.utils

import android.view.ViewGroup
import android.webkit.WebView

object WebViewUtils {
    /**
     * Frees a web view that is done with: stops it, blanks it, takes it out of its parent and
     * destroys it. A null view is ignored.
     */
    fun clear(webView: WebView?) {
        webView ?: return
        webView.stopLoading()
        webView.loadUrl("about:blank")
        webView.clearHistory()
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.removeAllViews()
        webView.destroy()
    }
}
