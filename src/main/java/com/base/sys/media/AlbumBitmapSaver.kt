/*
 * Saves bitmaps, or images decoded from URIs with decodeUriBitmap, as JPEG files under app paths.
 * Every save goes through compressBitmapToFile, which calls saveBitmapToFileLimitAndRecycle with
 * JPEG format and 2048. The functions returning a path give it only when that save reports success
 * and null otherwise, while saveUriToFile returns the Boolean itself.
 */
@file:JvmName("AlbumBitmapSaver")

package com.base.sys.media

import android.graphics.Bitmap
import android.net.Uri
import files.UniqueIdGenerator
import app.files.getBackgroundFilePath
import app.files.getChatImgFilePath
import app.files.newTempImgPath
import app.media.picker.MediaLog
import libx.android.media.album.MediaType
import libx.android.media.album.mediaInsertFilePath
import libx.android.media.bitmap.saveBitmapToFileLimitAndRecycle

fun saveUriToFile(originUri: Uri?, targetFilePath: String?): Boolean {
    MediaLog.d("saveAlbumBitmapToFile:$originUri,$targetFilePath")
    // A null URI or an empty path returns false before any decoding happens.
    return if (originUri == null || targetFilePath.isNullOrEmpty()) false else compressBitmapToFile(decodeUriBitmap(originUri), targetFilePath)
}

fun saveBitmapToAlbum(bitmap: Bitmap, remoteFid: String?): String? {
    // A null or empty remote id is replaced with a generated one, and the file goes to that id's
    // background file path.
    val fid: String = remoteFid?.takeIf { it.isNotEmpty() } ?: UniqueIdGenerator.nextId()
    val filePath = getBackgroundFilePath(fid)
    return if (compressBitmapToFile(bitmap, filePath)) filePath else null
}

fun saveBitmapToCache(bitmap: Bitmap?): String? {
    val path = newTempImgPath()
    return if (compressBitmapToFile(bitmap, path)) path else null
}

fun saveBitmapToMediaStore(bitmap: Bitmap?) :String? {
    val path = saveBitmapToCache(bitmap)
    // The media store insert runs only when a cache path came back; its result is not checked, and
    // the cache path is returned.
    return path?.takeIf { it.isNotEmpty() }?.also {
        mediaInsertFilePath(it, MediaType.IMAGE, "image/jpeg")
    }
}

private fun compressBitmapToFile(bitmap: Bitmap?, targetFilePath: String?): Boolean {
    return saveBitmapToFileLimitAndRecycle(targetFilePath, bitmap, Bitmap.CompressFormat.JPEG, 2048)
}

fun saveUriToAlbum(uri: Uri?): String? {
    val filePath = getChatImgFilePath(UniqueIdGenerator.nextId())
    // The target path is built from a newly generated id, so each call writes a different chat
    // image file.
    return if (saveUriToFile(uri, filePath)) filePath else null
}

fun saveUriToCache(uri: Uri?): String? {
    val path = newTempImgPath()
    return if (saveUriToFile(uri, path)) path else null
}
