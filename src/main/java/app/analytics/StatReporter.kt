/*
 * Starts the stat library and supplies it, through a callback, with app, user and locale values
 * read from settings, and offers an event-reporting call that never throws.
 */
package app.analytics

import android.app.Application
import com.google.gson.JsonObject
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import app.config.AppContext
import app.network.RequestHeaders
import app.settings.AppCommonSp
import libx.android.common.safeString
import libx.stat.android.LibxStatCallback
import libx.stat.android.LibxStatService
import libx.stat.android.event.LibxStatEventService

object StatReporter {

    fun init(application: Application) {
        // The stat app name switches to the test name when AppCommonSp.isApiEnv is set;
        // AppCommonSp.hostPayEvent is passed as the host.
        LibxStatService.init(application, if (AppCommonSp.isApiEnv) "example_app_test" else "example_app", AppCommonSp.hostPayEvent, StatCallbackImpl())
    }

    class StatCallbackImpl: LibxStatCallback {
        override fun applicationId(): String {
            return AppContext.getApplicationId().safeString()
        }

        override fun appsflyerId(): String {
            return RequestHeaders.getAppsFlyerId()
        }

        /**
         * Always returns an empty JSON object, serialized as {}.
         */
        override fun abInfoJson(): String {
            return JsonObject().toString()
        }

        override fun appUserId(): String {
            return GalvavikConfigSp.uid.toString()
        }

        override fun appUserCountry(): String {
            // Country from cached user info wins; AppCommonSp.country is used when user info or
            // its country is null.
            return GalvavikConfigSp.userInfo?.country ?: AppCommonSp.country
        }

        override fun appUid(): String {
            return GalvavikConfigSp.uid.toString()
        }

        override fun appLang(): String {
            // Empty string when no supported language is set.
            return AppCommonSp.currentSupportLanguage?.language ?: ""
        }

        override fun appVersionCode(): String {
            return AppContext.getPackageId(false).toString()
        }

        override fun appVersionName(): String {
            return AppContext.getVersionName().safeString()
        }
    }

    @JvmStatic
    fun reportEvent(key: String?, subKeys: Map<String, String>? = null) {
        // Exceptions from onEvent are caught and only logged with the key; Java callers reach this
        // through @JvmStatic but must pass both arguments, since no overloads are generated.
        runCatching {
            LibxStatEventService.onEvent(key, subKeys)
        }.onFailure {
            AppLog.error("上报错误:$key")
        }
    }
}
