package live.factory

import libx.live.service.LiveAvService
import live.core.BeautyBridge
import live.core.LiveConfig
import live.core.LiveHub
import live.service.LiveServiceManager

/**
 * Builds the live AV service: registers the beauty settings the renderer reads, then has the
 * service manager build the service afresh for this config.
 */
object LiveAvFactory {

    @JvmStatic
    fun create(manager: LiveServiceManager, config: LiveConfig, beautyBridge: BeautyBridge): LiveAvService {
        LiveHub.registerBeautyBridge(beautyBridge)
        return manager.initialize(config, true)
    }
}
