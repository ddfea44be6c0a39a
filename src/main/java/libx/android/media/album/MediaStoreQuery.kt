/*
 * Reads images, videos and audio from the device's media store through the application's content
 * resolver, and turns the cursor rows into `MediaData` and `MediaMusicData`. It also publishes an
 * app file into the store. Image and video rows come from `queryMedia`; `mediaQueryAllData` merges
 * and re-sorts them, and `mediaQueryAllGalleryData` groups them into folders. Without an
 * application context, queries return empty lists and the insert returns null. A query that throws
 * is logged and keeps the rows read before the error.
 */
package libx.android.media.album

import android.content.ContentUris
import android.content.ContentValues
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import libx.android.common.AppInfoUtils
import libx.android.common.CommonLog

/**
 * Each kind maps to its external-volume collection; the same uri is used to query, to build item
 * uris and to insert.
 */
private fun contentUri(mediaType: MediaType): Uri = when (mediaType) {
    MediaType.IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    MediaType.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
}

/**
 * The media of one kind in the media store, newest first.
 */
private fun queryMedia(mediaType: MediaType): List<MediaData> {
    val resolver = AppInfoUtils.appContext?.contentResolver ?: return emptyList()
    val uri = contentUri(mediaType)
    // The cursor is read by index in this order: `_ID` 0, `MIME_TYPE` 1, `DISPLAY_NAME` 2, `SIZE`
    // 3, `DATE_MODIFIED` 4, `BUCKET_ID` 5, `BUCKET_DISPLAY_NAME` 6, `DURATION` 7. Moving or adding
    // a column shifts every read below.
    val projection = arrayOf(
        MediaStore.MediaColumns._ID,
        MediaStore.MediaColumns.MIME_TYPE,
        MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.SIZE,
        MediaStore.MediaColumns.DATE_MODIFIED,
        MediaStore.MediaColumns.BUCKET_ID,
        MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
        MediaStore.MediaColumns.DURATION
    )
    val list = mutableListOf<MediaData>()
    try {
        // A null cursor leaves the list empty; `use` closes the cursor even when reading throws.
        resolver.query(uri, projection, null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                list.add(
                    MediaData(
                        mediaId = id,
                        uri = ContentUris.withAppendedId(uri, id),
                        mediaType = mediaType,
                        mediaMineType = cursor.getString(1),
                        mediaName = cursor.getString(2),
                        mediaSize = cursor.getLong(3),
                        mediaDuration = if (mediaType == MediaType.VIDEO) cursor.getLong(7) else 0L,
                        dateModified = cursor.getLong(4),
                        folderId = cursor.getString(5),
                        folderName = cursor.getString(6)
                    )
                )
            }
        }
    } catch (t: Throwable) {
        CommonLog.e("safeThrowable", t)
    }
    return list
}

/**
 * All media of the given kinds, newest first.
 */
fun mediaQueryAllData(mediaTypes: List<MediaType>): List<MediaData> =
    mediaTypes.distinct().flatMap { queryMedia(it) }.sortedByDescending { it.dateModified }

fun mediaQueryAllData(mediaType: MediaType): List<MediaData> = mediaQueryAllData(listOf(mediaType))

/**
 * The media of the given kinds by folder, in the order of each folder's newest item; with
 * [withAllFolder], a folder of all media comes first.
 */
fun mediaQueryAllGalleryData(mediaTypes: List<MediaType>, withAllFolder: Boolean): List<MediaGalleryData> {
    // Sorting once here keeps each folder's list newest first, and `groupBy` keeps the folders in
    // the order of their first, and so newest, item.
    val all = mediaQueryAllData(mediaTypes)
    // Media with a null folder id are grouped with those whose id is empty. Each folder's name is
    // taken from its newest item.
    val folders = all.groupBy { it.folderId.orEmpty() }.map { (folderId, medias) ->
        MediaGalleryData(folderId, medias.first().folderName.orEmpty(), MediaGalleryFolderType.FOLDER, medias)
    }
    // With no media at all, no ALL entry is added, so the result is an empty list rather than one
    // empty folder.
    if (!withAllFolder || all.isEmpty()) return folders
    // The ALL entry has an empty id and name and holds the whole merged list.
    return listOf(MediaGalleryData("", "", MediaGalleryFolderType.ALL, all)) + folders
}

