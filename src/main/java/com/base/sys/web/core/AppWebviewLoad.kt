/*
 * Loads URLs into a WebView with app, user and client details attached. loadWebviewFull logs the
 * URL and delegates to loadWebviewWithConfig. That function builds a WebviewConfig from
 * getAppParams, getUserParams, version info, a JS bridge bound to the same WebView, the callbacks
 * and the options. It then lets the caller's config lambda adjust the config before
 * WebviewLoader.load.
 */
package com.base.sys.web.core

import android.os.Build
import android.webkit.WebView
import app.settings.AppCommonSp
import appconfig.AppVersionInfo
import apphelper.AppHelper
import appinfo.AppInfo
import com.base.sys.utils.ChannelUtils
import app.webview2.WebviewLogger
import com.galvavik.android.sys.SysInit
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import libx.android.common.deviceAndroidId
import libx.android.common.deviceAndroidOS
import libx.android.common.safeString
import libx.android.webivew.config.WebviewConfig
import locale.MccProvider
import libx.android.webivew.config.WebviewLoader

private fun loadWebviewWithConfig(
    webview: WebView?,
    url: String?,
    options: WebviewOptions?,
    callbacks: WebviewCallbacks?,
    config: WebviewConfig.() -> Unit
) {
    // A null or empty url, or a null webview, returns without changing anything.
    if (url.isNullOrEmpty()) {
        return
    }
    if (webview == null) {
        return
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        webview.overScrollMode = WebView.OVER_SCROLL_NEVER
    }

    val wvConfig = WebviewConfig()
    wvConfig.setAppParams(getAppParams())
    wvConfig.setUserParams(getUserParams())
    wvConfig.setClientInfo(AppVersionInfo.getClientInfo())
    wvConfig.setJsBridge(AppWebViewJsBridge(webview))
    wvConfig.setCallbacks(callbacks)
    wvConfig.setOptions(options ?: WebviewOptions())

    wvConfig.setAppConfig(AppInfo.getAppConfig())
    wvConfig.setRequestConfig(AppVersionInfo.getRequestConfig())
    // The caller's lambda runs after every default so it can override them, and loadWebviewFull
    // passes an empty one.
    wvConfig.config()

    WebviewLoader.load(webview, url, wvConfig)
    SysInit.ensureInit()
}


fun loadWebviewFull(
    webview: WebView?, url: String?,
    options: WebviewOptions?,
    callbacks: WebviewCallbacks?
) {
    WebviewLogger.d("loadWebviewFull:${url}")

    loadWebviewWithConfig(webview, url, options, callbacks) {}
}


fun getAppParams(): MutableMap<String, String?> {
    val params = mutableMapOf<String, String?>()

    // 应用名去掉空白后作为键
    val appName = AppHelper.getAppName().let {
        if (it.isNullOrEmpty()) {
            ""
        } else {
            it.replace("\\s*".toRegex(), "")
        }
    }
    // A name such as "My App" becomes the key "MyApp", mapped to the version code. An empty or
    // null app name gives an empty key.
    params[appName] = AppInfo.getVersionCode().toString()

    params["version"] = AppVersionInfo.getVersionName()

    val language = AppCommonSp.currentSupportLanguage
    params["LangCode"] = language?.language ?: ""

    return params
}

fun getUserParams(): MutableMap<String, String?> {
    val params = mutableMapOf<String, String?>()

    val mmkv = GalvavikConfigSp
    // uid, gendar and avatar are added only when logged in. uid is left out when getMeUid returns
    // 0, while gendar and avatar are always set, passed through safeString.
    if (mmkv.isLogin()) {
        val uid = mmkv.getMeUid()
        if (uid != 0L) {
            params["uid"] = uid.toString()
        }

        val userInfo = mmkv.getUserInfo()
        params["gendar"] = userInfo?.gender?.toString().safeString()
        params["avatar"] = userInfo?.avatar.safeString()
    }

    val language = AppCommonSp.currentSupportLanguage
    // Unlike getAppParams, this map puts the language under the header-style key Accept-Language.
    params["Accept-Language"] = language?.language ?: ""

    params["did"] = deviceAndroidId()
    params["os"] = deviceAndroidOS()
    params["version"] = AppVersionInfo.getVersionName()
    params["pkg"] = AppInfo.getPackageName().toString()
    val channel = ChannelUtils.getChannel()
    params["channel"] = channel
    params["mcc"] = MccProvider.getMcc()

    return params
}
