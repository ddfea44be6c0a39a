/*
 * Starts the AppLovin SDK with the "max" mediation provider and waits for its init callback. The
 * callback sets the shared flag and posts an AdListener event. The flag is only set inside that
 * callback, so calls to init made before it fires begin initialization again.
 */
package ads

import android.content.Context
import android.util.Log
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.galvavik.android.AppConfig
import com.galvavik.android.sys.EventBusProxy
import libx.android.common.CommonLog
import adevent.AdListener

object AdInitManager {
    private var initialized = false

    fun init(context: Context) {
        if (!initialized) {
            try {
                AppLovinSdk.getInstance(context).setMediationProvider("max")
                AppLovinSdk.getInstance(context)
                    .initializeSdk { configuration -> onSdkInitialized(configuration) }
                // Turns the creative debugger on only in debug builds, after initialization has
                // been requested.
                AppLovinSdk.getInstance(context).settings.setCreativeDebuggerEnabled(AppConfig.isDebug);

            } catch (t: Throwable) {
                // Any Throwable is logged and swallowed, which leaves the flag false so a later
                // init tries again.
                CommonLog.e("safeThrowable", t)
            }

        }
    }

    private fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        // AppLovin SDK is initialized, notify via event
        Log.d("ADInitManager", "initApplovinAD: ")
        initialized = true
        EventBusProxy.post(AdListener())
    }

    fun isInitialized(): Boolean {
        return initialized;
    }

    /**
     * Passing false lets the next init call run the whole startup again.
     */
    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

}
