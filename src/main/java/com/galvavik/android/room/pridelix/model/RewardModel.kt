package com.galvavik.android.room.pridelix.model

import com.galvavik.android.okhttp.download.DownloadState
import java.io.Serializable

/**
 * One lucky moment reward. classify names its kind ("enterEffect", "enterLuxuryWheels",
 * "msgBubble", others show the icon); effects are the relative paths of its effect files. state and
 * progress track the download of the first effect on this device.
 */
data class RewardModel(
    var name: String? = null,
    var classify: String? = null,
    var icons: MutableList<String>? = null,
    var previewImg: String? = null,
    var effects: MutableList<String>? = null,
    var isSenior: Boolean = false,
) : Serializable {
    @Transient
    var state: DownloadState = DownloadState.NON_START

    @Transient
    var progress: Int = 0
}
