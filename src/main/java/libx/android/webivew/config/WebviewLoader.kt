/*
 * Applies a WebviewConfig to a WebView and then loads a URL. loadWithConfig sets scroll bars,
 * background, download listener, clients and debug mode, runs the before-load callback, injects
 * cookies, loads the page with headers and runs the after-load callback. Each helper catches every
 * Throwable and logs it under its own tag, so a failing step does not stop the later ones. A null
 * config falls back to scroll bars on, default clients, debugging off and no cookies or headers.
 * WebviewLoader exposes the config load and a plain fallback load.
 */
package libx.android.webivew.config

import android.graphics.Color
import android.net.Uri
import android.webkit.DownloadListener
import android.webkit.WebView
import java.net.URLEncoder
import web.client.BaseWebViewClient
import web.client.DefaultWebViewClient
import web.client.FileChooserChromeClient
import web.client.NoopChromeClient
import app.web.CookieUtils
import web.log.AppLog

/**
 * Cookies are injected before loadUrl so that the first page request can already carry them.
 */
fun loadWithConfig(webView: WebView?, url: String, webviewConfig: WebviewConfig?) {

    // 横向和纵向滚动条
    setScrollBarEnabled(webView, webviewConfig?.isScrollBarEnabled)

    // 背景色
    setBackgroundTransparent(webView,webviewConfig?.isTransparentBackground)

    // 下载监听
    setDownloadListener(webView, webviewConfig?.downloadListener)

    // webview 回调
    val webviewClient = webviewConfig?.webViewClient ?: DefaultWebViewClient()
    val webChromeClient = webviewConfig?.webChromeClient ?: NoopChromeClient()
    setWebClients(webView,webviewClient, webChromeClient)

    //设置调试模式
    setDebugMode(webviewConfig?.isDebugEnabled)

    // 加载前回调
    webviewConfig?.beforeLoadUrl?.invoke(webView, url)

    // 注入cookies
    val cookies = webviewConfig?.cookies
    if (cookies != null) {
        setCookies(webView, url, cookies, webviewConfig.cookieExtraAttributes)
    }

    // 加载
    loadUrl(webView, url, webviewConfig?.loadHeaders)

    // 加载后回调
    webviewConfig?.afterLoadUrl?.invoke(webView, url)
}

/**
 * 将webview background color 设置透明
 */
private fun setBackgroundTransparent(webView: WebView?, enable: Boolean?) {
    try {
        if (enable == true) {
            webView?.setBackgroundColor(Color.TRANSPARENT)
            if (webView != null) {
                try {
                    // mutate gives this WebView its own drawable state, so setting alpha below
                    // does not change other views that share the same background drawable.
                    webView.background?.mutate()
                } catch (e: Throwable) {
                    AppLog.logger.e("safeThrowable:webviewMutate", e)
                }
            }
            webView?.background?.alpha = 0
        }
    } catch (e: Throwable) {
        AppLog.logger.e("safeThrowable:setWebviewBgClear", e)
    }
}

/**
 * 设置 webView 回调客户端
 */
private fun setWebClients(
    webView: WebView?,
    webviewClient: BaseWebViewClient?,
    webChromeClient: FileChooserChromeClient?
) {
    // A null client leaves the client already set on the WebView in place instead of clearing it.
    try {
        if (webviewClient != null) {
            webView?.webViewClient = webviewClient
        }
        if (webChromeClient != null) {
            webView?.webChromeClient = webChromeClient
        }
    } catch (e: Throwable) {
        AppLog.logger.e("safeThrowable:setWebviewClient", e)
    }
}

/**
 * 向指定的url注入cookie
 */
private fun setCookies(
    webView: WebView?,
    targetUrl: String,
    cookieDatas: MutableMap<String, String>,
    cookieExtraAttribute: MutableMap<String, String>?
) {
    try {
        val cookieManager = CookieUtils.initCookies(webView)
        var url = targetUrl
        // For host "m.example.com" the labels are [m, example, com], so url becomes
        // ".example.com"; a host with one label or an unparsable host keeps the full target URL.
        val host = Uri.parse(targetUrl).host
        if (!host.isNullOrEmpty()) {
            val dotSplits = host.split(".")
            if (dotSplits.size >= 2) {
                url = ".${dotSplits[dotSplits.size - 2]}.${dotSplits[dotSplits.size - 1]}"
            }
        }
        AppLog.logger.d("setWebviewCookies:$url")
        for (entry in cookieDatas.entries) {
            // Only the value is encoded, in UTF-8 form, so a space becomes "+" while the key is
            // written as given.
            var cookieValue = "${entry.key}=${URLEncoder.encode(entry.value, "UTF-8")}"
            if (cookieExtraAttribute != null) {
                // Only the key's presence in cookieExtraAttributes matters; its mapped value is
                // never read.
                if (cookieExtraAttribute.containsKey(entry.key)) {
                    cookieValue = "$cookieValue; HttpOnly"
                }
            }
            //为url设置cookie
            cookieManager?.setCookie(url, cookieValue)
            // Each cookie is stored twice, under the domain form and under the exact target URL.
            cookieManager?.setCookie(targetUrl, cookieValue)
        }
        // Runs once after the loop, after every cookie has been set.
        CookieUtils.syncCookies()
    } catch (e: Throwable) {
        AppLog.logger.e("safeThrowable:setWebviewCookies", e)
    }
}

/**
 * 开启调试模式
 */
private fun setDebugMode(isOpenDebug: Boolean?) {
    try {
        // This is a static WebView setting, so it applies process-wide; a null or false flag turns
        // debugging off for all WebViews.
        WebView.setWebContentsDebuggingEnabled(isOpenDebug == true)
    } catch (e: Throwable) {
        AppLog.logger.e("safeThrowable:setWebviewDebug", e)
    }
}

/**
 * 配置下载监听
 */
private fun setDownloadListener(webView: WebView?, downloadListener: DownloadListener?) {
    try {
        if (downloadListener != null) {
            webView?.setDownloadListener(downloadListener)
        }
    } catch (e: Throwable) {
        AppLog.logger.e("safeThrowable:setWebviewDownload", e)
    }
}

/**
 * 设置 webView 滚动条
 */
private fun setScrollBarEnabled(webView: WebView?, isEnable: Boolean?) {
    try {
        // A null flag, as with a null config, leaves both scroll bars enabled.
        val enable = isEnable ?: true
        webView?.isHorizontalScrollBarEnabled = enable
        webView?.isVerticalScrollBarEnabled = enable
    } catch (e: Throwable) {
        AppLog.logger.e("safeThrowable:setWebviewScrollBar:$isEnable", e)
    }
}

fun loadUrl(webView: WebView?, url: String, headers: MutableMap<String, String>? = null) {
    try {
        AppLog.logger.d("loadUrl:$url")
        // Null headers become an empty map, so the header-taking loadUrl overload is always used.
        webView?.loadUrl(url, headers ?: mutableMapOf())
    } catch (e: Throwable) {
        AppLog.logger.e("safeThrowable:loadUrl", e)
    }
}

/**
 * The loader's entry points as its callers name them: a page with its config, and the fallback
 * page of an intent link.
 */
object WebviewLoader {
    fun load(webView: WebView?, url: String, webviewConfig: WebviewConfig?) =
        loadWithConfig(webView, url, webviewConfig)

    /**
     * Loads the URL with no config and no headers, skipping every setup step.
     */
    fun loadFallback(webView: WebView?, url: String) = loadUrl(webView, url)
}
