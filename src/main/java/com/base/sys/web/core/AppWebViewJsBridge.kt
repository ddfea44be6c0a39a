/*
 * Supplies the native side of the page's JavaScript bridge. It answers the base bridge's requests
 * for links, the access token, app info and user and device data, and it adds four methods the
 * page can call by name. h5_finish moves onto the activity's lifecycle scope before touching the
 * WebView, while the other three read or write stored values, show a toast or post events. Replies
 * go back to the page through the base class's send methods.
 */
package com.base.sys.web.core

import android.app.Activity
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.config.AppContext
import app.network.RequestHeaders
import app.settings.AppCommonSp
import app.settings.TestMkv
import com.base.sys.utils.BaseEvent
import com.base.sys.utils.ChannelUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.main.me.oasis.model.OnH5RefreshEvent
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.launch
import libx.android.common.CommonLog
import libx.android.common.JsonBuilder
import libx.android.common.JsonWrapper
import libx.android.common.deviceAndroidId
import libx.android.common.deviceAndroidOS
import libx.android.common.safeString
import libx.android.common.time.deviceTimeZoneCode
import webbridge.BaseJsBridge

class AppWebViewJsBridge(webview: WebView) : BaseJsBridge(webview) {

    /**
     * Links are dispatched only when the activity is a FragmentActivity; otherwise they are
     * dropped.
     */
    override fun openLink(activity: Activity?, link: String) {
        if (activity is androidx.fragment.app.FragmentActivity) {
            com.base.sys.link.LinkDispatcher.dispatch(activity, link)
        }
    }

    override fun obtainAccessToken(appJsBridge: BaseJsBridge) {
        // The passed bridge is not used; the stored token is sent back through this bridge.
        val config = GalvavikConfigSp
        AppLog.info("tag obtainAccessToken")
        sendAccessToken(config.getAccessToken())
    }

    override fun getAppInfo(): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            put("pkg", AppContext.getApplicationId().safeString())
            put("versionName", AppContext.getVersionName().safeString())
            // versionCode comes from getPackageId(false) converted to text, which is separate from
            // versionName and the version tag.
            put("versionCode", AppContext.getPackageId(false).toString())
            put("version", RequestHeaders.getVersionTag())
        }
    }

    override fun fillResultJson(resultJson: JsonBuilder) {
        val userJson = JsonBuilder()
        val config = GalvavikConfigSp
        // When logged out, the user object is still appended but stays empty. vipLevel is appended
        // only when logged in and may be null if there is no VIP info.
        if (config.isLoggedIn()) {
            config.getUserInfo()?.also { userInfo ->
                userJson.append("uid", userInfo.uid)
                userJson.append("userId", userInfo.uid)
                userJson.append("country", userInfo.country)
                userJson.append("name", userInfo.name)
                userJson.append("gendar", userInfo.gender)
                userJson.append("avatar", userInfo.avatar)
                userJson.append("birthday", userInfo.birthday.toString())
            }

            val vipInfo = config.getVipInfo()
            userJson.append("vipLevel", vipInfo?.vipLevel?.toString())
        }
        resultJson.append("user", userJson)

        val deviceJson = JsonBuilder()
        // Device fields are appended in order. If one throws, the fields already appended stay,
        // and the device object is still attached.
        try {
            deviceJson.append("did", deviceAndroidId())
            deviceJson.append("os", deviceAndroidOS())
            deviceJson.append("pkg", AppContext.getApplicationId())
            deviceJson.append("versionName", AppContext.getVersionName())
            deviceJson.append("versionCode", AppContext.getPackageId(false))
            deviceJson.append("version", RequestHeaders.getVersionTag())
            deviceJson.append("channel", ChannelUtils.getChannel())
            deviceJson.append("mcc", TestMkv.getTestMcc())
            deviceJson.append("lang", AppCommonSp.getCurrentSupportLanguage()?.language)
            deviceJson.append("locale", AppCommonSp.getAppDeviceLocale())
            deviceJson.append("timezone", deviceTimeZoneCode().toString())
            deviceJson.append("grayHeader", GalvavikBizMkv.getOtherGrayHeader())
            deviceJson.append("grayHeaderVal", GalvavikBizMkv.getOtherGrayHeaderVal())
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
        }
        resultJson.append("device", deviceJson)
    }

    override fun setSleepDisabled(activity: Activity?, disableSleep: Boolean) {

    }

    override fun closeWebView() {
        // Closing is signalled by posting an event, so this method does not act on the WebView
        // itself.
        CloseWebViewDialog().post()
    }

    override fun getJsInterfaceNames(): List<String> {
        // These names match the four @JavascriptInterface methods below.
        return mutableListOf("h5_refresh_data", "h5_finish", "h5_native_toast", "h5_memory_handle")
    }

    @JavascriptInterface
    fun h5_finish(path: String?) {
        // Null or empty paths are ignored before any coroutine is launched.
        if (TextUtils.isEmpty(path) || path == null) {
            return
        }
        val activity = getActivity() as? FragmentActivity
        val lifecycleScope = activity?.lifecycleScope
        // JavaScript interface calls arrive off the main thread, and lifecycleScope runs the block
        // on the main dispatcher. The block is skipped when the activity is not a
        // FragmentActivity. The activity finishes only if the current URL contains path, so a path
        // of /pay matches a page whose URL contains /pay/done.
        lifecycleScope?.launch {
            getWebView()?.also { webView ->
                val isContains = webView.url?.contains(path) ?: false
                if (!isContains) {
                    return@also
                }

                h5_exit()
                val activity = getActivity()
                activity?.finish()
            }
        }
    }

    @JavascriptInterface
    fun h5_memory_handle(json: String?) {
        if (TextUtils.isEmpty(json)) {
            return
        }
        val wrapper = JsonWrapper(json)
        if (!wrapper.isValid()) {
            return
        }
        // type is lowercased, so SET or Get also work, and any other type is ignored without a
        // reply.
        val type = wrapper.getString("type").lowercase()
        val key = wrapper.getString("key")
        val data = wrapper.getString("data")
        if (type == "set") {
            GalvavikBizMkv.saveString(key, data)
            return
        }
        if (type == "get") {
            // A get replies through sendResult with a one-entry object that maps key to its stored
            // value.
            val value = GalvavikBizMkv.getStringValue(key)
            val result = JsonBuilder()
            result.append(key, value)
            sendResult("h5_memory_handle", true, result)
        }
    }

    /**
     * Event posted by closeWebView; the sender is optional.
     */
    class CloseWebViewDialog(val sender: Any? = null) : BaseEvent(sender)

    @JavascriptInterface
    fun h5_native_toast(toast: String?) {
        ToastUtil.showToast(toast)
    }

    @JavascriptInterface
    fun h5_refresh_data(json: String?) {
        // The raw JSON is forwarded unparsed inside a refresh event.
        OnH5RefreshEvent(json).post()
    }
}
