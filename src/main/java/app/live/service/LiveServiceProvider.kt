/*
 * Contract for supplying a LiveAvService and a PlayerProvider to callers.
 */
package app.live.service

import libx.live.service.LiveAvService
import player.api.PlayerProvider

interface LiveServiceProvider {
    fun getLiveService(): LiveAvService

    fun getConfigService(): PlayerProvider
}
