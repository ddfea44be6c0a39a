package libx.stat.appsflyer

import android.app.Application
import android.content.Context
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib

/**
 * Told the attribution of the install (on the first launch) and of each later deep-link open.
 */
interface AppsFlyerCallback {
    fun onFirstLaunch(deeplink: String?, data: Map<String, Any>?)

    fun onDeeplinkRecv(deeplink: String?, data: Map<String, String>?)
}

/**
 * Starts AppsFlyer attribution and hands its results to the app.
 */
object AppsFlyerService {

    private const val KEY_DEEPLINK = "af_dp"
    private const val KEY_FIRST_LAUNCH = "is_first_launch"

    private var context: Context? = null

    fun initAppsflyer(application: Application, devKey: String, isDebug: Boolean, callback: AppsFlyerCallback) {
        context = application
        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.setDebugLog(isDebug)
        appsFlyer.init(devKey, object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
                // Only the install's first launch carries the attribution the app keeps.
                if (data?.get(KEY_FIRST_LAUNCH)?.toString().toBoolean()) {
                    callback.onFirstLaunch(data?.get(KEY_DEEPLINK)?.toString(), data)
                }
            }

            override fun onConversionDataFail(error: String?) {}

            override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
                callback.onDeeplinkRecv(data?.get(KEY_DEEPLINK), data)
            }

            override fun onAttributionFailure(error: String?) {}
        }, application)
        appsFlyer.start(application)
    }

    /** The AppsFlyer id of this install; null before [initAppsflyer]. */
    fun appsflyerId(): String? = context?.let { AppsFlyerLib.getInstance().getAppsFlyerUID(it) }

    fun updateServerUninstallToken(token: String, context: Context) {
        AppsFlyerLib.getInstance().updateServerUninstallToken(context, token)
    }
}
