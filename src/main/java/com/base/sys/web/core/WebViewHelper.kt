/*
 * Builds the configuration each WebView load uses and hands it to the shared loader. loadWebview
 * is the public entry point, and it forwards to loadWebviewInternal with no extra customisation.
 * That method fills a WebviewConfig with user-agent values, request headers, cookies, a new JS
 * bridge and the two clients, then loads the URL. getBaseHeaders and getUserHeaders compute their
 * maps from stored settings and user state at the moment they are called.
 */
package com.base.sys.web.core

import android.content.Context
import android.os.Build
import android.view.View
import android.webkit.WebView
import app.config.AppContext
import app.network.RequestHeaders
import app.picker.ImagePickerUtils
import app.settings.AppCommonSp
import app.settings.TestMkv
import app.webview2.WebviewLogger
import com.base.sys.utils.ChannelUtils
import com.galvavik.android.sys.LocaleManager
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import libx.android.common.deviceAndroidId
import libx.android.common.deviceAndroidOS
import libx.android.common.safeString
import libx.android.webivew.config.WebviewConfig
import libx.android.webivew.config.WebviewLoader

object WebViewHelper {

    /**
     * 加载 WebView，支持自定义配置回调
     *
     * @param webview    目标 WebView
     * @param url        目标 URL
     * @param webviewClient WebView 客户端，默认 [AppWebViewClient]
     * @param onBeforeLoad 配置完成后的回调（可在 [WebviewLoader.load] 执行前修改 config）
     */
    private fun loadWebviewInternal(
        webview: WebView?,
        url: String?,
        webviewClient: AppWebViewClient?,
        webChromeClient : AppWebChromeClient?,
        onBeforeLoad: (WebviewConfig) -> Unit,
    ) {
        // A null or empty URL, or a missing WebView, ends the call silently before any config is
        // built.
        if (url.isNullOrEmpty()) return
        val localWebview = webview ?: return

        // Over-scroll is turned off only from Android 12 (API 31) onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            localWebview.overScrollMode = View.OVER_SCROLL_NEVER
        }


        // A fresh bridge is created for each load. A null webviewClient falls back to a new
        // AppWebViewClient, while a null chrome client stays null. onBeforeLoad runs last, so it
        // can overwrite any field set above it.
        val config = WebviewConfig().apply {
            // UA 头
            userAgents = getBaseHeaders(localWebview.context)
            // 请求头
            loadHeaders = getUserHeaders()
            // Cookies copy RequestHeaders' user headers into a new mutable map.
            cookies = RequestHeaders.getUserHeaders().toMutableMap()

            // JS Bridge
            jsBridge = AppWebViewJsBridge(localWebview)

            // WebChrome 客户端
            this.webChromeClient = webChromeClient

            // WebView 客户端
            this.webViewClient = webviewClient ?: AppWebViewClient()

            // Debug 模式（构建版本的 Debug 模式）
            isDebugEnabled = AppContext.isAppDebug()

            // Cookie 高级属性
            cookieExtraAttributes = RequestHeaders.getCookieHeaders().toMutableMap()

            // 允许外部进一步定制
            onBeforeLoad(this)
        }

        WebviewLoader.load(localWebview, url, config)

        LocaleManager.resetConfiguration()

    }

    fun loadWebview(webview: WebView?,
                    url: String?,
                    webviewClient: AppWebViewClient?,
                    webChromeClient : AppWebChromeClient?
    ) {
        WebviewLogger.debug("loadWebviewFull:$url")
        // The empty lambda leaves the config exactly as built.
        loadWebviewInternal(webview, url, webviewClient,webChromeClient){}
    }

    /**
     * 获取 WebView 基础请求头
     */
    fun getBaseHeaders(context: Context?): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            // 去掉来源名中的空白字符后作为键
            val sourceName = ImagePickerUtils.getSourceName()
            // The regex removes every whitespace run, so a source name of Foo Bar yields the key
            // FooBar, mapped to the version code. A null or empty name leaves an empty key.
            val sourceKey = if (sourceName.isNullOrEmpty()) "" else Regex("\\s*").replace(sourceName, "")
            put(sourceKey, AppContext.getVersionCode().toString())
            put("version", RequestHeaders.getVersionTag())
            // A missing language puts an empty LangCode rather than leaving the entry out.
            put("LangCode", AppCommonSp.getCurrentSupportLanguage()?.language ?: "")
        }

    }

    /**
     * 获取用户相关的请求头
     */
    fun getUserHeaders(): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            if (GalvavikConfigSp.isLoggedIn()) {
                // uid is skipped when it is 0. gendar and avatar are put whenever the user is
                // logged in, passed through safeString even when user info is null.
                GalvavikConfigSp.getUid().takeIf { it != 0L }?.also {
                    put("uid", "$it")
                }
                val userInfo = GalvavikConfigSp.getUserInfo()
                put("gendar", userInfo?.gender?.toString().safeString())
                put("avatar", userInfo?.avatar.safeString())
            }
            val language = AppCommonSp.getCurrentSupportLanguage()?.language ?: ""
            // Language, device, version, package, channel and mcc entries are added whether or not
            // the user is logged in.
            put("Accept-Language", language)
            put("did", deviceAndroidId())
            put("os", deviceAndroidOS())
            put("version", RequestHeaders.getVersionTag())
            put("pkg", AppContext.getApplicationId().toString())
            put("channel", ChannelUtils.getChannel())
            put("mcc", TestMkv.getTestMcc())
        }
    }

}
