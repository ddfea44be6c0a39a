package libx.android.media.album

import android.net.Uri

/**
 * Kinds of media in the device's media store.
 */
enum class MediaType {
    IMAGE, VIDEO
}

/**
 * One image or video of the media store. [mediaDuration] (a video's length) is in milliseconds.
 */
data class MediaData(
    val mediaId: Long,
    val uri: Uri,
    val mediaType: MediaType,
    val mediaMineType: String?,
    val mediaName: String?,
    val mediaSize: Long,
    val mediaDuration: Long,
    val dateModified: Long,
    val folderId: String?,
    val folderName: String?
)

/**
 * Whether a gallery folder is the one holding all media, or one folder of the device.
 */
enum class MediaGalleryFolderType {
    ALL, FOLDER
}

/**
 * A folder of the gallery with its media, newest first.
 */
data class MediaGalleryData(
    val folderId: String,
    val folderName: String,
    val mediaGalleryFolderType: MediaGalleryFolderType,
    val mediaDatas: List<MediaData>
)

/**
 * One audio file of the media store. [duration] is in milliseconds.
 */
data class MediaMusicData(
    val mediaId: Long,
    val mediaName: String?,
    val mediaTitle: String?,
    val mediaArtist: String?,
    val mediaUri: Uri?,
    val duration: Long,
    val mediaSize: Long,
    val mediaAlbumCoverId: Long,
    val mediaAlbumTitle: String?
)
