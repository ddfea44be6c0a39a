/*
 * Sends a list of MediaData and exposes a sourceTag string.
 */
package com.galvavik.android.main.chat.keyboard

import libx.android.media.album.MediaData

interface MediaSendCallback {
    fun sendMedia(list: List<MediaData>)

    val sourceTag: String
}
