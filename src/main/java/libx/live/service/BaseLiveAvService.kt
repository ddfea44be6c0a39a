/*
 * Abstract base for live A/V services that tracks whether a stream is being published and writes
 * two environment settings into the shared LiveHub object. release puts those settings back and
 * detaches LiveHub's event and PCM listeners.
 */
package libx.live.service

import live.core.LiveHub
import libx.live.service.config.LiveVideoQuality
import libx.live.service.global.cachedPublishStreamQuality

abstract class BaseLiveAvService : LiveAvService {
    private var isPublishing = false

    override fun initAvEnvConfig(
        envType: Int,
        captureVolume: Int,
        audioBitRate: Int,
        useH265Codec: Boolean,
        liveVideoQuality: LiveVideoQuality,
        bizEnvDesc: String,
        avApmReportInterval: Long,
    ) {
        // Only the business description and the report interval are used here: they become
        // LiveHub's resource path and timeout in milliseconds.
        LiveHub.resourcePath = bizEnvDesc
        LiveHub.timeoutMillis = avApmReportInterval
    }

    protected fun isPublishing() = isPublishing

    override fun release() {
        LiveHub.resourcePath = ""
        // 5000 ms is the same value as the default avApmReportInterval in
        // LiveAvService.initAvEnvConfig.
        LiveHub.timeoutMillis = 5000L
        LiveHub.clearLiveEventCallbacks()
        LiveHub.setPcmListener(null)
    }

    protected abstract fun resetConfig()

    protected fun setPublishing(isPublishing: Boolean) {
        this.isPublishing = isPublishing
    }

    override fun startPublishing(streamId: String): Boolean {
        isPublishing = true
        // The flag is set even though false is returned.
        return false
    }

    override fun startPublishingWithOBS(streamId: String): Boolean {
        isPublishing = true
        return false
    }

    override fun stopPublishing() {
        isPublishing = false
        // Stopping clears both the flag and the shared cached publish quality.
        cachedPublishStreamQuality.clear()
    }
}
