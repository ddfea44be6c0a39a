package libx.stat.firebase

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Told when a remote config fetch has been fetched and activated.
 */
interface FirebaseConfigCallback {
    fun onSuccess()
}

/**
 * Reads remote config values, falling back to the given default when a key has no value.
 */
object FirebaseConfigService {

    private val remoteConfig: FirebaseRemoteConfig
        get() = FirebaseRemoteConfig.getInstance()

    /**
     * Fetches and activates the remote values (debug builds fetch every time); [callback] hears
     * only of success.
     */
    fun fetchRemoteConfig(isDebug: Boolean, callback: FirebaseConfigCallback?) {
        if (isDebug) {
            remoteConfig.setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build()
            )
        }
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) callback?.onSuccess()
        }
    }

    fun getString(key: String): String? = remoteConfig.getString(key)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        if (remoteConfig.getString(key).isEmpty()) defaultValue else remoteConfig.getBoolean(key)

}
