/*
 * Bridges native code and WebView pages: it dispatches custom JavaScript events and opens
 * WebViewActivity for a link in a new task.
 */
package app.webview2

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import com.base.sys.web.WebViewActivity
import com.galvavik.android.sys.AppLog

object WebViewEvents {

    // 发送消息给js
    @JvmStatic
    fun dispatchEvent(webView: WebView?, detail: String, eventName: String){
        // detail is inserted as a JavaScript expression, so it must already be valid literal text
        // such as a JSON object.
        val changeUrl = "javascript:" +
                "var myevent = new CustomEvent(\"$eventName\", {detail:$detail});" +
                "window.dispatchEvent(myevent)"
        AppLog.info("addWebviewEventListener:$changeUrl")

        webView?.loadUrl(changeUrl)
    }

    @JvmStatic
    fun openActivity(activity: Activity?, link: String?, isNeedCache: Boolean?=false, fromPage: Int = 0){
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", link)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity?.startActivity(intent)
    }

}
