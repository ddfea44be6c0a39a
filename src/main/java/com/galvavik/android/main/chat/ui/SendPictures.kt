/*
 * Turns picked media URIs into local file paths, then sends them on the main thread; an image
 * without a path is sent as an empty string, not dropped.
 */
package com.galvavik.android.main.chat.ui

import app.upload.media.UploadImageCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import libx.android.media.album.MediaData

internal suspend fun SingleChatActivity.sendPictures(list: List<MediaData>) {
    val ur = list.map { it.uri }
    val collected = UploadImageCollector.collectFromUris(ur)
    val imgs: List<String> = collected.map { it.filePath.orEmpty() }
    withContext(Dispatchers.Main) {
        sendLocalPictures(imgs)
    }
}
