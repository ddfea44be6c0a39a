/*
 * Contract letting a WebView helper answer intercepted requests and handle clicked links.
 */
package app.webview

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

interface WebViewLinkHandler {
    fun interceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse?

    fun handleLinkClick(webview: WebView?, link: String)
}
