/*
 * Creates a new ZegoMediaPlayer on each call, with indexes 0 and 1 as aux players and 2 and 3 as
 * normal players. Only getPlayerFirst implements PlayerProvider.
 */
package libx.live.zego.player

import player.api.MediaPlayer2
import player.api.PlayerProvider

class ZegoMediaPlayerService : PlayerProvider {
    override fun getPlayerFirst(): MediaPlayer2 {
        return ZegoMediaPlayer(true, 0)
    }

    fun getPlayerSecond(): MediaPlayer2 {
        return ZegoMediaPlayer(true, 1)
    }

    fun getPlayerThird(): MediaPlayer2 {
        return ZegoMediaPlayer(false, 2)
    }

    fun getPlayerFour(): MediaPlayer2 {
        return ZegoMediaPlayer(false, 3)
    }

}
