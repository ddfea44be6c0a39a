/*
 * Holds the process-wide audio/video and player services and rebuilds them when the signed-in user
 * changes. initialize must run before avService or livePlayerService is read, since both are
 * lateinit. Later calls for the same user return the existing service unless a forced init is
 * requested.
 */
package live.service

import app.biz.log.BizLog
import app.live.service.LiveServiceProvider
import locator.ServiceLocator
import live.core.LiveConfig
import live.core.LiveHub
import libx.live.service.LiveAvService
import player.api.PlayerProvider

object LiveServiceManager {

    // 音视频服务
    lateinit var avService: LiveAvService

    // 播放器服务
    lateinit var livePlayerService: PlayerProvider

    private var currentUid: Long = 0L

    fun initialize(liveConfig: LiveConfig, needForceInit: Boolean) : LiveAvService {
        val curUserUid = liveConfig.getMeUid()
        // The config is registered on every call, even when the cached service is reused.
        LiveHub.registerLiveConfig(liveConfig)

        // Example: currentUid 42, getMeUid 42, no force returns the cached service; a currentUid
        // of 0 never counts as cached.
        if (!needForceInit && currentUid > 0 && currentUid == curUserUid) {
            return avService
        }
        currentUid = curUserUid
        BizLog.logDebug("LIVE", "init LibxLiveService curUserUid:$currentUid;needForceInit:$needForceInit")
        val serviceProvider = ServiceLocator.getService(liveConfig.application, LiveServiceProvider::class.java)
        livePlayerService = serviceProvider.getConfigService()
        avService = serviceProvider.getLiveService()
        avService.initAvService()
        return avService
    }

    /**
     * Non-positive uids always give false.
     */
    fun isNewUid(uid: Long) : Boolean {
        return if(uid > 0L){
            currentUid != uid
        } else {
            false
        }
    }
}
