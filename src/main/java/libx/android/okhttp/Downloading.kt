package libx.android.okhttp

import libx.android.okhttp.download.downloadingKeys

/**
 * Whether a download to this file path, or from this url, is under way.
 */
@JvmName("isDownloadingOf")
fun isDownloading(key: String?): Boolean = key.isDownloading()

fun String?.isDownloading(): Boolean = this != null && downloadingKeys.contains(this)
