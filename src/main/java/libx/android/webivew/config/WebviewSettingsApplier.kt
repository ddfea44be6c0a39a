/*
 * Applies fixed WebSettings to a WebView, plus the user agent, JS bridge and cache choices taken
 * from a WebviewConfig. initSettings runs the steps in a fixed order after a null check on the
 * WebView; each step catches and logs its own Throwable, so one failure leaves the rest applied. A
 * null config appends nothing to the user agent, adds no bridge and turns the cache off.
 * JavaScript, DOM storage, UTF-8 encoding, a text zoom of 100, automatic image loading,
 * mixed-content compatibility and the wide viewport are set whatever the config says.
 */
package libx.android.webivew.config

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView
import libx.android.common.AppInfoUtils
import libx.android.common.isConnected
import webjs.WebJsBridge
import web.log.AppLog

/**
 * 应用 webview 属性配置
 */
fun initSettings(webView: WebView?, webviewConfig: WebviewConfig?) {
    // Without a WebView there are no settings to change, so every step is skipped.
    if (webView == null) {
        AppLog.logger.e("initWebviewSettings webView is null")
        return
    }
    val webSettings = webView.settings
    setUserAgent(webSettings, webviewConfig?.userAgents)
    setTextAndEncoding(webSettings)
    setJavaScriptBridge(webView, webSettings, webviewConfig?.jsBridge)
    setCacheEnabled(webSettings, webviewConfig?.isCacheEnabled)
    setLoadImages(webSettings)
    setMixedContentMode(webSettings)
    setWideViewPort(webSettings)
}

private fun setUserAgent(webSettings: WebSettings, userAgents: MutableMap<String, String>?){
    try {
        // The buffer starts from the current user agent, so each call appends again; e.g.
        // {"app":"1.2"} turns "...Mobile Safari/537.36" into "...Mobile Safari/537.36 app/1.2", in
        // the map's iteration order.
        val stringBuffer = StringBuffer(webSettings.userAgentString)
        if (userAgents != null) {
            for (entry in userAgents.entries) {
                stringBuffer.append(" ")
                    .append(entry.key)
                    .append("/")
                    .append(entry.value)
            }
        }
        webSettings.userAgentString = stringBuffer.toString()
        AppLog.logger.d("UserAgent:${webSettings.userAgentString}")
    } catch (e: Throwable) {
        AppLog.logger.e("safeThrowable:setWebviewUserAgent", e)
    }
}

private fun setTextAndEncoding(webSettings: WebSettings) {
    try {
        // 设置编码
        webSettings.defaultTextEncodingName = "UTF-8"
        // 开启 DOM storage
        webSettings.domStorageEnabled = true
        // 设置最小字体大小
        webSettings.minimumFontSize = 1
        // A minimum of 1 means the pages' own font sizes are used and small text is not enlarged.
        webSettings.minimumLogicalFontSize = 1
        webSettings.textZoom = 100
    } catch (e: Throwable) {
        AppLog.logger.e("safeThrowable:setWebviewTextAndCode", e)
    }
}

@SuppressLint("SetJavaScriptEnabled")
private fun setJavaScriptBridge(webView: WebView?, webSettings: WebSettings, webviewJsBridge: WebJsBridge?) {
    try {
        // 允许h5 js调用native方法
        // 开启js支持
        webSettings.javaScriptEnabled = true
        if (webviewJsBridge != null) {
            // The bridge object is visible to page scripts as the global name "Android", but only
            // for pages loaded after this call.
            webView?.addJavascriptInterface(webviewJsBridge, "Android")
        }
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        AppLog.logger.d("setWebviewJs finish")
    } catch (e: Throwable) {
        AppLog.logger.e("safeThrowable:setWebviewJs", e)
    }
}

private fun setCacheEnabled(webSettings: WebSettings, enable: Boolean?) {
    try {
        val enableCache = enable == true
        // With no app context, nothing is changed here and the WebView keeps its default cache
        // mode and file access.
        if (AppInfoUtils.appContext != null) {
            if (enableCache) {
                webSettings.allowFileAccess = true
                // Connectivity is checked once, when settings are applied; a later change in
                // network state does not switch the cache mode.
                if (isConnected()) {
                    webSettings.cacheMode = WebSettings.LOAD_DEFAULT //根据cache-control决定是否从网络上取数据。
                    AppLog.logger.d("setWebviewCache:LOAD_DEFAULT")
                } else {
                    webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK //断网，优先使用缓存
                    AppLog.logger.d("setWebviewCache:LOAD_CACHE_ELSE_NETWORK")
                }
            } else {
                // Turning the cache off also blocks file access, which is allowed only when
                // caching is on.
                webSettings.allowFileAccess = false
                webSettings.cacheMode = WebSettings.LOAD_NO_CACHE  // 不使用缓存
                AppLog.logger.d("setWebviewCache:LOAD_NO_CACHE")
            }
        }
    } catch (e: Throwable) {
        AppLog.logger.e("safeThrowable:setWebviewCache", e)
    }
}



// 加载图片
private fun setLoadImages(webSettings: WebSettings) {
    try {
        webSettings.loadsImagesAutomatically = true
    } catch (e: Throwable) {
        AppLog.logger.e("safeThrowable:setWebviewLoadImage", e)
    }
}

// 兼容模式混合内容（https 页面可加载 http 图片、媒体等资源）
private fun setMixedContentMode(webSettings: WebSettings) {
    try {
        // Compatibility mode lets an https page load some http resources such as images instead of
        // blocking all of them.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    } catch (e: Throwable) {
        AppLog.logger.e("safeThrowable:setWebviewHttpSetting", e)
    }
}

/**
 * 设置 html 适配加载窗口尺寸
 */
private fun setWideViewPort(webSettings: WebSettings) {
    try {
        // 设置此属性，可任意比例缩放。大视图模式
        webSettings.useWideViewPort = true
        // 设置WebView是否使用预览模式加载界面。
        webSettings.loadWithOverviewMode = true
    } catch (e: Throwable) {
        AppLog.logger.e("safeThrowable:setWebviewAdapterWindow", e)
    }
}
