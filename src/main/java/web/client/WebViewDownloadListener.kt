/*
 * Hands every download started in the WebView to BrowserUtils.openInBrowser, passing the URL
 * together with an Activity found by unwrapping the WebView's context.
 */
package web.client

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.webkit.DownloadListener
import android.webkit.WebView
import app.web.BrowserUtils
import libx.android.common.CommonLog

class WebViewDownloadListener(private val webView: WebView?) : DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        //网页点击下载资源，默认不作处理的话是无效果的。此监听可处理资源路径url，例如跳转到浏览器下载
        var activity: Activity? = null
        // Unwraps ContextWrapper layers until an Activity is found. activity stays null when
        // webView is null or the chain ends at a context that is not a wrapper, and openInBrowser
        // is still called in that case.
        var context: Context? = this@WebViewDownloadListener.webView?.context
        try {
            while (true) {
                if (context !is ContextWrapper) {
                    break
                }
                if (context is Activity) {
                    activity = context
                    break
                }
                context = context.baseContext
            }
        } catch (ex: Throwable) {
            CommonLog.e(ex)
        }
        // The user agent, content disposition, MIME type and length are not used; only the url is
        // passed on.
        BrowserUtils.openInBrowser(activity, url)
    }
}
