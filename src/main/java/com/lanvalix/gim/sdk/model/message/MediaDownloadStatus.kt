package com.lanvalix.gim.sdk.model.message

/** Whether a media element's file is on this device yet. */
enum class MediaDownloadStatus {
    NOT_DOWNLOAD,
    DOWNLOADED
}
