package com.galvavik.android.model

import java.io.Serializable

/**
 * A banner: its image fid and the link it opens.
 */
data class BannerItemBean(
    val fid: String? = null,
    val url: String? = null,
) : Serializable
