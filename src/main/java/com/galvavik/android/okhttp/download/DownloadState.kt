package com.galvavik.android.okhttp.download

/** Where the download of an item's resource stands. */
enum class DownloadState {
    NON_START,
    DOWN_ING,
    FINISH
}
