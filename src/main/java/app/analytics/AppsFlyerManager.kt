/*
 * Wires three attribution sources at app start: the AppsFlyer SDK callbacks, a deep-link
 * subscription and the Play install referrer. First-launch data is stored and passed on to
 * ConfigRepository. Deep links from both SDK callbacks go through handleDeeplink, which may add an
 * invite code before saving the link to LinkCache. Each source can report a uic value and passes
 * it to AppCommonSp.setAppsflyerUic. Nothing is registered until init runs with the Application.
 */
package app.analytics

import android.app.Application
import android.text.TextUtils
import androidx.core.net.toUri
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.base.sys.link.LinkCache
import com.base.sys.link.LinkDispatcher
import com.galvavik.android.sys.AppLog
import app.config.AppConfig
import app.config.AppContext
import app.config2.ConfigRepository
import app.settings.AppCommonSp
import libx.android.common.CommonLog
import libx.android.common.safeString
import libx.stat.appsflyer.AppsFlyerCallback
import libx.stat.appsflyer.AppsFlyerService

object AppsFlyerManager {

    /**
     * Registration runs in this order: SDK init with callbacks, the deferred app-link option, the
     * deep-link subscription, then the install referrer connection, whose result arrives later on
     * the listener.
     */
    fun init(application: Application) {
        //注册appsflyer回调以获取到其数据
        AppsFlyerService.initAppsflyer(application, AppConfig.getAppsFlyerKey().safeString(), AppContext.isAppDebug(),
            object : AppsFlyerCallback {
                override fun onFirstLaunch(deeplink: String?, data: Map<String, Any>?) {
                    // Data is stored before the next two steps because sendAppsflyerConfig reads
                    // it back from AppCommonSp rather than using the map passed in.
                    AppCommonSp.setAppsflyerData(data)
                    handleDeeplink(deeplink, data)
                    ConfigRepository.sendAppsflyerConfig(AppCommonSp.appsflyerData)
                    // Any value type is accepted and turned into text; null data or a missing key
                    // means setAppsflyerUic is not called.
                    data?.get("uic")?.let {
                        AppLog.infoWithTag("AppsflyerLog", "onFirstLaunch uic=$it")
                        AppCommonSp.setAppsflyerUic(it.toString())
                    }
                }

                override fun onDeeplinkRecv(deeplink: String?, data: Map<String, String>?) {
                    handleDeeplink(deeplink, data)
                }
            })

        // Enable Facebook measurement for Deferred Apps Launch
        AppsFlyerLib.getInstance().enableFacebookDeferredApplinks(true)
        AppsFlyerLib.getInstance().subscribeForDeepLink { deepLinkResult
            ->
            AppLog.infoWithTag("AppsflyerLog", "subscribeForDeepLink deepLinkResult.deepLink = ${deepLinkResult.deepLink}")
            // Only FOUND reads uic; other statuses are just logged, and a null or empty uic is
            // skipped.
            when (deepLinkResult.status) {
                DeepLinkResult.Status.FOUND -> {
                    val uic = deepLinkResult.deepLink?.getStringValue("uic")
                    if (!TextUtils.isEmpty(uic)) {
                        AppLog.infoWithTag("AppsflyerLog", "subscribeForDeepLink uic=$uic")
                        AppCommonSp.setAppsflyerUic(uic)
                    }
                }
                else -> {
                    AppLog.info("subscribeForDeepLink: status = ${deepLinkResult.status}")
                }
            }
        }

        //从 install referrer 中获取 uic
        val referrerClient = InstallReferrerClient.newBuilder(application).build()
        // The listener keeps the client so it can read the referrer and close the connection once
        // setup finishes.
        referrerClient.startConnection(InstallReferrerListener(referrerClient))
    }

    //邀请链接补上 inviteCode 参数后保存
    private fun handleDeeplink(deeplink: String?, data: Map<String, Any>?) {
        AppLog.info("AppsflyerLog: deeplink = $deeplink")
        // A null link stops here, so nothing is saved to LinkCache.
        if (deeplink == null) return
        var httpLink: String = deeplink
        try {
            // Matches when the link's path, ignoring case, occurs inside the text
            // /invite/socialPlatform; for example an app-scheme link with path
            // /invite/socialPlatform and inviteCode ABC gets ?inviteCode=ABC added. A null path
            // throws on !! and lands in the catch.
            if (LinkDispatcher.isAppSchemeLink(httpLink) && "/invite/socialPlatform".contains(
                    httpLink.toUri().path!!, true)
            ) {
                val inviteCode = data?.get("inviteCode") as? String
                if (!inviteCode.isNullOrEmpty()) {
                    httpLink += "?inviteCode=${inviteCode}"
                }
            }
        } catch (e: Throwable) {
            // Any failure is logged, and the link falls through to be saved as it stood.
            CommonLog.e("safeThrowable", e)
        }
        // Runs even after an exception, so the unmodified link is still kept.
        LinkCache.saveOutPageLink(httpLink)
    }

    class InstallReferrerListener(private val referrerClient: InstallReferrerClient) :
        InstallReferrerStateListener {
        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    // Connection established.
                    try {
                        // The raw referrer is a bare key=value query, so it is put after ? on an
                        // https URL to let Uri parse its parameters.
                        val url = "https://dummy.com?" + referrerClient.installReferrer.installReferrer
                        val installUrl = url.toUri()
                        val uic = installUrl.getQueryParameter("uic")
                        val afSub1 = installUrl.getQueryParameter("af_sub1")
                        // af_sub1 is passed first and uic second, so when both exist uic is the
                        // last value handed to setAppsflyerUic.
                        if (!afSub1.isNullOrEmpty()) {
                            AppLog.infoWithTag("AppsflyerLog", "af_sub1=$afSub1")
                            AppCommonSp.setAppsflyerUic(afSub1)
                        }
                        if (!uic.isNullOrEmpty()) {
                            AppLog.infoWithTag("AppsflyerLog", "uic=$uic")
                            AppCommonSp.setAppsflyerUic(uic)
                        }
                    } catch (e: Exception) {
                        AppLog.infoWithTag("AppsflyerLog", "Failed to read referrer ${e.message}")
                    } finally {
                        // Closing sits in finally so it happens whether or not reading the
                        // referrer succeeded.
                        try {
                            referrerClient.endConnection()
                        } catch (e: Exception) {
                            // 忽略关闭连接时的异常
                        }
                    }
                }

                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                    // API not available on the current Play Store app.
                    AppLog.infoWithTag("AppsflyerLog", "FEATURE_NOT_SUPPORTED")
                }

                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                    // Connection couldn't be established.
                    AppLog.infoWithTag("AppsflyerLog", "SERVICE_UNAVAILABLE")
                }

                else -> {
                    AppLog.infoWithTag("AppsflyerLog", "Unknown response code: $responseCode")
                }
            }

        }

        override fun onInstallReferrerServiceDisconnected() {
            AppLog.infoWithTag("AppsflyerLog", "Service disconnected")
        }
    }
}
