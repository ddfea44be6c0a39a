package com.galvavik.android.okhttp.download

/**
 * Where the download of a resource (a gift's or a ride's effect, an audio file) stands.
 */
enum class DownloadState {
    NON_START,
    DOWN_ING,
    FINISH
}
