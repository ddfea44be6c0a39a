/*
 * Uploads the picked media inside the view model's scope, then sends one picture message for each
 * returned file id, in the order the collector returns them.
 */
package com.galvavik.android.main.chat.group.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import libx.android.media.album.MediaData
import app.upload.media.UploadImageCollector

/**
 * 上传并创建发送多图类型消息
 */
fun GroupChatDetailViewModel.createAndSendMediaPictureMessage(list: List<MediaData>) {
    viewModelScope.launch {
        val fids = UploadImageCollector.collectFromUris(list.map { it.uri })
            .map { it.fid }

        // Sends run one after another, so an exception from any send stops the remaining ones.
        for (fid in fids) {
            createAndSendPictureMessage(fid)
        }
    }
}
