/*
 * Holds the per-page options that loadWithConfig and initSettings read: user agent additions,
 * cookies, request headers, a JS bridge, client callbacks and flags. Only the var fields can be
 * changed by callers; the val fields keep their fixed defaults of scroll bars on, opaque
 * background, no download listener, no-op load callbacks and cache off.
 */
package libx.android.webivew.config

import android.webkit.DownloadListener
import android.webkit.WebView
import web.client.BaseWebViewClient
import web.client.FileChooserChromeClient
import webjs.WebJsBridge

/**
 * 网页容器参数
 */
class WebviewConfig {

    /**
     * 追加到浏览器UA末尾的 key/value
     */
    var userAgents: MutableMap<String, String>? = null

    /**
     * setCookies writes each entry as key=URL-encoded value, for both the target URL and its last
     * two host labels.
     */
    var cookies: MutableMap<String, String>? = null

    // 特殊cookie key 用http only模式存储
    var cookieExtraAttributes: MutableMap<String, String>? = null

    var jsBridge: WebJsBridge? = null

    var isDebugEnabled: Boolean = false

    // 默认开启
    val isScrollBarEnabled: Boolean = true

    // loadUrl 时附带的请求头
    var loadHeaders: MutableMap<String, String>? = null

    // 将webview background color 设置透明
    // 默认使用页面背景颜色
    val isTransparentBackground: Boolean = false

    /**
     * When either client is null, loadWithConfig falls back to DefaultWebViewClient or
     * NoopChromeClient.
     */
    var webViewClient: BaseWebViewClient? = null
    var webChromeClient: FileChooserChromeClient? = null

    val downloadListener: DownloadListener? = null

    val beforeLoadUrl: (webView: WebView?, url: String?) -> Unit = { _, _ -> }

    val afterLoadUrl: (webView: WebView?, url: String?) -> Unit = { _, _ -> }

    val isCacheEnabled: Boolean = false
}
