/*
 * Playlist controls: replace, read, add or remove tracks, register playlist observers, and post or
 * cancel Runnable tasks.
 */
package com.galvavik.android.music

interface PlaylistControl {

    fun setPlaylist(musics: MutableList<MusicBean>)

    fun getPlaylist(): List<MusicBean>

    fun addMusic(music: MusicBean)

    fun getMusicList(): List<MusicBean>

    fun removeMusic(music: MusicBean)

    fun addPlaylistObserver(observer: PlaylistObserver)

    fun removePlaylistObserver(observer: PlaylistObserver)

    fun postTask(runnable: Runnable)

    fun removeTask(runnable: Runnable)
}
