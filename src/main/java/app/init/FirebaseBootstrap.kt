/*
 * Sets up Firebase at startup: remote config defaults, the user identity for analytics and
 * Crashlytics, FCM, then fetch settings and a real-time update listener. When an update includes
 * the backup domain key, the config is fetched and activated. That domain then replaces the API
 * host list in AppCommonSp and the API host, and the secure API client is reset. This object holds
 * no state of its own.
 */
package app.init

import android.app.Application
import android.util.Log
import app.analytics.AnalyticsUserIdSetter
import app.analytics.StatReporter
import app.crashlytics.CustomKeyScope
import app.crashlytics.configureCrashlytics
import app.crashlytics.crashlytics
import app.network.RequestHeaders
import app.settings.AppCommonSp
import app.settings.TestMkv
import app.stat.AppStatLog
import com.base.okhttp.api.secure.normal.SecureApiClient
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.remoteConfig
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.utils.apm.prirerex.ApiHostName
import config.ServerConfig
import libx.android.common.deviceAndroidId
import libx.stat.firebase.FirebaseConfigService
import libx.stat.firebase.FirebaseService
import java.util.concurrent.TimeUnit

/**
 * Firebase 集成初始化类.
 */
internal object FirebaseBootstrap {
    /**
     * fireBase remote config initialization configuration
     */
    private fun setupRemoteConfig() {
        val firebaseRemoteConfig = Firebase.remoteConfig
        val configTypedArray = FirebaseRemoteConfig.getInstance()
        // set remote config cache time, 60s for debug, 12H for release
        val cacheTime = if (com.galvavik.android.AppConfig.isDebug) 60L else TimeUnit.HOURS.toSeconds(12)
        // In release the interval is 12 × 3600 = 43200 seconds, so fetches within that window are
        // served from the cache; debug uses 60.
        val minFetchInterval = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(cacheTime).build()

        configTypedArray.setConfigSettingsAsync(minFetchInterval)
        firebaseRemoteConfig.setConfigSettingsAsync(minFetchInterval)
        // Listening remote config
        firebaseRemoteConfig.addOnConfigUpdateListener(RemoteConfigUpdateListener(firebaseRemoteConfig))
    }

    /**
     * The remote config update listener
     */
    private class RemoteConfigUpdateListener(private val mFirebaseRemoteConfig: FirebaseRemoteConfig) : ConfigUpdateListener {
        //Listening firebase remote config update
        override fun onUpdate(configUpdate: ConfigUpdate) {
            Log.d("fetchFireBaseConfig", "Updated keys: " + configUpdate.updatedKeys)
            // Only an update that includes the backup domain key triggers a fetch; updates to
            // other keys are just logged.
            if (configUpdate.updatedKeys.contains(ServerConfig.backupDomain)) {
                // fetchAndActivate makes the fetched values active, so the read in onConfigFetched
                // sees the new domain rather than the previous one.
                mFirebaseRemoteConfig.fetchAndActivate()
                        .addOnCompleteListener { task: Task<*> -> onConfigFetched(task) }
            }
        }

        //Firebase remote config update error
        override fun onError(error: FirebaseRemoteConfigException) {
            Log.w("fetchFireBaseConfig", "Config update error with code: " + error.code, error)
        }

        companion object {
            /**
             * Runs on completion without inspecting the task; it reads only the currently active
             * backup domain value.
             */
            private fun onConfigFetched(task: Task<*>) {
                val domain = FirebaseConfigService.getString(ServerConfig.backupDomain)
                Log.d("fetchFireBaseConfig", "ConfigUpdateListener : $domain")
                // A null or empty domain leaves every stored host setting unchanged.
                if ((null != domain) && (domain.isNotEmpty())) {
                    var hostConfig = AppCommonSp.apmHostConfig
                    // Each entry whose name matches the API host name has its host list replaced
                    // by the single new domain, e.g. [a, b] becomes [domain]; entries with a null
                    // list are skipped by the safe calls.
                    hostConfig.forEach {
                        if (it.name == ApiHostName.API.value()) {
                            it.hosts?.clear()
                            it.hosts?.add(domain)
                        }
                    }
                    // The edited list is stored first, then the API host, and only then is the
                    // secure client reset.
                    AppCommonSp.setApmHostConfig(hostConfig)
                    AppCommonSp.setApiHost(domain)
                    SecureApiClient.reset()
                }
            }
        }
    }

    /**
     * setup user properties
     */
    private fun setupUserProperties() {
        val uid = GalvavikConfigSp.instance.uid
        // A zero or negative uid returns early, so no user id, crash keys, user properties or
        // instance id report are set.
        if (uid <= 0) {
            return
        }
        val userId = uid.toString()
        AnalyticsUserIdSetter.setUserId(userId)
        val firebaseCrashlytics = Firebase.crashlytics
        firebaseCrashlytics.setUserId(userId)
        firebaseCrashlytics.configureCrashlytics { setCrashKeys(this) }
        FirebaseService.setUserProperty(userId, mapOf(
            // device id
            "did" to deviceAndroidId(),
            "mcc" to TestMkv.getTestMcc(),
            // app version
            "app_version" to RequestHeaders.getVersionTag(),
            // user id
            "uid" to userId))
        FirebaseService.firebaseAppInstanceId { instanceId ->
            reportInstanceId(userId, instanceId)
        }
    }

    private fun setCrashKeys(scope: CustomKeyScope) {
        // isRelease is the inverse of the debug flag, so debug builds report false.
        scope.setBooleanKey("isRelease", !com.galvavik.android.AppConfig.isDebug)
    }

    /**
     * report fireBase instance id
     * @param uid 用户 ID
     * @param id 一个随机实例 ID
     */
    private fun reportInstanceId(uid: String, id: String?) {
        AppStatLog.d("onFirebaseInstanceId:$id")
        // A null or empty instance id is only logged; otherwise it is reported with the uid under
        // both uid and user_id.
        if (!id.isNullOrEmpty()) {
            StatReporter.reportEvent("k_firebase_instanceId", mapOf(
                    "id" to id,
                    "uid" to uid,
                    "user_id" to uid,
            ))
        }
    }

    /**
     * fireBase initialization
     */
    fun init(application: Application, firebaseAppListener: ChatLog? = null) {
        // Called ahead of every other Firebase access in this method.
        FirebaseService.initFireBase(application)

        // The returned defaults map is set on remote config.
        Firebase.remoteConfig.setDefaultsAsync(RemoteConfigManager.buildDefaults(firebaseAppListener))
        setupUserProperties()

        FcmInitializer.init()

        setupRemoteConfig()
    }
}
