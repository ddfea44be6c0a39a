/*
 * Declares the settings a host supplies to the live module: the Application, SDK credentials,
 * current user identity and encoding limits. Only application, sdkAppId, sdkAppSign, getMeUid and
 * getMeName lack defaults. The rest default to lite mode, hardware coding on, H.265 and FHD off,
 * and no server push config.
 */
package live.core

import livepush.PushQualityConfig
import android.app.Application
import libx.live.service.config.LiveVideoQuality

interface LiveConfig {
    val application: Application
    val sdkAppId: Long
    val sdkAppSign: ByteArray

    fun getMeUid(): Long

    fun getMeName(): String?

    val maxChannels: Int get() = 15

    val latencyMode: Int get() = 2

    fun getSDKCustomConfigs(): List<String>? = null

    val isTestEnv: Boolean get() = false

    val minAdaptiveFps: Int get() = 15
    val maxAdaptiveFps: Int get() = 25

    fun onVideoEncoderInit(codecID: Int) {}

    val entityQueueCachedLimit: Int get() = 0

    /**
     * 10 * 1024 * 1024 = 10485760 bytes, i.e. 10 MiB.
     */
    val logFileSize: Long get() = 10 * 1024 * 1024L

    fun isLite(): Boolean = true

    fun isSupportH265(): Boolean = false

    fun isDefaultFHD(): Boolean = false

    fun isSupportFHD(): Boolean = false

    fun getPushQualityConfigServer(
        isH265Encode: Boolean,
        zegoVideoQuality: LiveVideoQuality
    ): PushQualityConfig? = null

    fun hardwareDecodeEnable(): Boolean = true

    fun hardwareEncodeEnable(): Boolean = true
}
