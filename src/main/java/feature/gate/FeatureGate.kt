package feature.gate

import android.os.Build
import config.ServerConfig
import libx.stat.firebase.FirebaseConfigService

/**
 * Feature gate: on when the remote config flag (default true) is set and the API level is at least N.
 */
object FeatureGate {

    /**
     * Needs both the remote flag, keyed by ServerConfig.primaryDomain, and API 24 (N) or newer.
     */
    fun isEnabled(): Boolean = FirebaseConfigService.getBoolean(
        ServerConfig.primaryDomain,
        true,

    ) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
}
