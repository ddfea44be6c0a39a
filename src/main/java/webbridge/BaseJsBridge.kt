package webbridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import java.lang.ref.WeakReference
import libx.android.common.JsonBuilder
import org.json.JSONArray
import org.json.JSONObject
import webjs.WebJsBridge

/**
 * The page's calls into the app, reached as `Android.<name>(...)`. Answers that the page asked
 * for come back by calling the page's function `<name>Callback(json)`, the json holding
 * "success" and "data". The web screens' bridges extend it with the app's own answers.
 */
abstract class BaseJsBridge(webview: WebView) : WebJsBridge {
    private val webViewRef = WeakReference(webview)
    private val mainHandler = Handler(Looper.getMainLooper())

    abstract fun openLink(activity: Activity?, link: String)

    abstract fun obtainAccessToken(appJsBridge: BaseJsBridge)

    abstract fun getAppInfo(): MutableMap<String, String>

    abstract fun fillResultJson(resultJson: JsonBuilder)

    abstract fun setSleepDisabled(activity: Activity?, disableSleep: Boolean)

    abstract fun closeWebView()

    /** The names of the page calls a bridge adds to those of this class. */
    open fun getJsInterfaceNames(): List<String> = emptyList()

    fun getWebView(): WebView? = webViewRef.get()

    fun getActivity(): Activity? {
        var context: Context? = getWebView()?.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    /** Hands the access token to the page. */
    fun sendAccessToken(token: String?) {
        sendResult("obtainAccessToken", !token.isNullOrEmpty(), JsonBuilder().append("accessToken", token))
    }

    fun sendResult(method: String, success: Boolean, result: JsonBuilder?) {
        val json = JSONObject().apply {
            put("success", success)
            put("data", result?.toString()?.let { runCatching { JSONObject(it) }.getOrNull() } ?: JSONObject())
        }
        evaluate("window.${method}Callback && window.${method}Callback($json)")
    }

    /** Tells the page it is being left, before the screen closes. */
    fun h5_exit() {
        evaluate("window.h5_exit && window.h5_exit()")
    }

    private fun evaluate(script: String) {
        mainHandler.post { getWebView()?.evaluateJavascript(script, null) }
    }

    @JavascriptInterface
    fun openLink(link: String?) {
        if (link.isNullOrEmpty()) return
        mainHandler.post { openLink(getActivity(), link) }
    }

    @JavascriptInterface
    fun obtainAccessToken() {
        mainHandler.post { obtainAccessToken(this) }
    }

    @JavascriptInterface
    fun appInfo(): String = JSONObject(getAppInfo() as Map<*, *>).toString()

    @JavascriptInterface
    fun userAndDeviceInfo(): String = JsonBuilder().also { fillResultJson(it) }.toString()

    @JavascriptInterface
    fun disableSleep(disable: Boolean) {
        mainHandler.post {
            val activity = getActivity()
            if (disable) {
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            setSleepDisabled(activity, disable)
        }
    }

    @JavascriptInterface
    fun close() {
        mainHandler.post { closeWebView() }
    }

    @JavascriptInterface
    fun interfaceNames(): String =
        JSONArray(listOf("openLink", "obtainAccessToken", "appInfo", "userAndDeviceInfo", "disableSleep", "close") + getJsInterfaceNames()).toString()
}
