package com.galvavik.android.okhttp.download

/**
 * Posted on the EventBus when the download of a beauty item's effect file ends: [sender] is who
 * started it (a page, or the partial makeup tab), [flag] whether the file is now there, and
 * [makeUpId] the item's id as the adapters keep it.
 */
class DownloadMakeUpResult(
    val sender: Any?,
    val flag: Boolean,
    val makeUpId: String?
)
