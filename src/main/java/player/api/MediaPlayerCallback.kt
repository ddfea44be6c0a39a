package player.api

import android.graphics.Bitmap

/**
 * Events of a media player, each tagged with the index of the player that raised it. The
 * buffering, progress and first-frame events have empty defaults, since most listeners only follow
 * start, pause, stop, end, errors, seeks and snapshots.
 */
interface MediaPlayerCallback {

    fun onPlayStart(playerIndex: Int)

    fun onPlayResume(playerIndex: Int)

    fun onPlayPause(playerIndex: Int)

    fun onPlayStop(playerIndex: Int)

    fun onPlayEnd(playerIndex: Int)

    fun onPlayError(code: Int, playerIndex: Int)

    fun onSeekComplete(code: Int, millisecond: Long, playerIndex: Int)

    fun onSnapshot(image: Bitmap?, playerIndex: Int)

    fun onAudioBegin(playerIndex: Int) {}

    fun onVideoBegin(playerIndex: Int) {}

    fun onBufferBegin(playerIndex: Int) {}

    fun onBufferEnd(playerIndex: Int) {}

    fun onLoadComplete(playerIndex: Int) {}

    fun onReadEOF(playerIndex: Int) {}

    fun onMediaPlayerVideoSizeChanged(width: Int, height: Int, playerIndex: Int) {}

    fun onProcessInterval(timestamp: Long, playerIndex: Int) {}

    fun onRenderingProcessInterval(timestamp: Long, playerIndex: Int) {}
}
