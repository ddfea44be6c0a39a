package com.galvavik.android.login.model

import com.galvavik.android.okhttp.download.DownloadState
import java.io.Serializable

/**
 * A ride (entrance vehicle) on a user's ride wall. [icon] and [effect] hold file ids, of which
 * the first is used; [status] 1 marks the ride in use. [state] and [progress] follow the
 * download of its effect on this device.
 */
data class VehicleItemBean(
    val name: String = "",
    val icon: List<String> = emptyList(),
    val effect: List<String>? = null,
    val status: Int = 0,
    val price: Int = 0,
    val canBuy: Boolean = false,
    val tab: String = "",
    val classify: String = "",
    val goodsID: Int = 0
) : Serializable {
    var state: DownloadState = DownloadState.NON_START
    var progress: Int = 0
}
