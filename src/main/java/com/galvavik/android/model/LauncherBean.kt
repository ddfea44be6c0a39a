package com.galvavik.android.model

import java.io.Serializable

/**
 * The launch screen image and the link it opens.
 */
data class LauncherBean(
    val fid: String = "",
    val link: String = "",
) : Serializable
