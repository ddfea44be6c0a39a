/*
 * Holds an optional media list and exposes it through getMediaList.
 */
package com.galvavik.android.main.chat.keyboard.viewmodel

import libx.android.media.album.MediaData

class PhotoPanelState(private val mediaList: List<MediaData>? = null) {

    fun getMediaList() = mediaList
}
