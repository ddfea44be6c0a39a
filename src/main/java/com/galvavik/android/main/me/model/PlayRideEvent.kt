package com.galvavik.android.main.me.model

import com.galvavik.android.okhttp.download.DownloadState

/**
 * The ride (vehicle) effect of a profile's user. state follows its download: NON_START, then
 * DOWN_ING while the file is fetched, then FINISH, when it can play.
 */
class PlayRideEvent(val effectId: String?, val userId: Long) {
    var state: DownloadState = DownloadState.NON_START

    override fun toString(): String = "PlayRideEvent(effectId=$effectId, userId=$userId, state=$state)"
}
