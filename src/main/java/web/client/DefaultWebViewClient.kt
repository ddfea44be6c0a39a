/*
 * Concrete client that lets WebView load every non-intent link and only logs the page load result.
 */
package web.client

import web.log.AppLog
import android.webkit.WebView

class DefaultWebViewClient : BaseWebViewClient() {
    override fun shouldOverrideLink(webView:WebView?,link: String): Boolean {
        return false
    }

    override fun onPageFinishedResult(webView:WebView?,isSuccess: Boolean) {
        AppLog.logger.d("onPageFinishedResult:${isSuccess}")
    }
}
