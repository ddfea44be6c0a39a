/*
 * Playback controls: the current track, position and seeking, pause and stop, volume and shuffle,
 * mini-player visibility, observer registration, and release.
 */
package com.galvavik.android.music

interface PlaybackControl {

    fun getCurrentMusic(): MusicBean?

    fun setCurrentMusic(music: MusicBean)

    fun getCurrentPosition(): Long

    fun seekTo(progress: Long)

    fun next()

    fun pause()

    fun getPlayerState(): Int

    fun isPlaying(): Boolean

    fun addPlayerObserver(observer: PlayerEventAdapter)

    fun removePlayerObserver(observer: PlayerEventAdapter)

    fun setMiniPlayerVisible(show: Boolean)

    /**
     * The parameter is nullable with a false default, so callers may omit it.
     */
    fun stop(clearMini: Boolean? = false)

    fun setShuffle(state: Boolean)

    fun setVolume(volume: Int)

    fun release()
}
