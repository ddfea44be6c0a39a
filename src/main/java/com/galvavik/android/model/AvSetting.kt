package com.galvavik.android.model

import java.io.Serializable

/**
 * Audio settings of the live rooms.
 */
data class AvSetting(
    val audioBitRate: Int = 0,
    val streamModeL3: Boolean = false,
    val enableDtx: Boolean = false,
    val enableVad: Boolean = false,
) : Serializable
