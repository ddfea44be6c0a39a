package com.galvavik.android.utils

import com.galvavik.android.music.MusicBean
import libx.android.media.album.MediaMusicData

/**
 * Turns the records of other layers into the app's beans.
 */
object MusicMapper {

    /** A song found on the device, as the music player lists it. */
    fun toMusicBean(data: MediaMusicData): MusicBean = MusicBean(
        mediaId = data.mediaId,
        mediaName = data.mediaName,
        mediaTitle = data.mediaTitle,
        mediaArtist = data.mediaArtist,
        mediaUri = data.mediaUri,
        duration = data.duration,
        mediaSize = data.mediaSize,
        mediaAlbumCoverId = data.mediaAlbumCoverId,
        mediaAlbumTitle = data.mediaAlbumTitle
    )
}
