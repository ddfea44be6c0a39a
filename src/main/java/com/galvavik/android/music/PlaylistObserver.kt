/*
 * Callbacks for a change of the current track or the playlist.
 */
package com.galvavik.android.music

interface PlaylistObserver {

    fun onMusicChanged(music: MusicBean)

    fun onPlaylistChanged(musics: List<MusicBean>)

}
