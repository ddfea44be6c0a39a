/*
 * Contract for a media player that plays a path from a start position, with playback control,
 * seeking, volume and a callback.
 */
package player.api

interface MediaPlayer2 {

    fun start(path: String?, startPosition: Long)

    fun pause()

    fun resume()

    fun stop()


    fun release()

    fun seekTo(timestampMs: Long)
    fun setPlayVolume(volume: Int)
    fun getCurrentDuration():Long
    var volume: Int
    fun setCallback(callback: MediaPlayerCallback?)



}