/**
 * The audio files of the media store, newest first.
 */
fun mediaQueryMusicData(): List<MediaMusicData> {
    val resolver = AppInfoUtils.appContext?.contentResolver ?: return emptyList()
    val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    // The cursor is read by index in this order: `_ID` 0, `DISPLAY_NAME` 1, `TITLE` 2, `ARTIST` 3,
    // `DURATION` 4, `SIZE` 5, `ALBUM_ID` 6, `ALBUM` 7.
    val projection = arrayOf(
        MediaStore.Audio.Media._ID,
        MediaStore.Audio.Media.DISPLAY_NAME,
        MediaStore.Audio.Media.TITLE,
        MediaStore.Audio.Media.ARTIST,
        MediaStore.Audio.Media.DURATION,
        MediaStore.Audio.Media.SIZE,
        MediaStore.Audio.Media.ALBUM_ID,
        MediaStore.Audio.Media.ALBUM
    )
    val list = mutableListOf<MediaMusicData>()
    try {
        // The sort column needn't be in the projection; a null cursor leaves the list empty.
        resolver.query(uri, projection, null, null, MediaStore.Audio.Media.DATE_MODIFIED + " DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                // The uri is the audio collection uri with the id appended, and `ALBUM_ID` is kept
                // as the album cover id.
                list.add(
                    MediaMusicData(
                        mediaId = id,
                        mediaName = cursor.getString(1),
                        mediaTitle = cursor.getString(2),
                        mediaArtist = cursor.getString(3),
                        mediaUri = ContentUris.withAppendedId(uri, id),
                        duration = cursor.getLong(4),
                        mediaSize = cursor.getLong(5),
                        mediaAlbumCoverId = cursor.getLong(6),
                        mediaAlbumTitle = cursor.getString(7)
                    )
                )
            }
        }
    } catch (t: Throwable) {
        CommonLog.e("safeThrowable", t)
    }
    return list
}

/**
 * Adds a file of the app to the device's media store, so that the gallery shows it; returns its
 * uri there, or null when it can't be added.
 */
fun mediaInsertFilePath(filePath: String, mediaType: MediaType, mimeType: String): Uri? {
    val context = AppInfoUtils.appContext ?: return null
    val file = File(filePath)
    // A directory or a missing path gives null without touching the store.
    if (!file.isFile) return null
    return try {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            // `IS_PENDING` 1 keeps the new entry hidden from other apps while its bytes are copied
            // in.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        val resolver = context.contentResolver
        // A null result from `insert` ends the call with null.
        val uri = resolver.insert(contentUri(mediaType), values) ?: return null
        try {
            // Both streams are closed by `use` whether or not the copy succeeds.
            resolver.openOutputStream(uri)?.use { output -> file.inputStream().use { it.copyTo(output) } }
        } catch (t: Throwable) {
            // A failed copy deletes the half-written entry before rethrowing, so the outer catch
            // logs the error and returns null.
            resolver.delete(uri, null, null)
            throw t
        }
        // Reusing the cleared values makes the update change only `IS_PENDING`, which makes the
        // entry visible.
        values.clear()
        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
        resolver.update(uri, values, null, null)
        // The media scanner is also asked to scan the source path; its callback is null, so the
        // scan isn't waited on.
        MediaScannerConnection.scanFile(context, arrayOf(filePath), arrayOf(mimeType), null)
        uri
    } catch (t: Throwable) {
        CommonLog.e("safeThrowable", t)
        null
    }
}
