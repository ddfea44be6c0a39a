/*
 * Wraps the WebView CookieManager so that setup and flushing never throw to the caller.
 * initCookies enables first-party cookies and third-party cookies for the given WebView and
 * returns the manager, or null after logging a failure. syncCookies flushes cookies to persistent
 * storage and only logs errors.
 */
package app.web

import com.galvavik.android.sys.AppLog
import android.webkit.CookieManager
import android.webkit.WebView

object CookieUtils {
    @JvmStatic
    fun initCookies(webView: WebView?): CookieManager? {
        return try {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptThirdPartyCookies(webView, true)
            cookieManager.setAcceptCookie(true)
            cookieManager
        } catch (e: Throwable) {
            AppLog.log.e("safeThrowable:initCookies", e)
            null
        }
    }

    @JvmStatic
    fun syncCookies() {
        try {
            val cookieManager = CookieManager.getInstance()
            cookieManager?.flush()
        } catch (e: Throwable) {
            AppLog.log.e("safeThrowable:syncCookies", e)
        }
    }
}
