/*
 * Opens WebViewActivity for a link, optionally in half-page style, and releases WebView instances
 * through WebViewTools.
 */
package app.webview2

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import app.settings.AppCommonSp
import com.base.sys.link.LinkDispatcher
import com.base.sys.web.WebViewActivity
import webtools.WebViewTools

object WebViewLauncher {

    @JvmStatic
    fun openWebView(activity: Context?, link: String?, halfPageStyle: Boolean = false) {
        // Returns without action on a null context or an empty link. A non-http link is prefixed
        // with AppCommonSp.getHostH5(), so "/help" becomes that host followed by "/help".
        if (link.isNullOrEmpty() || activity == null) return
        var urlStr = link
        if (!LinkDispatcher.isHttpLink(link)){
            urlStr = AppCommonSp.getHostH5() + link
        }
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", urlStr)
        intent.putExtra("halfPageStyle", halfPageStyle)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)

    }

    fun clearWebView(webView: WebView?) {
        WebViewTools.release(webView)
    }

}
